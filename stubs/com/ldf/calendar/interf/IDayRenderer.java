// Stand-in for interf.IDayRenderer of SuperCalendar (not served by Maven Central): one day cell; the calendar copies a
// template cell for every day it shows, gives each its day and asks it to redraw.
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    void refreshContent();

    IDayRenderer copy();

    void setDay(Day day);
}
