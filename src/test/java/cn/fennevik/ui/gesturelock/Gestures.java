package cn.fennevik.ui.gesturelock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import cn.fennevik.app.FenneVikApplication;
import cn.fennevik.widget.lockPatternView.LockPatternView;
import unnamed.GestureLockUtils;

/** What a finger does on the 3x3 gesture grid (cells numbered 0-8 row by row), and a gesture saved beforehand. */
public final class Gestures {

    /** An L from the top left down and along the bottom row. */
    public static final int[] L_SHAPE = {0, 3, 6, 7, 8};
    public static final int[] Z_SHAPE = {0, 1, 2, 4, 6, 7, 8};

    private Gestures() {
    }

    /** Presses on the first cell, moves through the others and lifts the finger. */
    public static void draw(LockPatternView view, int... cells) {
        assertTrue("the grid is not laid out", view.getWidth() > 0);
        float square = view.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * square;
            float y = (cells[i] / 3 + 0.5f) * square;
            send(view, down, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == cells.length - 1) {
                send(view, down, MotionEvent.ACTION_UP, x, y);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(LockPatternView view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Saves a gesture as the create screen does, and waits until the app sees the lock enabled. */
    public static void saveGesture(int... cells) throws Exception {
        FenneVikApplication.getInstance().getLockPatternUtils().savePattern(cells(cells));
        waitForLock(true);
    }

    /** The gesture store learns of its file through a file watcher, which reports on another thread. */
    public static void waitForLock(boolean enabled) {
        long end = System.currentTimeMillis() + 10000;
        while (GestureLockUtils.isGestureEnabled() != enabled) {
            assertTrue("the gesture lock did not become " + (enabled ? "enabled" : "disabled"), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static boolean isSaved(int... cells) throws Exception {
        return FenneVikApplication.getInstance().getLockPatternUtils().checkPattern(cells(cells));
    }

    private static List<LockPatternView.Cell> cells(int... cells) {
        List<LockPatternView.Cell> out = new ArrayList<>();
        for (int cell : cells) {
            out.add(LockPatternView.Cell.of(cell / 3, cell % 3));
        }
        return out;
    }
}
