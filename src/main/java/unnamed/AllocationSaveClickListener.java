/*
 * Click handler that captures a plan name, remark and amount when it is built and, on click,
 * closes the screen's dialog and then saves exactly those captured values through
 * savePlanFromActivity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;

public class AllocationSaveClickListener
  implements View.OnClickListener
{
  final AddAllocationPlanActivity target;
  final String planName;
  final String remark;
  final double amount;
  
  public AllocationSaveClickListener(AddAllocationPlanActivity activity, String planName, String remark, double amount)
  {
    this.target = activity;
    this.planName = planName;
    this.remark = remark;
    this.amount = amount;
  }
  
  @Override
  public void onClick(View view)
  {
    // The dialog is dismissed before the save call starts.
    AddAllocationPlanActivity.getDialog(this.target).dismiss();
    AddAllocationPlanActivity.savePlanFromActivity(this.target, this.planName, this.remark, this.amount);
  }
}
