/*
 * Shows the gesture-password settings and routes taps to the create or verify screens. onResume
 * reads GestureLockUtils.isGestureEnabled to set the switch, and it shows the modify row and its
 * divider only when a gesture is enabled. Because this runs in onResume, the screen reflects any
 * change made on those screens once the user returns. Tapping the modify row opens
 * VerifyGesturePwdActivity with a dispatch_action extra. Tapping the switch opens the same screen
 * when a gesture is enabled, or CreateGesturePwdActivity when none is.
 */
package cn.fennevik.ui.main.workroom.myuserinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.gesturelock.CreateGesturePwdActivity;
import cn.fennevik.ui.gesturelock.VerifyGesturePwdActivity;

import unnamed.GestureLockUtils;

public class GestureSettingActivity extends BaseFragmentActivity {

    @BindView(R.id.ll_open_close_gesture)
    LinearLayout llOpenCloseGesture;
    @BindView(R.id.ll_modify_gesture)
    LinearLayout llModifyGesture;
    @BindView(R.id.gesture_switch)
    SwitchCompat gesture_switch;
    @BindView(R.id.divider)
    View divider;

    /**
     * 手势设置-关闭手势
     */
    public static final String EXTRA_CLOSE = "extra_gesture_setting_close";
    /**
     * 手势设置-修改手势密码
     */
    public static final String EXTRA_MODIFY = "extra_gesture_setting_modify";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gesture_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.gesture_pwd);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (GestureLockUtils.isGestureEnabled()) {
            gesture_switch.setChecked(true);
            llModifyGesture.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            gesture_switch.setChecked(false);
            llModifyGesture.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_modify_gesture, R.id.gesture_switch})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.gesture_switch://点击开启/关闭手势密码
                // The switch never changes the setting itself. When a gesture is enabled, the user
                // is sent to verification with EXTRA_CLOSE; when none is, the user goes straight
                // to creation. In both cases the switch's shown state is reset from
                // GestureLockUtils on the next onResume.
                if (GestureLockUtils.isGestureEnabled()) {
                    intent = new Intent(this, VerifyGesturePwdActivity.class);
                    intent.putExtra("dispatch_action", EXTRA_CLOSE);
                } else {
                    intent = new Intent(this, CreateGesturePwdActivity.class);
                }
                break;
            case R.id.ll_modify_gesture://点击修改手势密码
                intent = new Intent(this, VerifyGesturePwdActivity.class);
                // The same verify screen serves both closing and modifying, told apart only by
                // this extra's value.
                intent.putExtra("dispatch_action", EXTRA_MODIFY);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
