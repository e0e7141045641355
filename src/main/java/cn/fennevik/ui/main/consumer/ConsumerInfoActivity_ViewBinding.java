/*
 * Connects ConsumerInfoActivity's annotated fields to the views in its layout, installs click
 * listeners, and removes them again on unbind. The constructor looks up each required id under the
 * source view and assigns it to the activity field. For the eight clickable views it also keeps
 * its own reference and sets a listener built from this binding and the activity. unbind reverses
 * this: it clears the target, nulls every activity field, removes each stored listener and then
 * lets the base class unbind.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import unnamed.ConsumerInfoPhoneClickListener;
import unnamed.ConsumerInfoAddComRecordClickListener;
import unnamed.ConsumerInfoDeleteClickListener;
import unnamed.ConsumerInfoComRecordClickListener;
import unnamed.ConsumerInfoInvestSizeClickListener;
import unnamed.ConsumerInfoEvaluationResultClickListener;
import unnamed.ConsumerInfoAllocationPlanClickListener;
import unnamed.ConsumerInfoAttachmentClickListener;
import android.support.annotation.UiThread;

public class ConsumerInfoActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConsumerInfoActivity target;

  /**
   * Clickable views are kept here as well as on the activity because unbind nulls the activity
   * fields before it removes their listeners.
   */
  private View view2131624189;

  private View view2131624191;

  private View view2131624201;

  private View view2131624202;

  private View view2131624203;

  private View view2131624205;

  private View view2131624204;

  private View view2131624207;

  @UiThread
  public ConsumerInfoActivity_ViewBinding(ConsumerInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerInfoActivity_ViewBinding(final ConsumerInfoActivity target, View source) {
    // The base binding runs first, so its own views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the same View can be stored and
    // given a listener. The message also names onClick for the error.
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
    target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
    view2131624189 = view;
    // Each clickable view gets its own listener object, which holds both this binding and the
    // target activity.
    view.setOnClickListener(new ConsumerInfoPhoneClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.img_add_conmunication, "field 'img_add_conmunication' and method 'onClick'");
    target.img_add_conmunication = Utils.castView(view, R.id.img_add_conmunication, "field 'img_add_conmunication'", ImageView.class);
    view2131624201 = view;
    view.setOnClickListener(new ConsumerInfoAddComRecordClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    view2131624202 = view;
    view.setOnClickListener(new ConsumerInfoDeleteClickListener(this, target ));
    // Views without click handling need only the one-step typed lookup.
    target.item_register_source = Utils.findRequiredViewAsType(source, R.id.item_register_source, "field 'item_register_source'", SettingsItem.class);
    target.item_register_time = Utils.findRequiredViewAsType(source, R.id.item_register_time, "field 'item_register_time'", SettingsItem.class);
    target.item_invest_amount = Utils.findRequiredViewAsType(source, R.id.item_invest_amount, "field 'item_invest_amount'", SettingsItem.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_birthday_remind = Utils.findRequiredViewAsType(source, R.id.tv_birthday_remind, "field 'tv_birthday_remind'", TextView.class);
    target.item_email = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'item_email'", SettingsItem.class);
    view = Utils.findRequiredView(source, R.id.rl_communication_record, "field 'rl_communication_record' and method 'onClick'");
    target.rl_communication_record = Utils.castView(view, R.id.rl_communication_record, "field 'rl_communication_record'", SettingsItem.class);
    view2131624191 = view;
    view.setOnClickListener(new ConsumerInfoComRecordClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.item_invest_size, "field 'item_invest_size' and method 'onClick'");
    target.item_invest_size = Utils.castView(view, R.id.item_invest_size, "field 'item_invest_size'", SettingsItem.class);
    view2131624205 = view;
    view.setOnClickListener(new ConsumerInfoInvestSizeClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.item_evaluation_result, "field 'item_evaluation_result' and method 'onClick'");
    target.item_evaluation_result = Utils.castView(view, R.id.item_evaluation_result, "field 'item_evaluation_result'", SettingsItem.class);
    view2131624203 = view;
    view.setOnClickListener(new ConsumerInfoEvaluationResultClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.item_asset_allocation_plan, "field 'item_asset_allocation_plan' and method 'onClick'");
    target.item_asset_allocation_plan = Utils.castView(view, R.id.item_asset_allocation_plan, "field 'item_asset_allocation_plan'", SettingsItem.class);
    view2131624204 = view;
    view.setOnClickListener(new ConsumerInfoAllocationPlanClickListener(this, target ));
    view = Utils.findRequiredView(source, R.id.item_attachment, "field 'item_attachment' and method 'onClick'");
    target.item_attachment = Utils.castView(view, R.id.item_attachment, "field 'item_attachment'", SettingsItem.class);
    view2131624207 = view;
    view.setOnClickListener(new ConsumerInfoAttachmentClickListener(this, target ));
  }

  @Override
  public void unbind() {
    ConsumerInfoActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest, so the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Drops the activity's view references so they no longer point at views after unbind.
    target.tv_name = null;
    target.tv_phone = null;
    target.img_phone = null;
    target.img_add_conmunication = null;
    target.img_delete = null;
    target.item_register_source = null;
    target.item_register_time = null;
    target.item_invest_amount = null;
    target.tv_birthday = null;
    target.tv_birthday_remind = null;
    target.item_email = null;
    target.rl_communication_record = null;
    target.item_invest_size = null;
    target.item_evaluation_result = null;
    target.item_asset_allocation_plan = null;
    target.item_attachment = null;

    // Removing listeners means later clicks don't reach listener objects that still hold this
    // binding and the activity.
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624201.setOnClickListener(null);
    view2131624201 = null;
    view2131624202.setOnClickListener(null);
    view2131624202 = null;
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624203.setOnClickListener(null);
    view2131624203 = null;
    view2131624204.setOnClickListener(null);
    view2131624204 = null;
    view2131624207.setOnClickListener(null);
    view2131624207 = null;

    // The base class unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
