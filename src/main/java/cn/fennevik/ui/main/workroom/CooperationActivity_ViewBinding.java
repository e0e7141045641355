/*
 * Binds CooperationActivity's magic indicator and view pager from the layout on top of the base
 * activity binding. On unbind it clears both fields before the base class clears its own.
 */
package cn.fennevik.ui.main.workroom;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.UiThread;

public class CooperationActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private CooperationActivity target;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which holds
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CooperationActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
