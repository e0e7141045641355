/*
 * Animator listener that, on animation end, first runs PercentLemon.finishAnimation on its view
 * and then notifies that view's own animation listener, if one is set, passing the view rather
 * than the Animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.fennevik.widget.PercentLemon;

public class LemonAnimatorListener extends AnimatorListenerAdapter {

    final PercentLemon lemon;


    public LemonAnimatorListener(PercentLemon percentLemon) {
        this.lemon = percentLemon;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        PercentLemon.finishAnimation(lemon, lemon);
        if (PercentLemon.getAnimationListener(lemon) != null) {
            PercentLemon.getAnimationListener(lemon).onAnimationEnd(lemon);
        }
    }

}
