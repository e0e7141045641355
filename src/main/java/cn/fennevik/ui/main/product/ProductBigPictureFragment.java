/*
 * Shows one product category as a horizontally swiped card carousel. A blurred copy of the current
 * card's big picture sits behind it, with an "n of total" counter. initData sends the product
 * request, and the static accessors at the bottom give the subscriber, refresh handler and
 * listeners in another package a way to set the list and count, switch display mode, rebuild the
 * list and redraw the current item. A CardSnapHelper tracks the centred card. showCurrentItem
 * reads its position and reloads the blur and category only when that position changes. The
 * hosting activity must implement FragmentInteraction.
 */
package cn.fennevik.ui.main.product;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragment;
import cn.fennevik.net.api2.content.ProductListModel;
import cn.fennevik.widget.refresh.FenneVikRefreshFrameLayout;

import com.view.jameson.library.SpeedRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.ApiClient;
import unnamed.BigPictureItemClickListener;
import unnamed.BigPictureScrollListener;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.CardSnapHelper;
import unnamed.CategoryProductRequest;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.ProductBigPicAdapter;
import unnamed.ProductBigPictureSubscriber;
import unnamed.ProductRefreshHandler;
import unnamed.StringUtils;

/**
 * 类名 ProductBigPictureFragment
 * 描述 产品大图
 */

public class ProductBigPictureFragment extends BaseFragment {

    /**
     * Implemented by the host activity, which onAttach checks; a click on the navbar right button
     * is forwarded to onNavbarRightClick.
     */
    public interface FragmentInteraction {
        public void onNavbarRightClick();
    }

    @BindView(R.id.blurView)
    ImageView blurView;//高斯模糊的图片
    @BindView(R.id.recyclerView)
    public SpeedRecyclerView productRecyclerView;
    @BindView(R.id.tv_index_of_product)
    TextView tvIndexOfProduct;
    @BindView(R.id.ptr)
    FenneVikRefreshFrameLayout ptr;
    @BindView(R.id.tv_product_category)
    TextView tvProductCategory;
    @BindView(R.id.ll_big_pic_title_container)
    LinearLayout llBigPicTitleContainer;
    @BindView(R.id.tv_navbar_right)
    TextView tv_navbar_right;
    @BindView(R.id.rl_index_container)
    RelativeLayout rlIndexContainer;

    /**
     * Products of the shown category. setProductList sets this list as given, without copying it,
     * and showCurrentItem reads from it by snap position.
     */
    private List<ProductListModel.ProductListDetailBean> productList;
    /**
     * Holds the touch listener so that it is added to the RecyclerView only on the first
     * setupSnapHelper call.
     */
    private RecyclerView.OnItemTouchListener scrollListener;

    FragmentInteraction interactionListener;

    /**
     * -1 matches no adapter position, so the first showCurrentItem call after each load of the
     * list always loads the blur image and category.
     */
    private int currentIndex = -1;
    /**
     * Total used as the denominator of the index text; set through setProductCount.
     */
    private int productCount = 0;
    /**
     * Replaced on each setupSnapHelper call. showCurrentItem reads its position, so this must be
     * set before that method runs.
     */
    private CardSnapHelper snapHelper = null;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_big_picture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        loadProducts();

