// Stand-in for view.Calendar of SuperCalendar (not served by Maven Central): one month page, six weeks of day cells
// starting on Sunday, copied from the template cell; a tapped day becomes the selected day and is reported to the
// OnSelectDateListener.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends LinearLayout {

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final OnSelectDateListener onSelectDateListener;
    private final CalendarViewAdapter adapter;
    private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
    private final Day[] days = new Day[ROWS * COLUMNS];
    private CalendarDate seedDate = new CalendarDate();

    /**
     * Each day cell here is a child view in a weekly row with its own click listener, and a cell
     * that is not a View is left out of the layout. The library's Calendar draws its cells onto
     * its canvas and finds the tapped day from the touch position.
     */
    public Calendar(Context context, OnSelectDateListener onSelectDateListener, IDayRenderer dayRenderer, CalendarViewAdapter adapter) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int column = 0; column < COLUMNS; column++) {
                final int index = row * COLUMNS + column;
                cells[index] = dayRenderer.copy();
                if (cells[index] instanceof View) {
                    View cell = (View) cells[index];
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickDay(index);
                        }
                    });
                    week.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                }
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        }
    }

    /**
     * A day of the month this page shows.
     */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /**
     * Shows the month of the given day.
     */
    public void showDate(CalendarDate seed) {
        this.seedDate = seed;
        refreshDays();
    }

    /**
     * Gives every cell its day again (after the selection or the marks changed).
     */
    public void refreshDays() {
        CalendarDate selected = adapter.getSelectedDate();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(seedDate.year, seedDate.month - 1, 1);
        int leading = calendar.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        calendar.add(java.util.Calendar.DAY_OF_MONTH, -leading);
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = new CalendarDate(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (date.year != seedDate.year || date.month != seedDate.month) {
                state = i < leading ? State.PAST_MONTH : State.NEXT_MONTH;
            } else {
                state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            }
            days[i] = new Day(state, date);
            cells[i].setDay(days[i]);
            cells[i].refreshContent();
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onClickDay(int index) {
        Day day = days[index];
        if (day == null) {
            return;
        }
        adapter.setSelectedDate(day.getDate());
        if (onSelectDateListener != null) {
            onSelectDateListener.onSelectDate(day.getDate());
            if (day.getState() == State.PAST_MONTH) {
                onSelectDateListener.onSelectOtherMonth(-1);
            } else if (day.getState() == State.NEXT_MONTH) {
                onSelectDateListener.onSelectOtherMonth(1);
            }
        }
    }
}
