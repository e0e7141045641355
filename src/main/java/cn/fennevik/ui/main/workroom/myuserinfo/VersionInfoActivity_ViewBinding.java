/*
 * Binds VersionInfoActivity's single version text view, searching the window's decor view when
 * only the activity is given. unbind nulls that field before the base class unbinds, and a
 * repeated call throws IllegalStateException because target is already null.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class VersionInfoActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private VersionInfoActivity target;

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvVersioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'mTvVersioncode'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersioncode = null;

    super.unbind();
  }
}
