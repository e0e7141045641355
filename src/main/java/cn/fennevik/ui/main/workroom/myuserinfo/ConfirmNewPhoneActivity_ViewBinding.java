/*
 * Binds ConfirmNewPhoneActivity's phone and code fields, its get-code text and its next button
 * from the root view. Each clickable view gets its own listener class:
 * ConfirmNewPhoneClickListener for get-code and ConfirmNewPhoneNextClickListener for next, both
 * built with this binding and the activity. Both views are kept in fields so unbind can null the
 * activity's fields, detach the two listeners, and then let the base class unbind.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.ConfirmNewPhoneClickListener;
import unnamed.ConfirmNewPhoneNextClickListener;
import android.support.annotation.UiThread;

public class ConfirmNewPhoneActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private ConfirmNewPhoneActivity target;

  private View mGetCodeView;

  private View mNextView;

  @UiThread
  public ConfirmNewPhoneActivity_ViewBinding(ConfirmNewPhoneActivity target) {
    // The one-argument form searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmNewPhoneActivity_ViewBinding(final ConfirmNewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view;
    // The view is found once as a plain View and then cast, so one instance becomes both the
    // activity's field and the click source. The next button below follows the same order.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new ConfirmNewPhoneClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    mNextView = view;
    view.setOnClickListener(new ConfirmNewPhoneNextClickListener(this,target));
  }

  @Override
  public void unbind() {
    ConfirmNewPhoneActivity target = this.target;
    // A second unbind throws here, before it would reach the two listener views that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mBtnNext = null;

    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;

    // Each listener holds the activity, so both are removed to stop clicks from reaching it after
    // unbind.
    mNextView.setOnClickListener(null);
    mNextView = null;

    super.unbind();
  }
}
