/*
 * Binds PlayActivity's videoPlayer field to the required R.id.video_player view under a root view,
 * after the base binding has handled its own views, and clears that field again on unbind.
 */
package cn.fennevik.common.videoplay;

import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import android.support.annotation.UiThread;

public class PlayActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private PlayActivity target;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // The window's decor view serves as the root that the lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    super(target, source);
    this.target = target;
    // ==================== video相关 ====================
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // ==================== video相关 ====================
    target.videoPlayer = null;
    // The subclass field is cleared before the base class unbinds its own views.
    super.unbind();
  }
}
