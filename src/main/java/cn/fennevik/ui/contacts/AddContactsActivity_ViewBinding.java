/*
 * Binds the activity's recyclerViewSearch field to the view with id recyclerView_search after the
 * base binding has bound its own views, and clears that field on unbind.
 */
package cn.fennevik.ui.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.fennevik.R;
import cn.fennevik.base.BaseFragmentActivity_ViewBinding;

import android.support.annotation.UiThread;

public class AddContactsActivity_ViewBinding extends BaseFragmentActivity_ViewBinding
{
    private AddContactsActivity target;

    @UiThread
    public AddContactsActivity_ViewBinding(AddContactsActivity target)
    {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactsActivity_ViewBinding(AddContactsActivity target, View source)
    {
        super(target, source);
        this.target = target;
        // Throws if the view is missing or has another type, and the message names the field.
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        AddContactsActivity target = this.target;
        // A second unbind throws, because target is set to null below on the first call.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerViewSearch = null;
        // Clears this class's field before the base class releases its own bindings.
        super.unbind();
    }
}
