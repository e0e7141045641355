package cn.fennevik.ui.main.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.AppTestCase;
import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.ui.main.MainActivity;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import unnamed.UserSession;

/** The two ways the app opens a product page: from a product reminder (with the footer) and from the H5 list. */
public abstract class ProductTestCase extends AppTestCase {

    /** Logs in and forgets the screens the login screen started (they are not what a test looks for). */
    protected void loggedIn() {
        logIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Logs in, opens the work calendar and taps today's reminder of this product (the page opens if it is on sale). */
    protected WorkCalendarActivity tapProductReminder(long productId, int categoryProperty) {
        Screens.productReminder(server, productId, categoryProperty);
        loggedIn();
        WorkCalendarActivity calendar = start(WorkCalendarActivity.class, null);
        RecyclerView list = calendar.findViewById(R.id.recycleView);
        waitFor("reminders", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > 0);
        int toasts = ShadowToast.shownToastCount();
        tap(Screens.row(list, 1).findViewById(R.id.rl_item));
        waitFor("release status", () -> shadowOf(calendar).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts);
        return calendar;
    }

    /** The product page of a reminder, with its footer. */
    protected CommonWebViewActivity productPageFromReminder(long productId, int categoryProperty) {
        return next(tapProductReminder(productId, categoryProperty), CommonWebViewActivity.class);
    }

    /** A product page the H5 list opened through the JS bridge (no footer). */
    protected CommonWebViewActivity productPageFromList() {
        loggedIn();
        MainActivity main = start(MainActivity.class, null);
        InsureOnLineFragment list = (InsureOnLineFragment) main.getSupportFragmentManager().findFragmentByTag("ProductPage");
        ((InsureOnLineFragment.JsBridge) Screens.bridge(list.webView)).getNewWebview("life", "", 503, "bmFtZTE=",
                UserSession.getInstance().getToken(), 1001);
        return next(main, CommonWebViewActivity.class);
    }

    /** The page of product 502 as a product list row opens it, with every product field the footer uses. */
    protected static CommonWebViewActivity productPage(int property, int status, int riskValue) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.start(from, new CommonWebViewActivity.DataHolderBuilder()
                .setLink("https://h5.product.example/app/productDetail.html?value=502")
                .setProductId(502).setProductName("成长股权二期").setProductProperty(property).setProductStatus(status)
                .setProductOutId("P502").setProductReview("投向成长期企业")
                .setProductRiskValue(riskValue).setProductMinAmount(3000000).setProductCurrencyUnit("元")
                .setShareType(1).setShowFooter(true).build());
        return start(CommonWebViewActivity.class, shadowOf(from).getNextStartedActivity());
    }

    protected static WebView webView(CommonWebViewActivity page) {
        return page.findViewById(R.id.web_page);
    }
}
