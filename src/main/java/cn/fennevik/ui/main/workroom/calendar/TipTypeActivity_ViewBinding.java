/*
 * Binds TipTypeActivity's three option texts to views by id and gives each one its own click
 * listener built from this binding and the target. unbind clears the fields and the listeners,
 * then calls the base unbind.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.TipTypeClickAction;
import unnamed.TipTypeSecondClickAction;
import unnamed.TipTypeThirdClickAction;
import android.support.annotation.UiThread;

/**
 * @description:选择提醒类型
 */
public class TipTypeActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private TipTypeActivity target;

  /**
   * The three views are kept so that unbind can detach each listener.
   */
  private View tv1View;

  private View tv2View;

  private View tvOtherView;

  @UiThread
  public TipTypeActivity_ViewBinding(TipTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipTypeActivity_ViewBinding(final TipTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is untyped first, because the same view feeds both the typed field and the
    // listener, and a missing id reports both in its error.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onClick'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    tv1View = view;
    // Each option gets a separate listener object, one for each view.
    view.setOnClickListener(new TipTypeClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onClick'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new TipTypeSecondClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new TipTypeThirdClickAction(this, target));
  }

  @Override
  public void unbind() {
    TipTypeActivity target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvOther = null;

    // Listeners are removed before the view references are dropped, so the views stop referring to
    // objects that were built with the target.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;

    super.unbind();
  }
}
