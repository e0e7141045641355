/*
 * Opens the policies entry of the work-room grid. It checks the URL the web view last loaded for
 * the session token and adviser id 1001, and that the page footer is hidden.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import unnamed.UserSession;

/** Job 31: the policies entry of the work-room grid opens the policy list page for this adviser's session. */
public class PolicyPageTest extends WorkRoomTestCase {

    @Test
    public void opensThePolicyListWithTheSessionAndTheAdviser() {
        CommonWebViewActivity page = openFromGrid(openWorkRoom(), WorkRoomItem.PolicyPage, CommonWebViewActivity.class);

        String url = shadowOf((WebView) page.findViewById(R.id.web_page)).getLastLoadedUrl();
        String token = UserSession.getInstance().getToken();
        // The token must be non-empty, or the contains check below would also pass with an empty
        // tokens parameter.
        assertTrue(url, token != null && !token.isEmpty());
        // Only the fixed start of the query is matched, so anything after name1= may vary.
        assertTrue(url, url.contains("policylist?tokens=" + token + "&adviserId=1001&name1="));
        assertTrue("no footer on the policy page", page.findViewById(R.id.rl_footer_container).getVisibility() != android.view.View.VISIBLE);
    }
}
