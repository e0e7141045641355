// Stand-in for TimePickerView of Android-PickerView 3.x (not served by Maven Central): a dialog with number wheels for
// the date (and time of day) that reports the picked date to its OnTimeSelectListener. With a custom layout, the
// layout's wheels with the ids year, month, day, hour, min and second (NumberPicker or lib.WheelView) are used, those
// the type leaves out are hidden, and the layout's own buttons call returnData and dismiss.
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /**
     * Which wheels are shown: ALL is year, month, day, hour, minute and second.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener timeSelectListener;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar selected = Calendar.getInstance();

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private int layoutRes;
        private CustomListener customListener;
        private int contentSize = 18;
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /**
         * A layout of the app's own, given to customListener once inflated.
         */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /**
         * Wheel text size in sp.
         */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /**
         * The texts after the year, month, day, hour, minute and second wheels.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * The earliest and latest date that can be picked.
         */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        super(builder.context);
        initViews();
        initAnim();
        initEvents();
        this.timeSelectListener = builder.listener;
        this.startDate = builder.startDate != null ? (Calendar) builder.startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        this.endDate = builder.endDate != null ? (Calendar) builder.endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        int shown = builder.type == Type.ALL ? FIELDS.length : 3;
        if (builder.layoutRes != 0) {
            View layout = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer);
            if (builder.customListener != null) {
                builder.customListener.customLayout(layout);
            }
            int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
            for (int i = 0; i < ids.length; i++) {
                View wheel = layout.findViewById(ids[i]);
                // Only views that are NumberPickers are taken here, which includes this stub's
                // lib.WheelView. The library's own wheels are its drawn WheelView, not a
                // NumberPicker. An id the layout lacks, or a view of another type, leaves that
                // wheel null, and it is then skipped wherever wheels are set.
                if (wheel instanceof NumberPicker) {
                    wheel.setVisibility(i < shown ? View.VISIBLE : View.GONE);
                    wheels[i] = (NumberPicker) wheel;
                }
            }
        } else {
            contentContainer.addView(createTopBar(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData(v);
                }
            }));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            for (int i = 0; i < shown; i++) {
                wheels[i] = new NumberPicker(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                if (builder.labels[i] != null && builder.labels[i].length() > 0) {
                    TextView label = new TextView(context);
                    label.setText(builder.labels[i]);
                    label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                    row.addView(label);
                }
            }
            contentContainer.addView(row);
        }
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            final int field = FIELDS[i];
            setWheelTextSize(wheels[i], builder.contentSize);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar next = (Calendar) selected.clone();
                    int day = next.get(Calendar.DAY_OF_MONTH);
                    next.set(Calendar.DAY_OF_MONTH, 1);
                    next.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    if (field != Calendar.DAY_OF_MONTH) {
                        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    select(next);
                }
            });
        }
        select(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    /**
     * Takes the date (kept within the range) and turns the wheels to it.
     */
    private void select(Calendar date) {
        Calendar next = (Calendar) date.clone();
        if (next.before(startDate)) {
            next = (Calendar) startDate.clone();
        } else if (next.after(endDate)) {
            next = (Calendar) endDate.clone();
        }
        selected = next;
        int[] min = {startDate.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {endDate.get(Calendar.YEAR), 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    /**
     * Turns the wheels to this date.
     */
    public void setDate(Calendar date) {
        select(date == null ? Calendar.getInstance() : date);
    }

    /**
     * Reports the picked date to the listener, with the view that confirmed it, and closes the picker.
     */
    public void returnData(View v) {
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
        dismiss();
    }
}
