/*
 * Receives one loaded allocation record for the allocation plan screen: onNext casts the result to
 * AssetAllocationModel, and onAllocationLoaded passes it, together with the screen, to the static
 * fillFormFromModel helper.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.AssetAllocationModel;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;

public class AllocationLoadObserver
  extends ApiObserver
{
  final AddAllocationPlanActivity target;
  
  public AllocationLoadObserver(AddAllocationPlanActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onAllocationLoaded(AssetAllocationModel model)
  {
    AddAllocationPlanActivity.fillFormFromModel(this.target, model);
  }
  
  @Override
  public void onNext(Object result)
  {
    onAllocationLoaded((AssetAllocationModel)result);
  }
}
