/*
 * Binds AddAttachmentActivity's annotated fields to views in its layout and routes the confirm
 * button's clicks to an AddAttachmentClickListener. unbind reverses every step and can run only
 * once per binding.
 */
package cn.fennevik.ui.main.consumer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.AddAttachmentClickListener;
import android.support.annotation.UiThread;

public class AddAttachmentActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private AddAttachmentActivity target;

  private View viewBtnConfirm;

  @UiThread
  public AddAttachmentActivity_ViewBinding(AddAttachmentActivity target) {
    // With no explicit source view, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttachmentActivity_ViewBinding(final AddAttachmentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'mEdittext'", EditText.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    // The confirm view is kept in a field so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new AddAttachmentClickListener(this, target));
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddAttachmentActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittext = null;
    target.mTvNote = null;
    target.mBtnConfirm = null;
    target.mRvImage = null;

    // Detaches the click listener so the view no longer refers to the listener and, through it, to
    // the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    super.unbind();
  }
}
