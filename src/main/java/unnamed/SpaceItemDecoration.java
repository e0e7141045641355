/*
 * Item decoration that pads every RecyclerView item by space pixels on the left, right and bottom,
 * and leaves the top unset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Public so subclasses such as BottomSpaceItemDecoration can read it.
     */
    public int space;
    public SpaceItemDecoration(int space){
        this.space=space;
    }
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left=space;
        outRect.right=space;
        outRect.bottom=space;
    }
}
