/*
 * Binds ConfirmPhoneActivity's four views from the layout and wires the get-code view and the Next
 * button to click listeners, each built with this binding and the activity. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * clears the activity's view fields and both listeners, and it may run only once: a second call
 * throws IllegalStateException.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;
import unnamed.ConfirmPhoneClickListener;
import unnamed.ConfirmPhoneNextClickListener;

public class ConfirmPhoneActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ConfirmPhoneActivity target;

  /**
   * Both clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131624185;

  private View view2131624187;

  @UiThread
  public ConfirmPhoneActivity_ViewBinding(ConfirmPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPhoneActivity_ViewBinding(final ConfirmPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131624185 = view;
    view.setOnClickListener(new ConfirmPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131624187 = view;
    view.setOnClickListener(new ConfirmPhoneNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConfirmPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;

    super.unbind();
  }
}
