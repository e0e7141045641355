/*
 * Starts ProductSaleActivity on click, with the given product list as the "extra_product" extra.
 * The list is cast to Serializable, so it must be a serializable List such as ArrayList, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.ui.main.workroom.MyTeamActivity;
import cn.fennevik.ui.main.workroom.myteam.ProductSaleActivity;

import java.io.Serializable;
import java.util.List;

public class ProductSaleClickListener implements View.OnClickListener {
    final MyTeamActivity activity;
    final List products;

    public ProductSaleClickListener(MyTeamActivity activity, List products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ProductSaleActivity.class);
        intent.putExtra("extra_product", (Serializable) products);
        activity.startActivity(intent);
    }
}
