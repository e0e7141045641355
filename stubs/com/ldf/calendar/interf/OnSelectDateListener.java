// Stand-in for interf.OnSelectDateListener of SuperCalendar (not served by Maven Central): told which day was tapped,
// and when the tapped day lies in the month before (-1) or after (1) the one shown.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
