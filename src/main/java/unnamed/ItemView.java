/*
 * Contract for an item that wraps a content view of type T with header and footer views, reports
 * readiness, open state and swipe or drag permission, and takes styling from a TypedArray.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

/**
 * @param <T> the content view type
 */
public interface ItemView<T extends View> {
    boolean isReady();

    T getContent();

    View getHeaderView();

    View getFooterView();

    boolean canSwipe();

    boolean canDrag();

    boolean isOpen();

    void applyAttributes(TypedArray typedArray);
}
