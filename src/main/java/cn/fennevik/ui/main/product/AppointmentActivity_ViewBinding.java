/*
 * Binds AppointmentActivity to its layout. The constructor looks up each required view by id under
 * the source view, casts it to the field's type and stores it in the activity. It also attaches a
 * click listener object to the date field, the add-investor image and the commit button. Those
 * three clickable views are also kept here, so that unbind can detach their listeners before it
 * clears every view field on the activity. Because unbind clears activity first, a second call
 * fails.
 */
package cn.fennevik.ui.main.product;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.AppointmentClickListener;
import unnamed.AppointmentAddInvestorClickListener;
import unnamed.AppointmentCommitClickListener;
import android.support.annotation.UiThread;

public class AppointmentActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

  private AppointmentActivity activity;

  private View purchaseTimeView;

  private View investorView;

  private View commitView;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity activity) {
    // The window's decor view serves as the root, so the lookups search the activity's whole view
    // tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    activity.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    activity.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    activity.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    activity.edit_tv_invest_amount = Utils.findRequiredViewAsType(source, R.id.edit_tv_invest_amount, "field 'edit_tv_invest_amount'", EditText.class);
    // The view is looked up and cast in two steps because the same view is both stored in a field
    // and given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_select_purchase_time, "field 'tv_select_purchase_time' and method 'onClick'");
    activity.tv_select_purchase_time = Utils.castView(view, R.id.tv_select_purchase_time, "field 'tv_select_purchase_time'", TextView.class);
    purchaseTimeView = view;
    // Each listener object gets both this binding and the activity.
    view.setOnClickListener(new AppointmentClickListener(this, activity));
    activity.edit_tv_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_tv_beizhu, "field 'edit_tv_beizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    activity.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    investorView = view;
    view.setOnClickListener(new AppointmentAddInvestorClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    activity.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new AppointmentCommitClickListener(this, activity));
    activity.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentActivity activity = this.activity;
    // Activity is nulled right after this check, so a second unbind is detected here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvProductName = null;
    activity.tv_real_name = null;
    activity.tv_mobile = null;
    activity.edit_tv_invest_amount = null;
    activity.tv_select_purchase_time = null;
    activity.edit_tv_beizhu = null;
    activity.img_add = null;
    activity.btn_commit = null;
    activity.tv_unit = null;

    // Detaching listeners drops the views' references to the listener objects, which hold this
    // binding and the activity.
    purchaseTimeView.setOnClickListener(null);
    purchaseTimeView = null;
    investorView.setOnClickListener(null);
    investorView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
