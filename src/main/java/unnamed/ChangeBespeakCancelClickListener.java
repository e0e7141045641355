/*
 * Cancel button inside the custom time-picker layout; it closes the activity's time picker without
 * returning a chosen time.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

class ChangeBespeakCancelClickListener implements View.OnClickListener {

    private final ChangeBespeakViewInitializer obj;

    ChangeBespeakCancelClickListener(ChangeBespeakViewInitializer obj) {
        this.obj = obj;
    }

    @Override
    public void onClick(View v) {
        ChangeBespeakActivity.getTimePicker(obj.activity).dismiss();
    }
}
