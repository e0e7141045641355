/*
 * Dialog with the loadingDialog style and normal_progress_dialog layout, whose tvLoading text
 * shows the given message.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.fennevik.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.loadingDialog);
        setContentView(R.layout.normal_progress_dialog);
        TextView mTextView = (TextView) findViewById(R.id.tvLoading);

        // A null or empty message hides the text view, leaving only the rest of the layout.
        if (TextUtils.isEmpty(msg)) {
            mTextView.setVisibility(View.GONE);
        } else {
            mTextView.setText(msg);
            mTextView.setVisibility(View.VISIBLE);
        }
    }
}
