/*
 * Posted after the top bar hides; when run, it calls PreviewSelectedActivity.setSystemUiVisible
 * with false.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

class ToggleControlsRunnable implements Runnable {

    final HideBarAnimatorListener owner;

    ToggleControlsRunnable(HideBarAnimatorListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {
       PreviewSelectedActivity.setSystemUiVisible(owner.activity, false);
    }
}
