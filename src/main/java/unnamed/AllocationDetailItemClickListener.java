/*
 * Handles a pick in the popup menu of AllocationDetailActivity. Position 0 asks for delete
 * confirmation, and position 1 opens AddAllocationPlanActivity with the current plan model.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.fennevik.ui.main.workroom.asset.AllocationDetailActivity;

public class AllocationDetailItemClickListener implements AdapterView.OnItemClickListener {
   final AllocationDetailActivity activity;
   final PatternMenuPopup popup;

   public AllocationDetailItemClickListener(AllocationDetailActivity activity, PatternMenuPopup popup) {
      this.activity = activity;
      this.popup = popup;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Positions follow the popup's item order. Any other position does nothing and leaves the
      // popup open.
      switch (position) {
         case 0:
            // The popup is dismissed first in each case so that it doesn't stay over the dialog or
            // the next screen.
            this.popup.dismiss();
            AllocationDetailActivity.showConfirm(this.activity, this.activity.getString(R.string.asset_delete_tip), true);
            break;
         case 1: {
            this.popup.dismiss();
            Intent intent = new Intent(this.activity, AddAllocationPlanActivity.class);
            intent.putExtra("extra_detail_info", AllocationDetailActivity.getModel(this.activity));
            // Request code 1001 lets the activity recognise this screen's result when it returns
            // in onActivityResult.
            this.activity.startActivityForResult(intent, 1001);
            break;
         }
         default:
            break;
      }
   }
}
