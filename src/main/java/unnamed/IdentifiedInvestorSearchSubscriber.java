/*
 * Receives the identified-investor search results. The list is stored on the fragment first, and
 * the fragment then shows the stored list, so later reads of the fragment's list see the same
 * data. On error, the base handling runs and then the fragment is told the load failed.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.IdentifiedInvestorModel;
import cn.fennevik.ui.main.product.IdentifiedInvestorSearchFragment;

import java.util.List;

public class IdentifiedInvestorSearchSubscriber extends ApiObserver<List<IdentifiedInvestorModel.IdentifiedInvestorBean>> {
    final IdentifiedInvestorSearchFragment fragment;

    public IdentifiedInvestorSearchSubscriber(IdentifiedInvestorSearchFragment fragment, Context context, boolean showFullLoading) {
        super(context, showFullLoading);
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<IdentifiedInvestorModel.IdentifiedInvestorBean> identifiedInvestorBeen) {
        showInvestors(identifiedInvestorBeen);
    }

    /**
     * 列表显示数据
     */
    public void showInvestors(List<IdentifiedInvestorModel.IdentifiedInvestorBean> data) {
        IdentifiedInvestorSearchFragment.setList(this.fragment, data);
        this.fragment.showData(IdentifiedInvestorSearchFragment.getList(this.fragment));
    }

    @Override
    public void onError(Throwable e) {
        // The inherited error handling runs first, and only then does the fragment update its own
        // view for the failed load.
        super.onError(e);
        this.fragment.onLoadError();
    }
}
