/*
 * A debounced click handler for the no-need investor search screen. ButterKnife's base class drops
 * repeat clicks until it re-enables itself, and doClick hands the clicked view to the activity's
 * method named OnClick, with a capital O.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorSearchActivity;
import cn.fennevik.ui.main.product.NoNeedIdentifiedInvestorSearchActivity_ViewBinding;

public class NoNeedInvestorSearchClickListener extends DebouncingOnClickListener {
  final NoNeedIdentifiedInvestorSearchActivity_ViewBinding binding;
  final NoNeedIdentifiedInvestorSearchActivity activity;

  public NoNeedInvestorSearchClickListener(NoNeedIdentifiedInvestorSearchActivity_ViewBinding binding,
      NoNeedIdentifiedInvestorSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
