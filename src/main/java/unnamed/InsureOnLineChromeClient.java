/*
 * Mirrors the web page's loading progress onto the fragment's progress bar. At 100 the bar is
 * hidden; any other value shows the bar again if it was hidden and sets it to the new percentage.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.fennevik.ui.main.product.InsureOnLineFragment;

public class InsureOnLineChromeClient extends WebChromeClient {
    final InsureOnLineFragment fragment;

    public InsureOnLineChromeClient(InsureOnLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            // Example: a new load reporting 10 after a finished one, with the bar gone, makes the
            // bar visible again and sets it to 10.
            if (fragment.progressBar.getVisibility() == View.GONE)
                fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);

    }
}
