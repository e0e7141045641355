/*
 * A debounced click handler for the identified-investor search screen. ButterKnife's base class
 * ignores repeat clicks until it re-enables itself, and doClick forwards the view to the
 * activity's method named OnClick, with a capital O.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.product.IdentifiedInvestorSearchActivity;
import cn.fennevik.ui.main.product.IdentifiedInvestorSearchActivity_ViewBinding;

public class IdentifiedInvestorSearchClickListener extends DebouncingOnClickListener {
  final IdentifiedInvestorSearchActivity_ViewBinding binding;
  final IdentifiedInvestorSearchActivity activity;

  public IdentifiedInvestorSearchClickListener(IdentifiedInvestorSearchActivity_ViewBinding binding,
      IdentifiedInvestorSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    this.activity.OnClick(view);
  }
}
