/*
 * Receives the identified-investor list for the fragment. The incoming list is stored with
 * setInvestors and then read back with getInvestors for display, so the stored and shown data are
 * the same. An error runs ApiObserver's handling and then the fragment's onLoadError.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.IdentifiedInvestorModel;
import cn.fennevik.ui.main.product.IdentifiedInvestorFragment;

import java.util.List;

public class IdentifiedInvestorSubscriber extends ApiObserver<List<IdentifiedInvestorModel.IdentifiedInvestorBean>> {
    final IdentifiedInvestorFragment fragment;

    public IdentifiedInvestorSubscriber(IdentifiedInvestorFragment fragment, Context context, boolean showFullLoading) {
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
        IdentifiedInvestorFragment.setInvestors(this.fragment, data);
        this.fragment.showData(IdentifiedInvestorFragment.getInvestors(this.fragment));
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs before the fragment is told that the load failed.
        super.onError(e);
        this.fragment.onLoadError();
    }
}
