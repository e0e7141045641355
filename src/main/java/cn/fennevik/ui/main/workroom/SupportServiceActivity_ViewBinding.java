/*
 * Binds SupportServiceActivity's views from a root view (the activity's decor view when only the
 * activity is given). It fills a LinearLayout field and a RelativeLayout field by id, and sends
 * clicks on the RelativeLayout to target.onClick() through a listener that ignores rapid repeat
 * clicks. unbind reverses this once: it nulls the fields, removes the listener and then lets the
 * base binding unbind.
 */
package cn.fennevik.ui.main.workroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class SupportServiceActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SupportServiceActivity target;

  private View viewRlQuestion;

  @UiThread
  public SupportServiceActivity_ViewBinding(SupportServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportServiceActivity_ViewBinding(final SupportServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLlRemoteSupport = Utils.findRequiredViewAsType(source, R.id.ll_remote_support, "field 'mLlRemoteSupport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_question, "field 'mRlQuestion' and method 'onClick'");
    target.mRlQuestion = Utils.castView(view, R.id.rl_question, "field 'mRlQuestion'", RelativeLayout.class);
    // The clickable view is kept in its own field so unbind can remove its listener after the
    // target's field has been nulled.
    viewRlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SupportServiceActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRemoteSupport = null;
    target.mRlQuestion = null;

    // Removing the listener drops its reference to the activity held by the anonymous class.
    viewRlQuestion.setOnClickListener(null);
    viewRlQuestion = null;

    super.unbind();
  }
}
