package unnamed;

/**
 * Callbacks of one download, on the main thread. Failure, pause and stop need no handling by
 * default.
 */
public abstract class DownloadListener<T> {

    public abstract void onDownloadStart();

    public abstract void onDownloadProgress(long current, long totals);

    public abstract void onDownloadSuccess(T t);

    public abstract void onDownloadEnd();

    public void onDownloadFailed(Throwable throwable) {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
