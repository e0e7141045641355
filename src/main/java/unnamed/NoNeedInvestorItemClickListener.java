/*
 * Turns a tap on a row of the no-need investor list into a selection. The tapped item is cast to a
 * consumer bean, and its id, name and mobile are passed to the fragment's listener as three
 * separate values.
 */
package unnamed;

import android.view.View;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class NoNeedInvestorItemClickListener extends OnItemClickListener {
  final NoNeedIdentifiedInvestorFragment fragment;

  public NoNeedInvestorItemClickListener(NoNeedIdentifiedInvestorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    TotalConsumerModel.ConsumerBean consumerBean = (TotalConsumerModel.ConsumerBean) adapter.getItem(position);
    // A null item, for example at a position with no data, is skipped, so the listener is not
    // called.
    if (consumerBean != null) {
      NoNeedIdentifiedInvestorFragment.getListener(this.fragment).onInvestorSelected(consumerBean.getId(), consumerBean.getName(), consumerBean.getMobile());
    }
  }
}
