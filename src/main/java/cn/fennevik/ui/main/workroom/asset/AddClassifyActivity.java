/*
 * Builds or edits one category entry of an asset allocation, made of a category, a ratio
 * percentage and a list of products with amounts. When the intent carries a CategoryListBean under
 * EXTRA_CHANGE_DETAIL, the screen opens in edit mode and its fields are prefilled from that bean.
 * The category comes back from AddAllocationSelectListActivity (request 10002) and the products
 * from AllProductListActivity (request 10003), both through onActivityResult. The right title
 * button checks the inputs, copies typed amounts from the visible rows into the product beans, and
 * returns a new CategoryListBean together with the edited position.
 */
package cn.fennevik.ui.main.workroom.asset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.net.api2.content.ProductListModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssetProductAdapter;
import unnamed.ClassifyAmountTypeClickListener;
import unnamed.FormatUtils;
import android.app.AlertDialog;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 添加分类、调整分类
 */
public class AddClassifyActivity extends BaseFragmentActivity implements TextWatcher, BaseFragmentActivity.ActionCallBack, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Key under which the finished CategoryListBean is returned to the caller.
     */
    public static final String EXTRA_CATEGORY_INFO = "extra_category_info";

    public static final String EXTRA_CHANGE = "extra_change";
    public static final int SELECTED_CODE = 1;
    /**
     * Key for the list position of the entry being edited. It is read with a default of -1 and
     * sent back only when it is not -1.
     */
    public static final String EXTRA_POSITION = "extra_position";
    /**
     * Key for the existing CategoryListBean. When it is present, the screen opens in edit mode.
     */
    public static final String EXTRA_CHANGE_DETAIL = "extra_change_detail";
    @BindView(R.id.tv_classify_title)
    TextView tvClassifyTitle;
    @BindView(R.id.tv_select_classify)
    TextView tvSelectClassify;
    @BindView(R.id.et_classify_name)
    EditText etClassifyName;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.tv_select_product)
    TextView tvSelectProduct;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;
    /**
     * Backing list handed to productAdapter, so changes made here appear in the list after a
     * notify call. It is also sent to the product picker as the current selection.
     */
    ArrayList<AssetAllocationModel.CategoryListBean.ProductListBean> selectedProducts = new ArrayList<>();
    /**
     * Null until a category is picked or an entry is loaded for editing. Its tableId carries the
     * record id that the result bean gets as its id.
     */
    private ProductCategoryModel.CategoryBean selectedCategory;
    private AssetProductAdapter productAdapter;
    private AssetAllocationModel.CategoryListBean editingCategory;
    /**
     * Stays -1 when adding a new entry.
     */
    private int position;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_classify;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setRightTitle(R.string.messagebox_ok);
        // initRecyclerView must run before initFromIntent, because initFromIntent calls
        // productAdapter.notifyDataSetChanged(). The text watcher is added last, so the prefilled
        // ratio is not trimmed by afterTextChanged.
        initTitles();
        initRecyclerView();
        initFromIntent();
        setActionCallBack(this);
        etPercent.addTextChangedListener(this);
    }

    private void initFromIntent() {
        editingCategory = (AssetAllocationModel.CategoryListBean) getIntent().getSerializableExtra(EXTRA_CHANGE_DETAIL);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        setTitle(editingCategory == null ? R.string.asset_add_classify : R.string.asset_change_classify);
        if (editingCategory != null) {
            List<AssetAllocationModel.CategoryListBean.ProductListBean> productList = editingCategory.getProductList();
            if (productList != null) {
                selectedProducts.addAll(productList);
                productAdapter.notifyDataSetChanged();
            }
            // Rebuilds a CategoryBean from the edited entry, so the save path handles an edited
            // entry the same way as a freshly picked one. tableId keeps the existing record id.
            selectedCategory = new ProductCategoryModel.CategoryBean();
            selectedCategory.setId(editingCategory.getCategoryId());
            selectedCategory.setName(editingCategory.getCategoryName());
            selectedCategory.setTableId(editingCategory.getId());

            long categoryId = editingCategory.getCategoryId();
            // A negative category id marks a custom category, whose name the user types instead of
            // picking.
            if (categoryId < 0) {//自定义分类
                etClassifyName.setVisibility(View.VISIBLE);
                etClassifyName.setText(editingCategory.getCategoryName());
            }

            tvSelectClassify.setText(categoryId < 0 ? getString(R.string.asset_custom) : editingCategory.getCategoryName());
            double ratio = editingCategory.getRatio();
            // A zero ratio leaves the field empty, so saving again asks the user to fill in a
            // ratio.
            if (ratio != 0.0) {
                etPercent.setText(FormatUtils.formatGroupedDecimal2(ratio));
            }
        }

    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        productAdapter = new AssetProductAdapter(R.layout.item_classify_product,selectedProducts);
        productAdapter.setOnItemChildClickListener(this);
        mRecycleView.setAdapter(productAdapter);
    }

    private void initTitles() {
        tvClassifyTitle.setText(StringUtils.highlightLastChar(getString(R.string.asset_add_classify_category)));
        tvPercent.setText(StringUtils.highlightLastChar(getString(R.string.asset_add_classify_precent)));
    }

    @OnClick({R.id.rl_select_classify, R.id.rl_select_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_classify:
                // Request code 10002 is matched in onActivityResult to read the chosen category.
                Intent classifyIntent = new Intent(this, AddAllocationSelectListActivity.class);
                classifyIntent.putExtra("extra_type", "分类");
                startActivityForResult(classifyIntent, 10002);
                break;
            case R.id.rl_select_product:
                Intent intent = new Intent(this, AllProductListActivity.class);
                // The picker stores this list as its initial products and exposes it through
                // getAllocatedProducts.
                intent.putExtra(AllProductListActivity.EXTRA_PRODUCTS, selectedProducts);
                startActivityForResult(intent, 10003);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10002) {
                // The extra is read without a null check, so a RESULT_OK reply must carry it.
                ProductCategoryModel.CategoryBean categoryInfo = (ProductCategoryModel.CategoryBean) data.getSerializableExtra("extra_classify_info");
                // re-selecting the same category keeps the existing record id
                if (selectedCategory != null && selectedCategory.getId() == categoryInfo.getId()) {
                    categoryInfo.setTableId(selectedCategory.getTableId());
                }
                selectedCategory = categoryInfo;
                showCategory(selectedCategory);
            } else if (requestCode == 10003) {
                // The picker replies with ProductListDetailBean items. Each one becomes a new
                // ProductListBean holding only the id, name and currency, so amounts typed before
                // picking again are dropped.
                List products = (List) data.getSerializableExtra(AllProductListActivity.EXTRA_PRODUCTS);
                selectedProducts.clear();
                for (int i = 0; i < products.size(); i++) {
                    AssetAllocationModel.CategoryListBean.ProductListBean bean = new AssetAllocationModel.CategoryListBean.ProductListBean();
                    ProductListModel.ProductListDetailBean detail = (ProductListModel.ProductListDetailBean) products.get(i);
                    bean.setProductId(detail.getId());
                    bean.setProductName(detail.getName());
                    bean.setCurrencyStr(detail.getCurrencyUnit());
                    selectedProducts.add(bean);
                }
                // Passes the same list the adapter was built with, so the adapter redraws from the
                // rebuilt contents.
                productAdapter.setNewData(selectedProducts);
            }
        }
    }

    private void showCategory(ProductCategoryModel.CategoryBean selectedCategory) {
        if (selectedCategory != null) {
            tvSelectClassify.setText(selectedCategory.getName());
            // Here only id -1 reveals the name field, while initFromIntent shows it for any
            // negative id.
            etClassifyName.setVisibility(selectedCategory.getId() == -1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getLeftActionCallBack(View view) {

    }

    @Override
    public void getMiddleActionCallBack(View view) {

    }

    @Override
    public void getRightActionCallBack(View view) {
        // Checks run in this order: category chosen, ratio parses, ratio not empty, ratio not
        // zero, custom name filled, row count, amounts parse. The first failure shows a toast and
        // stops.
        if (selectedCategory == null) {
            ToastUtils.showShort(this, "请添加分类!");
        } else {
            String percent = etPercent.getText().toString().trim();
            double ratio;
            try {
                // An empty field maps to 0 only to get past parsing, and the next check rejects it
                // anyway. For example, "abc" stops here with a format toast, while "0.00" parses
                // to 0 and is rejected as zero.
                ratio = StringUtils.isEmpty(percent) ? 0 : Double.valueOf(percent);
            } catch (NumberFormatException e) {
                ToastUtils.showShort(this, "占比格式不正确");
                return;
            }
            if (StringUtils.isEmpty(percent)) {
                ToastUtils.showShort(this, "请填写占比!");
            } else if (ratio == 0) {
                ToastUtils.showShort(this, "占比不能为0%");
            } else {
                // At save time, the name field's visibility decides whether the category is
                // custom. The typed name overwrites the name on selectedCategory.
                if (etClassifyName.getVisibility() == View.VISIBLE) {
                    String customName = etClassifyName.getText().toString().trim();
                    if (StringUtils.isEmpty(customName)) {
                        ToastUtils.showShort(this, "请输入分类名称");
                        return;
                    }
                    selectedCategory.setName(customName);
                }

                List<AssetAllocationModel.CategoryListBean.ProductListBean> data = productAdapter.getData();
                // More than 20 rows are rejected; exactly 20 passes.
                if (data == null || data.size() > 20) {
                    ToastUtils.showShort(this, "最多可添加20个分类");
                    return;
                }
                // Each amount is read from the row view at adapter position i, and rows with no
                // view keep their amount. Grouping commas are stripped, e.g. "1,250.50" becomes
                // 1250.5. An empty field leaves the bean's amount unchanged.
                for (int i = 0; i < data.size(); i++) {
                    // findViewByPosition returns null for rows that are not currently laid out, so
                    // only on-screen rows can update their amount.
                    View itemView = mRecycleView.getLayoutManager().findViewByPosition(i);
                    if (itemView == null) {
                        continue;
                    }
                    EditText etMoney = (EditText) itemView.findViewById(R.id.et_money);
                    String money = etMoney.getText().toString().trim().replace(",", "");
                    if (!StringUtils.isEmpty(money)) {
                        double amount;
                        try {
                            amount = Double.valueOf(money);
                        } catch (NumberFormatException e) {
                            ToastUtils.showShort(this, "金额格式不正确");
                            return;
                        }
                        data.get(i).setAmount(amount);
                    }
                }
                Intent intent = new Intent();
                // A new bean is built instead of changing editingCategory. Its id comes from
                // tableId, which lets the caller match an existing record.
                AssetAllocationModel.CategoryListBean categoryListBean = new AssetAllocationModel.CategoryListBean();
                categoryListBean.setRatio(ratio);
                categoryListBean.setProductList(data);

                categoryListBean.setCategoryId(selectedCategory.getId());
                categoryListBean.setCategoryName(selectedCategory.getName());
                categoryListBean.setId(selectedCategory.getTableId());

                intent.putExtra(EXTRA_CATEGORY_INFO, categoryListBean);
                // Only edit mode has a position to send back.
                if (position != -1) {
                    intent.putExtra(EXTRA_POSITION, position);
                }
                setResult(RESULT_OK, intent);
                // Closing the screen this way delivers the result set just above.
                onBackPressed();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps at most two digits after the first dot by deleting the character three places past
        // it. For "12.345", index is 2 and length is 6, so 6-2-1=3 is more than 2 and delete(5,6)
        // leaves "12.34". A leading dot (index 0), as in ".125", is not trimmed.
        String text = s.toString();
        int index = text.indexOf(".");
        if (index > 0) {
            int length = text.length();
            if (length - index - 1 > 2) {
                s.delete(index + 3, index + 4);
            }
        }
    }

    public void showMoneyTypeDialog(View view, int position) {
        TextView text = (TextView) view;
        // Two options at indexes 0 and 1. The listener receives the tapped TextView, the row
        // position and the labels.
        final String[] items = new String[2];
        int classType = 0;
        items[classType] = getString(R.string.assets_add_classify_suggets_money);
        int percentType = 1;
        items[percentType] = getString(R.string.assets_add_classify_suggets_fee);
        new AlertDialog.Builder(this)
            .setItems(items, new ClassifyAmountTypeClickListener(this, position, text, items)).create().show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_item_bgaswipe_delete:
                // position is the adapter position of the row whose delete control was tapped.
                productAdapter.remove(position);
                productAdapter.closeAllSwipes();
                break;
            case R.id.tv_money_type:
                // Opens the chooser for the row whose money-type label was tapped.
                showMoneyTypeDialog(view,position);
                break;
        }
    }

    /**
     * Static accessor for ClassifyAmountTypeClickListener, which cannot reach the private
     * adapter.
     */
    public static AssetProductAdapter getProductAdapter(AddClassifyActivity activity) {
        return activity.productAdapter;
    }
}
