/*
 * ButterKnife view binding for UnlockGesturePwdActivity: the constructor looks up the avatar, fail
 * tip, lock view and login-with-password button under source, writes them into the activity's
 * fields and attaches an UnlockGestureClickListener to the button; unbind undoes this and may run
 * once.
 */
package cn.fennevik.ui.gesturelock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import android.support.annotation.UiThread;
import unnamed.UnlockGestureClickListener;

public class UnlockGesturePwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private UnlockGesturePwdActivity target;

    private View loginWithPasswordView;

    @UiThread
    public UnlockGesturePwdActivity_ViewBinding(UnlockGesturePwdActivity target) {
        // With no explicit root the window's decor view is searched, so the activity's content
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnlockGesturePwdActivity_ViewBinding(UnlockGesturePwdActivity target, View source) {
        // The base binding binds the inherited views first.
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout or the view has another
        // type.
        target.mUnlockFace = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_face,
                    "field 'mUnlockFace'", ImageView.class);
        target.mFailTextView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_failtip,
                    "field 'mFailTextView'", TextView.class);
        target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_lockview,
                    "field 'mLockPatternView'", LockPatternView.class);
        view = Utils.findRequiredView(source, R.id.gesturepwd_login_with_password,
                    "method 'onClick'");
        // Kept so unbind can detach the listener.
        loginWithPasswordView = view;
        view.setOnClickListener(new UnlockGestureClickListener(this, target));
    }

    @Override
    public void unbind() {
        UnlockGesturePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the guard above.
        this.target = null;

        target.mUnlockFace = null;
        target.mFailTextView = null;
        target.mLockPatternView = null;

        loginWithPasswordView.setOnClickListener(null);
        loginWithPasswordView = null;

        super.unbind();
    }
}
