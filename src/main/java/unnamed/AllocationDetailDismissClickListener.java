/*
 * Closes AllocationDetailActivity's confirm dialog when the view it is set on is clicked. Neither
 * deleteAsset nor openSendConsumer runs, so the dialog's action is skipped.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

public class AllocationDetailDismissClickListener implements View.OnClickListener {
   final AllocationDetailActivity activity;

   public AllocationDetailDismissClickListener(AllocationDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      AllocationDetailActivity.getConfirmDialog(this.activity).dismiss();
   }
}
