// Stand-in for view.DayView of SuperCalendar (not served by Maven Central): a day cell built from a layout of the app;
// subclasses show the day held in `day` in refreshContent and make new cells in copy.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        requestLayout();
    }

    @Override
    public void setDay(Day day) {
        this.day = day;
    }
}
