/*
 * Binds the indicator and pager of BeSpeakActivity from its content view, on top of the base class
 * bindings, and clears them on unbind.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.UiThread;

public class BeSpeakActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private BeSpeakActivity target;

  @UiThread
  public BeSpeakActivity_ViewBinding(BeSpeakActivity target) {
    // Without an explicit view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeSpeakActivity_ViewBinding(BeSpeakActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BeSpeakActivity target = this.target;
    // Unbinding twice throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
