/*
 * Binds the player activity's annotated view fields and its like-button click handler.
 * Construction looks up each required view in the source, assigns it to the activity field and
 * attaches a VideoPlayerClickListener to the like image. unbind nulls those fields, detaches the
 * listener and then lets the base binding clear its own state.
 */
package cn.fennevik.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import unnamed.VideoPlayerClickListener;
import android.support.annotation.UiThread;

public class VedioPlayerActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private VedioPlayerActivity target;

  private View imgLikeView;

  @UiThread
  public VedioPlayerActivity_ViewBinding(VedioPlayerActivity activity) {
    // With no source given, the window's decor view serves as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VedioPlayerActivity_ViewBinding(final VedioPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is absent or the view has a different
    // type, so the layout must contain every id bound here.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", StandardGSYVideoPlayer.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_summery = Utils.findRequiredViewAsType(source, R.id.tv_summery, "field 'tv_summery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'img_like' and method 'onClick'");
    target.img_like = Utils.castView(view, R.id.img_like, "field 'img_like'", ImageView.class);
    // The like view is kept separately so unbind can still remove its listener after the activity
    // field is nulled.
    imgLikeView = view;
    view.setOnClickListener(new VideoPlayerClickListener(this,target));
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VedioPlayerActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mPlayerView = null;
    target.tv_author = null;
    target.tv_summery = null;
    target.img_like = null;
    target.tv_like_count = null;
    target.mTvName = null;

    imgLikeView.setOnClickListener(null);
    imgLikeView = null;

    // The base binding is released only after this class has cleared its own fields and listener.
    super.unbind();
  }
}
