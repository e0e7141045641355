/*
 * Binds WorkCalendarActivity's views from a root view (the decor view when only the activity is
 * given). It assigns nine view fields by id. Four of them, the left and right arrows, the dismiss
 * text and the delete text, get listeners that ignore rapid repeat clicks and all call
 * target.onClick(v), which switches on the view id. unbind runs once: it nulls every field,
 * removes the four listeners and then lets the base binding unbind.
 */
package cn.fennevik.ui.main.workroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import com.ldf.calendar.view.MonthPager;

import android.support.annotation.UiThread;

public class WorkCalendarActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private WorkCalendarActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View viewTvLeft;

  private View viewIvRight;

  private View viewTvDismiss;

  private View viewTvDelete;

  @UiThread
  public WorkCalendarActivity_ViewBinding(WorkCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCalendarActivity_ViewBinding(final WorkCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClick'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", ImageView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDatetitle = Utils.findRequiredViewAsType(source, R.id.tv_datetitle, "field 'mTvDatetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The calendar view is bound to the public monthPager field as a MonthPager.
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'mTvDismiss' and method 'onClick'");
    target.mTvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'mTvDismiss'", TextView.class);
    viewTvDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The delete bar container is bound without a listener; the activity only toggles its
    // visibility.
    target.mRlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'mRlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkCalendarActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mTvDatetitle = null;
    target.mIvRight = null;
    target.mLlTitle = null;
    target.mRecycleView = null;
    target.monthPager = null;
    target.mTvDismiss = null;
    target.mTvDelete = null;
    target.mRlDelete = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvDismiss.setOnClickListener(null);
    viewTvDismiss = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    super.unbind();
  }
}
