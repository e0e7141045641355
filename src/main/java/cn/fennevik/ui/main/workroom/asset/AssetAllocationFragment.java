/*
 * Lists asset allocation plans one page at a time for the type and id given in its arguments, and
 * opens AllocationDetailActivity for a tapped row. TYPE_ALLOCATION lists come from the reservation
 * endpoint; any other type uses the plain asset list. Paging, the item list and the adapter live
 * in BaseStatusFragment, and results arrive through AssetAllocationListSubscriber. A
 * DeleteSuccessEvent reloads the list from the start.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.net.api2.content.AssetAllocationModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AssetAllocationAdapter;
import unnamed.AssetAllocationListSubscriber;
import unnamed.DeleteSuccessEvent;
import unnamed.LongValuePageRequest;
import org.greenrobot.eventbus.Subscribe;

public class AssetAllocationFragment extends BaseStatusFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Marks int fields and parameters that hold one of the TYPE_ constants; the annotation is
     * dropped after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface AssetListType {
    }

    public static final int TYPE_ALL = 0;

    public static final int TYPE_PLAN = 1;

    public static final int TYPE_ALLOCATION = 2;

    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";

    public static final int ID_NONE = -1;

    private @AssetListType int assetType;

    private long assetId = ID_NONE;

    /**
     * Without an id the request carries ID_NONE, as for the TYPE_ALL tab.
     */
    public static AssetAllocationFragment newInstance(@AssetListType int type) {
        return newInstance(type, ID_NONE);
    }

    public static AssetAllocationFragment newInstance(@AssetListType int type, long id) {
        AssetAllocationFragment fragment = new AssetAllocationFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // Without arguments the fields keep their defaults, TYPE_ALL and ID_NONE.
            assetType = getArguments().getInt(KEY_TYPE);
            assetId = getArguments().getLong(KEY_ID, -1);
        }
        adapter = new AssetAllocationAdapter(R.layout.item_fragment_asset_allocation, items);
        adapter.setOnItemClickListener(this);
        base_recycler_view.setAdapter(adapter);
    }

    /**
     * 当前页面不使用分割线
     */
    @Override
    public void setupItemDecoration() {
        itemDecoration = null;
    }

    @Override
    public void loadData() {
        // pageIndex++ sends the current page and advances it for the next call, e.g. page 1 goes
        // out and the next call asks for page 2.
        String request = new LongValuePageRequest(assetId, pageIndex++, PAGE_SIZE).buildBody();
        ApiService service = ApiClient.getInstance().getApiService();
        Observable<List<AssetAllocationModel>> list;
        if (assetType == TYPE_ALLOCATION) {
            list = service.getAssetReservationList(request);
        } else {
            list = service.getAssetList(request);
        }
        subscribeList(list);
    }

    /**
     * The third argument passed to the list subscriber is false; what it changes is decided in
     * AssetAllocationListSubscriber.
     */
    public void subscribeList(Observable<List<AssetAllocationModel>> list) {
        list.compose(this.<List<AssetAllocationModel>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetAllocationListSubscriber(this, getActivity(), false));
    }

    /**
     * 点击进入资产配置详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<AssetAllocationModel> data = adapter.getData();
        AssetAllocationModel model = data.get(position);
        long id = model.getId();
        Intent intent = new Intent(getActivity(), AllocationDetailActivity.class);
        // The list type is passed on, so the detail screen picks the matching endpoint and view
        // layout.
        intent.putExtra(AllocationDetailActivity.EXTRA_TYPE, assetType);
        intent.putExtra(AllocationDetailActivity.EXTRA_ID, id);
        //资产配置网页的ID
        intent.putExtra(AllocationDetailActivity.EXTRA_OUT_ID, model.getOutId());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetListRefreshEvent(DeleteSuccessEvent event) {
        refreshData();
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }

}
