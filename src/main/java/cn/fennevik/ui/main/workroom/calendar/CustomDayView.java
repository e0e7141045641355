/*
 * Calendar day cell that draws its date with the selected, outside-month or normal style, replaces
 * today's number with a label, and shows a marker for dates found in the calendar library's mark
 * data. refreshContent applies all three updates from the current day's state before the base
 * refresh. copy gives the library a fresh cell for each day.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevik.R;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import com.ldf.calendar.Utils;

/**
 * Day cell that shows today, the selected day, and a marker for dates found in the calendar Utils'
 * mark data.
 */
public class CustomDayView extends DayView {
  /**
   * Captured when the cell is built, so "today" is fixed for the life of the cell; copy builds a
   * new cell with its own value.
   */
  private final CalendarDate today = new CalendarDate();
  private TextView dateText;
  private ImageView makerImage;
  private View selectedBackground;
  private View todayBackground;

  public CustomDayView(Context context, int layoutResource) {
    super(context, layoutResource);
    dateText = (TextView) findViewById(R.id.date);
    makerImage = (ImageView) findViewById(R.id.maker);
    selectedBackground = findViewById(R.id.selected_background);
    todayBackground = findViewById(R.id.today_background);
  }

  @Override
  public void refreshContent() {
    // Style runs before text so that today's white text and background can override the style's
    // colour, except when today is selected.
    updateDateStyle(day.getState());
    updateDateText(day.getDate(), day.getState());
    updateMarker(day.getDate(), day.getState());
    super.refreshContent();
  }

  private void updateMarker(CalendarDate date, State state) {
    // Marker lookups are keyed by the date's string form, so mark data must use the same format.
    if (Utils.loadMarkData().containsKey(date.toString())) {
      makerImage.setVisibility(View.VISIBLE);
    } else {
      makerImage.setVisibility(View.GONE);
    }
  }

  private void updateDateStyle(State state) {
    if (state == State.SELECT) {
      selectedBackground.setVisibility(View.VISIBLE);
      dateText.setTextColor(getResources().getColor(R.color.colorPrimary));
    } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
      selectedBackground.setVisibility(View.GONE);
      dateText.setTextColor(context.getResources().getColor(R.color.c16));
    } else {
      selectedBackground.setVisibility(View.GONE);
      dateText.setTextColor(context.getResources().getColor(R.color.c3));
    }
  }

  private void updateDateText(CalendarDate date, State state) {
    if (date == null)
      return;
    // Today's number is replaced by a fixed label, with the white background only when it is not
    // selected.
    if (date.equals(today)) {
      dateText.setText("今");
      if (state != State.SELECT) {
        dateText.setTextColor(Color.WHITE);
        todayBackground.setVisibility(View.VISIBLE);
      }
    } else {
      dateText.setText(date.day + "");
      // The today background is hidden for every other date, because recycled cells may still show
      // it.
      todayBackground.setVisibility(View.GONE);
    }
  }

  @Override
  public IDayRenderer copy() {
    return new CustomDayView(context, layoutResource);
  }
}
