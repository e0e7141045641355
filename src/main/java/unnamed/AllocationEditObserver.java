/*
 * Handles the reply to an edit request from the allocation plan screen: onNext casts the result to
 * ResponseModel and hands it to onEditSuccess, which shows a toast, posts an event, sets a result
 * and leaves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class AllocationEditObserver
  extends ApiObserver
{
  final AddAllocationPlanActivity target;
  
  public AllocationEditObserver(AddAllocationPlanActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onEditSuccess(ResponseModel model)
  {
    ToastUtils.showShort(this.target.getApplicationContext(), "修改成功");
    // The same DeleteSuccessEvent type is posted after an add, so subscribers to it react to adds
    // and edits alike.
    EventBus.getDefault().post(new DeleteSuccessEvent());
    // The result is set before leaving so the calling screen receives it.
    this.target.setResult(Activity.RESULT_OK, new Intent());
    this.target.onBackPressed();
  }
  
  @Override
  public void onNext(Object result)
  {
    onEditSuccess((ResponseModel)result);
  }
}
