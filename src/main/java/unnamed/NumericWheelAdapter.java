/*
 * Serves a contiguous range of integers as wheel items, computing each item from its index instead
 * of storing a list.
 */
package unnamed;

/**
 * 用于数字类型的
 */
public class NumericWheelAdapter implements WheelAdapter {

    /**
     * 默认最大的值
     */
    public static final int DEFAULT_ITEMS_VISIBLE = 9;

    /**
     * 默认最小的值
     */
    private static final int DEFAULT_START = 0;

    private int minValue;
    private int maxValue;

    /**
     * 默认构造函数
     */
    public NumericWheelAdapter() {
        this(DEFAULT_START, DEFAULT_ITEMS_VISIBLE);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value 设置最小值
     * @param maxValue the wheel max value 设置最大值
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getCount()) {
            // Each item is minValue plus the index; with the range 5..9, index 2 gives 7, and any
            // index outside the range returns 0.
            return minValue + index;
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        // Both ends are inclusive, so the default range 0..9 gives 10 items; if maxValue is below
        // minValue, the count is zero or negative.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // The cast unboxes an Integer; a null or non-Integer argument throws and returns -1.
            // Out-of-range numbers are not rejected: 20 with minValue 5 gives 15.
            return (int) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }
}
