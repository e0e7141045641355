/*
 * Drives gesture-password creation: the user draws on a LockPatternView, and updateStage moves the
 * screen through Stage values that set the header text, whether input is accepted and how the
 * drawn cells are shown. The listener and posted tasks are separate classes built with this
 * activity, and they reach its private stage, views, tasks and actions through the static
 * accessors below. The first drawn pattern is held in chosenPattern, and savePattern persists it
 * through the application's lock pattern utilities before closing the screen. Stage and chosen
 * pattern survive recreation through onSaveInstanceState and are restored at the end of initData.
 */
package cn.fennevik.ui.gesturelock;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.widget.lockPatternView.GestureIndicatorPreView;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClearPatternTask;
import unnamed.GestureLockUtils;
import unnamed.HideIndicatorTask;
import unnamed.CreatePatternListener;
import unnamed.LockPatternStorage;
import unnamed.ResetPatternTask;
import unnamed.ToastUtils;

public class CreateGesturePwdActivity extends BaseFragmentActivity {


    /**
     * Placeholder footer value given to every Stage constant.
     */
    private static final int NO_VALUE = -1;
    private static final String STAGE_KEY = "uiStage";
    private static final String PATTERN_KEY = "chosenPattern";
    /**
     * Fixed five-cell guide pattern, filled by initGuidePattern and animated in the HelpScreen
     * stage.
     */
    private final List<LockPatternView.Cell> selectedCells = new ArrayList<>();
    public TextView headerText;
    public List<LockPatternView.Cell> chosenPattern = null;
    private LockPatternView patternView;
    private GestureIndicatorPreView indicatorPreView;
    /**
     * Starts as Introduction, but initData calls updateStage only when restoring, so on a fresh
     * screen headerText keeps its initial text until the stage is changed.
     */
    private Stage stage = Stage.Introduction;
    /**
     * The same Runnable instances are reused so that removeCallbacks in scheduleClear and
     * scheduleIndicator can cancel an earlier pending post.
     */
    private Runnable clearPatternTask = new ClearPatternTask(this);
    private Runnable hideIndicatorTask = new HideIndicatorTask(this);

    // Accessors used by the pattern listener and the posted tasks
    public static LockPatternView getPatternView(CreateGesturePwdActivity activity) {
        return activity.patternView;
    }

    public static void doUpdateStage(CreateGesturePwdActivity activity, Stage stage) {
        activity.updateStage(stage);
    }

    /**
     * Only assigns the field, leaving header and view untouched; doUpdateStage is the path that
     * also refreshes the UI.
     */
    public static Stage setStage(CreateGesturePwdActivity activity, Stage stage) {
        activity.stage = stage;
        return stage;
    }

    public static GestureIndicatorPreView getIndicatorPreView(CreateGesturePwdActivity activity) {
        return activity.indicatorPreView;
    }

    public static Runnable getClearPatternTask(CreateGesturePwdActivity activity) {
        return activity.clearPatternTask;
    }

    public static Runnable getHideIndicatorTask(CreateGesturePwdActivity activity) {
        return activity.hideIndicatorTask;
    }

    public static Stage getStage(CreateGesturePwdActivity activity) {
        return activity.stage;
    }

    public static void doSavePattern(CreateGesturePwdActivity activity) {
        activity.savePattern();
    }

    public static void doShowResetAction(CreateGesturePwdActivity activity) {
        activity.showResetAction();
    }

    public static void doHideIndicator(CreateGesturePwdActivity activity) {
        activity.hideIndicator();
    }

    public static void doScheduleIndicator(CreateGesturePwdActivity activity) {
        activity.scheduleIndicator();
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.gesturepassword_create;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initGuidePattern();

        patternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        headerText = (TextView) findViewById(R.id.gesturepwd_create_text);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
        setTitle(R.string.createGesturePassword_title);
        indicatorPreView = (GestureIndicatorPreView) findViewById(R.id.gesturepwd_gesture_indicator_preview);
        // A rebuilt screen takes back the stage and first pattern that onSaveInstanceState kept.
        if (savedInstanceState != null) {
            // Restoring comes after the view lookups because showResetAction and updateStage write
            // to the title bar, headerText and patternView.
            String patternString = savedInstanceState.getString(PATTERN_KEY);
            if (patternString != null) {
                chosenPattern = LockPatternStorage.stringToPattern(patternString);
                indicatorPreView.setmPattern(new ArrayList<>(chosenPattern));
                showResetAction();
            }
            // The saved ordinal is indexed back into Stage.values(), so the constants must keep
            // their order; a bundle without the key yields 0, which is Introduction.
            updateStage(Stage.values()[savedInstanceState.getInt(STAGE_KEY)]);
        }
    }

