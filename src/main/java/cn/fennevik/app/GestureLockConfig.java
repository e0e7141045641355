package cn.fennevik.app;

import unnamed.LockPatternStorage;

/**
 * Whether the gesture lock is on. It is on while a pattern is saved in the lock pattern store;
 * clear removes the saved pattern and so turns it off.
 */
public class GestureLockConfig {
    private final LockPatternStorage lockPatternStorage;

    public GestureLockConfig(LockPatternStorage lockPatternStorage) {
        this.lockPatternStorage = lockPatternStorage;
    }

    public boolean isGestureLockEnabled() {
        return lockPatternStorage.isPatternSet();
    }

    public void clear() {
        lockPatternStorage.clearPattern();
    }
}
