/*
 * Binds the cancel TextView and the search field of SearchConsumerActivity and sends cancel clicks
 * through SearchConsumerClickListener. unbind clears both fields and the click listener, so the
 * views no longer reference the binding or the activity.
 */
package cn.fennevik.ui.main.consumer;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;
import cn.fennevik.ui.contacts.ClearEditText;

import unnamed.SearchConsumerClickListener;
import android.support.annotation.UiThread;

public class SearchConsumerActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

    private SearchConsumerActivity target;

    /**
     * Kept separately from target.tv_cancel, so unbind can still remove the listener after the
     * target's fields are nulled.
     */
    private View cancelView;

    @UiThread
    public SearchConsumerActivity_ViewBinding(SearchConsumerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchConsumerActivity_ViewBinding(SearchConsumerActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description names both the field and the OnClick method. It is used in the error
        // thrown when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new SearchConsumerClickListener(this, target));
        target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        SearchConsumerActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.filter_edit = null;

        // The listener holds this binding and the activity, so removing it stops the view from
        // keeping them reachable.
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
