package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

/**
 * Confirm button of the confirm dialog.
 */
public class AllocationDetailActionClickListener implements View.OnClickListener {
   final AllocationDetailActivity activity;
   final boolean checkFirst;

   public AllocationDetailActionClickListener(AllocationDetailActivity activity, boolean checkFirst) {
      this.activity = activity;
      this.checkFirst = checkFirst;
   }

   @Override
   public void onClick(View view) {
      AllocationDetailActivity.getConfirmDialog(this.activity).dismiss();
      // In both cases the dialog is already closed. When checkFirst is true (the delete dialog) the
      // plan is deleted; when false (the product check failed) the send screen opens anyway.
      if (this.checkFirst) {
         AllocationDetailActivity.deleteAsset(this.activity);
      } else {
         AllocationDetailActivity.openSendConsumer(this.activity);
      }
   }
}
