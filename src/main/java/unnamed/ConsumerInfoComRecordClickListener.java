/*
 * Forwards a debounced click on the communication-record view to the activity's shared onClick,
 * which branches on the view id.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity_ViewBinding;

public class ConsumerInfoComRecordClickListener extends DebouncingOnClickListener {
    final ConsumerInfoActivity_ViewBinding binding;
    final ConsumerInfoActivity activity;

    public ConsumerInfoComRecordClickListener(ConsumerInfoActivity_ViewBinding binding, ConsumerInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the base class before they reach this call, so the
        // activity sees one click.
        activity.onClick(view);
    }
}
