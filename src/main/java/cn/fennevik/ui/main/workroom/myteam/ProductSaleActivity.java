/*
 * Lists reservation items handed over by the caller. initData reads the list from an intent extra,
 * sets the title and builds the RecyclerView with a MyTeamReservationAdapter over that list. No
 * request is made here; the whole list arrives with the intent.
 */
package cn.fennevik.ui.main.workroom.myteam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.net.api2.content.MyTeamModel;

import java.util.List;

import unnamed.MyTeamReservationAdapter;

/**
 * 产品销售
 */
public class ProductSaleActivity extends BaseFragmentActivity {


    /**
     * Key under which the starting code puts a serializable list of ResevervationsBean.
     */
    public  static final String EXTRA_PRODUCT="extra_product";
    @BindView(R.id.recycleView) RecyclerView mRecycleView;

    private List<MyTeamModel.ResevervationsBean> mProducts;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_productsale;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unchecked cast. If the extra is absent, mProducts is null and is passed to the adapter
        // as it is.
        mProducts = (List<MyTeamModel.ResevervationsBean>) getIntent().getSerializableExtra(EXTRA_PRODUCT);
        setTitleText(getString(R.string.workroom_item_myteam_productsale));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        MyTeamReservationAdapter mAdapter= new MyTeamReservationAdapter(R.layout.item_productsale,mProducts);
        // The empty view is inflated against the RecyclerView's parent and appears when the
        // adapter has no items.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecycleView.getParent());

        mRecycleView.setAdapter(mAdapter);
    }


}
