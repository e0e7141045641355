/*
 * Turns a tap on a row of the no-need investor search results into a selection. The tapped item is
 * cast to a consumer bean, and its id, name and mobile are handed to the search fragment's
 * listener.
 */
package unnamed;

import android.view.View;

import cn.fennevik.net.api2.content.TotalConsumerModel;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorSearchFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class NoNeedInvestorSearchItemClickListener extends OnItemClickListener {
  final NoNeedIdentifiedInvestorSearchFragment fragment;

  public NoNeedInvestorSearchItemClickListener(NoNeedIdentifiedInvestorSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast assumes the adapter holds only ConsumerBean items. A null item at the position is
    // skipped, so no selection is reported.
    TotalConsumerModel.ConsumerBean consumerBean = (TotalConsumerModel.ConsumerBean) adapter.getItem(position);
    if (consumerBean != null) {
      NoNeedIdentifiedInvestorSearchFragment.getListener(this.fragment).onInvestorSelected(consumerBean.getId(), consumerBean.getName(), consumerBean.getMobile());
    }
  }
}
