/*
 * Sends the bound view's click to WorkRoomFragment.onViewClicked with the clicked view. The
 * DebouncingOnClickListener base shares a static flag with every ButterKnife listener, so another
 * click is ignored until its posted task re-enables clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.WorkRoomFragment;
import cn.fennevik.ui.main.workroom.WorkRoomFragment_ViewBinding;

public class WorkRoomSupportClickListener
  extends DebouncingOnClickListener
{
  final WorkRoomFragment_ViewBinding binding;
  final WorkRoomFragment target;
  
  public WorkRoomSupportClickListener(WorkRoomFragment_ViewBinding binding, WorkRoomFragment fragment)
  {
    this.binding = binding;
    this.target = fragment;
  }
  
  @Override
  public void doClick(View view)
  {
    this.target.onViewClicked(view);
  }
}
