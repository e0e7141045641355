/*
 * Plays one course video and shows its details and like control. initData reads the cover URL,
 * video URL, title and course id from the launching Intent, sets up the GSY player when a video
 * URL is present, and requests the course detail. A tap on the like image sends a like request for
 * the same course id. Both requests are handed to callbacks on the main thread. Pausing pauses
 * playback, and back first leaves fullscreen before it releases all videos. Destroying the
 * activity also releases all videos.
 */
package cn.fennevik.ui.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.VideoFullscreenClickListener;
import unnamed.VideoBackClickListener;
import unnamed.CourseInfoCallback;
import unnamed.LikeCallback;
import unnamed.ApiClient;
import unnamed.LongValueDeleteRequest;
import unnamed.LongObjectRequest;
import com.bumptech.glide.Glide;
import unnamed.StringUtils;

public class VedioPlayerActivity extends BaseFragmentActivity {
    /**
     * Intent extra keys that callers use to pass the cover, stream URL, title and course id.
     */
    public static final String EXTRA_IMG_URL = "extra_img_url";
    public static final String EXTRA_VEDIO_URL = "extra_vedio_url";
    public static final String EXTRA_VEDIO_TITLE = "extra_vedio_title";
    public static final String EXTRA_COURSE_ID = "extra_course_id";


    @BindView(R.id.player_view) public StandardGSYVideoPlayer mPlayerView;
    @BindView(R.id.tv_author) public TextView tv_author;
    @BindView(R.id.tv_summery) public TextView tv_summery;
    @BindView(R.id.img_like) public ImageView img_like;
    @BindView(R.id.tv_like_count) public TextView tv_like_count;


    private long courseId;

    private OrientationUtils orientationUtils;

    private String imgUrl, vedioUrl, vedioTitle;

    @BindView(R.id.tv_name) public TextView mTvName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vedioplayer;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideNavBar();
        Intent i = getIntent();
        imgUrl = i.getStringExtra(EXTRA_IMG_URL);
        vedioUrl = i.getStringExtra(EXTRA_VEDIO_URL);
        vedioTitle = i.getStringExtra(EXTRA_VEDIO_TITLE);
        // A missing course id becomes -1, and that value is sent unchanged in the detail and like
        // requests.
        courseId = i.getLongExtra(EXTRA_COURSE_ID, -1);
        // initPlayer does nothing when the video URL is empty; orientationUtils then stays null,
        // which onBackPressed and onDestroy check for.
        initPlayer();
        loadCourseDetail();
    }

    private void initPlayer() {
        if (!StringUtils.isEmpty(vedioUrl)) {
            ImageView loadBitmap = new ImageView(this);
            loadBitmap.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide fills this ImageView asynchronously with a centre-cropped cover, and the
            // player shows it as its thumbnail until playback begins.
            Glide.with(this).load(imgUrl).centerCrop().into(loadBitmap);

            //设置封面地址
            mPlayerView.setThumbImageView(loadBitmap);
            //设置播放url
            mPlayerView.setUp(vedioUrl, true, null, StringUtils.isEmpty(vedioTitle) ? getResources().getString(R.string.app_name) : vedioTitle);

            mPlayerView.startPlayLogic();//进自动播放
            mPlayerView.getBackButton().setVisibility(View.VISIBLE);//设置不可隐藏返回按钮

            //设置旋转
            orientationUtils = new OrientationUtils(this, mPlayerView);
            orientationUtils.setEnable(false);//默认手动



            // Automatic rotation is off and orientationUtils is disabled, so fullscreen changes
            // come only from the fullscreen button listener set below.
            mPlayerView.setIsTouchWiget(true);
            mPlayerView.setRotateViewAuto(false);//不自动旋转屏幕
            mPlayerView.setLockLand(false);//不自动锁定
            mPlayerView.setShowFullAnimation(false);//关闭全屏动画
            mPlayerView.setNeedLockFull(true);//是否需要锁屏

            //全屏按键
            mPlayerView.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));
            //返回键
            mPlayerView.getBackButton().setOnClickListener(new VideoBackClickListener(this));
        }
    }

    private void loadCourseDetail() {
        // The course id is wrapped into a request body; the call is composed with the base
        // activity's bindToLifecycle and its result is delivered to CourseInfoCallback on the main
        // thread.
        String body = new LongValueDeleteRequest(courseId).buildBody();
        CourseInfoCallback callback = new CourseInfoCallback(this, this);
        ApiClient.getInstance().getApiService().getCourseDetail(body).compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);

    }

    /**
     * Static accessor for the private field, for use outside the activity; it returns null when no
     * video URL was given.
     */
    public static OrientationUtils getOrientationUtils(VedioPlayerActivity activity) {
        return activity.orientationUtils;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused whenever the activity leaves the foreground.
        mPlayerView.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing is static and covers all players; the orientation listener exists only when
        // initPlayer built one.
        GSYVideoPlayer.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null && orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // While the screen type is landscape, back clicks the fullscreen button instead and
            // consumes the press, so the activity stays open.
            mPlayerView.getFullscreenButton().performClick();
            return;
        }
        // The callback is cleared first so the player no longer reports to it while all videos are
        // released and the activity finishes.
        mPlayerView.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @OnClick(R.id.img_like) public void onClick(View view) {
        switch (view.getId()) {
        case R.id.img_like:
            // The like request carries the same course id as the detail request, and LikeCallback
            // handles the response on the main thread.
            String body = new LongObjectRequest(courseId).buildBody();
            LikeCallback callback = new LikeCallback(this, this);
            ApiClient.getInstance().getApiService().likeCourse(body).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
            break;
        default:
            break;
        }
    }
}
