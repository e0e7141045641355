/*
 * Debounced click handler on the work calendar screen: each tap that passes the debounce reaches
 * doClick, which passes the tapped view to the screen's onClick(View), the same target the other
 * numbered handlers use.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity_ViewBinding;

public class WorkCalendarClickListener3
  extends DebouncingOnClickListener
{
  final WorkCalendarActivity_ViewBinding binding;
  final WorkCalendarActivity target;
  
  public WorkCalendarClickListener3(WorkCalendarActivity_ViewBinding binding, WorkCalendarActivity activity)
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
