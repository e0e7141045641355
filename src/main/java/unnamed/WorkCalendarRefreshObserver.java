/*
 * Handles the reply to a work calendar request: onNext casts it to ResponseModel, which
 * onRefreshed does not read, and instead calls the screen's static refreshData.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import cn.renladex.net.ResponseModel;

public class WorkCalendarRefreshObserver
  extends ApiObserver
{
  final WorkCalendarActivity target;
  
  public WorkCalendarRefreshObserver(WorkCalendarActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onRefreshed(ResponseModel model)
  {
    WorkCalendarActivity.refreshData(this.target);
  }
  
  @Override
  public void onNext(Object result)
  {
    onRefreshed((ResponseModel)result);
  }
}
