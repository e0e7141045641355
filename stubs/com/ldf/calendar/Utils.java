// Stand-in for Utils of SuperCalendar (not served by Maven Central): dp to pixel conversion, and the marked days
// (keyed as CalendarDate.toString gives them) that the day cells read.
package com.ldf.calendar;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dpi) {
        return (int) (context.getResources().getDisplayMetrics().density * dpi + 0.5f);
    }

    /**
     * Keeps the marks; a key "year-month-day" may have its month and day zero-padded (2018-03-05) or not (2018-3-5),
     * and is kept in CalendarDate.toString's form.
     */
    public static void setMarkData(HashMap<String, String> data) {
        HashMap<String, String> marks = new HashMap<>();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String[] parts = key == null ? new String[0] : key.split("-");
                if (parts.length == 3 && key.matches("\\d+-\\d+-\\d+")) {
                    key = Integer.parseInt(parts[0]) + "-" + Integer.parseInt(parts[1]) + "-" + Integer.parseInt(parts[2]);
                }
                marks.put(key, entry.getValue());
            }
        }
        markData = marks;
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }
}