    private void initGuidePattern() {
        selectedCells.add(LockPatternView.Cell.of(0, 0));
        selectedCells.add(LockPatternView.Cell.of(0, 1));
        selectedCells.add(LockPatternView.Cell.of(1, 1));
        selectedCells.add(LockPatternView.Cell.of(2, 1));
        selectedCells.add(LockPatternView.Cell.of(2, 2));
    }


    /**
     * Field initializers run before initData, so this listener already exists when initData
     * registers it on patternView.
     */
    protected LockPatternView.OnPatternListener patternListener = new CreatePatternListener(this);


    /**
     * Shows the right title button, labels it as reset and routes its tap to a ResetPatternTask
     * built with this activity.
     */
    private void showResetAction() {
        if (getRightTitleView() != null) getRightTitleView().setVisibility(View.VISIBLE);
        setRightTitle(R.string.gesture_reset);
        setActionCallBack(new ResetPatternTask(this));
    }


    private void hideIndicator() {

        if (getRightTitleView() != null) getRightTitleView().setVisibility(View.GONE);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pattern is stored only once chosen, so a restore before the first choice skips the
        // pattern branch.
        outState.putInt(STAGE_KEY, stage.ordinal());
        if (chosenPattern != null) {
            outState.putString(PATTERN_KEY, LockPatternStorage.patternToString(chosenPattern));
        }
    }


    /**
     * ChoiceTooShort's header string is formatted with LockPatternStorage.MIN_PATTERN_SIZE as its
     * argument; every other stage shows its string as is.
     */
    private void updateStage(Stage newStage) {
        stage = newStage;
        if (newStage == Stage.ChoiceTooShort) {
            headerText.setText(getResources().getString(stage.headerMessage, LockPatternStorage.MIN_PATTERN_SIZE));

        } else {
            headerText.setText(stage.headerMessage);

        }

        if (newStage.patternEnabled) {
            patternView.enableInput();
        } else {
            patternView.disableInput();
        }
        // Resetting to Correct first means stages without their own case, such as
        // FirstChoiceValid, show the drawn cells as correct with input disabled; the two error
        // stages then switch to Wrong.
        patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
        switch (stage) {
            case Introduction:
                patternView.clearPattern();

                break;
            case HelpScreen:
                patternView.setPattern(LockPatternView.DisplayMode.Animate, selectedCells);
                break;

            // Both error stages keep input enabled for a retry and let clearPatternTask run two
            // seconds later.
            case ChoiceTooShort:
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                scheduleClear();
                break;

            case NeedToConfirm:
                patternView.clearPattern();
                break;
            case ConfirmWrong:
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                scheduleClear();
                break;
        }


    }

    /**
     * Removing before posting cancels a clear still waiting from an earlier attempt: two wrong
     * attempts 1500 ms apart clear 2000 ms after the second, not 500 ms after it.
     */
    private void scheduleClear() {
        patternView.removeCallbacks(clearPatternTask);
        patternView.postDelayed(clearPatternTask, 2000);
    }

    private void scheduleIndicator() {

        // With no delay the task runs on the view's next message-queue pass.
        indicatorPreView.removeCallbacks(hideIndicatorTask);
        indicatorPreView.post(hideIndicatorTask);
    }

    /**
     * Only after the save succeeds is the pattern copied to FenneVikApplication.gesturePattern,
     * the leave time cleared, a toast shown and onBackPressed called; a NoSuchAlgorithmException
     * skips all of these and is only logged.
     */
    private void savePattern() {
        try {
            FenneVikApplication.getInstance().getLockPatternUtils().savePattern(chosenPattern);
            FenneVikApplication.gesturePattern = chosenPattern;
            GestureLockUtils.clearLeaveTime(this);
            ToastUtils.showShort(CreateGesturePwdActivity.this, R.string.gesture_set_success);
            onBackPressed();
        } catch (NoSuchAlgorithmException e) {
            GestureLockUtils.logException(CreateGesturePwdActivity.class.getSimpleName(), e);
        }

    }


    /**
     * The ordinal is saved across recreation, so constants must keep their order.
     */
    public enum Stage {
        Introduction(
                R.string.createGesturePassword_recordingIntroHeader, NO_VALUE,
                true),

        HelpScreen(
                R.string.createGesturePassword_help, NO_VALUE,
                false),

        ChoiceTooShort(
                R.string.createGesturePassword_tooShort,
                NO_VALUE, true),

        FirstChoiceValid(
                R.string.createGesturePassword_enteredHeader, NO_VALUE,
                false),

        NeedToConfirm(
                R.string.createGesturePassword_need2Confirm, NO_VALUE,
                true),

        ConfirmWrong(
                R.string.createGesturePassword_need2UnlockWrong, NO_VALUE,
                true);

        final int headerMessage;
        final int footerMessage;
        final boolean patternEnabled;

        Stage(int headerMessage,
              int footerMessage, boolean patternEnabled) {
            this.headerMessage = headerMessage;
            this.footerMessage = footerMessage;
            this.patternEnabled = patternEnabled;
        }
    }
}
