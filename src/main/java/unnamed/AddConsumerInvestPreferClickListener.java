/*
 * Forwards taps on one add-consumer view to AddConsumerActivity.onClick. ButterKnife's
 * DebouncingOnClickListener base calls doClick only for taps it does not suppress as rapid
 * repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.fennevik.ui.main.consumer.AddConsumerActivity;
import cn.fennevik.ui.main.consumer.AddConsumerActivity_ViewBinding;

public class AddConsumerInvestPreferClickListener extends DebouncingOnClickListener {
    public AddConsumerInvestPreferClickListener(AddConsumerActivity_ViewBinding binding, AddConsumerActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes through unchanged, so the activity's single onClick handler
        // receives exactly that view.
        this.activity.onClick(view);
    }

    final AddConsumerActivity_ViewBinding binding;
    final AddConsumerActivity activity;
}
