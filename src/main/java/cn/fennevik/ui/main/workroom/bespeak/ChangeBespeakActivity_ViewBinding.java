/*
 * Connects the views of the change-booking screen's layout to ChangeBespeakActivity's fields and
 * wires click listeners on the purchase-time text and the commit button, then undoes all of it in
 * unbind. The constructor looks up each view by id under the given root and casts it to the
 * field's type. For the two clickable views it also keeps the view and installs a listener built
 * from this binding and the target. unbind clears the target fields, detaches both listeners and
 * then calls the base unbind. A second unbind throws, because target is already null by then.
 */
package cn.fennevik.ui.main.workroom.bespeak;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.ChangeBespeakClickAction;
import unnamed.ChangeBespeakSecondClickAction;
import android.support.annotation.UiThread;

/**
 * @description:修改预约订单
 */
public class ChangeBespeakActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings were already
   * cleared.
   */
  private ChangeBespeakActivity target;

  /**
   * Kept only so that unbind can remove the listener it installs; commitView below plays the same
   * role for the commit button.
   */
  private View purchaseTimeView;

  private View commitView;

  @UiThread
  public ChangeBespeakActivity_ViewBinding(ChangeBespeakActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBespeakActivity_ViewBinding(final ChangeBespeakActivity target, View source) {
    // The base binding binds its own fields first, and the base unbind is likewise called last.
    super(target, source);

    this.target = target;

    View view;
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEditTvInvestAmount = Utils.findRequiredViewAsType(source, R.id.edit_tv_invest_amount, "field 'mEditTvInvestAmount'", EditText.class);
    // The view is fetched untyped because it serves both the typed field and the listener, and the
    // description names the field and the method so that an error for a missing id points at both.
    view = Utils.findRequiredView(source, R.id.tv_select_purchase_time, "field 'mTvSelectPurchaseTime' and method 'onClick'");
    target.mTvSelectPurchaseTime = Utils.castView(view, R.id.tv_select_purchase_time, "field 'mTvSelectPurchaseTime'", TextView.class);
    purchaseTimeView = view;
    view.setOnClickListener(new ChangeBespeakClickAction(this, target));
    target.mEditTvBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_tv_beizhu, "field 'mEditTvBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new ChangeBespeakSecondClickAction(this, target));
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBespeakActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductName = null;
    target.mTvNumber = null;
    target.mTvRealName = null;
    target.mTvMobile = null;
    target.mEditTvInvestAmount = null;
    target.mTvSelectPurchaseTime = null;
    target.mEditTvBeizhu = null;
    target.mBtnCommit = null;
    target.mTvUnit = null;

    // Removes the listeners that were built with the target before the view references are
    // dropped.
    purchaseTimeView.setOnClickListener(null);
    purchaseTimeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
