/*
 * Receives the advisor model for the fragment. It first ends the pull-to-refresh animation on
 * mPtr, then hands the model to showModel. The refresh is ended only on success here; errors go to
 * the base observer.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.MyCooperateAdvisorModel;
import cn.fennevik.ui.main.workroom.cooperate.MyCooperateAdvisorFragment;

public class CooperateAdvisorSubscriber extends ApiObserver {
    private final MyCooperateAdvisorFragment fragment;

    public CooperateAdvisorSubscriber(MyCooperateAdvisorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object value) {
        showAdvisor((MyCooperateAdvisorModel) value);
    }

    public void showAdvisor(MyCooperateAdvisorModel value) {
        fragment.mPtr.refreshComplete();
        MyCooperateAdvisorFragment.showModel(fragment, value);
    }
}
