// Stand-in for view.WheelOptions of Android-PickerView 3.x (not served by Maven Central): drives the three option
// wheels (ids options1, options2, options3; NumberPicker or lib.WheelView) of an options picker layout; the second
// wheel lists the options under the first wheel's choice and the third those under the second's. Wheels without
// options are hidden.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class WheelOptions<T> {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final String[] labels = new String[3];
    private final boolean[] cyclic = new boolean[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public WheelOptions(View view, boolean centerLabel) {
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < ids.length; i++) {
            View wheel = view.findViewById(ids[i]);
            if (wheel instanceof NumberPicker) {
                wheels[i] = (NumberPicker) wheel;
            }
        }
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillSecond(value(1));
                    fillThird(value(2));
                }
            });
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird(value(2));
                }
            });
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(0, options1Items, 0);
        fillSecond(0);
        fillThird(0);
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        fill(0, options1Items, option1);
        fillSecond(option2);
        fillThird(option3);
    }

    /**
     * The chosen position on each wheel (0 for a wheel without options).
     */
    public int[] getCurrentItems() {
        return new int[]{value(0), value(1), value(2)};
    }

    private int value(int wheel) {
        return wheels[wheel] == null || wheels[wheel].getVisibility() != View.VISIBLE ? 0 : wheels[wheel].getValue();
    }

    private void fillSecond(int position) {
        int option1 = value(0);
        fill(1, options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : null, position);
    }

    private void fillThird(int position) {
        int option1 = value(0);
        int option2 = value(1);
        List<T> items = null;
        if (options3Items != null && option1 < options3Items.size() && options3Items.get(option1) != null
                && option2 < options3Items.get(option1).size()) {
            items = options3Items.get(option1).get(option2);
        }
        fill(2, items, position);
    }

    private void fill(int index, List<T> items, int position) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i)) + (labels[index] == null ? "" : labels[index]);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(position, texts.length - 1)));
        wheel.setWrapSelectorWheel(cyclic[index]);
    }

    /**
     * Texts shown after the options of each wheel.
     */
    public void setLabels(String label1, String label2, String label3) {
        labels[0] = label1;
        labels[1] = label2;
        labels[2] = label3;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        for (NumberPicker wheel : wheels) {
            if (wheel != null) {
                BasePickerView.setWheelTextSize(wheel, textSize);
            }
        }
    }

    /**
     * Whether the wheels go round from the last option to the first.
     */
    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < wheels.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setWrapSelectorWheel(cyclic[i]);
            }
        }
    }

    // The platform wheels keep their own look: the text offset, divider style and colour, line spacing and number of
    // visible rows set below are not applied.

    public void setTextXOffset(int textXOffset) {
    }

    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setDividerColor(int dividerColor) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setItemsVisible(int itemsVisible) {
    }
}
