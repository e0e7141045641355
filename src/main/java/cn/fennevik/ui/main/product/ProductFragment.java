/*
 * Shows the product tab of the main screen: a horizontal strip of categories at the top and, below
 * it, either a product list for one category or a two-page pager for the insurance lists. initData
 * requests the categories. The static accessors at the bottom let the subscriber and listeners in
 * another package read and set the category list, selected index and eye state, and switch the
 * content. onTabSelected chooses by tabId: 9 sends GetPermissionForInsRequest, and any other value
 * swaps in a list for categoryId. lazyInit builds the indicator and pager only once, and
 * updateToolbarVisibility and updateEyeIcon keep the main activity's left toolbar icon in step
 * with the page shown.
 */
package cn.fennevik.ui.main.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.dianrong.android.common.base.RxActivity;
import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.net.URLChooser;
import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.ui.main.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import unnamed.ApiClient;
import unnamed.CategoryListRequest;
import unnamed.DensityUtils;
import unnamed.EmptyBodyRequest;
import unnamed.FragmentListPagerAdapter;
import unnamed.GetPermissionForInsRequest;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import unnamed.ProductActionListener;
import unnamed.ProductCategoryTabAdapter;
import unnamed.ProductCategoryClickListener;
import unnamed.ProductCategorySubscriber;
import unnamed.ProductFilterSubscriber;
import unnamed.ProductPageChangeListener;
import unnamed.ProductTabAdapter;
import unnamed.RequestManager;
import unnamed.SpaceItemDecoration;

/**
 * 类名 ProductFragment
 * 描述 产品Fragment
 */

