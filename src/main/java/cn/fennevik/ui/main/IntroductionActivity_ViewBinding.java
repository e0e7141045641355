/*
 * Binds the activity's ViewPager by id on top of the base class bindings, using the window's decor
 * view when no root is given. unbind clears the pager first and then lets the base class clear its
 * own fields; a second call throws IllegalStateException.
 */
package cn.fennevik.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class IntroductionActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private IntroductionActivity target;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;

    super.unbind();
  }
}
