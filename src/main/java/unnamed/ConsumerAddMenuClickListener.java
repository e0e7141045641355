/*
 * Handles taps in the consumer screen's add menu. One item opens AddConsumerActivity in mode 1,
 * and another opens AddContactsActivity. After every click routed here, including one from an
 * unmatched view, the fragment's right-hand popup is dismissed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.fennevik.R;
import cn.fennevik.ui.contacts.AddContactsActivity;
import cn.fennevik.ui.main.consumer.AddConsumerActivity;
import cn.fennevik.ui.main.consumer.ConsumerFragment;

public class ConsumerAddMenuClickListener implements View.OnClickListener {
    /**
     * Fragment that supplies the context for each intent, starts the activity and holds the popup
     * to close.
     */
    final ConsumerFragment fragment;

    public ConsumerAddMenuClickListener(ConsumerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_consumer:
                //添加客户
                Intent intent = new Intent(fragment.getActivity(), AddConsumerActivity.class);
                Bundle bundle = new Bundle();
                // Mode 1 is sent under the "extra_mode" key in a Bundle; AddConsumerActivity reads
                // it to choose how it opens.
                bundle.putInt("extra_mode", 1);
                intent.putExtras(bundle);
                fragment.startActivity(intent);
                break;
            case R.id.tv_contact:
                Intent intentContact = new Intent(fragment.getActivity(), AddContactsActivity.class);
                fragment.startActivity(intentContact);
                break;
        }
        // This sits after the switch, so the popup closes whether or not the view id matched a
        // case.
        ConsumerFragment.getRightPopup(fragment).dismiss();
    }
}
