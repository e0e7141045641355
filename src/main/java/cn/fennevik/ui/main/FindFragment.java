/*
 * Shows a two-tab feed with an advertisement banner above it. One tab lists content items and the
 * other lists resources; both share one page counter and one RecyclerView. init sets up the
 * pull-to-refresh layout, the tab indicator, the banner request and the list, in that order, and
 * the first content page is requested as soon as the list is built. Network results reach the main
 * thread through subscriber objects that are given this fragment. The public static accessors at
 * the top let code outside the class read and change the private fields and call the loading
 * methods. A banner click opens either a video player or a web view.
 */
package cn.fennevik.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.FindBannerModel;
import cn.fennevik.net.api2.content.FindContentModel;
import cn.fennevik.net.api2.content.FindResourceModel;
import cn.fennevik.utils.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiClient;
import unnamed.DensityUtils;
import unnamed.FindBannerSubscriber;
import unnamed.FindContentAdapter;
import unnamed.FindContentSubscriber;
import unnamed.FindPullRefreshHandler;
import unnamed.FindRefreshRunnable;
import unnamed.FindResourceAdapter;
import unnamed.FindResourceSubscriber;
import unnamed.FindTabAdapter;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import unnamed.PagedRequest;
import unnamed.PlatformPositionRequest;
import unnamed.DividerItemDecoration;
import unnamed.StringUtils;

