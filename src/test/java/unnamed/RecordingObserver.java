package unnamed;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * An ApiObserver that keeps what reaches it and otherwise leaves the work to ApiObserver, as the app's observers do.
 * The call is subscribed as the screens subscribe theirs (replies observed on the main thread).
 */
final class RecordingObserver<T> extends ApiObserver<T> {

    T result;
    Throwable error;

    private RecordingObserver(Context host) {
        super(host);
    }

    static <T> RecordingObserver<T> subscribe(Context host, Observable<T> call) {
        RecordingObserver<T> observer = new RecordingObserver<>(host);
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observer;
    }

    @Override
    public void onNext(T value) {
        result = value;
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        super.onError(e);
    }
}
