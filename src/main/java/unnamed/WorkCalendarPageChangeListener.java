/*
 * Follows month paging on the work calendar: when a page is selected, it reads that page's seed
 * date, loads the reminders for that date and shows the month title; scroll and scroll-state
 * events are ignored.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;

public class WorkCalendarPageChangeListener
  implements MonthPager.OnPageChangeListener
{
  final WorkCalendarActivity target;
  
  public WorkCalendarPageChangeListener(WorkCalendarActivity activity)
  {
    this.target = activity;
  }
  
  @Override
  public void onPageSelected(int position)
  {
    // The pager list is re-read from the calendar adapter on every selection, before any index
    // into it is taken.
    WorkCalendarActivity.setCalendars(this.target, WorkCalendarActivity.getCalendarAdapter(this.target).getPagers());
    // The position wraps with modulo the list size; for example, position 7 with 3 pagers reads
    // index 1. The list must not be empty, since % 0 throws ArithmeticException, and a null entry
    // skips both the load and the title.
    if (WorkCalendarActivity.getCalendars(this.target).get(position % WorkCalendarActivity.getCalendars(this.target).size()) != null)
    {
      CalendarDate date = WorkCalendarActivity.getCalendars(this.target).get(position % WorkCalendarActivity.getCalendars(this.target).size()).getSeedDate();
      WorkCalendarActivity.loadReminders(this.target, date.toString());
      WorkCalendarActivity.showMonthTitle(this.target, date);
    }
  }
  
  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
