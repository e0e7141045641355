/*
 * Wires the views of the AddConsumerActivity layout into that activity's fields and attaches click
 * listeners to the eight SettingsItem rows that respond to taps. The constructor looks up each
 * view in the source view and keeps each clickable row in its own View field, so unbind can later
 * detach that row's listener. Each listener is built with both this binding and the target
 * activity. unbind reverses the binding once: it nulls the target's fields, clears the eight
 * listeners, then lets the base binding clear its own. The one-argument constructor binds against
 * the window decor view, so the activity's content must already be inflated when it runs.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import unnamed.AddConsumerSourceClickListener;
import unnamed.AddConsumerAreaClickListener;
import unnamed.AddConsumerGenderClickListener;
import unnamed.AddConsumerContactTimeClickListener;
import unnamed.AddConsumerBirthdayClickListener;
import unnamed.AddConsumerBirthdayPromptClickListener;
import unnamed.AddConsumerIntentClickListener;
import unnamed.AddConsumerInvestPreferClickListener;
import android.support.annotation.UiThread;

public class AddConsumerActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind treats null here as a sign that it has
     * already run.
     */
    private AddConsumerActivity target;
    /**
     * Kept only so unbind can remove this row's click listener. The seven View fields below follow
     * the same pattern.
     */
    private View customerSourceView;
    private View areaView;
    private View genderView;
    private View contactTimeView;
    private View birthdayView;
    private View birthdayPromptView;
    private View intentView;
    private View investPreferView;

    @UiThread
    public AddConsumerActivity_ViewBinding(AddConsumerActivity target) {
        // Binds against the whole window, so every id looked up below must already be in the
        // inflated content. Any missing id makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddConsumerActivity_ViewBinding(AddConsumerActivity target, View source) {
        // The base binding runs first and binds whatever views the parent activity declares,
        // before this class binds its own.
        super(target, source);
        this.target = target;
        target.edit_tv_name = Utils.findRequiredViewAsType(source, R.id.edit_tv_name, "field 'edit_tv_name'", EditText.class);
        target.edit_tv_phone = Utils.findRequiredViewAsType(source, R.id.edit_tv_phone, "field 'edit_tv_phone'", EditText.class);
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent. The view is cast in a separate step because it is stored both as a typed
        // SettingsItem field and as a plain View for its listener.
        View view = Utils.findRequiredView(source, R.id.settings_item_customer_source, "field 'settings_item_customer_source' and method 'onClick'");
        // castView throws if the view found under this id is not a SettingsItem.
        target.settings_item_customer_source = Utils.castView(view, R.id.settings_item_customer_source, "field 'settings_item_customer_source'", SettingsItem.class);
        // Stored before the listener is attached so unbind can clear exactly this view's listener.
        this.customerSourceView = view;
        view.setOnClickListener(new AddConsumerSourceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.settings_item_area, "field 'settings_item_area' and method 'onClick'");
        target.settings_item_area = Utils.castView(view, R.id.settings_item_area, "field 'settings_item_area'", SettingsItem.class);
        this.areaView = view;
        view.setOnClickListener(new AddConsumerAreaClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.settings_item_gender, "field 'settings_item_gender' and method 'onClick'");
        target.settings_item_gender = Utils.castView(view, R.id.settings_item_gender, "field 'settings_item_gender'", SettingsItem.class);
        this.genderView = view;
        view.setOnClickListener(new AddConsumerGenderClickListener(this, target));
        // Plain input fields get no listener and no kept View, so unbind only nulls their target
        // fields.
        target.edit_id_number = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'edit_id_number'", EditText.class);
        target.edit_tv_email = Utils.findRequiredViewAsType(source, R.id.edit_tv_email, "field 'edit_tv_email'", EditText.class);
        view = Utils.findRequiredView(source, R.id.settings_item_contact_time, "field 'settings_item_contact_time' and method 'onClick'");
        target.settings_item_contact_time = Utils.castView(view, R.id.settings_item_contact_time, "field 'settings_item_contact_time'", SettingsItem.class);
        this.contactTimeView = view;
        view.setOnClickListener(new AddConsumerContactTimeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.settings_item_birthday, "field 'settings_item_birthday' and method 'onClick'");
        target.settings_item_birthday = Utils.castView(view, R.id.settings_item_birthday, "field 'settings_item_birthday'", SettingsItem.class);
        this.birthdayView = view;
        view.setOnClickListener(new AddConsumerBirthdayClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.settings_item_birthday_prompt, "field 'settings_item_birthday_prompt' and method 'onClick'");
        target.settings_item_birthday_prompt = Utils.castView(view, R.id.settings_item_birthday_prompt, "field 'settings_item_birthday_prompt'", SettingsItem.class);
        this.birthdayPromptView = view;
        view.setOnClickListener(new AddConsumerBirthdayPromptClickListener(this, target));
        target.edit_tv_invest_amount = Utils.findRequiredViewAsType(source, R.id.edit_tv_invest_amount, "field 'edit_tv_invest_amount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.settings_item_intent, "field 'settings_item_intent' and method 'onClick'");
        target.settings_item_intent = Utils.castView(view, R.id.settings_item_intent, "field 'settings_item_intent'", SettingsItem.class);
        this.intentView = view;
        view.setOnClickListener(new AddConsumerIntentClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.settings_item_invest_prefer, "field 'settings_item_invest_prefer' and method 'onClick'");
        target.settings_item_invest_prefer = Utils.castView(view, R.id.settings_item_invest_prefer, "field 'settings_item_invest_prefer'", SettingsItem.class);
        this.investPreferView = view;
        view.setOnClickListener(new AddConsumerInvestPreferClickListener(this, target));
        target.edit_tv_beizhu = Utils.findRequiredViewAsType(source, R.id.edit_tv_beizhu, "field 'edit_tv_beizhu'", EditText.class);
        target.tv_mobile_pre = Utils.findRequiredViewAsType(source, R.id.tv_mobile_pre, "field 'tv_mobile_pre'", TextView.class);
        target.tv_mobile_indicator = Utils.findRequiredViewAsType(source, R.id.tv_mobile_indicator, "field 'tv_mobile_indicator'", TextView.class);
        target.ll_document_container = Utils.findRequiredViewAsType(source, R.id.ll_document_container, "field 'll_document_container'", LinearLayout.class);
        // Unlike the eight rows above, settings_item_document_type gets no click listener here, so
        // unbind has no listener to clear for it.
        target.settings_item_document_type = Utils.findRequiredViewAsType(source, R.id.settings_item_document_type, "field 'settings_item_document_type'", SettingsItem.class);
        target.tv_document_number = Utils.findRequiredViewAsType(source, R.id.tv_document_number, "field 'tv_document_number'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the target's fields can still be nulled after this.target is
        // cleared.
        AddConsumerActivity target = this.target;
        if (target == null) {
            // A second call to unbind reaches this line, because the first call set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so that a repeated call fails at the check above.
        this.target = null;
        target.edit_tv_name = null;
        target.edit_tv_phone = null;
        target.settings_item_customer_source = null;
        target.settings_item_area = null;
        target.settings_item_gender = null;
        target.edit_id_number = null;
        target.edit_tv_email = null;
        target.settings_item_contact_time = null;
        target.settings_item_birthday = null;
        target.settings_item_birthday_prompt = null;
        target.edit_tv_invest_amount = null;
        target.settings_item_intent = null;
        target.settings_item_invest_prefer = null;
        target.edit_tv_beizhu = null;
        target.tv_mobile_pre = null;
        target.tv_mobile_indicator = null;
        target.ll_document_container = null;
        target.settings_item_document_type = null;
        target.tv_document_number = null;
        target.tv_note = null;
        // Removing each listener drops that view's reference to the listener, which holds this
        // binding and the activity.
        this.customerSourceView.setOnClickListener(null);
        this.customerSourceView = null;
        this.areaView.setOnClickListener(null);
        this.areaView = null;
        this.genderView.setOnClickListener(null);
        this.genderView = null;
        this.contactTimeView.setOnClickListener(null);
        this.contactTimeView = null;
        this.birthdayView.setOnClickListener(null);
        this.birthdayView = null;
        this.birthdayPromptView.setOnClickListener(null);
        this.birthdayPromptView = null;
        this.intentView.setOnClickListener(null);
        this.intentView = null;
        this.investPreferView.setOnClickListener(null);
        this.investPreferView = null;
        // The base binding clears its own bindings last, after this class has released everything
        // it set.
        super.unbind();
    }
}
