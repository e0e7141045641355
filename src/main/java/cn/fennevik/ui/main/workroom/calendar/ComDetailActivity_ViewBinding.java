/*
 * Binds ComDetailActivity's content text, delete button and three settings rows to views by id,
 * with no click handling, and clears the fields on unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package cn.fennevik.ui.main.workroom.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import android.support.annotation.UiThread;

/**
 * @description:沟通详情
 */
public class ComDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Null after unbind, which is what makes a repeat unbind detectable.
   */
  private ComDetailActivity target;

  @UiThread
  public ComDetailActivity_ViewBinding(ComDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComDetailActivity_ViewBinding(ComDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout.
    target.mTvComContent = Utils.findRequiredViewAsType(source, R.id.tv_com_content, "field 'mTvComContent'", TextView.class);
    target.btnDeleteComRecord = Utils.findRequiredViewAsType(source, R.id.btn_delete_com_record, "field 'btnDeleteComRecord'", Button.class);
    target.siName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'siName'", SettingsItem.class);
    target.siTime = Utils.findRequiredViewAsType(source, R.id.si_time, "field 'siTime'", SettingsItem.class);
    target.siPromptTime = Utils.findRequiredViewAsType(source, R.id.si_prompt_time, "field 'siPromptTime'", SettingsItem.class);
  }

  @Override
  public void unbind() {
    ComDetailActivity target = this.target;
    // Throws on a second unbind instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvComContent = null;
    target.btnDeleteComRecord = null;
    target.siName = null;
    target.siTime = null;
    target.siPromptTime = null;

    // The base bindings are cleared after this class's fields.
    super.unbind();
  }
}
