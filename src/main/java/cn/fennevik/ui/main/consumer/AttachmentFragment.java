/*
 * Shows one consumer's attachments as a paged list and deletes an attachment after the user
 * confirms. initViews reads the consumer id and installs CustomerAttachmentAdapter over the
 * fragment's items list. loadData requests the next page and passes the response to
 * AttachmentListCallback. The confirm dialog's positive button gets a listener that carries the
 * row position and the attachment id. deleteAttachment sends the delete request with a callback
 * that also receives the position. The static accessors give the listener and callback classes
 * access to the items, adapter, views, dialog and private methods.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import unnamed.ActionDialog;
import unnamed.AttachmentDeleteCallback;
import unnamed.AttachmentDeleteClickListener;
import unnamed.AttachmentDismissListener;
import unnamed.AttachmentItemChildClickListener;
import unnamed.AttachmentListCallback;
import unnamed.CustomerAttachmentAdapter;
import unnamed.DeleteCustomerAttachmentRequest;
import unnamed.GetCustomerAttachmentRequest;
import unnamed.LongValueBodyRequest;
import unnamed.LongValueWithIntRequest;
import unnamed.ValueHolder;

public class AttachmentFragment extends BaseStatusFragment {
    private long consumerId;
    private ActionDialog deleteDialog;

    // Accessors used by the listener and callback classes
    public static List getDataList(AttachmentFragment fragment) {
        return fragment.items;
    }

    /**
     * Swaps in a new list reference. The adapter keeps the list it was built with, so this alone
     * does not change the rows it shows.
     */
    public static List setDataList(AttachmentFragment fragment, List list) {
        fragment.items = list;
        return list;
    }

    public static void showDeleteConfirmDialog(AttachmentFragment fragment, int position, long id) {
        fragment.showDeleteConfirmDialog(position, id);
    }

    public static ActionDialog getDeleteDialog(AttachmentFragment fragment) {
        return fragment.deleteDialog;
    }

    public static void deleteAttachment(AttachmentFragment fragment, int position, long id) {
        fragment.deleteAttachment(position, id);
    }

    /**
     * getAdapter, getListAdapter, getQuickAdapter, getRecyclerAdapter and getAttachmentAdapter all
     * return the same adapter field.
     */
    public static BaseQuickAdapter getAdapter(AttachmentFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getListAdapter(AttachmentFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getQuickAdapter(AttachmentFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter getRecyclerAdapter(AttachmentFragment fragment) {
        return fragment.adapter;
    }

    public static View getContentView(AttachmentFragment fragment) {
        return fragment.contentView;
    }

    public static BaseQuickAdapter getAttachmentAdapter(AttachmentFragment fragment) {
        return fragment.adapter;
    }

    public static View getEmptyView(AttachmentFragment fragment) {
        return fragment.emptyView;
    }

    @Override
    public void initViews() {
        // Set by AttachmentActivity.showAttachmentFragment when it creates this fragment. getLong
        // yields 0 if the key is absent.
        this.consumerId = getArguments().getLong("extra_consumer_id");
        // The adapter wraps the items list object itself rather than a separate list.
        this.adapter = new CustomerAttachmentAdapter(R.layout.item_attachment, this.items);
        this.base_recycler_view.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(new AttachmentItemChildClickListener(this));
    }

    @Override
    public void setupItemDecoration() {
        this.itemDecoration = null;
    }

    @Override
    public void loadData() {
        // pageIndex is read and then incremented. With pageIndex 1, this call requests page 1 and
        // the next call requests page 2.
        String path = new LongValueWithIntRequest(this.consumerId, this.pageIndex++, PAGE_SIZE).buildBody();
        // The hosting activity must be an RxActivity, or this cast throws ClassCastException.
        GetCustomerAttachmentRequest request = new GetCustomerAttachmentRequest(new AttachmentListCallback(this, this), (RxActivity) getActivity());
        request.setPath(path);
        executeRequest(request);
    }

    private void showDeleteConfirmDialog(int position, long id) {
        // A new dialog is built on every call, replacing any earlier one. The row position and id
        // travel inside the positive button's listener.
        this.deleteDialog = new ActionDialog(getContext());
        this.deleteDialog.setCancelable(true);
        this.deleteDialog.setTitle("确认删除吗？删除后不可恢复！");
        this.deleteDialog.setNegativeButton(getResources().getString(R.string.commonDialog_btnNegative), new AttachmentDismissListener(this));
        this.deleteDialog.setPositiveButton(getResources().getString(R.string.commonDialog_btnPositive), new AttachmentDeleteClickListener(this, position, id));
        // The dialog is skipped while the activity is finishing, so a delete tap during teardown
        // opens nothing.
        if (!getActivity().isFinishing() && !this.deleteDialog.isShowing()) {
            this.deleteDialog.show();
        }
    }

    private void deleteAttachment(int position, long id) {
        String path = new LongValueBodyRequest(id).buildBody();
        // The row position goes to the callback together with the request, since the response
        // itself does not identify a row.
        DeleteCustomerAttachmentRequest deleteRequest = new DeleteCustomerAttachmentRequest(new AttachmentDeleteCallback(this, this, position), (RxActivity) getActivity());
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

    @Override
    protected void onRefreshEvent(ValueHolder event) {
        // Only event code 2 reloads the list. All other codes are ignored.
        if (2 == event.getCode()) {
            refreshData();
        }
    }

    @Override
    protected boolean hasLoadMore() {
        // Reports that more pages exist on every call, whatever the last page returned.
        return true;
    }
}
