/*
 * Runs when the top-bar hide animation ends. The bar is set GONE so it takes no space or touches,
 * then ToggleControlsRunnable is posted on the bar with a 5 ms delay to switch the system UI off.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class HideBarAnimatorListener extends AnimatorListenerAdapter {

    final PreviewSelectedActivity activity;

    public HideBarAnimatorListener(PreviewSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PreviewSelectedActivity.getTopBar(activity).setVisibility(View.GONE);

        PreviewSelectedActivity.getTopBar(activity).postDelayed(new ToggleControlsRunnable(this), 5);
    }
}
