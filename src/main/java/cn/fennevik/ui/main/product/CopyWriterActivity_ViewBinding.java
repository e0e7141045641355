/*
 * Binds CopyWriterActivity to its layout. The constructor looks up the text box, the four share
 * and copy rows and the footer container by id under the source view, and stores them in the
 * activity's fields. It attaches a separate click listener object to each of the four rows. Those
 * row views are also kept here, so that unbind can detach their listeners after clearing every
 * field on the activity. unbind nulls activity first, so a second call throws.
 */
package cn.fennevik.ui.main.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import unnamed.CopyWriterClickListener;
import unnamed.CopyWriterFriendClickListener;
import unnamed.CopyWriterMessageClickListener;
import unnamed.CopyWriterCopyClickListener;
import android.support.annotation.UiThread;

public class CopyWriterActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

  private CopyWriterActivity activity;

  private View weixinView;

  private View friendView;

  private View messageView;

  private View copyView;

  @UiThread
  public CopyWriterActivity_ViewBinding(CopyWriterActivity activity) {
    // The window's decor view serves as the root, so the lookups search the activity's whole view
    // tree.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CopyWriterActivity_ViewBinding(final CopyWriterActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    View view;
    // Throws if the id is missing from the layout or the view is not an EditText; the quoted
    // description names the field in that error.
    activity.editText = Utils.findRequiredViewAsType(source, R.id.edit_tv_content, "field 'editText'", EditText.class);
    // Each clickable row is looked up once, cast into its field, kept for unbind and given its
    // listener; the listener receives both the binding and the activity.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onClick'");
    activity.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    weixinView = view;
    view.setOnClickListener(new CopyWriterClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onClick'");
    activity.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    friendView = view;
    view.setOnClickListener(new CopyWriterFriendClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    activity.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new CopyWriterMessageClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'onClick'");
    activity.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    copyView = view;
    view.setOnClickListener(new CopyWriterCopyClickListener(this, activity));
    activity.llFooterContainer = Utils.findRequiredViewAsType(source, R.id.ll_footer_container, "field 'llFooterContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CopyWriterActivity activity = this.activity;
    // Activity is nulled right after this check, so a repeated unbind is caught here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.editText = null;
    activity.llWeixin = null;
    activity.llFriend = null;
    activity.llMessage = null;
    activity.llCopy = null;
    activity.llFooterContainer = null;

    // Removing the listeners drops the views' references to the listener objects, which hold this
    // binding and the activity.
    weixinView.setOnClickListener(null);
    weixinView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    copyView.setOnClickListener(null);
    copyView = null;

    super.unbind();
  }
}
