package unnamed;

import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the creation of a gesture: the first drawing (at least 4 cells) is kept and shown in the
 * preview, the second must match it, and a match is saved.
 */
public class CreatePatternListener implements LockPatternView.OnPatternListener {

    /**
     * Fewest cells a pattern may have; ChoiceTooShort's header names the same number.
     */
    private static final int MIN_PATTERN_SIZE = 4;

    final CreateGesturePwdActivity activity;

    public CreatePatternListener(final CreateGesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternStarted() {
        // Cancels a pending delayed clear so it cannot wipe the stroke now being drawn.
        CreateGesturePwdActivity.getPatternView(activity).removeCallbacks(CreateGesturePwdActivity.getClearPatternTask(activity));
    }

    @Override
    public void onPatternCleared() {
        CreateGesturePwdActivity.getPatternView(activity).removeCallbacks(CreateGesturePwdActivity.getClearPatternTask(activity));
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return;
        }
        CreateGesturePwdActivity.Stage stage = CreateGesturePwdActivity.getStage(activity);
        if (stage == CreateGesturePwdActivity.Stage.NeedToConfirm || stage == CreateGesturePwdActivity.Stage.ConfirmWrong) {
            if (pattern.equals(activity.chosenPattern)) {
                CreateGesturePwdActivity.doSavePattern(activity);
            } else {
                CreateGesturePwdActivity.doUpdateStage(activity, CreateGesturePwdActivity.Stage.ConfirmWrong);
            }
        } else if (stage == CreateGesturePwdActivity.Stage.Introduction || stage == CreateGesturePwdActivity.Stage.ChoiceTooShort) {
            if (pattern.size() < MIN_PATTERN_SIZE) {
                CreateGesturePwdActivity.doUpdateStage(activity, CreateGesturePwdActivity.Stage.ChoiceTooShort);
            } else {
                activity.chosenPattern = new ArrayList<>(pattern);
                // The preview gets its own copy: resetting it empties the list it was given.
                CreateGesturePwdActivity.getIndicatorPreView(activity).setmPattern(new ArrayList<>(pattern));
                // The reset button appears once there is a first pattern to drop.
                CreateGesturePwdActivity.doShowResetAction(activity);
                CreateGesturePwdActivity.doUpdateStage(activity, CreateGesturePwdActivity.Stage.NeedToConfirm);
            }
        }
    }
}
