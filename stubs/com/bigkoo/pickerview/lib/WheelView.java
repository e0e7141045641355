// Stand-in for lib.WheelView of Android-PickerView 3.x (not served by Maven Central): one wheel of a picker, here a
// plain NumberPicker, so a picker layout may name it; DividerType is the divider style a picker is built with.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
