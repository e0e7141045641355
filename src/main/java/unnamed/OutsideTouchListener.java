/*
 * Dismisses SortPopup when a touch's y, relative to the content view, exceeds the lists' container
 * height; returning false leaves the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

    final SortPopup owner;

    OutsideTouchListener(SortPopup owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getY() > owner.rightContainer.getHeight()) {
            owner.dismiss();
        }
        return false;
    }
}
