/*
 * Binds the cancel text view and the filter edit field of IdentifiedInvestorSearchActivity to its
 * fields, and clears them again, in ButterKnife's view-binding style. The constructor looks up
 * each view under the given root. It keeps the cancel view so unbind can detach its click
 * listener. unbind nulls every field before passing on to the base binding.
 */
package cn.fennevik.ui.main.product;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.ui.contacts.ClearEditText;

import unnamed.IdentifiedInvestorSearchClickListener;

public class IdentifiedInvestorSearchActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private IdentifiedInvestorSearchActivity target;

    private View cancelView;

    @UiThread
    public IdentifiedInvestorSearchActivity_ViewBinding(IdentifiedInvestorSearchActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdentifiedInvestorSearchActivity_ViewBinding(final IdentifiedInvestorSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        // Kept so unbind can remove the click listener after the target fields are cleared.
        cancelView = view;
        view.setOnClickListener(new IdentifiedInvestorSearchClickListener(this, target));
        target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        IdentifiedInvestorSearchActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.filter_edit = null;

        // Dropping the listener breaks the link from the view back to this binding and the
        // activity.
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
