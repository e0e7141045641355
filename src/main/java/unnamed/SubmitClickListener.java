/*
 * Builds and sends the add-customer request from the selected members when the submit view is
 * tapped. Each non-null member becomes a JSON object holding its normalized mobile and its name.
 * These objects are collected into an array, which CustomerListRequest turns into the request
 * body. SubmitCallback receives the reply, and the import dialog is dismissed once the request is
 * sent.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.contacts.GroupMemberBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitClickListener implements View.OnClickListener {
  final AddContactsActivity activity;

  public SubmitClickListener(AddContactsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    JSONArray array = new JSONArray();
    JSONObject object;
    GroupMemberBean contactsBean;
    // A null list gives a size of 0, so an empty array is still submitted.
    int size = AddContactsActivity.getSearchResults(activity) == null ? 0 : AddContactsActivity.getSearchResults(activity).size();
    for (int i = 0; i < size; i++) {
      object = new JSONObject();
      contactsBean = (GroupMemberBean) AddContactsActivity.getSearchResults(activity).get(i);
      // Null entries are skipped instead of being added as empty objects.
      if (contactsBean != null) {
        try {
          object.put("mobile", AddContactsActivity.normalizePhone(activity, contactsBean.getMobile()));
        object.put("name", contactsBean.getName());
        } catch (JSONException e) {
          Logger.error(e);
        }

        array.put(object);
      }
    }

    String body = new CustomerListRequest(array).buildBody();
    AddCustomerRequest request = new AddCustomerRequest(new SubmitCallback(this, activity),
    activity);
    request.setPath(body);

    AddContactsActivity.sendRequest(activity, request);
    AddContactsActivity.getImportDialog(activity).dismiss();
  }

}
