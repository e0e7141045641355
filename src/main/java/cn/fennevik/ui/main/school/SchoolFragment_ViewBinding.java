/*
 * Connects SchoolFragment's view fields to the inflated layout. The constructor looks up the radio
 * group and the four tab buttons by id and stores them on the target, and unbind clears them
 * again. The binding keeps the target only until unbind, so the two calls must come in that order.
 */
package cn.fennevik.ui.main.school;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevik.R;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

public class SchoolFragment_ViewBinding implements Unbinder {
  private SchoolFragment target;

  @UiThread
  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mGroup'", RadioGroup.class);
    target.rb_prefer = Utils.findRequiredViewAsType(source, R.id.rb_prefer, "field 'rb_prefer'", RadioButton.class);
    target.rb_product_training = Utils.findRequiredViewAsType(source, R.id.rb_product_training, "field 'rb_product_training'", RadioButton.class);
    target.rb_skill_training = Utils.findRequiredViewAsType(source, R.id.rb_skill_training, "field 'rb_skill_training'", RadioButton.class);
    target.rb_financial_knowledge = Utils.findRequiredViewAsType(source, R.id.rb_financial_knowledge, "field 'rb_financial_knowledge'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.rb_prefer = null;
    target.rb_product_training = null;
    target.rb_skill_training = null;
    target.rb_financial_knowledge = null;
  }
}
