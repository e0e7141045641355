/*
 * Binds the nine annotated fields of MyUserInfoActivity and attaches click listeners to seven of
 * those views, one for each id its @OnClick methods name. Each clickable view is kept in its own
 * field, so unbind() can detach its listener. unbind() clears the fields first, then the
 * listeners, then the base binding. It throws if it is called a second time.
 */
package cn.fennevik.ui.main.workroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.SettingsItem;

import unnamed.MyUserInfoHeadClickListener;
import unnamed.MyUserInfoPhoneClickListener;
import unnamed.MyUserInfoIntroduceClickListener;
import unnamed.MyUserInfoChangeLoginPwdClickListener;
import unnamed.MyUserInfoVersionInfoClickListener;
import unnamed.MyUserInfoSetGestureClickListener;
import unnamed.MyUserInfoExitClickListener;
import android.support.annotation.UiThread;

public class MyUserInfoActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    /**
     * Kept so unbind() can null the activity's fields. Once it is null, the binding counts as
     * cleared.
     */
    private MyUserInfoActivity target;
    /**
     * There is one reference for each view that gets a listener. mIvHead and siName have none.
     */
    private View viewPhone;
    private View viewIntroduce;
    private View viewChangeLoginPwd;
    private View viewSetGesture;
    private View viewExit;
    private View viewVersionInfo;
    private View viewHead;

    @UiThread
    public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyUserInfoActivity_ViewBinding(MyUserInfoActivity target, View source) {
        // The base binding binds its own views before any of this activity's views are bound.
        super(target, source);
        this.target = target;
        // The local view is reused for every clickable id. Each view is found once as a plain View
        // and then cast, so one lookup serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone' and method 'onClick'");
        target.mLlPhone = Utils.castView(view, R.id.ll_phone, "field 'mLlPhone'", SettingsItem.class);
        viewPhone = view;
        // Each listener receives this binding and the activity.
        view.setOnClickListener(new MyUserInfoPhoneClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'mLlIntroduce' and method 'onClick'");
        target.mLlIntroduce = Utils.castView(view, R.id.ll_introduce, "field 'mLlIntroduce'", SettingsItem.class);
        viewIntroduce = view;
        view.setOnClickListener(new MyUserInfoIntroduceClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_change_login_pwd, "field 'mLlChangeLoginPwd' and method 'onClick'");
        target.mLlChangeLoginPwd = Utils.castView(view, R.id.ll_change_login_pwd, "field 'mLlChangeLoginPwd'", SettingsItem.class);
        viewChangeLoginPwd = view;
        view.setOnClickListener(new MyUserInfoChangeLoginPwdClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.ll_version_info, "field 'mLlVersionInfo' and method 'onClick'");
        target.mLlVersionInfo = Utils.castView(view, R.id.ll_version_info, "field 'mLlVersionInfo'", SettingsItem.class);
        viewVersionInfo = view;
        view.setOnClickListener(new MyUserInfoVersionInfoClickListener(this,target));
        // The id ll_set_gesture is bound to the field mLlChangeGesture and kept in viewSetGesture,
        // so the names do not line up.
        view = Utils.findRequiredView(source, R.id.ll_set_gesture, "field 'mLlChangeGesture' and method 'onClick'");
        target.mLlChangeGesture = Utils.castView(view, R.id.ll_set_gesture, "field 'mLlChangeGesture'", SettingsItem.class);
        viewSetGesture = view;
        view.setOnClickListener(new MyUserInfoSetGestureClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'mBtnExit' and method 'onClick'");
        target.mBtnExit = Utils.castView(view, R.id.btn_exit, "field 'mBtnExit'", TextView.class);
        viewExit = view;
        view.setOnClickListener(new MyUserInfoExitClickListener(this,target));
        // The head image gets no listener; taps on the head go through the surrounding ll_head row
        // bound below.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_default_head, "field 'mIvHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_head, "field 'mLlHead' and method 'onClick'");
        target.mLlHead = Utils.castView(view, R.id.ll_head, "field 'mLlHead'", LinearLayout.class);
        viewHead = view;
        view.setOnClickListener(new MyUserInfoHeadClickListener(this,target));
        // The name row is bound for display only and has no click handler.
        target.siName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'siName'", SettingsItem.class);
    }

    @Override
    public void unbind() {
        MyUserInfoActivity target = this.target;
        // Guards against a second unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLlPhone = null;
        target.mLlIntroduce = null;
        target.mLlChangeLoginPwd = null;
        target.mLlVersionInfo = null;
        target.mLlChangeGesture = null;
        target.mBtnExit = null;
        target.mIvHead = null;
        target.mLlHead = null;
        target.siName = null;
        // Each listener is detached before its reference is dropped, so none of the seven views
        // keeps a listener that points at the activity.
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
        viewChangeLoginPwd.setOnClickListener(null);
        viewChangeLoginPwd = null;
        viewVersionInfo.setOnClickListener(null);
        viewVersionInfo = null;
        viewSetGesture.setOnClickListener(null);
        viewSetGesture = null;
        viewExit.setOnClickListener(null);
        viewExit = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        // The base binding is unbound last.
        super.unbind();
    }
}
