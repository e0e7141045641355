/*
 * Binds AddComRecordActivity's annotated fields to views in its layout and gives each of the three
 * SettingsItem rows its own click listener class, constructed with this binding and the activity.
 * unbind clears the fields and listeners and fails if called twice.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import unnamed.AddComRecordFirstClickListener;
import unnamed.AddComRecordSecondClickListener;
import unnamed.AddComRecordThirdClickListener;
import android.support.annotation.UiThread;

public class AddComRecordActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private AddComRecordActivity target;

  private View viewSiCustom;

  private View viewSiTime;

  private View viewSiPromptTime;

  @UiThread
  public AddComRecordActivity_ViewBinding(AddComRecordActivity target) {
    // Without an explicit source, views are found under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComRecordActivity_ViewBinding(final AddComRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.edit_tv_memo = Utils.findRequiredViewAsType(source, R.id.edit_tv_memo, "field 'edit_tv_memo'", EditText.class);
    target.mTvComContent = Utils.findRequiredViewAsType(source, R.id.tv_com_content, "field 'mTvComContent'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // Each clickable row is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.si_custom, "field 'siCustom' and method 'onClick'");
    target.siCustom = Utils.castView(view, R.id.si_custom, "field 'siCustom'", SettingsItem.class);
    viewSiCustom = view;
    // Customer row: its click listener is an AddComRecordFirstClickListener.
    view.setOnClickListener(new AddComRecordFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.si_time, "field 'siTime' and method 'onClick'");
    target.siTime = Utils.castView(view, R.id.si_time, "field 'siTime'", SettingsItem.class);
    viewSiTime = view;
    // Time row: its click listener is an AddComRecordSecondClickListener.
    view.setOnClickListener(new AddComRecordSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.si_prompt_time, "field 'siPromptTime' and method 'onClick'");
    target.siPromptTime = Utils.castView(view, R.id.si_prompt_time, "field 'siPromptTime'", SettingsItem.class);
    viewSiPromptTime = view;
    // Reminder-time row: its click listener is an AddComRecordThirdClickListener.
    view.setOnClickListener(new AddComRecordThirdClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddComRecordActivity target = this.target;
    // target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_tv_memo = null;
    target.mTvComContent = null;
    target.mTvNote = null;
    target.siCustom = null;
    target.siTime = null;
    target.siPromptTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // listeners or, through them, the activity.
    viewSiCustom.setOnClickListener(null);
    viewSiCustom = null;
    viewSiTime.setOnClickListener(null);
    viewSiTime = null;
    viewSiPromptTime.setOnClickListener(null);
    viewSiPromptTime = null;

    super.unbind();
  }
}
