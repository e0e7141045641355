/*
 * Binds CalendarDetailActivity's three settings rows and its memo field to views by id, and unbind
 * clears them again. There are no listeners here; the activity adds its own in edit mode.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import android.support.annotation.UiThread;

/**
 * @description:日程详情
 */
public class CalendarDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private CalendarDetailActivity target;

  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target) {
    // Searches the whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarDetailActivity_ViewBinding(CalendarDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.siType = Utils.findRequiredViewAsType(source, R.id.si_type, "field 'siType'", SettingsItem.class);
    target.siName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'siName'", SettingsItem.class);
    target.siTime = Utils.findRequiredViewAsType(source, R.id.si_time, "field 'siTime'", SettingsItem.class);
    target.mEditMemo = Utils.findRequiredViewAsType(source, R.id.edit_tv_memo, "field 'mEditMemo'", EditText.class);
  }

  @Override
  public void unbind() {
    CalendarDetailActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siType = null;
    target.siName = null;
    target.siTime = null;
    target.mEditMemo = null;

    super.unbind();
  }
}
