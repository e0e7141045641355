/*
 * Connects IdAuthActivity's two ClearEditText fields and confirm button to the layout and attaches
 * a click listener to the button. unbind clears the fields and detaches the listener through the
 * view reference it kept. A second call throws because the target is already null.
 */
package cn.fennevik.ui.loginandregist;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.ClearEditText;

import unnamed.IdAuthClickListener;
import android.support.annotation.UiThread;

public class IdAuthActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private IdAuthActivity target;

  private View btnConfirmView;

  @UiThread
  public IdAuthActivity_ViewBinding(IdAuthActivity target) {
    // Searches from the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdAuthActivity_ViewBinding(final IdAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'mEtIdnumber'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new IdAuthClickListener(this, target));
  }

  @Override
  public void unbind() {
    IdAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdnumber = null;
    target.mBtnConfirm = null;

    // Detaching the listener drops its reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
