/*
 * Binds ConsumerFragment's pager and tab indicator to the views with those ids under the given
 * root, and nulls both in unbind. unbind works only once; after the first call the target is null
 * and any further call throws IllegalStateException.
 */
package cn.fennevik.ui.main.consumer;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class ConsumerFragment_ViewBinding implements Unbinder {
  private ConsumerFragment target;

  @UiThread
  public ConsumerFragment_ViewBinding(ConsumerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
  }
}
