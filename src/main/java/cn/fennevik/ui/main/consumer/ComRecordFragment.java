/*
 * Shows one consumer's communication records as a paged list and deletes a record after the user
 * confirms. The consumer id is read from the arguments when the view is created. loadData
 * subscribes ComRecordListCallback to the API call for the next page. The confirm dialog's
 * positive button gets a listener carrying the row position and record id, and deleteRecord sends
 * the delete request with a callback that also receives the position. The static accessors give
 * those listener and callback classes access to the items, adapter, views, dialog and private
 * methods.
 */
package cn.fennevik.ui.main.consumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ActionDialog;
import unnamed.ComRecordAdapter;
import unnamed.ComRecordDeleteCallback;
import unnamed.ComRecordDeleteClickListener;
import unnamed.ComRecordDismissListener;
import unnamed.ComRecordItemChildClickListener;
import unnamed.ComRecordListCallback;
import unnamed.DeleteCommunicationRequest;
import unnamed.LongParamRequest;
import unnamed.LongValueListPagedRequest;

public class ComRecordFragment extends BaseStatusFragment {
    private long consumerId;
    private ActionDialog deleteDialog;

    // Accessors used by the listener and callback classes
    public static List getDataList(ComRecordFragment fragment) {
        return fragment.items;
    }

    public static List setDataList(ComRecordFragment fragment, List list) {
        fragment.items = list;
        return list;
    }

    public static void showDeleteConfirmDialog(ComRecordFragment fragment, int position, long id) {
        fragment.showDeleteConfirmDialog(position, id);
    }

    public static ActionDialog getDeleteDialog(ComRecordFragment fragment) {
        return fragment.deleteDialog;
    }

    public static void deleteRecord(ComRecordFragment fragment, int position, long id) {
        fragment.deleteRecord(position, id);
    }

    public static BaseQuickAdapter getAdapter(ComRecordFragment fragment) {
        // getAdapter, getListAdapter, getQuickAdapter, getRecyclerAdapter and getRecordAdapter all
        // return the same adapter field.
        return fragment.adapter;
    }

    public static BaseQuickAdapter getListAdapter(ComRecordFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getQuickAdapter(ComRecordFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getRecyclerAdapter(ComRecordFragment fragment) {
        return fragment.adapter;
    }

    public static View getContentView(ComRecordFragment fragment) {
        return fragment.contentView;
    }

    public static BaseQuickAdapter getRecordAdapter(ComRecordFragment fragment) {
        return fragment.adapter;
    }

    public static View getEmptyView(ComRecordFragment fragment) {
        return fragment.emptyView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView so the id is set before anything the base view creation
        // runs. getArguments is null if the fragment was given no arguments, and then this line
        // throws NullPointerException.
        this.consumerId = getArguments().getLong("extra_consumer_id");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        this.adapter = new ComRecordAdapter(R.layout.item_com_record, this.items);
        // The item-child listener is attached before the adapter reaches the recycler view.
        this.adapter.setOnItemChildClickListener(new ComRecordItemChildClickListener(this));
        this.base_recycler_view.setAdapter(this.adapter);
    }

    @Override
    public void setupItemDecoration() {
        this.itemDecoration = null;
    }

    @Override
    public void loadData() {
        // pageIndex is read and then incremented. With pageIndex 3, this call requests page 3 and
        // the next call requests page 4.
        String path = new LongValueListPagedRequest(this.consumerId, this.pageIndex++, PAGE_SIZE).buildBody();
        ComRecordListCallback comRecordListCallback = new ComRecordListCallback(this, getContext());
        // bindToLifecycle ties the subscription to the fragment's lifecycle. observeOn delivers
        // results to ComRecordListCallback on the main thread.
        ApiClient.getInstance().getApiService().getCustomerCommunications(path).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(comRecordListCallback);
    }

    private void showDeleteConfirmDialog(int position, long id) {
        // A new dialog is built on every call, replacing any earlier one. The row position and id
        // travel inside the positive button's listener.
        this.deleteDialog = new ActionDialog(getContext());
        this.deleteDialog.setCancelable(true);
        this.deleteDialog.setTitle(R.string.addcomrecord_confirm);
        this.deleteDialog.setNegativeButton(getResources().getString(R.string.commonDialog_btnNegative), new ComRecordDismissListener(this));
        this.deleteDialog.setPositiveButton(getResources().getString(R.string.commonDialog_btnPositive), new ComRecordDeleteClickListener(this, position, id));
        // The dialog is skipped while the activity is finishing, so a delete tap during teardown
        // opens nothing.
        if (!getActivity().isFinishing() && !this.deleteDialog.isShowing()) {
            this.deleteDialog.show();
        }
    }

    private void deleteRecord(int position, long id) {
        String path = new LongParamRequest(id).buildBody();
        // The row position goes to the callback, and the hosting activity must be an RxActivity,
        // or the cast throws ClassCastException.
        DeleteCommunicationRequest deleteRequest = new DeleteCommunicationRequest(new ComRecordDeleteCallback(this, this, position), (RxActivity) getActivity());
        deleteRequest.setPath(path);
        executeRequest(deleteRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a confirm dialog that is still open, so it does not outlive the fragment.
        if (this.deleteDialog != null && this.deleteDialog.isShowing()) {
            this.deleteDialog.dismiss();
        }
    }
}
