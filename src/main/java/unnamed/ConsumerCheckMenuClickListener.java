/*
 * Handles taps in the left-hand check menu: the check item opens CheckInvalidActivity, and the
 * fragment's left popup is dismissed after any click, whether or not the id matched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.CheckInvalidActivity;
import cn.fennevik.ui.main.consumer.ConsumerFragment;

public class ConsumerCheckMenuClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the intent's context and the left popup to close.
     */
    final ConsumerFragment fragment;

    public ConsumerCheckMenuClickListener(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the only handled id; any other view just closes the popup.
            case R.id.tv_check:
                Intent intent = new Intent(fragment.getActivity(), CheckInvalidActivity.class);
                fragment.startActivity(intent);
                break;
        }
        ConsumerFragment.getLeftPopup(fragment).dismiss();
    }
}
