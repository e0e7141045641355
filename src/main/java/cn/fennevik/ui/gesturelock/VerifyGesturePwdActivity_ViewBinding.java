/*
 * ButterKnife view binding for VerifyGesturePwdActivity: it finds the fail tip, lock view and
 * login-with-password button under source, fills the activity's fields and attaches a
 * VerifyGesturePwdClickListener to the button; unbind clears them and may run only once.
 */
package cn.fennevik.ui.gesturelock;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.widget.lockPatternView.LockPatternView;

import android.support.annotation.UiThread;
import unnamed.VerifyGesturePwdClickListener;

public class VerifyGesturePwdActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private VerifyGesturePwdActivity target;

    private View loginWithPasswordView;

    @UiThread
    public VerifyGesturePwdActivity_ViewBinding(VerifyGesturePwdActivity target) {
        // Searches from the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyGesturePwdActivity_ViewBinding(VerifyGesturePwdActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw when an id is missing or the view's type differs.
        target.mFailTextView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_failtip,
                    "field 'mFailTextView'", TextView.class);
        target.mLockPatternView = Utils.findRequiredViewAsType(source, R.id.gesturepwd_unlock_lockview,
                    "field 'mLockPatternView'", LockPatternView.class);
        view = Utils.findRequiredView(source, R.id.gesturepwd_login_with_password,
                    "method 'onClick'");
        loginWithPasswordView = view;
        view.setOnClickListener(new VerifyGesturePwdClickListener(this, target));
    }

    @Override
    public void unbind() {
        VerifyGesturePwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so a second unbind hits the guard and throws
        // IllegalStateException.
        this.target = null;

        target.mFailTextView = null;
        target.mLockPatternView = null;

        loginWithPasswordView.setOnClickListener(null);
        loginWithPasswordView = null;

        super.unbind();
    }
}
