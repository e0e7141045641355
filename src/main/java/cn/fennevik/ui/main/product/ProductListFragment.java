/*
 * Shows a paged product list for one category, built on BaseStatusFragment, which supplies the
 * recycler view, items, adapter, page index and page size used here. onCreate reads the category
 * id from the arguments, and initViews attaches the adapter and click listener. Each loadData call
 * requests the next page and passes the response to ProductListSubscriber. The static accessors
 * let that subscriber read and replace the item list.
 */
package cn.fennevik.ui.main.product;

import android.os.Bundle;

import cn.fennevik.R;
import cn.fennevik.base.BaseStatusFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.AppUtil;
import unnamed.ApiClient;
import unnamed.CategoryProductRequest;
import unnamed.BottomSpaceItemDecoration;
import android.support.annotation.Nullable;
import unnamed.ProductSmallPicAdapter;
import unnamed.ProductListItemClickListener;
import unnamed.ProductListSubscriber;

/**
 * 类名 ProductListFragment
 * 描述 产品列表
 */

public class ProductListFragment extends BaseStatusFragment {
    /**
     * ProductFragment stores the category id under this key when it creates the fragment.
     */
    public static final String ARGUMENT_KEY = "argument";

    private long categoryId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, categoryId keeps its default of 0.
            categoryId = bundle.getLong(ARGUMENT_KEY);
        }
    }

    @Override
    public void initViews() {
        adapter = new ProductSmallPicAdapter(R.layout.fragment_product_item, items);
        // Adds the touch listener on every call, so initViews is expected to run once per view.
        base_recycler_view.addOnItemTouchListener(new ProductListItemClickListener(this));//产品点击的监听
        base_recycler_view.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画
    }

    @Override
    public void setupItemDecoration() {
        int space = AppUtil.dpToPx(getContext(), 12.0F);
        // Creates the decoration with 12 dp converted to pixels for the device's density.
        itemDecoration = new BottomSpaceItemDecoration(space);
    }

    /**
     * 按分类分页加载产品，每页20条
     */
    @Override
    public void loadData() {
        // pageIndex++ sends the current page and then advances it; for example, a call with
        // pageIndex 3 requests page 3 and leaves 4 for the next call.
        String body = new CategoryProductRequest(categoryId, pageIndex++, PAGE_SIZE).buildBody();
        ProductListSubscriber s = new ProductListSubscriber(this, getContext(), false);
        ApiClient.getInstance().getApiService().getProductsByCategory(body).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(s);
    }


    public static List getItems(ProductListFragment fragment) {
        return fragment.items;
    }

    public static List setItems(ProductListFragment fragment, List newItems) {
        // Replaces the field and returns the same list, so callers can use it in one expression.
        fragment.items = newItems;
        return newItems;
    }
}
