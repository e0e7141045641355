/*
 * Handles the right action on the send screen. When the selected adapter has rows, it builds a
 * name string and a JSON array of investor ids and shows the send dialog with them. With no rows,
 * nothing happens.
 */
package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.main.workroom.asset.SendConsumerActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SendConsumerRightActionCallback extends BaseFragmentActivity.EmptyActionCallBack {
   final SendConsumerActivity activity;

   public SendConsumerRightActionCallback(SendConsumerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void getRightActionCallBack(View view) {
      List data = SendConsumerActivity.getSelectedAdapter(this.activity).getData();
      if (data != null && data.size() > 0) {
         // collect the ";"-separated names and the investor ids of the chosen consumers
         JSONArray investorIds = new JSONArray();
         String names = "";
         for (int i = 0; i < data.size(); i++) {
            // Each name is followed by ";", so two consumers A and B give "A;B;" with a trailing
            // separator.
            names = names + ((IncastConsumerModel.SearchInvestedVo) data.get(i)).getName() + ";";
            try {
               // put(i, ...) keeps the ids in the same order as the names. A JSONException is only
               // logged, and the loop goes on with the next consumer.
               investorIds.put(i, ((IncastConsumerModel.SearchInvestedVo) data.get(i)).getInvestorId());
            } catch (JSONException e) {
               Logger.logException(e);
            }
         }
         SendConsumerActivity.showSendDialog(this.activity, names, investorIds);
      }
   }
}
