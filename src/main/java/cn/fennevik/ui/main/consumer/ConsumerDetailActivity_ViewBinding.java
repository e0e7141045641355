/*
 * Binds ConsumerDetailActivity's view fields to the views with matching ids under a source view,
 * and attaches click listeners to three of them. The base binding runs first, then this class
 * fills the fields, then it wires the three clickable views and keeps them in its own fields.
 * unbind reverses this: it clears the target's fields, removes the three listeners, then unbinds
 * the base class. unbind works once; a second call throws because the target reference has already
 * been cleared.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.DisableEmojiEditText;
import cn.fennevik.widget.SettingsItem;

import unnamed.ConsumerDetailComRecordClickListener;
import unnamed.ConsumerDetailPhoneClickListener;
import unnamed.ConsumerDetailDeleteClickListener;
import android.support.annotation.UiThread;

public class ConsumerDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * The three views that got click listeners are held here so unbind can still reach them after
   * the target's fields are nulled.
   */
  private View communicationRecordView;
  private View phoneView;
  private View deleteCustomerView;
  /**
   * Non-null from construction until the first unbind; null afterwards is how a repeated unbind is
   * detected.
   */
  private ConsumerDetailActivity target;

  @UiThread
  public ConsumerDetailActivity_ViewBinding(ConsumerDetailActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerDetailActivity_ViewBinding(ConsumerDetailActivity target, View source) {
    // The base binding is set up first, so its fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has another type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.settings_item_customer_source = Utils.findRequiredViewAsType(source, R.id.settings_item_customer_source, "field 'settings_item_customer_source'", SettingsItem.class);
    target.settings_item_gender = Utils.findRequiredViewAsType(source, R.id.settings_item_gender, "field 'settings_item_gender'", SettingsItem.class);
    target.settings_item_email = Utils.findRequiredViewAsType(source, R.id.settings_item_email, "field 'settings_item_email'", SettingsItem.class);
    target.settings_item_contact_time = Utils.findRequiredViewAsType(source, R.id.settings_item_contact_time, "field 'settings_item_contact_time'", SettingsItem.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_birthday_remind = Utils.findRequiredViewAsType(source, R.id.tv_birthday_remind, "field 'tv_birthday_remind'", TextView.class);
    target.settings_item_birthday_remind = Utils.findRequiredViewAsType(source, R.id.settings_item_birthday_remind, "field 'settings_item_birthday_remind'", SettingsItem.class);
    target.settings_item_invest_amount = Utils.findRequiredViewAsType(source, R.id.settings_item_invest_amount, "field 'settings_item_invest_amount'", SettingsItem.class);
    target.settings_item_customer_intent = Utils.findRequiredViewAsType(source, R.id.settings_item_customer_intent, "field 'settings_item_customer_intent'", SettingsItem.class);
    target.settings_item_customer_prefer = Utils.findRequiredViewAsType(source, R.id.settings_item_customer_prefer, "field 'settings_item_customer_prefer'", SettingsItem.class);
    target.edit_tv_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_tv_beizhu, "field 'edit_tv_beizhu'", DisableEmojiEditText.class);
    target.settings_item_area = Utils.findRequiredViewAsType(source, R.id.settings_item_area, "field 'settings_item_area'", SettingsItem.class);
    target.settings_item_document_number = Utils.findRequiredViewAsType(source, R.id.settings_item_document_number, "field 'settings_item_document_number'", SettingsItem.class);
    target.settings_item_document_type = Utils.findRequiredViewAsType(source, R.id.settings_item_document_type, "field 'settings_item_document_type'", SettingsItem.class);
    // A clickable view is found once, cast into the target field, kept for unbind, and given a
    // listener that holds both this binding and the target.
    View view = Utils.findRequiredView(source, R.id.rl_communication_record, "field 'rl_communication_record' and method 'onClick'");
    target.rl_communication_record = Utils.castView(view, R.id.rl_communication_record, "field 'rl_communication_record'", SettingsItem.class);
    communicationRecordView = view;
    view.setOnClickListener(new ConsumerDetailComRecordClickListener(this, target));
    // The same local is reused for each clickable view; the stored fields keep each one apart.
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
    target.img_phone = Utils.castView(view, R.id.img_phone, "field 'img_phone'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new ConsumerDetailPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_delete_customer, "field 'img_delete_customer' and method 'onClick'");
    target.img_delete_customer = Utils.castView(view, R.id.img_delete_customer, "field 'img_delete_customer'", ImageView.class);
    deleteCustomerView = view;
    view.setOnClickListener(new ConsumerDetailDeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConsumerDetailActivity target = this.target;
    // The target is nulled below, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_mobile = null;
    target.settings_item_customer_source = null;
    target.settings_item_gender = null;
    target.settings_item_email = null;
    target.settings_item_contact_time = null;
    target.tv_birthday = null;
    target.tv_birthday_remind = null;
    target.settings_item_birthday_remind = null;
    target.settings_item_invest_amount = null;
    target.settings_item_customer_intent = null;
    target.settings_item_customer_prefer = null;
    target.edit_tv_beizhu = null;
    target.settings_item_area = null;
    target.settings_item_document_number = null;
    target.settings_item_document_type = null;
    target.rl_communication_record = null;
    target.img_phone = null;
    target.img_delete_customer = null;

    // The listeners hold the target activity, so removing them drops the views' references to it.
    communicationRecordView.setOnClickListener(null);
    communicationRecordView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    deleteCustomerView.setOnClickListener(null);
    deleteCustomerView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
