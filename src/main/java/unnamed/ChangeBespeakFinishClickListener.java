/*
 * Finish button inside the custom time-picker layout. It asks the activity's picker to return the
 * chosen time, passing this TextView along as the view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

class ChangeBespeakFinishClickListener implements View.OnClickListener {

    private final ChangeBespeakViewInitializer obj;
    private final TextView view;

    ChangeBespeakFinishClickListener(ChangeBespeakViewInitializer obj, TextView view) {
        this.obj = obj;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        ChangeBespeakActivity.getTimePicker(obj.activity).returnData(view);
    }
}
