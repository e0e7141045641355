// Stand-in for component.CalendarAttr of SuperCalendar (not served by Maven Central): the calendar's display kind;
// only whole months are offered (CalendayType is the library's own spelling).
package com.ldf.calendar.component;

public class CalendarAttr {

    public enum CalendayType {
        MONTH
    }
}
