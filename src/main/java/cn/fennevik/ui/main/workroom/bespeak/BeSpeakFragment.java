/*
 * Lists reservations of one status, page by page, in a list supplied by BaseStatusFragment, and
 * handles the delete, change, handle and refuse buttons on each row. The status comes from the
 * fragment arguments set by newInstance and is sent with each page request. Delete, handle and
 * refuse each open a confirm dialog whose positive button is a separate listener given the
 * reservation id. Change opens ChangeBespeakActivity, and a successful return reloads the list
 * from the first page.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.net.api2.content.BespeakModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.BeSpeakDeleteClickListener;
import unnamed.BeSpeakHandleClickListener;
import unnamed.BeSpeakListSubscriber;
import unnamed.BeSpeakRefuseClickListener;
import unnamed.BespeakAdapter;
import unnamed.LongValuePagedRequest;

public class BeSpeakFragment extends BaseStatusFragment implements BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Status codes sent to the server in the list request; BeSpeakActivity maps them to tabs.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_DONE = 3;
    public static final int TYPE_CANCELLED = -1;

    public static final String ARG_TYPE = "type";
    private int type;


    /**
     * Keeps the type in the arguments, so it survives when the fragment is re-created.
     */
    public static BeSpeakFragment newInstance(@Status int type) {
        BeSpeakFragment fragment = new BeSpeakFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Without arguments, type stays 0, which is TYPE_DEFAULT.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_TYPE);
        }

        // items and adapter are fields of the base class, and this adapter shows the list the base
        // fills.
        adapter = new BespeakAdapter(R.layout.fragment_bespeakpage_item, items);
        adapter.setOnItemChildClickListener(this);
        base_recycler_view.setAdapter(adapter);
    }

    @Override
    public void setupItemDecoration() {
        // A null decoration leaves this list without an item decoration.
        itemDecoration = null;
    }


    @Override
    public void loadData() {
        // The post-increment makes the request use the current pageIndex and then moves the field
        // on, so the next call asks for the following page, for example 1 and then 2. Results go
        // to BeSpeakListSubscriber with false as its last argument.
        String contact = new LongValuePagedRequest(type, pageIndex++, PAGE_SIZE).buildBody();
        ApiClient.getInstance().getApiService().getMyReservations(contact)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeSpeakListSubscriber(this, getActivity(), false));
    }

    /**
     * 处理　修改　删除
     *
     * @param adapter  BaseQuickAdapter
     * @param view     子view
     * @param position 对应的position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The row is read from the adapter passed in, which is the one set in initViews.
        BespeakModel.BespeakBeanList bespeakBeanList = (BespeakModel.BespeakBeanList) adapter.getData().get(position);


        switch (view.getId()) {

            case R.id.tv_delete:
                // The position goes along so that the delete listener can locate the row.
                showDeleteDialog(bespeakBeanList.getId(), position);
                break;
            case R.id.tv_change:

                Intent changeBespeak = new Intent(getContext(), ChangeBespeakActivity.class);
                // The row bean is passed as a serializable extra, which ChangeBespeakActivity
                // reads back under the same key.
                changeBespeak.putExtra(ChangeBespeakActivity.EXTRA_PRODUCT_INFO, bespeakBeanList);
                startActivityForResult(changeBespeak, ChangeBespeakActivity.REQUEST_CHANGE);
                break;
            case R.id.tv_handle:

                showHandleDialog(bespeakBeanList.getId());
                break;
            case R.id.tv_refuse:

                showRefuseDialog(bespeakBeanList.getId());
                break;
        }


    }

    private void showDeleteDialog(int id, int position) {


        ActionDialog handleDialog = new ActionDialog(getActivity());
        handleDialog.setCancelable(true);
        handleDialog.setTitle(getString(R.string.bespeak_delete_item_title));


        // A new dialog is built on each tap, and cancel only dismisses it.
        handleDialog.setNegativeButton(getResources().getString(R.string.bespeak_cancel), view -> handleDialog.dismiss());


        // The listener also gets the dialog, so it can close it itself.
        handleDialog.setPositiveButton(getResources().getString(R.string.bespeak_confirm), new BeSpeakDeleteClickListener(this, id, handleDialog, position));
        // Not shown while the host activity is finishing.
        if (!getActivity().isFinishing() && !handleDialog.isShowing()) {
            handleDialog.show();
        }
    }

    private void showHandleDialog(int id){
        ActionDialog handleDialog = new ActionDialog(getActivity());
        handleDialog.setCancelable(true);
        handleDialog.setTitle(getString(R.string.bespeak_handle_dialog_title));


        handleDialog.setNegativeButton(getResources().getString(R.string.bespeak_cancel), view -> handleDialog.dismiss());


        handleDialog.setPositiveButton(getResources().getString(R.string.bespeak_confirm), new BeSpeakHandleClickListener(this, id, handleDialog));
        if (!getActivity().isFinishing() && !handleDialog.isShowing()) {
            handleDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CHANGE with RESULT_OK resets paging and reloads. A cancelled edit leaves the
        // list as it is.
        if (requestCode == ChangeBespeakActivity.REQUEST_CHANGE && resultCode == Activity.RESULT_OK) {
            // Paging is reset before the refresh, so the reload starts from the first page rather
            // than after the last one loaded.
            resetPaging();
            refreshData();
        }
    }

    private void showRefuseDialog(int id){
        ActionDialog refuseDialog = new ActionDialog(getActivity());
        refuseDialog.setCancelable(true);
        refuseDialog.setTitle(getString(R.string.bespeak_refuse_dialog_title));

        refuseDialog.setNegativeButton(getResources().getString(R.string.bespeak_cancel), view -> refuseDialog.dismiss());


        refuseDialog.setPositiveButton(getResources().getString(R.string.bespeak_confirm), new BeSpeakRefuseClickListener(this, id, refuseDialog));
        if (!getActivity().isFinishing() && !refuseDialog.isShowing()) {
            refuseDialog.show();
        }
    }

    /**
     * A source-only marker with no value constraint of its own; it labels the newInstance
     * parameter as one of the type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Status {
    }
}
