/*
 * Presents a list as wheel items through the WheelAdapter methods: the count, position lookup and
 * bounds-checked item access all read the same list, which is held by reference rather than
 * copied.
 */
package unnamed;

import java.util.List;

/**
 * Adapter for wheel items. 适配器
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    /**
     * 默认数组的长度
     */
    public static final int DEFAULT_ITEMS_VISIBLE = 4;

    // items
    private List<T> items;
    // length
    private int itemsVisible;

    public ArrayWheelAdapter(List<T> items, int itemsVisible) {
        this.items = items;
        this.itemsVisible = itemsVisible;
    }

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_ITEMS_VISIBLE);
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0..size-1 yields an empty string instead of throwing; for example,
        // index 5 on a 3-item list returns "".
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
