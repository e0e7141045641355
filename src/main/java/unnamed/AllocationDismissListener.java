/*
 * Click handler that closes the allocation plan screen's dialog; the dialog is fetched through the
 * static getDialog accessor on every click rather than stored here.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;

public class AllocationDismissListener
  implements View.OnClickListener
{
  final AddAllocationPlanActivity target;
  
  public AllocationDismissListener(AddAllocationPlanActivity activity)
  {
    this.target = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    AddAllocationPlanActivity.getDialog(this.target).dismiss();
  }
}
