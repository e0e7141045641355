/*
 * Receives the customer list for the no-need investor fragment. The model's list is stored on the
 * fragment with setList and then shown from getList. On an error, the inherited handling runs
 * before the fragment's onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorFragment;

public class NoNeedInvestorSubscriber extends ApiObserver<TotalConsumerModel> {
    final NoNeedIdentifiedInvestorFragment fragment;

    public NoNeedInvestorSubscriber(NoNeedIdentifiedInvestorFragment fragment, Context context, boolean showFullLoading) {
        super(context, showFullLoading);
        this.fragment = fragment;
    }

    @Override
    public void onNext(TotalConsumerModel model) {
        showConsumers(model);
    }

    /**
     * 列表显示数据
     */
    public void showConsumers(TotalConsumerModel model) {
        // A null model returns early without touching the fragment, so the previously shown list
        // stays on screen.
        if (model == null) {
            return;
        }
        NoNeedIdentifiedInvestorFragment.setList(this.fragment, model.getList());
        this.fragment.showData(NoNeedIdentifiedInvestorFragment.getList(this.fragment));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.onLoadError();
    }
}
