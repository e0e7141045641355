/*
 * Robolectric tests of the product tab. The H5 list page is loaded with the session's token and
 * adviser id, and its JS bridge calls open product and service pages. The eye icon sends getRate
 * calls to hide and show amounts, and that state is applied again whenever the page finishes
 * loading. Logging in reloads the list with the session. The card pager shows server products,
 * with an empty state when none has a card picture. Fragments are found by their tags,
 * "ProductPage" and "ProductBigPicture".
 */
package cn.fennevik.ui.main.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.ui.main.MainActivity;
import unnamed.UserSession;

/** Jobs 13 and 14: the product tab's H5 list with its JS bridge, and the big-card pager. */
public class ProductTabTest extends AppTestCase {

    /**
     * The list fragment is found by the "ProductPage" tag, so that tag must match the one
     * MainActivity uses.
     */
    private static InsureOnLineFragment listPage(MainActivity main) {
        return (InsureOnLineFragment) main.getSupportFragmentManager().findFragmentByTag("ProductPage");
    }

    @Test
    public void listPageCarriesTheSessionAndOpensTheProductPageThePageAsksFor() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        InsureOnLineFragment list = listPage(main);
        String token = UserSession.getInstance().getToken();
        String listUrl = list.getArguments().getString(InsureOnLineFragment.ARGUMENT);
        // The URL itself is the assertion message, so a failure shows the whole URL. The list URL
        // carries the token, faid 1001 and independent=0.
        assertTrue(listUrl, listUrl.startsWith("https://h5.product.example:8443/list?tokens=" + token + "&faid=1001&independent=0&name1="));

        ((InsureOnLineFragment.JsBridge) Screens.bridge(list.webView)).getNewWebview("life", "ACTION_TYPE_ONLINE_PAY", 503, "bmFtZTE=", token, 1001);
        CommonWebViewActivity page = next(main, CommonWebViewActivity.class);
        // The product page URL is built from the type, id, token, faid and name1 that the call
        // gave.
        assertEquals("https://h5.product.example:8443/policy/product/life?id=503&tokens=" + token + "&faid=1001&name1=bmFtZTE=",
                Screens.lastUrl((android.webkit.WebView) page.findViewById(R.id.web_page)));
        // A product page opened from the list has no footer, unlike one opened from a reminder.
        assertEquals(View.GONE, page.findViewById(R.id.rl_footer_container).getVisibility());
    }

    @Test
    public void consultantFeeOpensTheServiceList() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        ((InsureOnLineFragment.JsBridge) Screens.bridge(listPage(main).webView)).consultantFee();
        CommonWebViewActivity page = next(main, CommonWebViewActivity.class);
        assertEquals("https://h5.product.example:8443/list/service?independent=0",
                Screens.lastUrl((android.webkit.WebView) page.findViewById(R.id.web_page)));
    }

    /** The eye icon hides and shows the amounts on the page (getRate 0/1). */
    @Test
    public void eyeIconTogglesTheRatesOnThePage() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        InsureOnLineFragment list = listPage(main);
        // Each tap flips the state: the first sends getRate(0) to hide the amounts, the second
        // sends getRate(1) to show them.
        tap(main.getLeftTitleView());
        assertEquals("javascript:getRate(0)", Screens.lastUrl(list.webView));
        tap(main.getLeftTitleView());
        assertEquals("javascript:getRate(1)", Screens.lastUrl(list.webView));
    }

    /** Each time the list page has loaded, the app applies the eye state the adviser chose. */
    @Test
    public void loadedListGetsTheChosenEyeState() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        InsureOnLineFragment list = listPage(main);
        tap(main.getLeftTitleView());
        String listUrl = list.getArguments().getString(InsureOnLineFragment.ARGUMENT);
        list.webView.loadUrl(listUrl);
        // Robolectric does not finish page loads by itself, so onPageFinished is called here. The
        // last URL then shows the hidden state chosen by the earlier tap.
        shadowOf(list.webView).getWebViewClient().onPageFinished(list.webView, listUrl);
        assertEquals("javascript:getRate(0)", Screens.lastUrl(list.webView));
    }

    /** Logged out the list has no session; a login (event 3) reloads it with the adviser's token. */
    @Test
    public void loginReloadsTheListWithTheSession() {
        MainActivity main = start(MainActivity.class, null);
        InsureOnLineFragment list = listPage(main);
        // Logged out, the token and faid are empty in the list URL, and the eye icon is hidden.
        assertTrue(list.webView.getUrl(), list.webView.getUrl().contains("list?tokens=&faid=&"));
        assertEquals(View.GONE, main.getNavBarLeft().getVisibility());

        logIn();
        // The reload follows the login event, so the test waits for the URL to carry the new
        // token.
        waitFor("list reload", () -> list.webView.getUrl().contains("tokens=" + UserSession.getInstance().getToken() + "&faid=1001"));
    }

    @Test
    public void bigCardsShowTheServerProductsAndOpenTheProductPage() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        // The right title button switches the tab from the list to the card pager.
        tap(main.getRightTitleView());
        ProductBigPictureFragment cards = (ProductBigPictureFragment) main.getSupportFragmentManager().findFragmentByTag("ProductBigPicture");
        assertNotNull(cards);
        waitFor("cards", () -> cards.productRecyclerView.getAdapter() != null
                && ((BaseQuickAdapter) cards.productRecyclerView.getAdapter()).getData().size() > 0);
        TextView index = cards.getView().findViewById(R.id.tv_index_of_product);
        // "1/1" is the position of the current card out of the one card product.
        assertEquals("1/1", index.getText().toString());
        assertEquals("固定收益", ((TextView) cards.getView().findViewById(R.id.tv_product_category)).getText().toString());

        Screens.tapRow(cards.productRecyclerView, 0);
        CommonWebViewActivity page = next(main, CommonWebViewActivity.class);
        assertTrue(Screens.lastUrl((android.webkit.WebView) page.findViewById(R.id.web_page)),
                Screens.lastUrl((android.webkit.WebView) page.findViewById(R.id.web_page)).contains("?id=501&tokens=" + UserSession.getInstance().getToken() + "&faid=1001"));

        // The navbar's right button returns from the cards to the list page.
        tap(cards.getView().findViewById(R.id.tv_navbar_right));
        assertTrue(listPage(main).isVisible());
        assertFalse(cards.isVisible());
    }

    /** With no card product the pager shows the empty view and the plain category title. */
    @Test
    public void noCardProductsShowTheEmptyPager() {
        // Removing bigPic from every product row leaves no card products for the pager.
        server.rows("products").forEach(row -> row.remove("bigPic"));
        logIn();
        MainActivity main = start(MainActivity.class, null);
        tap(main.getRightTitleView());
        ProductBigPictureFragment cards = (ProductBigPictureFragment) main.getSupportFragmentManager().findFragmentByTag("ProductBigPicture");
        waitFor("empty pager", () -> cards.productRecyclerView.getAdapter() != null);
        assertEquals("产品分类", ((TextView) cards.getView().findViewById(R.id.tv_product_category)).getText().toString());
        // With no cards, the position indicator is hidden and the title falls back to "产品分类".
        assertEquals(View.GONE, cards.getView().findViewById(R.id.rl_index_container).getVisibility());
    }
}
