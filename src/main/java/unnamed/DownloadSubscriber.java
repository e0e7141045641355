package unnamed;

import cn.fennevik.rxretrofit.download.DownState;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one download. It follows the DownInfo's state and progress and passes each step to
 * the DownInfo's listener. Progress counts from the DownInfo's offset, where the request started.
 */
public class DownloadSubscriber<T> implements Observer<T>, ProgressListener {
    private DownInfo downInfo;
    private DownloadListener listener;
    private Disposable disposable;

    public DownloadSubscriber(DownInfo downInfo) {
        setDownInfo(downInfo);
    }

    public void setDownInfo(DownInfo downInfo) {
        this.downInfo = downInfo;
        this.listener = downInfo.getListener();
    }

    /**
     * Stops the transfer; the listener hears nothing more from this subscriber.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        downInfo.setState(DownState.START);
        if (listener != null) {
            listener.onDownloadStart();
        }
    }

    @Override
    public void onNext(T t) {
        if (listener != null) {
            listener.onDownloadSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        DownloadManager.getInstance().remove(downInfo);
        downInfo.setState(DownState.ERROR);
        if (listener != null) {
            listener.onDownloadFailed(e);
        }
    }

    @Override
    public void onComplete() {
        DownloadManager.getInstance().remove(downInfo);
        downInfo.setState(DownState.FINISH);
        if (listener != null) {
            listener.onDownloadEnd();
        }
    }

    /**
     * Runs on the download thread; the listener is told on the main thread, unless the download
     * was paused or stopped meanwhile.
     */
    @Override
    public void onProgress(long progress, long total, boolean done) {
        final long current = downInfo.getOffset() + progress;
        final long totals = downInfo.getOffset() + total;
        downInfo.setProgress(current);
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (downInfo.getState() == DownState.PAUSE || downInfo.getState() == DownState.STOP) {
                    return;
                }
                downInfo.setState(DownState.DOWN);
                if (listener != null) {
                    listener.onDownloadProgress(current, totals);
                }
            }
        });
    }
}