        // Keeps horizontal card swipes from being taken as a pull-down refresh.
        ptr.disableWhenHorizontalMove(true);
        ptr.setPtrHandler(new ProductRefreshHandler(this));
    }

    private void finishRefresh() {
        // ptr is null once the views have been unbound, so a refresh that ends after that does
        // nothing.
        if (ptr != null) ptr.refreshComplete();
    }

    /**
     * If half is true, the title bar is padded by the status bar height so it sits below a
     * translucent status bar; if false, the padding is removed. Below KitKat nothing changes.
     */
    protected void applyStatusBarPadding(boolean half) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (half) {//半透明状态栏的高度
                llBigPicTitleContainer.setPadding(0, DensityUtils.getStatusBarHeight(getContext()), 0, 0);
            } else {
                llBigPicTitleContainer.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * 根据类别查询产品列表
     */
    private void loadProducts() {
        // Requests with the fixed argument 1. The response reaches ProductBigPictureSubscriber on
        // the main thread, and bindToLifecycle ties the subscription to the fragment's lifecycle.
        String body = new CategoryProductRequest(1).buildBody();
        ApiClient.getInstance().getApiService().getProductsByCategory(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductBigPictureSubscriber(this, getContext()));

    }

    /**
     * @param isBigPictureMode 是否是大图模式  true   是，false 不是
     */
    private void applyBigPictureMode(boolean isBigPictureMode) {
        Drawable rightDrawable;
        if (isBigPictureMode) {//如果是大图模式，模糊图没有必要刷新，
            // Stops blurView from drawing at all in big picture mode. The index row is hidden, and
            // the category text becomes the fixed productCategory label.
            blurView.setWillNotDraw(true);
            rlIndexContainer.setVisibility(View.GONE);
            tvProductCategory.setText(getString(R.string.productCategory));
            rightDrawable = getResources().getDrawable(R.drawable.icon_product_category);

        } else {
            blurView.setWillNotDraw(false);
            // Only this branch clears the title background; switching back to big picture mode
            // does not set it again.
            llBigPicTitleContainer.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));//透明tab
            rlIndexContainer.setVisibility(View.VISIBLE);
            rightDrawable = getResources().getDrawable(R.drawable.icon_product_category_white);
        }
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its natural
        // size first.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_navbar_right.setCompoundDrawables(null, null, rightDrawable, null);


    }

    private void buildRecyclerView() {
        //LinearLayoutManager.HORIZONTAL     横向滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        productRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on every rebuild, so the list starts again from the first card.
        final ProductBigPicAdapter productAdapter = new ProductBigPicAdapter(R.layout.fragment_product_item_big_picture, productList);
        productRecyclerView.setAdapter(productAdapter);

        // A non-empty list gets a snap helper and listeners. A null or empty list shows the empty
        // layout instead, and no snap helper is set up for it.
        if (productList != null && productList.size() > 0) {
            productAdapter.setNewData(productList);
            setupSnapHelper();
        } else {
            productAdapter.setNewData(null);
            productAdapter.bindToRecyclerView(productRecyclerView);
            productAdapter.setEmptyView(R.layout.empty_view);
        }


    }

    private void setupSnapHelper() {
        //first remove previous snap helper callbacks
        productRecyclerView.setOnFlingListener(null);
        snapHelper = new CardSnapHelper();
        //then re-add it to new recyclerview
        snapHelper.setCurrentPosition(0);
        currentIndex = -1;
        snapHelper.attachToRecyclerView(productRecyclerView);
        // Later setups reuse the touch listener added on the first one.
        if (scrollListener == null) {
            productRecyclerView.addOnItemTouchListener(scrollListener = new BigPictureItemClickListener(this));
        }
        bindScrollListener();

    }

    /**
     * 监听
     */
    private void bindScrollListener() {
        productRecyclerView.addOnScrollListener(new BigPictureScrollListener(this));
        showCurrentItem();//显示当前控件选中的position
    }

    /**
     * 显示当前选中的item及产品信息
     */

    private void showCurrentItem() {
        // The snap position is 0-based and the counter shows it 1-based; for example, position 2
        // of 10 products shows 3 of 10.
        int position = snapHelper.getCurrentPosition();
        // The counter updates on every call, even when the position has not changed.
        showIndexText(position+1);
        if (currentIndex != position) {//如果前后两个选中的item相同，没有必要刷新布局
            currentIndex = position;
            // productList.get(position) relies on the snap position being below
            // productList.size().
            if (productList.size() > 0) {
                ProductListModel.ProductListDetailBean productListDetailBean = productList.get(position);
                if (productListDetailBean != null) {
                    // The big picture is loaded with a 1000 ms cross-fade from a gray placeholder
                    // and blurred by BlurTransformation (radius 23, sampling 4) before it is set
                    // into blurView.
                    String imageUrl = productListDetailBean.getBigPic();
                    //高斯模糊是耗性能的操作
                    Glide.with(getContext())
                            .load(imageUrl)
                            .crossFade(1000)
                            .placeholder(android.R.color.darker_gray)
                            .bitmapTransform(new Transformation[]{new BlurTransformation(getContext(), 23, 4)})
                            .into(blurView);
                    // The category text follows the centred card, so each card shows its own
                    // category name.
                    String productCategoryName = productListDetailBean.getProductCategoryName();
                    tvProductCategory.setText(productCategoryName);
                }
            }
        }
    }



    /**
     * 显示当前item的位置
     */
    private void showIndexText(int currentIndex) {
        // Formats the string resource with the 1-based index and productCount, then parses the
        // result as HTML so it can carry markup.
        CharSequence indexProductText = StringUtils.fromHtml(getString(R.string.indexOfProduct, currentIndex, productCount));
        tvIndexOfProduct.setText(indexProductText);
    }

    @OnClick(R.id.tv_navbar_right)
    public void onClick() {//产品分类列表就行改变
        // interactionListener is set in onAttach, so this check only matters for a click that
        // comes before attachment.
        if (interactionListener != null) {
            interactionListener.onNavbarRightClick();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement FragmentInteraction fails when the fragment is attached,
        // not at the first click.
        if (activity instanceof FragmentInteraction) {
            interactionListener = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("must implement FragmentInteraction");
        }
    }

    /**
     * Static accessors for the refresh handler, scroll listener and subscriber in unnamed, which
     * cannot reach the private state of this fragment.
     */
    public static void setProductList(ProductBigPictureFragment fragment, List<ProductListModel.ProductListDetailBean> productList) {
        fragment.productList = productList;
    }

    public static List<ProductListModel.ProductListDetailBean> getProductList(ProductBigPictureFragment fragment) {
        return fragment.productList;
    }

    public static void setProductCount(ProductBigPictureFragment fragment, int productCount) {
        fragment.productCount = productCount;
    }

    public static int getProductCount(ProductBigPictureFragment fragment) {
        return fragment.productCount;
    }

    public static void setBigPictureMode(ProductBigPictureFragment fragment, boolean isBigPictureMode) {
        // Applies the mode to the views straight away; nothing stores which mode is current.
        fragment.applyBigPictureMode(isBigPictureMode);
    }

    public static void setupRecyclerView(ProductBigPictureFragment fragment) {
        // Rebuilds the adapter and snap helper from the current productList, so setProductList
        // should be called first.
        fragment.buildRecyclerView();
    }

    public static void stopRefresh(ProductBigPictureFragment fragment) {
        fragment.finishRefresh();
    }

    public static void refreshProducts(ProductBigPictureFragment fragment) {
        // Sends a new request along the same path that initData uses.
        fragment.loadProducts();
    }

    public static void updateCurrentItem(ProductBigPictureFragment fragment) {
        // Always updates the counter; the blur and category are updated only when the position has
        // changed.
        fragment.showCurrentItem();
    }
}
