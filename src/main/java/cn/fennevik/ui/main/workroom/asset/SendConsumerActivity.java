/*
 * Lets the user search investors by keyword, pick several of them for an asset template, and then
 * confirm and submit the picks. Picks live in two lists: the search results, whose rows carry a
 * select flag, and a horizontal strip of chosen consumers. toggleSelect and onItemClick keep the
 * two lists in step and resize the strip. Selections come from the search adapter callback or from
 * a SearchInvestedState EventBus event, and each change refreshes the count on the title-bar
 * action. The static methods at the end let helper listeners and subscribers show the confirm
 * dialog and submit the picks.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.IncastConsumerModel;
import cn.fennevik.ui.contacts.ClearEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import unnamed.ActionDialog;
import unnamed.ApiClient;
import unnamed.ConsumerNameAdapter;
import unnamed.DensityUtils;
import unnamed.InvestedConsumerAdapter;
import unnamed.InvestorAssignRequest;
import unnamed.ItemCounter;
import unnamed.KeyboardUtils;
import unnamed.KeywordPagedRequest;
import unnamed.SearchInvestedState;
import unnamed.SendConsumerConfirmClickListener;
import unnamed.SendConsumerDismissClickListener;
import unnamed.SendConsumerListSubscriber;
import unnamed.SendConsumerRightActionCallback;
import unnamed.SendConsumerSuccessSubscriber;
import unnamed.SendConsumerTextWatcher;
import unnamed.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendConsumerActivity extends BaseFragmentActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, InvestedConsumerAdapter.ConsumerSelectListener {


    /**
     * Intent extra key for the asset template id that submitConsumers sends along with the picks.
     */
    public static final String EXTRA_ASSETS_TEMPLATE_ID = "extra_assetsTemplateId";
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;
    @BindView(R.id.filter_edit)
    public ClearEditText filterEdit;

    @BindView(R.id.recyclerView_search_list)
    public RecyclerView recyclerViewSearchList;
    /**
     * Backs the horizontal strip of chosen consumers; tapping an entry there removes it through
     * onItemClick.
     */
    private ConsumerNameAdapter selectedAdapter;

    /**
     * The same list object the search adapter shows, created once in initRecyclerViews.
     */
    private ArrayList<IncastConsumerModel.SearchInvestedVo> searchResults;
    private InvestedConsumerAdapter searchAdapter;

    private long assetsTemplateId;
    private IncastConsumerModel.SearchInvestedVo selectedVo;
    /**
     * Created on the first showSendDialog call and reused after that.
     */
    private ActionDialog consumerDialog;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_send_consumer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.asset_send_consumer_title));
        initRecyclerViews();
        loadInitialData();
        // Defaults to -1 when the extra is absent, and that value is sent unchanged by
        // submitConsumers.
        assetsTemplateId = getIntent().getLongExtra(EXTRA_ASSETS_TEMPLATE_ID, -1);
        // Starts the title action at a count of zero, which selects the dimmed colour.
        updateCommitButton(0);
        bindListeners();
    }

    private void bindListeners() {
        filterEdit.setOnEditorActionListener(this);
        filterEdit.addTextChangedListener(new SendConsumerTextWatcher(this));
    }

    private void initRecyclerViews() {
        // Horizontal strip for the chosen consumers, starting empty.
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.HORIZONTAL, false));
        searchResults = new ArrayList<>();
        selectedAdapter = new ConsumerNameAdapter(R.layout.item_asset_select_consumer, new ArrayList<IncastConsumerModel.SearchInvestedVo>());
        selectedAdapter.setOnItemClickListener(this);
        recyclerViewSearch.setAdapter(selectedAdapter);

        recyclerViewSearchList.setLayoutManager(new LinearLayoutManager(getApplication()));
        searchAdapter = new InvestedConsumerAdapter(R.layout.item_asset_search, searchResults);
        recyclerViewSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnConsumerSelectListener(this);
    }

    private void updateCommitButton(int selected) {
        // A count of zero or less uses colour c16 and any positive count uses c2. The count is
        // formatted into the confirm label, so with 2 picks the label shows 2. The action callback
        // is set again on every call.
        setRightTitleColor(selected <= 0 ? R.color.c16 : R.color.c2);
        setRightTitleWithDrawables(getString(R.string.asset_send_assets_confirm, selected), 0, 0, 0, 0);
        setActionCallBack(new SendConsumerRightActionCallback(this));
    }

    private void loadInitialData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the strip, not the search list.
        IncastConsumerModel.SearchInvestedVo selected = (IncastConsumerModel.SearchInvestedVo) selectedAdapter.getData().get(position);

        // Posts an ItemCounter with the removed consumer's stored position on the default
        // EventBus, for any subscriber that tracks it.
        ItemCounter consumerStateUpdate = new ItemCounter();
        consumerStateUpdate.setCount(selected.getPosition());
        EventBus.getDefault().post(consumerStateUpdate);


        // Called before the removal, while the size still counts this item; see updateListWidth.
        updateListWidth(true);
        selectedAdapter.remove(position);


        // Search rows are unflagged only while the result list is visible, and it stays hidden
        // until a non-empty search runs.
        if (recyclerViewSearchList.getVisibility() == View.VISIBLE) {

            List<IncastConsumerModel.SearchInvestedVo> consumerVos = searchAdapter.getData();
            for (int i = 0; i < consumerVos.size(); i++) {
                // Clears the select flag on every search row with the same id, so the row's check
                // state matches the strip.
                if (consumerVos.get(i).getId() == selected.getId()) {
                    consumerVos.get(i).setSelect(false);
                }
            }
            searchAdapter.notifyDataSetChanged();
        }
        updateCommitButton(selectedAdapter.getData().size());
    }

    public List<IncastConsumerModel.SearchInvestedVo> getSelectedConsumers() {
        // Null only if called before initRecyclerViews has created the adapter.
        return selectedAdapter != null ? selectedAdapter.getData() : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetsSelectEvent(SearchInvestedState selectEvent) {
        IncastConsumerModel.SearchInvestedVo momAsset = selectEvent.getSearchInvestedVo();
        toggleSelect(momAsset);
    }


    @Override
    protected boolean needsEventBus() {
        // Returns true; onAssetsSelectEvent is the only subscriber method in this class.
        return true;
    }

    /**
     * The branch follows the consumer's current select flag, so the caller must already have
     * flipped it. Selecting appends the consumer and scrolls to the new last entry; deselecting
     * removes every strip entry with the same id.
     */
    private void toggleSelect(IncastConsumerModel.SearchInvestedVo searchVo) {
        // 如果是勾选，判断宽度，大于3个滚动，否则wrap_content
        if (searchVo.isSelect()) {
            // The width is checked before the add, so the current size does not yet include the
            // new item.
            updateListWidth(false);
            selectedAdapter.addData(searchVo);
            recyclerViewSearch.smoothScrollToPosition(selectedAdapter.getData().size() - 1);
        }
        // 如果是反勾选，判断宽度，大于3个滚动，否则wrap_content
        else {
            updateListWidth(true);
            long id = searchVo.getId();
            List<IncastConsumerModel.SearchInvestedVo> consumerVos = selectedAdapter.getData();
            // Walks backwards so that removing index i does not shift entries still to be checked;
            // with ids [7, 9, 7] and id 7 it removes index 2, then index 0.
            for (int i = consumerVos.size() - 1; i >= 0; i--) {
                if (consumerVos.get(i).getId() == id) {
                    selectedAdapter.remove(i);
                }
            }
        }
        updateCommitButton(selectedAdapter.getData().size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showSendDialog(String names, JSONArray array) {
        if (consumerDialog == null) {
            consumerDialog = new ActionDialog(this);
        }
        consumerDialog.setCancelable(true);
        consumerDialog.setTitle(getString(R.string.send_consumer_dialog_title));
        // The content is inflated again on each call, so the memo field starts empty and the names
        // are current even though the dialog object is reused.
        View connection = View.inflate(this, R.layout.dialog_content_send_consumer, null);
        final EditText remarkEdit = (EditText) connection.findViewById(R.id.et_memo);

        TextView consumerList = (TextView) connection.findViewById(R.id.tv_consumer);
        consumerList.setText(names);

        consumerDialog.setContentView(connection);

        consumerDialog.setNegativeButton(getResources().getString(R.string.consumer_cancel), new SendConsumerDismissClickListener(this));

        // The confirm listener gets the memo field and the consumer array, so it can read the memo
        // when pressed.
        consumerDialog.setPositiveButton(getResources().getString(R.string.commonDialog_btnPositive), new SendConsumerConfirmClickListener(this, remarkEdit, array));
        // Skipped if the activity is finishing or this dialog is already on screen.
        if (!isFinishing() && !consumerDialog.isShowing()) {
            consumerDialog.show();
        }
    }

    private void submitConsumers(JSONArray array, String message) {

        // The current user's profile id goes into the request with the consumer array, the
        // template id and the memo.
        int userId = UserSession.getInstance().getUserProfile().getId();
        String body = new InvestorAssignRequest(userId, array, assetsTemplateId, message).buildBody();
        // The reply is handled on the main thread by SendConsumerSuccessSubscriber, and the
        // subscription is tied to this activity through bindToLifecycle.
        ApiClient.getInstance().getApiService().sendAssets(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendConsumerSuccessSubscriber(this, this));
    }

    /**
     * Callers pass true just before removing and false just before adding, so the test runs on the
     * size before the change. Both arms give the fixed 260dp width once three or more entries will
     * remain. Adding to 2 gives 3, since 2 >= 2. Removing from 4 leaves 3, since 4 > 3. Removing
     * from 3 leaves 2 and goes back to wrap_content.
     */
    public void updateListWidth(boolean added) {
        RelativeLayout.LayoutParams searchViewParams = (RelativeLayout.LayoutParams) recyclerViewSearch.getLayoutParams();
        boolean overItemCount = false;
        if (added) {
            overItemCount = selectedAdapter.getData().size() > 3;
        } else {
            overItemCount = selectedAdapter.getData().size() >= 2;
        }
        searchViewParams.width = overItemCount ? DensityUtils.dpToPx(getApplication(), 260.0F) : RelativeLayout.LayoutParams.WRAP_CONTENT;
        recyclerViewSearch.setLayoutParams(searchViewParams);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action is handled. The keyboard is hidden and the event consumed even
        // when the text is empty, and then no request is made.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(getApplicationContext(), filterEdit);
            String searchDest = filterEdit.getText().toString();
            if (!TextUtils.isEmpty(searchDest)) {
                // The result list is shown before the request returns, which also lets onItemClick
                // start clearing flags in it.
                recyclerViewSearchList.setVisibility(View.VISIBLE);
                searchConsumers(searchDest);
            }
            return true;
        }
        return false;
    }

    private void searchConsumers(String searchDest) {
        // Only the keyword is set in the request; results go to SendConsumerListSubscriber.
        String body = new KeywordPagedRequest(searchDest, null, null, 0, 0).buildBody();
        ApiClient.getInstance().getApiService().getAssetInvestors(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendConsumerListSubscriber(this, this));

    }

    @Override
    public void onConsumerSelected(int positon) {
        // The position indexes the search results adapter.
        toggleSelect((IncastConsumerModel.SearchInvestedVo) searchAdapter.getData().get(positon));
    }

    /**
     * Static accessors for the subscribers and click listeners in unnamed, which cannot reach the
     * private state of this activity.
     */
    public static InvestedConsumerAdapter getConsumerAdapter(SendConsumerActivity activity) {
        return activity.searchAdapter;
    }

    public static ConsumerNameAdapter getSelectedAdapter(SendConsumerActivity activity) {
        return activity.selectedAdapter;
    }

    /**
     * Null until showSendDialog has run once.
     */
    public static ActionDialog getSendDialog(SendConsumerActivity activity) {
        return activity.consumerDialog;
    }

    public static void showSendDialog(SendConsumerActivity activity, String names, JSONArray array) {
        activity.showSendDialog(names, array);
    }

    public static void sendConsumers(SendConsumerActivity activity, JSONArray array, String message) {
        activity.submitConsumers(array, message);
    }
}
