/*
 * Makes the preview's top bar visible as soon as its show animation starts, so the slide back to
 * translationY 0 can be seen from the first frame. The bar is GONE after a hide.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

class ShowBarAnimatorListener extends AnimatorListenerAdapter {

    final ShowBottomBarRunnable owner;

    ShowBarAnimatorListener(ShowBottomBarRunnable owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        PreviewSelectedActivity.getTopBar(owner.activity).setVisibility(View.VISIBLE);
    }
}
