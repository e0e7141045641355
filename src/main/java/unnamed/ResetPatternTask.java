package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;

/**
 * The reset button in the title: drops the first pattern, clears the preview, hides the button
 * again and starts over from the first drawing.
 */
public class ResetPatternTask extends BaseFragmentActivity.EmptyActionCallBack {
    final CreateGesturePwdActivity activity;

    public ResetPatternTask(CreateGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getRightActionCallBack(View view) {
        activity.chosenPattern = null;
        CreateGesturePwdActivity.doScheduleIndicator(activity);
        CreateGesturePwdActivity.doHideIndicator(activity);
        CreateGesturePwdActivity.doUpdateStage(activity, CreateGesturePwdActivity.Stage.Introduction);
    }
}
