/*
 * List subscriber for the work calendar: the callback goes to BaseListSubscriber, and onSuccess
 * hands the returned list of Long values to the screen's markDates.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import java.util.List;

public class WorkCalendarIdsObserver
  extends BaseListSubscriber<List<Long>>
{
  final WorkCalendarActivity target;
  
  public WorkCalendarIdsObserver(WorkCalendarActivity activity, BaseListSubscriber.ListCallback callback)
  {
    super(callback);
    this.target = activity;
  }
  
  @Override
  public void onSuccess(List<Long> list)
  {
    WorkCalendarActivity.markDates(this.target, list);
  }
}
