/*
 * Forwards a debounced click on a bound view of AddClassifyActivity to onViewClicked.
 * DebouncingOnClickListener calls doClick only once for a burst of fast taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.workroom.asset.AddClassifyActivity;
import cn.fennevik.ui.main.workroom.asset.AddClassifyActivity_ViewBinding;

public class AddClassifyFirstClickListener extends DebouncingOnClickListener {
    final AddClassifyActivity_ViewBinding binding;
    final AddClassifyActivity activity;

    public AddClassifyFirstClickListener(AddClassifyActivity_ViewBinding binding, AddClassifyActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged, so the activity tells the clicked views apart by it.
        this.activity.onViewClicked(view);
    }
}
