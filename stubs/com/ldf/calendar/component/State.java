// Stand-in for component.State of SuperCalendar (not served by Maven Central): how a day cell relates to the month
// shown and the selection.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
