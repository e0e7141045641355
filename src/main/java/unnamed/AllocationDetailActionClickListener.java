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
      // In both cases the dialog is already closed. When checkFirst is true the pre-delete check
      // runs; when false the delete runs straight away.
      if (this.checkFirst) {
         AllocationDetailActivity.checkBeforeDelete(this.activity);
      } else {
         AllocationDetailActivity.deleteAllocation(this.activity);
      }
   }
}
