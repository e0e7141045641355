/*
 * Takes the category list from an ApiObserver result and shows it in the category adapter of
 * AddAllocationSelectListActivity, with one extra entry after it. onNext casts the untyped result
 * to a list and passes it to onCategoriesLoaded, which does anything only while the activity's
 * category adapter exists.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.ProductCategoryModel;
import cn.fennevik.ui.main.workroom.asset.AddAllocationSelectListActivity;

import java.util.List;

public class AddAllocationCategorySubscriber extends ApiObserver {
   final AddAllocationSelectListActivity activity;

   public AddAllocationCategorySubscriber(AddAllocationSelectListActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onCategoriesLoaded((List) result);
   }

   public void onCategoriesLoaded(List<ProductCategoryModel.CategoryBean> list) {
      // When the adapter is null the loaded list is dropped, and no custom entry is built.
      if (AddAllocationSelectListActivity.getCategoryAdapter(this.activity) != null) {
         // an extra "custom" entry with id -1 is appended after the loaded categories
         ProductCategoryModel.CategoryBean bean = new ProductCategoryModel.CategoryBean();
         bean.setName(this.activity.getString(R.string.asset_custom));
         bean.setId(-1L);
         // setNewData must come before addData, because replacing the data afterwards would remove
         // the appended entry. In this order the custom entry ends up after every loaded category.
         AddAllocationSelectListActivity.getCategoryAdapter(this.activity).setNewData(list);
         AddAllocationSelectListActivity.getCategoryAdapter(this.activity).addData(bean);
      }
   }
}
