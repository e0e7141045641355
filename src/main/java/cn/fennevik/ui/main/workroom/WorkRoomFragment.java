package cn.fennevik.ui.main.workroom;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.SummaryModel;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.consumer.AddComRecordActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

import unnamed.ApiClient;
import unnamed.GlideUtils;
import unnamed.NoParamRequest;
import unnamed.NoParamRequest2;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.WorkRoomAdapter;
import unnamed.WorkRoomProfileObserver;
import unnamed.WorkRoomSummaryObserver;

/**
 * Work room tab. It shows the user's name, picture and position, and a four-column grid of
 * entries. The calendar and reservation entries show a dot when their counts are non-zero.
 */
public class WorkRoomFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_setting)
    TextView mTvSetting;
    @BindView(R.id.ic_head)
    ImageView mIcHead;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sub_titlename)
    TextView mTvSubTitleName;
    private WorkRoomAdapter adapter;
    /**
     * Both counts stay null until a summary arrives; refreshBadges does nothing while either is
     * null.
     */
    private Integer reminderCount;
    private Integer reservationCount;
    private MainActivity mainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_room;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter must exist before refreshProfile fills it.
        initRecyclerView();
        refreshProfile();
        loadSummary();
    }

    /**
     * 获取工作台通知
     */
    private void loadSummary() {
        String params = new NoParamRequest().buildBody();
        ApiClient.getInstance().getApiService().getStudioSummary(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WorkRoomSummaryObserver(this, getContext(), false));
    }

    /**
     * 更新未读数量
     */
    private void updateSummary(SummaryModel model) {
        // A null summary is ignored and the previous counts are kept.
        if (model != null) {
            reminderCount = model.getReminders();
            reservationCount = model.getReservations();
            refreshBadges();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // 获取工作台通知
        loadSummary();
        loadRecentItems();
        // getActivity can return null when the fragment is detached. The cast assumes the host is
        // MainActivity.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.onWorkRoomShown();
        }
    }

    private void loadRecentItems() {
        String params = new NoParamRequest2().buildBody();
        WorkRoomProfileObserver observer = new WorkRoomProfileObserver(this, getContext(), false);
        ApiClient.getInstance().getApiService().findMyInfo(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    private void refreshProfile() {
        UserProfile profile = UserSession.getInstance().getUserProfile();
        if (profile != null) {
            String userName = profile.getName();
            mTvTitleName.setText(userName);
            String portrater = profile.getPictureUrl();
            // Without a picture URL, the head view keeps whatever image the layout gives it.
            if (portrater != null) {
                GlideUtils.loadCircleCropped(getContext(), mIcHead, R.drawable.ic_default_head, R.drawable.ic_default_head, portrater);
            }
            // Hidden only when both position and department are empty; nothing here shows it
            // again.
            if (StringUtils.isEmpty(profile.getPositionName()) && StringUtils.isEmpty(profile.getDeptName())) {
                mTvSubTitleName.setVisibility(View.GONE);
            }
            // Text is the position, two spaces, then the department, e.g. "Manager  Sales". An
            // empty position gives empty text even when a department is set.
            mTvSubTitleName.setText(StringUtils.isEmpty(profile.getPositionName()) ? "" : profile.getPositionName() + "  " + (StringUtils.isEmpty(profile.getDeptName()) ? "" : profile.getDeptName()));

            // The grid order is fixed here. Clicks dispatch on the item itself, so reordering this
            // list does not change what each entry opens.
            List<WorkRoomItem> initialItems = Arrays.asList(
                    WorkRoomItem.WorkDatePage,
                    WorkRoomItem.BespeakPage,
                    WorkRoomItem.AddCommNotePage,
                    WorkRoomItem.PolicyPage,
                    WorkRoomItem.ShareUserPage,
                    WorkRoomItem.ChargePage
            );
            adapter.setNewData(initialItems);
            // Reapplies the dots to the items just set.
            refreshBadges();
        }
    }

    private void refreshBadges() {
        // 刷新工作日历、预约是否显示未读消息的红点
        if (adapter != null) {
            if (reminderCount == null) {
                // 未刷新到具体数字时，不刷新
                return;
            }
            if (reservationCount == null) {
                // 未刷新到具体数字时，不刷新
                return;
            }
            // Any non-zero count shows the dot, including a negative one.
            adapter.setWorkDateDotVisible(reminderCount != 0);
            adapter.setBespeakDotVisible(reservationCount != 0);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRecyclerView() {
        // Four columns, so the six entries fill a row of four and a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Starts empty; refreshProfile supplies the items.
        adapter = new WorkRoomAdapter(R.layout.item_workroom, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.rl_head, R.id.iv_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                openActivity(MyUserInfoActivity.class);
                break;
            case R.id.iv_support:
                openActivity(SupportServiceActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the clicked adapter and switches on the enum constant. PolicyPage
        // opens a web page instead of an activity.
        WorkRoomItem workRoomItem = (WorkRoomItem) adapter.getData().get(position);
        switch (workRoomItem) {
            case WorkDatePage:
                openActivity(WorkCalendarActivity.class);
                break;
            case BespeakPage:
                openActivity(BeSpeakActivity.class);
                break;
            case AddCommNotePage:
                openActivity(AddComRecordActivity.class);
                break;
            case ShareUserPage:
                openActivity(ShareUserActivity.class);
                break;
            case ChargePage:
                openActivity(MonthCommsionActivity.class);
                break;
            case PolicyPage:
                String url = URLChooser.getPolicyListUrl();
                CommonWebViewActivity.start(getActivity(), new CommonWebViewActivity.DataHolderBuilder()
                        .setLink(url)
                        .setShowFooter(false).build());
                break;
        }
    }

    /**
     * Static accessors for the observers in unnamed, which cannot reach the private methods of
     * this fragment.
     */
    public static void refreshProfile(WorkRoomFragment fragment) {
        fragment.refreshProfile();
    }

    public static void updateSummary(WorkRoomFragment fragment, SummaryModel model) {
        fragment.updateSummary(model);
    }
}
