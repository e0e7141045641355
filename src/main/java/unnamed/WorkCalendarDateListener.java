/*
 * Connects the calendar widget's callbacks to the work calendar screen: a chosen date is stored on
 * the screen and its bookings are loaded by the date's string form.
 */
package unnamed;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

public class WorkCalendarDateListener
  implements OnSelectDateListener
{
  final WorkCalendarActivity target;
  
  public WorkCalendarDateListener(WorkCalendarActivity activity)
  {
    this.target = activity;
  }
  
  @Override
  public void onSelectDate(CalendarDate date)
  {
    WorkCalendarActivity.setSelectedDate(this.target, date);
    WorkCalendarActivity.loadDayBookings(this.target, date.toString());
  }
  
  @Override
  public void onSelectOtherMonth(int offset)
  {
    // The month offset is passed unchanged to the screen's monthPager.
    this.target.monthPager.selectOtherMonth(offset);
  }
}
