/*
 * Fills the nav bar fields of BaseFragmentActivity by looking each id up under a source view and
 * casting it to the field's type, and unbind sets them back to null.
 */
package cn.fennevik.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

public class BaseFragmentActivity_ViewBinding implements Unbinder {
  private BaseFragmentActivity target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target) {
    // With no source view given, the search runs from the window's decor view, which holds
    // everything set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.navBarView = Utils.findRequiredViewAsType(source, R.id.navbar_title, "field 'navBarView'", ViewGroup.class);
    target.navBarLeft = Utils.findRequiredViewAsType(source, R.id.navbar_left, "field 'navBarLeft'", ViewGroup.class);
    target.navBarRight = Utils.findRequiredViewAsType(source, R.id.navbar_right, "field 'navBarRight'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tv_navbar_title, "field 'txtTitle'", TextView.class);
    target.txtTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_navbar_left, "field 'txtTitleLeft'", TextView.class);
    target.tvNavBarMiddle = Utils.findRequiredViewAsType(source, R.id.tv_navbar_middle, "field 'tvNavBarMiddle'", TextView.class);
    target.txtTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_navbar_right, "field 'txtTitleRight'", TextView.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarView = null;
    target.navBarLeft = null;
    target.navBarRight = null;
    target.txtTitle = null;
    target.txtTitleLeft = null;
    target.tvNavBarMiddle = null;
    target.txtTitleRight = null;
    target.shadow = null;
  }
}
