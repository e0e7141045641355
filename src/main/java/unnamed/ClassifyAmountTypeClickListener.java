/*
 * Applies a choice from the amount type dialog to one product row of AddClassifyActivity. It
 * updates the row's text view and the product bean's amount type, then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.workroom.asset.AddClassifyActivity;

public class ClassifyAmountTypeClickListener implements DialogInterface.OnClickListener {
   final AddClassifyActivity activity;
   final int position;
   final TextView amountTypeView;
   final String[] amountTypes;

   public ClassifyAmountTypeClickListener(AddClassifyActivity activity, int position, TextView amountTypeView, String[] amountTypes) {
      this.activity = activity;
      this.position = position;
      this.amountTypeView = amountTypeView;
      this.amountTypes = amountTypes;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The bean is looked up by the row position captured at construction, so the adapter data
      // must still hold that row when the dialog is answered.
      AssetAllocationModel.CategoryListBean.ProductListBean bean = (AssetAllocationModel.CategoryListBean.ProductListBean) AddClassifyActivity.getProductAdapter(this.activity)
            .getData().get(this.position);
      // The dialog index and the stored code differ by one. Item 0 shows amountTypes[0] and stores
      // 1, and item 1 shows amountTypes[1] and stores 2. Any other index changes nothing, but the
      // dialog still closes.
      switch (which) {
         case 0:
            this.amountTypeView.setText(this.amountTypes[0]);
            bean.setAmountType(1);
            break;
         case 1:
            this.amountTypeView.setText(this.amountTypes[1]);
            bean.setAmountType(2);
            break;
         default:
            break;
      }
      dialog.dismiss();
   }
}
