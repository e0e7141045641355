/*
 * Handles the reply to an add request from the allocation plan screen: onNext casts the result to
 * ResponseModel and passes it to onAddSuccess, which shows a short toast, posts a
 * DeleteSuccessEvent on the default EventBus and then leaves the screen through onBackPressed.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AllocationAddObserver
  extends ApiObserver
{
  final AddAllocationPlanActivity target;
  
  public AllocationAddObserver(AddAllocationPlanActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onAddSuccess(ResponseModel model)
  {
    ToastUtils.showShort(this.target.getApplicationContext(), "新增成功");
    EventBus.getDefault().post(new DeleteSuccessEvent());
    this.target.onBackPressed();
  }
  
  @Override
  public void onNext(Object result)
  {
    onAddSuccess((ResponseModel)result);
  }
}
