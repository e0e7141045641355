/*
 * Dismisses the in-cast fragment's call dialog when the bound view is clicked, so the dialog must
 * already exist.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.ConsumerInCastFragment;

public class ConsumerInCastCloseClickListener implements View.OnClickListener {
    final ConsumerInCastFragment inCastFragment;

    public ConsumerInCastCloseClickListener(ConsumerInCastFragment fragment) {
        this.inCastFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConsumerInCastFragment.getCallDialog(inCastFragment).dismiss();
    }
}
