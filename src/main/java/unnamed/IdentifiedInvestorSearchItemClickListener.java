/*
 * Turns a tap on a row of the identified-investor search results into a selection. The item at the
 * tapped position is cast to an investor bean and handed to the search fragment's listener.
 */
package unnamed;

import android.view.View;

import cn.fennevik.net.api2.content.IdentifiedInvestorModel;
import cn.fennevik.ui.main.product.IdentifiedInvestorSearchFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class IdentifiedInvestorSearchItemClickListener extends OnItemClickListener {
  final IdentifiedInvestorSearchFragment fragment;

  public IdentifiedInvestorSearchItemClickListener(IdentifiedInvestorSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The cast assumes every adapter item is an IdentifiedInvestorBean. A null item stops here, so
    // no selection is sent.
    IdentifiedInvestorModel.IdentifiedInvestorBean identifiedInvestorBean = (IdentifiedInvestorModel.IdentifiedInvestorBean) adapter.getItem(position);
    if (identifiedInvestorBean != null) {
      IdentifiedInvestorSearchFragment.getListener(this.fragment).onInvestorSelected(identifiedInvestorBean);
    }
  }
}
