/*
 * Observer for a work calendar request whose reply is cast to BaseResponse and passed to onResult,
 * which has an empty body, so the reply leaves the screen unchanged.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

public class WorkCalendarResultObserver
  extends ApiObserver
{
  final WorkCalendarActivity target;
  
  public WorkCalendarResultObserver(WorkCalendarActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onResult(BaseResponse response) {}
  
  @Override
  public void onNext(Object result)
  {
    onResult((BaseResponse)result);
  }
}
