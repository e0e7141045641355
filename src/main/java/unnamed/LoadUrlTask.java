/*
 * Runnable that, when run, sets the title of the JsBridge's activity to the stored URL; it does
 * not load that URL.
 */
package unnamed;

import cn.fennevik.common.widget.webview.CommonWebViewActivity;

public class LoadUrlTask implements Runnable {
    final CommonWebViewActivity.JsBridge owner;
    final String url;

    public LoadUrlTask(CommonWebViewActivity.JsBridge jsBridge, String url) {
        owner = jsBridge;
        this.url = url;
    }

    @Override
    public void run() {
        owner.activity.setTitleText(url);
    }
}
