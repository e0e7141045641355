package unnamed;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

import com.ldf.calendar.model.CalendarDate;

public class WorkCalendarDateListener
  implements CalendarDateListener
{
  final WorkCalendarActivity target;
  
  public WorkCalendarDateListener(WorkCalendarActivity activity)
  {
    this.target = activity;
  }
  
  @Override
  public void onDateSelected(CalendarDate date)
  {
    // The selected date is stored before its bookings are requested, keyed by the date's string
    // form.
    WorkCalendarActivity.setSelectedDate(this.target, date);
    WorkCalendarActivity.loadDayBookings(this.target, date.toString());
  }
  
  @Override
  public void onMonthChanged(int offset)
  {
    this.target.monthPager.a(offset);
  }
}
