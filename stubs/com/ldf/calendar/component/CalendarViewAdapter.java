// Stand-in for component.CalendarViewAdapter of SuperCalendar (not served by Maven Central): the MonthPager's pages.
// Page p shows the month p - MonthPager.CURRENT_DAY_INDEX months from the anchor month (today's at first); it holds
// the selected day and the marked days.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGES = 3;

    private final Context context;
    private final OnSelectDateListener onSelectDateListener;
    private final IDayRenderer dayRenderer;
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] pagePositions = new int[PAGES];
    private CalendarDate anchorMonth = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    /**
     * The calendarType argument is ignored here, so pages always show whole months; the library
     * also offers a week view, chosen by this type.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr.CalendayType calendarType, IDayRenderer dayView) {
        this.context = context;
        this.onSelectDateListener = onSelectDateListener;
        this.dayRenderer = dayView;
        for (int i = 0; i < PAGES; i++) {
            calendars.add(new Calendar(context, onSelectDateListener, dayView, this));
            pagePositions[i] = MonthPager.CURRENT_DAY_INDEX;
        }
    }

    /**
     * The month pages; page p is entry p % size().
     */
    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /**
     * Marks the days given as keys ("year-month-day", see Utils.setMarkData).
     */
    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        refreshPages();
    }

    /**
     * Selects the date and shows its month on the current page.
     */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        anchorMonth = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        refreshPages();
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * Called by a page when a day is tapped.
     */
    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        for (Calendar calendar : calendars) {
            calendar.refreshDays();
        }
    }

    private CalendarDate monthAt(int position) {
        CalendarDate month = anchorMonth.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX);
        if (month.year == selectedDate.year && month.month == selectedDate.month) {
            return selectedDate;
        }
        return new CalendarDate(month.year, month.month, 1);
    }

    private void refreshPages() {
        for (int i = 0; i < PAGES; i++) {
            calendars.get(i).showDate(monthAt(pagePositions[i]));
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int slot = position % PAGES;
        Calendar calendar = calendars.get(slot);
        if (calendar.getParent() != null) {
            calendar = new Calendar(context, onSelectDateListener, dayRenderer, this);
            calendars.set(slot, calendar);
        }
        pagePositions[slot] = position;
        calendar.showDate(monthAt(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
