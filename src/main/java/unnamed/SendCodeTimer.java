/*
 * Counts down after a verification code is sent. On each tick it keeps the given TextView disabled
 * and shows the remaining seconds, then re-enables it with the send label when time runs out.
 * Colors and strings come from the application instance.
 */
package unnamed;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;

/**
 * 发送验证码的定时器
 */

public class SendCodeTimer extends CountDownTimer {

    private TextView textView;

    public SendCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null TextView is tolerated; the timer then only counts.
        if (textView != null) {
            textView.setEnabled(false);
            textView.setTextColor(ContextCompat.getColor(FenneVikApplication.getInstance(), R.color.c18));
            // Whole seconds are truncated: 59999 ms left shows 59.
            textView.setText(FenneVikApplication.getInstance().getString(R.string.again_send_code, millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (textView != null) {
            // The view becomes clickable again so another code can be requested.
            textView.setEnabled(true);
            textView.setTextColor(ContextCompat.getColor(FenneVikApplication.getInstance(), R.color.colorPrimary));
            textView.setText(R.string.send_code);
            cancel();
        }
    }
}
