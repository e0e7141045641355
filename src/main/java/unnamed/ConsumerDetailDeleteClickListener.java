/*
 * Sends taps on the delete control to ConsumerDetailActivity.onClick, which is shared with the
 * phone and communication-record listeners and so must branch on the view it gets.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity_ViewBinding;

public class ConsumerDetailDeleteClickListener extends DebouncingOnClickListener {
    public ConsumerDetailDeleteClickListener(ConsumerDetailActivity_ViewBinding binding, ConsumerDetailActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are dropped by the debouncing base before this runs.
        this.activity.onClick(view);
    }

    final ConsumerDetailActivity_ViewBinding binding;
    final ConsumerDetailActivity activity;
}
