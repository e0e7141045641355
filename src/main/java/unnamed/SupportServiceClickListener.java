/*
 * Debounced click handler for the support service screen: DebouncingOnClickListener drops rapid
 * repeat taps, and doClick calls the screen's onClick with no arguments, so the tapped view is not
 * passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.SupportServiceActivity;
import cn.fennevik.ui.main.workroom.SupportServiceActivity_ViewBinding;

public class SupportServiceClickListener
  extends DebouncingOnClickListener
{
  final SupportServiceActivity_ViewBinding binding;
  final SupportServiceActivity target;
  
  public SupportServiceClickListener(SupportServiceActivity_ViewBinding binding, SupportServiceActivity activity)
  {
    this.binding = binding;
    this.target = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.onClick();
  }
}
