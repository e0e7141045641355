package unnamed;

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
    // The event is posted before the screen closes.
    EventBus.getDefault().post(new DeleteSuccessEvent());
    // Result -1 is Activity.RESULT_OK. It is set before leaving so the calling screen receives it.
    this.target.setResult(-1, new Intent());
    this.target.onBackPressed();
  }
  
  @Override
  public void onNext(Object result)
  {
    onEditSuccess((ResponseModel)result);
  }
}
