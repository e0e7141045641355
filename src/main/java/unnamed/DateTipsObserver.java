/*
 * Takes a list of date tips for the work calendar: onNext casts the result to a List, which
 * onDateTipsLoaded puts into the screen's adapter with setNewData before calling exitDeleteMode on
 * the screen.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.DateTipModel;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import java.util.List;

public class DateTipsObserver
  extends ApiObserver
{
  final WorkCalendarActivity target;
  
  public DateTipsObserver(WorkCalendarActivity activity, Context context)
  {
    super(context);
    this.target = activity;
  }
  
  public void onDateTipsLoaded(List<DateTipModel.DateBean> list)
  {
    WorkCalendarActivity.getAdapter(this.target).setNewData(list);
    WorkCalendarActivity.exitDeleteMode(this.target);
  }
  
  @Override
  public void onNext(Object result)
  {
    onDateTipsLoaded((List)result);
  }
}
