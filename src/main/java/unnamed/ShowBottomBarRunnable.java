/*
 * Slides the preview's top bar back into place. It animates translationY from its current value to
 * 0 over 300 ms, so a partly hidden bar does not jump. A listener makes the bar visible when the
 * animation starts.
 */
package unnamed;

import android.animation.ObjectAnimator;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class ShowBottomBarRunnable implements Runnable {

    final PreviewSelectedActivity activity;

    public ShowBottomBarRunnable(PreviewSelectedActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(PreviewSelectedActivity.getTopBar(activity), "translationY",
                PreviewSelectedActivity.getTopBar(activity).getTranslationY(), 0)
                .setDuration(300);

        animator.addListener(new ShowBarAnimatorListener(this));

        animator.start();
    }
}
