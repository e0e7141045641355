/*
 * Binds GestureSettingActivity's four views and attaches click listeners to the modify row and the
 * switch, the two views whose clicks the activity handles. The open/close row and the divider are
 * bound as fields only. The one-argument constructor uses the window's decor view as the search
 * root. unbind nulls the activity's view fields, detaches both listeners and then lets the base
 * class unbind; a second call throws IllegalStateException.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;
import unnamed.GestureSettingClickListener;
import unnamed.GestureSettingSwitchClickListener;

public class GestureSettingActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private GestureSettingActivity target;

  /**
   * Held only so that unbind can remove the listeners set on the modify row and the switch.
   */
  private View view2131624222;

  private View view2131624224;

  @UiThread
  public GestureSettingActivity_ViewBinding(GestureSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureSettingActivity_ViewBinding(final GestureSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llOpenCloseGesture = Utils.findRequiredViewAsType(source, R.id.ll_open_close_gesture, "field 'llOpenCloseGesture'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_gesture, "field 'llModifyGesture' and method 'onClick'");
    target.llModifyGesture = Utils.castView(view, R.id.ll_modify_gesture, "field 'llModifyGesture'", LinearLayout.class);
    view2131624222 = view;
    view.setOnClickListener(new GestureSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.gesture_switch, "field 'gesture_switch' and method 'onClick'");
    target.gesture_switch = Utils.castView(view, R.id.gesture_switch, "field 'gesture_switch'", SwitchCompat.class);
    view2131624224 = view;
    view.setOnClickListener(new GestureSettingSwitchClickListener(this, target));
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    GestureSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOpenCloseGesture = null;
    target.llModifyGesture = null;
    target.gesture_switch = null;
    target.divider = null;

    // Listeners are detached after the activity's fields are nulled but before these references
    // are dropped, because these fields are the only handle left on the clickable views.
    view2131624222.setOnClickListener(null);
    view2131624222 = null;
    view2131624224.setOnClickListener(null);
    view2131624224 = null;

    super.unbind();
  }
}
