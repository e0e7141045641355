/*
 * Pages through investors matching a keyword and two filters for the host SendConsumerActivity,
 * keeping rows marked when the activity already holds them as selected. A tap does not change the
 * row directly: it posts the row's state on the EventBus, and the row is toggled when an
 * ItemCounter event comes back with its position. The fragment must be hosted by
 * SendConsumerActivity, because applySelection casts the activity. A SendConsumerRefreshEvent
 * reloads the list.
 */
package cn.fennevik.ui.main.workroom.asset;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;
import cn.fennevik.net.api2.content.IncastConsumerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.AssetConsumerListSubscriber;
import unnamed.InvestedConsumerAdapter;
import unnamed.ItemCounter;
import unnamed.KeywordPagedRequest;
import unnamed.SearchInvestedState;
import unnamed.SendConsumerRefreshEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssetConsumerListFragment extends BaseStatusFragment implements InvestedConsumerAdapter.ConsumerSelectListener {

    /**
     * Sent with each page request as the search keyword and the two filter flags; none of them is
     * assigned anywhere in this class.
     */
    private String keyword;
    private boolean hasInvested;
    private boolean onlyIncluded;

    /**
     * Entry point for AssetConsumerListSubscriber to deliver a loaded page into this fragment.
     */
    public static void setConsumers(AssetConsumerListFragment assetConsumerListFragment, List<IncastConsumerModel.SearchInvestedVo> searchInvestedList) {
        assetConsumerListFragment.applySelection(searchInvestedList);
    }

    @Override
    public void initViews() {
        adapter = new InvestedConsumerAdapter(R.layout.item_asset_search, items);
        ((InvestedConsumerAdapter) adapter).setOnConsumerSelectListener(this);
        base_recycler_view.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        String request = new KeywordPagedRequest(keyword, hasInvested, onlyIncluded, pageIndex++, PAGE_SIZE).buildBody();
        ApiClient.getInstance().getApiService()
                .getAssetInvestors(request)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetConsumerListSubscriber(this, getActivity()));

    }

    /**
     * Marks each loaded investor whose id matches a selected entry of the activity's list. With
     * selected ids 5 and 9 and a page of ids 3, 5 and 7, only id 5 is marked. Matching only ever
     * sets select to true, never clears it, and each selected entry is compared against every row.
     */
    private void applySelection(List<IncastConsumerModel.SearchInvestedVo> searchInvestedList) {
        List<IncastConsumerModel.SearchInvestedVo> groupSearchInvestedVoList = ((SendConsumerActivity) getActivity()).getSelectedConsumers();
        if (groupSearchInvestedVoList != null) {
            //回传选择人员id
            for (int j = 0; j < groupSearchInvestedVoList.size(); j++) {
                boolean select = groupSearchInvestedVoList.get(j).isSelect();
                if (select) {
                    long modelId = groupSearchInvestedVoList.get(j).getId();
                    for (int i = 0; i < searchInvestedList.size(); i++) {
                        long valueId = searchInvestedList.get(i).getId();
                        if (modelId == valueId) {
                            searchInvestedList.get(i).setSelect(select);
                        }
                    }
                }
            }
        }
        // The loaded page replaces the item list as a whole rather than being appended to it.
        items = searchInvestedList;
        showData(items);
    }

    @Override
    public void onConsumerSelected(int position) {
        // A tap does not toggle the row here. It posts a state object on the EventBus, and the
        // toggle happens when the ItemCounter event arrives.
        List<IncastConsumerModel.SearchInvestedVo> data = adapter.getData();
        SearchInvestedState state = new SearchInvestedState();
        IncastConsumerModel.SearchInvestedVo searchInvestedVo = data.get(position);
        boolean select = searchInvestedVo.isSelect();
        // The row's position travels with the posted state, so whoever handles it can name the row
        // in the ItemCounter event.
        searchInvestedVo.setPosition(position);
        state.setSearchInvestedVo(searchInvestedVo);
        EventBus.getDefault().post(state);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetsSelectedEvent(ItemCounter event) {
        // The event's count is used as an adapter position and must be a valid index into the
        // current data; the row flips between selected and not selected, and only that row is
        // redrawn.
        int position = event.getCount();
        List<IncastConsumerModel.SearchInvestedVo> data = adapter.getData();
        IncastConsumerModel.SearchInvestedVo searchInvestedVo = data.get(position);
        boolean select = !searchInvestedVo.isSelect();
        searchInvestedVo.setSelect(select);
        adapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendConsumerRefreshEvent(SendConsumerRefreshEvent event) {
        // Restarts the investor list through the base class's refreshData.
        refreshData();
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }

}
