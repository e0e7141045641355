/*
 * Previews a list of images, either local files or URLs, in a swipeable pager. start passes the
 * list and the source type through static fields, while the intent carries only the start
 * position. onCreate takes the list and clears the pending field. Tap and delete handling lives in
 * listeners outside this class, which reach the views, the adapter and the bar animations through
 * the static accessors. On finish, a file preview returns the adapter's current path list as
 * select_result; a URL preview sets no result.
 */
package cn.fennevik.ui.main.consumer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fennevik.R;

import com.donkingliang.imageselector.view.MyViewPager;

import java.util.ArrayList;

import android.support.annotation.Nullable;
import unnamed.PreviewCloseClickListener;
import unnamed.DeletePhotoClickListener;
import unnamed.PreviewSelectionListener;
import unnamed.PreviewPageChangeListener;
import unnamed.ShowBottomBarRunnable;
import unnamed.HideBarAnimatorListener;
import unnamed.ImagePagerAdapter;

public class PreviewSelectedActivity extends AppCompatActivity {

    /**
     * Holds the list only from start until the next onCreate, which copies it into paths and nulls
     * it.
     */
    private static ArrayList<String> pendingPaths;
    /**
     * Not cleared in onCreate, because setupPager and finish read it later. A new start call
     * overwrites it for every instance.
     */
    private static String sourceType;
    public final static String TYPE_URL = "url";
    public final static String TYPE_FILE = "file";

    private MyViewPager viewPager;
    private TextView indicatorView;
    private TextView deleteView;
    private RelativeLayout topBar;
    /**
     * True while the top bar is shown. showTopBarAnimated and animateTopBarOut flip it, and other
     * classes read it via isVisible.
     */
    private boolean visible = true;
    private ArrayList<String> paths;
    private ImagePagerAdapter adapter;

    /**
     * pos is the page the pager opens on. requestCode is returned unchanged to the calling
     * activity's onActivityResult.
     */
    public static void start(Activity activity, int requestCode, ArrayList<String> paths, int pos, String sourceType) {
        pendingPaths = paths;
        PreviewSelectedActivity.sourceType = sourceType;
        Intent intent = new Intent(activity, PreviewSelectedActivity.class);
        intent.putExtra("position", pos);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_selected);
        setSystemUiVisible(true);
        // If this runs without a fresh start call, for example after recreation, pendingPaths is
        // already null, so paths is null.
        paths = pendingPaths;
        pendingPaths = null;
        Intent intent = getIntent();
        setupStatusBar();
        initViews();
        bindListeners();
        setupPager();
        //设置删除按钮状态
        if (TYPE_FILE.equals(sourceType)) {   //本地相册
            deleteView.setVisibility(View.VISIBLE);
        } else if (TYPE_URL.equals(sourceType)) { //网络相册
            deleteView.setVisibility(View.GONE);
        }
        // Shows the first page over the total: 3 paths gives "1/3", and a null list gives "1/1".
        indicatorView.setText(1 + "/" + (paths != null ? paths.size() : 1));
        // 切换到指定位置
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
    }

    private void initViews() {
        viewPager = findViewById(R.id.vp_image);
        indicatorView = findViewById(R.id.tv_indicator);
        deleteView = findViewById(R.id.tv_delete);
        topBar = findViewById(R.id.rl_top_bar);
        // The decor view is laid out fullscreen, so the top bar is pushed down by the status bar
        // height to stay clear of it.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        lp.topMargin = getStatusBarHeight(this);
        topBar.setLayoutParams(lp);
    }

    private void bindListeners() {
        findViewById(R.id.btn_back).setOnClickListener(new PreviewCloseClickListener(this));
        //删除监听
        deleteView.setOnClickListener(new DeletePhotoClickListener(this));
    }

    private void setupPager() {
        adapter = new ImagePagerAdapter(this, paths, sourceType);
        viewPager.setAdapter(adapter);
        //设置点击图片后屏幕的显示或者隐藏
        adapter.setOnItemClickListener(new PreviewSelectionListener(this));
        viewPager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    private void setupStatusBar() {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.parseColor("#373c3d"));
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the system dimension status_bar_height by name. If it is not found, the id is 0
        // and the height stays 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        return result;
    }

    /***
     * 设置是否沉浸式显示
     */
    private void setSystemUiVisible(boolean visible) {
        // true lets content draw behind a still-visible status bar; false also hides the status
        // bar.
        if (visible) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void showTopBarAnimated() {
        visible = true;
        setSystemUiVisible(true);
        // Posted 100 ms later, so the runnable runs after the system UI change has been requested.
        topBar.postDelayed(new ShowBottomBarRunnable(this), 100);
    }

    private void animateTopBarOut() {
        visible = false;
        // Slides the bar up by its own height over 300 ms: a 120 px bar moves from 0 to -120.
        // HideBarAnimatorListener receives the animation events.
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(topBar, "translationY", new float[]{0, -topBar.getHeight()}).setDuration(300);
        animator.addListener(new HideBarAnimatorListener(this));
        animator.start();
    }

    @Override
    public void finish() {
        // Only file previews report back, returning the adapter's current path list with
        // RESULT_OK. URL previews set no result here.
        if (TYPE_FILE.equals(sourceType)) {
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", adapter.getPaths());
            setResult(RESULT_OK, data);
        } else if (TYPE_URL.equals(sourceType)) {
        }
        super.finish();
    }

    /**
     * Static accessors for the listeners and runnables in unnamed, which cannot reach the private
     * state of this activity.
     */
    public static RelativeLayout getTopBar(PreviewSelectedActivity activity) {
        return activity.topBar;
    }

    public static TextView getIndicatorView(PreviewSelectedActivity activity) {
        return activity.indicatorView;
    }

    public static ArrayList<String> getPaths(PreviewSelectedActivity activity) {
        return activity.paths;
    }

    public static ImagePagerAdapter getAdapter(PreviewSelectedActivity activity) {
        return activity.adapter;
    }

    public static MyViewPager getViewPager(PreviewSelectedActivity activity) {
        return activity.viewPager;
    }

    public static boolean isVisible(PreviewSelectedActivity activity) {
        return activity.visible;
    }

    public static void setSystemUiVisible(PreviewSelectedActivity activity, boolean visible) {
        activity.setSystemUiVisible(visible);
    }

    public static void animateTopBarOut(PreviewSelectedActivity activity) {
        activity.animateTopBarOut();
    }

    public static void showTopBar(PreviewSelectedActivity activity) {
        activity.showTopBarAnimated();
    }
}
