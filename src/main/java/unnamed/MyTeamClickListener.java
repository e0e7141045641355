/*
 * Debounced click handler for the team screen: DebouncingOnClickListener drops repeated taps in
 * quick succession, and each accepted tap reaches doClick, which calls the screen's onClick with
 * no arguments, so the tapped view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.MyTeamActivity;
import cn.fennevik.ui.main.workroom.MyTeamActivity_ViewBinding;

public class MyTeamClickListener
  extends DebouncingOnClickListener
{
  final MyTeamActivity_ViewBinding binding;
  final MyTeamActivity target;
  
  public MyTeamClickListener(MyTeamActivity_ViewBinding binding, MyTeamActivity activity)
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
