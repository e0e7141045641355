/*
 * Item decoration that reserves only a bottom gap, of the inherited space value, under each
 * RecyclerView item.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpaceItemDecoration extends SpaceItemDecoration {

    public BottomSpaceItemDecoration(int space) {
        super(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Replaces the parent's left, right and bottom offsets with the bottom one alone.
        outRect.bottom = space;
    }
}
