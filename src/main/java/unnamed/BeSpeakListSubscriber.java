/*
 * Passes a loaded list of reservations straight to the fragment's showData; the flag goes to the
 * base observer unchanged.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.BespeakModel;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;

import java.util.List;

public class BeSpeakListSubscriber extends ApiObserver {
    private final BeSpeakFragment fragment;

    public BeSpeakListSubscriber(BeSpeakFragment fragment, Context context, boolean flag) {
        super(context, flag);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        // A value that is not a List fails here with ClassCastException, while element types are
        // not checked.
        showBespeaks((List<BespeakModel.BespeakBeanList>) value);
    }

    public void showBespeaks(List<BespeakModel.BespeakBeanList> value) {
        fragment.showData(value);
    }
}
