/*
 * Plays one video whose URL, cover image URL and title arrive as intent extras: initData reads
 * them, hides the navigation bar, then initPlayer configures the bound player and starts playback.
 * The videoPlayer field must already be bound when initData runs, because initPlayer uses it at
 * once. The orientationUtils field, created in initPlayer, is shared by onBackPressed, which
 * checks it for landscape, and onDestroy, which releases its listener. Pausing the activity pauses
 * the video, and leaving or destroying it releases all players.
 */
package cn.fennevik.common.videoplay;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import unnamed.BackClickListener;
import unnamed.FullscreenClickListener;
import com.bumptech.glide.Glide;
import unnamed.StringUtils;

/**
 * activity类（视频播放控制）
 */
public class PlayActivity extends BaseFragmentActivity {

    // 播放视频Url
    public static final String EXTRA_VIDEO_URL       = "extra_video_url";
    // 视频封面图片Url
    public static final String EXTRA_THUMB_IMG_URL   = "extra_thumb_img_url";
    // 视频标题
    public static final String EXTRA_VIDEO_TITLE     = "extra_video_title";
    private             String thumbImgUrl;
    private             String videoUrl;
    private             String videoTitle;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    @Override
    protected void initData(Bundle savedInstanceState) {
        thumbImgUrl = getIntent().getStringExtra(EXTRA_THUMB_IMG_URL);
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        videoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
        hideNavBar();
        initPlayer();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_play;
    }

    private void initPlayer() {
        // A null or empty title extra falls back to the app_name string, so the title view made
        // visible below has text to show.
        videoPlayer.setUp(videoUrl, true, null, StringUtils.isEmpty(videoTitle) ? getResources().getString(R.string.app_name) : videoTitle);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without a cover URL the thumbnail is filled with the c3 colour resource instead of
        // loading an image through Glide.
        if (StringUtils.isEmpty(thumbImgUrl)) {
            imageView.setImageResource(R.color.c3);
        } else {
            Glide.with(this).load(thumbImgUrl).centerCrop().into(imageView);
        }
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Built only after the player is set up; onBackPressed and onDestroy both read this field
        // later.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new BackClickListener(this));
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video each time the activity leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
        // Null when initPlayer never ran.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back is turned into a click on the fullscreen button and the activity
        // stays open.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // The callback is detached before all players are released, and the activity then closes
        // with a fade in and fade out.
        videoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onBackPressed();
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }
}
