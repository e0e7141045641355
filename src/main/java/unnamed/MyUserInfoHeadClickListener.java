/*
 * Debounced click handler on the user info screen for the head area: doClick calls the screen's
 * onClick with no arguments, so unlike the other handlers there, the tapped view is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.MyUserInfoActivity;
import cn.fennevik.ui.main.workroom.MyUserInfoActivity_ViewBinding;

public class MyUserInfoHeadClickListener
  extends DebouncingOnClickListener
{
  final MyUserInfoActivity_ViewBinding binding;
  final MyUserInfoActivity target;
  
  public MyUserInfoHeadClickListener(MyUserInfoActivity_ViewBinding binding, MyUserInfoActivity activity)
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