public class ProductFragment extends BaseFragment {
    public ProductFragment() {
        // insureTitles is a static array read from the application's resources when the class is
        // first loaded; Arrays.asList gives a fixed-size list backed by it.
        insureTitleList = Arrays.asList(insureTitles);
    }
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.product_frame)
    FrameLayout fl_product_frame;//联售商品
    @BindView(R.id.insure_frame)
    LinearLayout ll_insure_frame;//理财险
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.view_pager)//理财险显示在viewpager
    public ViewPager mViewPager;


    /**
     * Created by the first setupTopRecyclerView call; later calls only swap its data.
     */
    private BaseQuickAdapter topAdapter;
    /**
     * Non-null once the insurance pager has been built, which is how lazyInit avoids building it
     * twice.
     */
    private FragmentListPagerAdapter pagerAdapter;

    /**
     * Both ids start at -1 and are public, so code outside this class can set them before
     * onTabChanged runs.
     */
    public long categoryId = -1;
    public long tabId = -1;//产品类型，9=理财险（线上线下）
    private int selectedIndex = -1;
    /**
     * Chooses the icon and refresh state in updateEyeIcon; changed through setEyeOpen.
     */
    private boolean eyeOpen = true;
    private ProductListFragment productListFragment;
    private InsureOnLineFragment insureFragment;
    private List<String> insureTitleList;
    private CommonNavigator navigator;
    private static String insureTitles[] = FenneVikApplication.getInstance().getResources().getStringArray(R.array.insure);//理财险线上线下tab
    private MainActivity mainActivity;
    private List<ProductCategoryModel.CategoryBean> categories;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadCategories();//加载产品分类
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // mainActivity is fetched again on every onVisible. onTabSelected and
        // updateToolbarVisibility use it without a null check, so they need onVisible to have run
        // first.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.setTitle(R.string.main_tab_product);
            mainActivity.setRightTitleWithDrawables(null, R.drawable.icon_product_category, 0, 0, 0);
            mainActivity.setActionCallBack(new ProductActionListener(this));
            updateToolbarVisibility();
        }
    }

    /**
     * 请求所有的分类（每个类型下有对应分类）
     */
    private void loadCategories() {
        String body = new CategoryListRequest().buildBody();
        ProductCategorySubscriber s = new ProductCategorySubscriber(this, getContext(), false);
        // The response reaches ProductCategorySubscriber on the main thread, and bindToLifecycle
        // ties the subscription to the fragment's lifecycle.
        ApiClient.getInstance().getApiService().getProductCategories(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }

    /**
     * 产品类别
     */
    private void setupTopRecyclerView() {//这部分类别显示在上面那部分

        // On a later load the existing adapter is reused, so the layout manager, decoration and
        // touch listener are not added a second time.
        if (topAdapter != null) {
            topAdapter.setNewData(categories);
            return;
        }
        // A single-row staggered grid that scrolls horizontally, with a spacing of 8 from
        // SpaceItemDecoration.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        topAdapter = new ProductCategoryTabAdapter(R.layout.fragment_product_top_item, categories);
        topAdapter.openLoadAnimation();
        recyclerView.addOnItemTouchListener(new ProductCategoryClickListener(this));//产品分类的点击监听
        recyclerView.setAdapter(topAdapter);
    }

    private void onTabSelected() {//选择线上线下理财险还是产品
        if (this.tabId == 9)//理财险（线上线下）
        {
            // Only sends the permission request here; this method itself does not switch which
            // frame is visible.
            loadInsureProducts();
            updateToolbarVisibility();
        } else//联合销售商品
        {
            // Any other tabId shows the product frame with a list for the current categoryId and
            // hides the left toolbar icon.
            showContent(false, categoryId);
            mainActivity.setNavBarLeftVisibility(View.GONE);
        }
    }

    /**
     * @param toInsuranceList 是否显示理财险
     * @param categoryId
     */
    private void showContent(boolean toInsuranceList, long categoryId) {
        // true shows the insurance frame and builds the pager on first use; false shows the
        // product frame and swaps in a list for categoryId.
        if (toInsuranceList) {
            fl_product_frame.setVisibility(View.GONE);
            ll_insure_frame.setVisibility(View.VISIBLE);
            lazyInit();
        } else {
            fl_product_frame.setVisibility(View.VISIBLE);
            ll_insure_frame.setVisibility(View.GONE);
            showProductList(categoryId);
        }
    }

    private void loadInsureProducts() {

        String body = new EmptyBodyRequest().buildBody();
        ProductFilterSubscriber s = new ProductFilterSubscriber(this, this);//通知拿去数据
        // Casts the host activity to RxActivity, so this branch requires the fragment to sit in
        // one.
        GetPermissionForInsRequest request = new GetPermissionForInsRequest(s, (RxActivity) getActivity());
        request.setPath(body);
        RequestManager.getInstance().execute(request);
    }

    public void showProductList(long categoryId) {

        FragmentManager manager = getChildFragmentManager();//通过 FragmentManager 对Fragment管理
        FragmentTransaction transaction = manager.beginTransaction();//FragmentTransaction 用户对Fragment进行添加、移除、替换以及执行其他动作
        // A new fragment is created on each call and replaces whatever is in product_frame, tagged
        // with the class's simple name, so the previous list gives way to one for the new
        // categoryId.
        Fragment productListFragment = new ProductListFragment();//通过id选择产品
        if (!productListFragment.isAdded()) {
            Bundle args = new Bundle();
            args.putLong(ProductListFragment.ARGUMENT_KEY, categoryId);
            productListFragment.setArguments(args);
            transaction.replace(R.id.product_frame, productListFragment, ProductListFragment.class.getSimpleName());
        } else {
            transaction.show(productListFragment);
        }
        // Unlike commit, this does not throw when it is called after the state has been saved; the
        // change can then be lost if the state is restored.
        transaction.commitAllowingStateLoss();//允许状态丢失
    }

    protected void lazyInit() {//启动初始化
        if (pagerAdapter == null) {
            setupIndicator();//线上线下的tab
            setupViewPager();
        }
    }

    private void setupIndicator() {//显示2个fragment的tab
        navigator = new CommonNavigator(getContext());//显示tab
        navigator.setAdjustMode(true);//平分
        navigator.setAdapter(new ProductTabAdapter(this));//显示title的适配器
        mMagicIndicator.setNavigator(navigator);//这里是mMagicIndicator的tab设置和CommonNavigator适配器
        setupDividers();
        //把MagicIndicator和ViewPager绑定
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * 设置分割线
     */
    private void setupDividers() {
        // Dividers go only between the tabs, with 15 dp of padding at both ends of each divider.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(DensityUtils.dpToPx(getContext(), 15.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));

    }

    private void setupViewPager() {
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());

        // The first page is fixed to the categoryId at the time the pager was built, because
        // lazyInit runs this only once.
        productListFragment = new ProductListFragment();
        Bundle args1 = new Bundle();
        args1.putLong(ProductListFragment.ARGUMENT_KEY, categoryId);
        productListFragment.setArguments(args1);
        insureFragment = new InsureOnLineFragment();
        Bundle args2 = new Bundle();
        // The key "argument" has the same value as ProductListFragment.ARGUMENT_KEY.
        args2.putString("argument", URLChooser.getListUrl());//在理财险列表界面切换线上线下逻辑是通过传入不同的URL实现
        insureFragment.setArguments(args2);
        pagerAdapter.addFragment(productListFragment);
        pagerAdapter.addFragment(insureFragment);
        mViewPager.setAdapter(pagerAdapter);
        ProductPageChangeListener pageListener = new ProductPageChangeListener(this);
        // setOnPageChangeListener replaces any listener set earlier rather than adding another.
        mViewPager.setOnPageChangeListener(pageListener);
    }

    private void updateToolbarVisibility() {//如果是理财险的线上，就显示toolbar上的右侧图标
        // The pager on page 0 hides the left icon. Any other page with tabId 9 shows the eye; for
        // example, page 1 with tabId 9 calls updateEyeIcon. Before the pager exists, mViewPager is
        // null, so tabId 9 alone shows the eye.
        boolean shouldHide = mViewPager != null && mViewPager.getCurrentItem() == 0;
        if (!shouldHide && tabId == 9) {
            updateEyeIcon();//在toolbar上的右边有2个图标
        } else {
            mainActivity.setNavBarLeftVisibility(View.GONE);
        }
    }

    /**
     * 理财险线上和线下切换的时候
     */
    public void updateEyeIcon() {
        // Sets the open or closed eye icon and tells the insurance page to refresh in the same
        // state; before the pager exists, only the icon changes.
        if (eyeOpen) {
            mainActivity.setLeftTitleWithDrawables(null, R.drawable.icon_open_eye, 0, 0, 0);//toolBar右面的图片
            if (this.insureFragment != null)
                this.insureFragment.refreshEyeOpen();
        } else {
            mainActivity.setLeftTitleWithDrawables(null, R.drawable.icon_close_eye, 0, 0, 0);
            if (this.insureFragment != null)
                this.insureFragment.refreshEyeClosed();
        }
    }

    /**
     * Static accessors for the listeners and subscribers in unnamed, which cannot reach the
     * private state of this fragment.
     */
    public static int getSelectedIndex(ProductFragment fragment) {
        return fragment.selectedIndex;
    }

    public static void setSelectedIndex(ProductFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
    }

    public static void onTabChanged(ProductFragment fragment) {
        fragment.onTabSelected();
    }

    public static void switchContent(ProductFragment fragment, Boolean toInsuranceList, long categoryId) {
        // The Boolean is unboxed on the way in, so a null value throws here.
        fragment.showContent(toInsuranceList, categoryId);
    }

    public static List<String> getInsureTitleList(ProductFragment fragment) {
        return fragment.insureTitleList;
    }

    public static void updateToolbarVisibility(ProductFragment fragment) {
        fragment.updateToolbarVisibility();
    }

    public static List<ProductCategoryModel.CategoryBean> getCategories(ProductFragment fragment) {
        return fragment.categories;
    }

    public static void setCategories(ProductFragment fragment, List<ProductCategoryModel.CategoryBean> categories) {
        fragment.categories = categories;
    }

    public static void setupTopRecycler(ProductFragment fragment) {
        fragment.setupTopRecyclerView();
    }

    public static boolean isEyeOpen(ProductFragment fragment) {
        return fragment.eyeOpen;
    }

    public static void setEyeOpen(ProductFragment fragment, boolean eyeOpen) {
        // Only stores the flag; updateEyeIcon must be called afterwards for the icon and page to
        // follow.
        fragment.eyeOpen = eyeOpen;
    }

    public static MainActivity getMainActivity(ProductFragment fragment) {
        return fragment.mainActivity;
    }
}
