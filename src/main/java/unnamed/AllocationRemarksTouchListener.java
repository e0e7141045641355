package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.asset.AddAllocationPlanActivity;

public class AllocationRemarksTouchListener
  implements View.OnTouchListener
{
  final AddAllocationPlanActivity target;
  
  public AllocationRemarksTouchListener(AddAllocationPlanActivity activity)
  {
    this.target = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    // Keeps the parent from intercepting touches on the remarks field until the finger is lifted
    if (view.getId() == R.id.et_remarks)
    {
      view.getParent().requestDisallowInterceptTouchEvent(true);
      // Masking drops the pointer-index bits, the same as getActionMasked().
      switch (event.getAction() & MotionEvent.ACTION_MASK)
      {
      case MotionEvent.ACTION_UP:
        view.getParent().requestDisallowInterceptTouchEvent(false);
        break;
      default:
        break;
      }
    }
    // Returning false lets the field still handle the touch itself, such as placing the cursor or
    // scrolling.
    return false;
  }
}
