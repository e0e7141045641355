package unnamed;

import android.view.View;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;

/**
 * Closes the web page's call dialog and changes nothing else.
 */
public class DialogCancelListener implements View.OnClickListener {

    final CommonWebViewActivity activity;

    public DialogCancelListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonWebViewActivity.getDialog(activity).dismiss();
    }

}
