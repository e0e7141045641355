/*
 * Debounced click handler on the user info screen for version information: each accepted tap
 * reaches doClick, which passes the tapped view to the screen's onClick(View) to decide what
 * follows.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.MyUserInfoActivity;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity_ViewBinding;

public class MyUserInfoVersionInfoClickListener
  extends DebouncingOnClickListener
{
  final MyUserInfoActivity_ViewBinding binding;
  final MyUserInfoActivity target;
  
  public MyUserInfoVersionInfoClickListener(MyUserInfoActivity_ViewBinding binding, MyUserInfoActivity activity)
  {
    this.binding = binding;
    this.target = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}
