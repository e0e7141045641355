/*
 * Wires the buttons of the time picker's custom layout. When the picker builds that layout it
 * calls customLayout, which attaches a finish listener that returns the chosen time and a cancel
 * listener that dismisses the picker.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.bespeak.ChangeBespeakActivity;

import com.bigkoo.pickerview.listener.CustomListener;

public class ChangeBespeakViewInitializer implements CustomListener {
    /**
     * Package-visible so both button listeners can reach the activity's time picker through this
     * object.
     */
    final ChangeBespeakActivity activity;

    public ChangeBespeakViewInitializer(ChangeBespeakActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvFinish.setOnClickListener(new ChangeBespeakFinishClickListener(this, tvFinish));
        tvCancel.setOnClickListener(new ChangeBespeakCancelClickListener(this));
    }
}