public class FindFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, OnBannerListener {
    /**
     * Number of items asked for per page; it is sent with the page number in every content and
     * resource request.
     */
    private static final int pageSize = 10;
    private static final int bannerDelay = 2000;

    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.banner)
    Banner mBanner;

    private int verticalOffset;
    private FragmentContainerHelper indicatorHelper;
    /**
     * Read from the application resources while the fragment is being constructed, so the
     * application instance must already exist.
     */
    private final String[] findTabTitles = FenneVikApplication
            .getInstance()
            .getResources()
            .getStringArray(R.array.find);
    private List<String> tabTitles = Arrays.asList(findTabTitles);

    /**
     * One-based page number shared by both tabs; resetContent sets it back to 1, and only the
     * static setters and nextPage change it otherwise.
     */
    private int page = 1;
    /**
     * True while the content adapter is the one shown, false after setupResourceList runs.
     */
    private boolean contentTab = true;
    private FindContentAdapter contentAdapter;
    private FindResourceAdapter resourceAdapter;
    private List<String> linkUrls;

    /**
     * These lists are never recreated here, so each new adapter for a tab is built around whatever
     * its list already holds.
     */
    List<FindContentModel.DataBean> contents = new ArrayList<>();
    List<FindResourceModel.DataBean> resources = new ArrayList<>();

    /**
     * Each flag is set to true just before a tab's first load; nothing in this class clears them
     * except the static setters.
     */
    private boolean contentLoading = false;
    private boolean resourceLoading = false;

    public static int setPage(FindFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static void applyBanner(FindFragment fragment, FindBannerModel bannerModel) {
        fragment.showBanner(bannerModel);
    }

    public static boolean isContentLoading(FindFragment fragment) {
        return fragment.contentLoading;
    }

    public static boolean setContentLoading(FindFragment fragment, boolean loading) {
        fragment.contentLoading = loading;
        return loading;
    }

    public static FindContentAdapter getContentAdapter(FindFragment fragment) {
        return fragment.contentAdapter;
    }

    public static boolean setResourceLoading(FindFragment fragment, boolean loading) {
        fragment.resourceLoading = loading;
        return loading;
    }

    public static int getPage(FindFragment fragment) {
        return fragment.page;
    }

    public static boolean isResourceLoading(FindFragment fragment) {
        return fragment.resourceLoading;
    }

    public static FindResourceAdapter getResourceAdapter(FindFragment fragment) {
        return fragment.resourceAdapter;
    }

    public static int getVerticalOffset(FindFragment fragment) {
        return fragment.verticalOffset;
    }

    public static boolean isContentTab(FindFragment fragment) {
        return fragment.contentTab;
    }

    public static void invokeSetupContentList(FindFragment fragment) {
        fragment.setupContentList();
    }

    public static void invokeSetupResourceList(FindFragment fragment) {
        fragment.setupResourceList();
    }

    public static List<String> getTabTitles(FindFragment fragment) {
        return fragment.tabTitles;
    }

    public static FragmentContainerHelper getIndicatorHelper(FindFragment fragment) {
        return fragment.indicatorHelper;
    }

    // returns the current page, then advances it
    public static int nextPage(FindFragment fragment) {
        // For example, with page at 3 the call returns 3 and leaves 4 for the next call.
        return fragment.page++;
    }

    public static void invokeLoadContentPage(FindFragment fragment) {
        fragment.loadContentPage();
    }

    public static void invokeLoadResourcePage(FindFragment fragment) {
        fragment.loadResourcePage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void init(Bundle bundle) {
        // Order matters: setupIndicator creates indicatorHelper, which resetContent needs, and
        // setupRecyclerView starts the first content request.
        setupRefreshLayout();

        setupIndicator();

        loadBanner();

        setupRecyclerView();

        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    private void setupRecyclerView() {
        final DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                0, R.drawable.item_divider);
        mRecycleView.addItemDecoration(divider);

        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        // The layout manager is set before setupContentList attaches an adapter and starts
        // loading.
        mRecycleView.setLayoutManager(linearLayoutManager);

        setupContentList();
    }

    private void setupContentList() {
        contentTab = true;

        // The flag goes up before the request is sent, so isContentLoading reports true until
        // setContentLoading lowers it.
        contentLoading = true;

        contentAdapter = new FindContentAdapter(R.layout.fragment_content_item, contents);
        contentAdapter.setOnLoadMoreListener(this);
        // The empty view goes into the RecyclerView's parent, cast to ViewGroup, so the layout
        // must give the list a ViewGroup parent.
        contentAdapter.setEmptyView(R.layout.image_empty_view, (ViewGroup) mRecycleView.getParent());

        mRecycleView.setAdapter(contentAdapter);

        loadContentPage();
    }

    private void setupResourceList() {
        contentTab = false;

        resourceLoading = true;

        // Same steps as the content list, but with the resource item layout and list; setting this
        // adapter swaps which list the RecyclerView shows.
        resourceAdapter = new FindResourceAdapter(R.layout.fragment_resource_item, resources);
        resourceAdapter.setOnLoadMoreListener(this);
        resourceAdapter.setEmptyView(R.layout.image_empty_view, (ViewGroup) mRecycleView.getParent());

        mRecycleView.setAdapter(resourceAdapter);

        loadResourcePage();
    }

    private void loadContentPage() {
        // The body is built from the current page and pageSize, so page must be set first; with
        // page 1 it asks for the first ten items.
        final String body = new PagedRequest(page, pageSize).buildBody();
        ApiClient.getInstance()
                .getApiService()
                .getContentList(body)
                .compose(this.<List<FindContentModel.DataBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindContentSubscriber(this, getActivity(), false));
    }

    private void loadResourcePage() {
        final String body = new PagedRequest(page, pageSize).buildBody();
        ApiClient.getInstance()
                .getApiService()
                .getResourceList(body)
                .compose(this.<List<FindResourceModel.DataBean>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindResourceSubscriber(this, getActivity(), false));
    }

    public void loadBanner() {
        String params = new PlatformPositionRequest(1, 1).buildBody();
        // Uses the same delivery path as the list loads: bound to the fragment lifecycle and
        // observed on the main thread.
        ApiClient.getInstance().getApiService().getAdvertisementDetail(params)
                .compose(this.<FindBannerModel>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FindBannerSubscriber(this, getActivity(), false));

    }

    private void showBanner(FindBannerModel bannerModel) {
        // A null model or an empty picture list hides the banner; in that case linkUrls keeps
        // whatever value it had before.
        if (bannerModel == null || bannerModel.getPictureUrls().size() <= 0) {
            mBanner.setVisibility(View.GONE);
        } else {
            // Stored for OnBannerClick, which uses the clicked picture's index into this list, so
            // links and pictures are paired by position.
            linkUrls = bannerModel.getLinkurls();

            mBanner.setVisibility(View.VISIBLE);
            mBanner
                .setImages(bannerModel.getPictureUrls())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (linkUrls == null) {
            return;
        }
        int banners = linkUrls.size();
        // With three links the prefix decrement gives 2, so a position of 3 or more returns and
        // positions 0 to 2 go on. A null list, an empty list or an empty link does nothing.
        if (banners <= 0 || position > --banners) {
            return;
        }
        String link = linkUrls.get(position);
        if (StringUtils.isEmpty(link)) {
            return;
        }

        // The link is resolved first. It is treated as a video page only when that gives an empty
        // string and the raw link starts with "/institutedetails".
        String scheme = URLChooser.resolveDeepLinkUrl(link);
        //如果是视频地址
        if (StringUtils.isEmpty(scheme) && link.startsWith("/institutedetails")) {
            Intent intent = new Intent(getContext(), VedioPlayerActivity.class);
            // For example, "/institutedetails?value=42&title=Intro" gives id 42, title "Intro",
            // and empty video and picture URLs. Keys match regardless of case, and a value is kept
            // only up to any further '='. A missing query or value, or a "value" that is not a
            // long, leaves the default (id 0, empty text).
            String urlString = (link + "?").split("\\?", -1)[1];
            String[] urlArray = urlString.split("&");

            long id = 0;
            String videoUrl = "";
            String title = "";
            String imgUrl = "";

            for (int i = 0; i < urlArray.length; i++) {
                // Appending '=' makes sure index 1 exists, so a bare "title" gives key "title" and
                // value "". The '?' appended above works the same way, so a link with no query
                // gives one empty pair that matches no key.
                String key = (urlArray[i] + "=").split("=", -1)[0];
                String value = (urlArray[i] + "=").split("=", -1)[1];
                if ("value".equalsIgnoreCase(key)) {
                    try {
                        id = Long.valueOf(value);
                    } catch (NumberFormatException e) {
                        id = 0;
                    }
                } else if ("videoUrl".equalsIgnoreCase(key)) {
                    videoUrl = value;
                } else if ("title".equalsIgnoreCase(key)) {
                    title = value;
                } else if ("pictureUrl".equalsIgnoreCase(key)) {
                    imgUrl = value;
                }
            }

            // All four extras are always put, defaults included, so the started activity finds
            // every key.
            intent.putExtra("extra_vedio_url", videoUrl);
            intent.putExtra("extra_vedio_title", title);
            intent.putExtra("extra_course_id", id);
            intent.putExtra("extra_img_url", imgUrl);

            startActivity(intent);
        } else {
            // Every other link opens in the web view with the resolved value and no footer.
            CommonWebViewActivity.start(getContext(),
                    new CommonWebViewActivity.DataHolderBuilder()
                            .setLink(scheme)
                            .setShowFooter(false).build());
        }
    }

    private void setupRefreshLayout() {
        mPtrClassicFrameLayout.setResistance(2.2f); //阻尼系数
        // Last-update time is tracked against this fragment, horizontal drags do not start a pull,
        // and the handler is given the fragment.
        mPtrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.setPtrHandler(new FindPullRefreshHandler(this));
    }

    public void resetContent() {
        // Resets paging and the active-tab flag but starts no load itself.
        page = 1;
        contentTab = true;

        // indicatorHelper is created in setupIndicator, so this must not run before init.
        indicatorHelper.handlePageSelected(0, false);
    }

    //PtrClassicFrameLayout
    public void finishRefresh() {
        // Collapses the pull-to-refresh header.
        mPtrClassicFrameLayout.refreshComplete();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles across the full width.
        commonNavigator.setAdjustMode(true);

        // Kept in a field so that resetContent can select the first tab later.
        indicatorHelper = new FragmentContainerHelper(mIndicator);

        FindTabAdapter tabAdapter = new FindTabAdapter(this);
        commonNavigator.setAdapter(tabAdapter);
        mIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers appear only between titles, with 15dp of padding converted to pixels.
        titleContainer.setDividerPadding(DensityUtils.dip2px(getContext(), 15.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting moves the work out of the adapter's load-more callback and onto a later pass of
        // the UI thread.
        mRecycleView.post(new FindRefreshRunnable(this));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Stored for getVerticalOffset; the app bar reports 0 when fully expanded and negative
        // values as it collapses.
        verticalOffset = offset;
    }

}
