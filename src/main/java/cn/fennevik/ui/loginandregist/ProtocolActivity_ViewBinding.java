/*
 * Binds ProtocolActivity's single TextView field from the given root view, or from the window's
 * decor view for the one-argument constructor. unbind nulls the field and calls super; a second
 * call throws IllegalStateException.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class ProtocolActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ProtocolActivity target;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.textview is absent or is not a TextView.
    target.mTextview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTextview = null;

    super.unbind();
  }
}
