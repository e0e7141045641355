/*
 * Drives the product detail page through its footer buttons, the bridge object its H5 page calls,
 * and its web view client, then checks the screens, toasts, dialogs, clipboard and javascript:
 * URLs that result. A test first gets a page, either by tapping a calendar reminder with a product
 * id and property or from the product list, and then calls bridge methods directly as the page's
 * script would. Started intents are read off the activity shadow, oldest first. Answers sent back
 * to the page are checked as the last URL the web view loaded, because the app replies by loading
 * javascript: calls. The last two tests hand a WeChat pay link to the web view client, with and
 * without an activity able to take it.
 */
package cn.fennevik.common.widget.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.common.videoplay.PlayActivity;
import cn.fennevik.ui.loginandregist.LoginActivity;
import cn.fennevik.ui.main.product.AppointmentActivity;
import cn.fennevik.ui.main.product.CopyWriterActivity;
import cn.fennevik.ui.main.product.IdentifiedInvestorActivity;
import cn.fennevik.ui.main.product.PDFViewActivity;
import cn.fennevik.ui.main.product.ProductTestCase;
import cn.fennevik.ui.main.product.Screens;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;
import unnamed.UserSession;

/** Job 16: the product page's footer (copy, share, appointment) and the calls its H5 page makes into the app. */
public class ProductPageTest extends ProductTestCase {

    /**
     * The object the web view exposes to script is cast to the page's bridge type, so tests can
     * call its methods the way the page's script does; any other object registered there fails the
     * cast at once.
     */
    private static CommonWebViewActivity.JsBridge bridge(CommonWebViewActivity page) {
        return (CommonWebViewActivity.JsBridge) Screens.bridge(webView(page));
    }

    @Test
    public void productReminderOpensThePageWithItsFooter() {
        // Product 501 with property 1. Only the URL prefix up to appkey= is compared, so the id
        // (as value), the current session token and the property are fixed while whatever follows
        // appkey= is left free.
        CommonWebViewActivity page = productPageFromReminder(501, 1);
        assertTrue(Screens.lastUrl(webView(page)), Screens.lastUrl(webView(page)).startsWith(
                "https://h5.product.example/app/productBasicDetail.html?value=501&token=" + UserSession.getInstance().getToken() + "&property=1&appkey="));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_footer_container).getVisibility());
        // The footer shows as a whole while its share entry stays hidden on this page.
        assertEquals(View.GONE, page.findViewById(R.id.tv_share).getVisibility());

        tap(page.findViewById(R.id.tv_copy_writer));
        // Each tap's intent is taken right after the tap, because the shadow hands out started
        // intents one at a time, oldest first.
        Intent copy = shadowOf(page).getNextStartedActivity();
        assertEquals(CopyWriterActivity.class.getName(), copy.getComponent().getClassName());
        // The id travels as a long extra; had it been put as an int or left out, this read would
        // fall back to the 0 default and fail.
        assertEquals(501, copy.getLongExtra("extra_product_id", 0));

        tap(page.findViewById(R.id.tv_appointment));
        Intent appointment = shadowOf(page).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), appointment.getComponent().getClassName());
        assertEquals(501, appointment.getLongExtra("extra_product_id", 0));
        assertEquals(1, appointment.getIntExtra("extra_product_property", 0));
    }

    /** The server answers 99 for a product that is off sale: a notice, no page. */
    @Test
    public void offlineProductReminderOnlyShowsANotice() {
        // Product 999 is the off-sale case, so the tap ends in the off-line toast and the calendar
        // starts no page.
        WorkCalendarActivity calendar = tapProductReminder(999, 1);
        assertEquals("该产品已下线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(calendar).getNextStartedActivity());
    }

    /**
     * Outside fixed income and insurance, the appointment button works only while the product is on sale (status 1);
     * from a reminder, the status is the server's answer at the tap.
     */
    @Test
    public void appointmentOpensOnlyWhileTheProductIsOnSale() {
        // Product 502 with property 2 opens with the appointment button disabled and showing the
        // warming-up label.
        WorkCalendarActivity calendar = tapProductReminder(502, 2);
        TextView warmingUp = next(calendar, CommonWebViewActivity.class).findViewById(R.id.tv_appointment);
        assertFalse(warmingUp.isEnabled());
        assertEquals("预热中", warmingUp.getText().toString());
        // The second product row in the test server becomes on sale; tapping the same reminder
        // again must fetch that status afresh, and waitFor covers the round trip before the new
        // page starts.
        server.rows("products").get(1).addProperty("status", 1);
        tap(Screens.row(calendar.findViewById(R.id.recycleView), 1).findViewById(R.id.rl_item));
        waitFor("release status", () -> shadowOf(calendar).peekNextStartedActivity() != null);
        assertTrue(next(calendar, CommonWebViewActivity.class).findViewById(R.id.tv_appointment).isEnabled());
        // Built directly with 2, 2, 0 the page shows the fundraising-ended label and stays
        // disabled, while a page built with 9, 0, 0 keeps the button enabled.
        TextView closed = productPage(2, 2, 0).findViewById(R.id.tv_appointment);
        assertFalse(closed.isEnabled());
        assertEquals("募集结束", closed.getText().toString());
        assertTrue(productPage(9, 0, 0).findViewById(R.id.tv_appointment).isEnabled());
    }

    @Test
    public void selectCustomerSendsTheChosenInvestorToThePage() {
        CommonWebViewActivity page = productPageFromList();
        // selectCustomer starts the investor picker for a result and passes the page's product
        // property, 9 for the product list's page.
        bridge(page).selectCustomer();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(9, pick.getIntExtra("extra_product_property", 0));
        IdentifiedInvestorActivity investors = start(IdentifiedInvestorActivity.class, pick);
        android.support.v7.widget.RecyclerView list = investors.findViewById(R.id.base_recycler_view);
        // The investor list fills in later, so the test waits until the adapter is set and holds
        // at least two rows before tapping the first.
        waitFor("investors", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 2);
        Screens.tapRow(list, 0);
        assertTrue(investors.isFinishing());

        // The same request intent is handed back so the shadow can match the result to the
        // original request; the page must then call getCustomer with the chosen investor as JSON
        // (name, gender, id).
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(investors).getResultIntent());
        assertEquals("javascript:getCustomer({\"name\":\"张三\",\"gender\":\"男\",\"id\":7001})", Screens.lastUrl(webView(page)));
    }

    @Test
    public void showPdfNeedsALinkAndOpensTheViewer() {
        CommonWebViewActivity page = productPageFromList();
        // An empty link gives the empty-URL toast and starts nothing.
        bridge(page).showPdf("", "说明书");
        assertEquals("pdf URL 为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        bridge(page).showPdf("https://files.example/产品 说明书.pdf", "说明书");
        Intent pdf = shadowOf(page).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The space in the link reaches the viewer as %20, while the Chinese characters pass
        // through unescaped.
        assertEquals("https://files.example/产品%20说明书.pdf", pdf.getStringExtra("extra_pdf_url"));
        assertEquals("说明书", pdf.getStringExtra("extra_pdf_name"));
    }

    @Test
    public void copyPutsTheBankAccountOnTheClipboard() {
        CommonWebViewActivity page = productPageFromList();
        // The first argument, the product name, does not appear in the copied text; the other four
        // each become a labelled line ending in a newline, in argument order.
        bridge(page).copy("稳盈一号", "示例信托", "示例银行北京分行", "6222000000000001", "张三认购");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("开户名: 示例信托\n募集银行: 示例银行北京分行\n募集账号: 6222000000000001\n打款备注: 张三认购\n",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAsksBeforeDialing() {
        CommonWebViewActivity page = productPageFromList();
        bridge(page).call("4000000000");
        // Nothing is dialled until the confirm button in this dialog is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(Screens.textIn(dialog, "拨打"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled in; it places
        // no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    /** The page asks for a date with its callback's name and the current value; the app answers that callback, each time. */
    @Test
    public void datePickerAnswersTheNamedCallback() {
        CommonWebViewActivity page = productPageFromList();
        // Confirming without changing the date returns the given value unchanged, passed as a
        // quoted argument to the function named by the first argument.
        bridge(page).getCustomTimePicker("onBirthday", "1990-03-05");
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        tap(Screens.textIn(picker, "确定"));
        assertEquals("javascript:onBirthday('1990-03-05')", Screens.lastUrl(webView(page)));

        // A second request with another callback name checks that the app answers the newest
        // callback and does not reuse the first one.
        bridge(page).getCustomTimePicker("onStartDate", "2027-01-15");
        tap(Screens.textIn(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("javascript:onStartDate('2027-01-15')", Screens.lastUrl(webView(page)));
    }

    @Test
    public void pageCallsOpenTheirScreens() {
        CommonWebViewActivity page = productPageFromList();
        bridge(page).getReservationList();
        assertEquals(BeSpeakActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge(page).openVideo("https://video.example/intro.mp4", "产品介绍");
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://video.example/intro.mp4", video.getStringExtra("extra_video_url"));
        assertEquals("产品介绍", video.getStringExtra("extra_video_title"));
        bridge(page).login();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge(page).changeDocTitle("安心终身寿");
        // The title shows only after the main looper has run its pending work, so the looper is
        // idled before the title is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("安心终身寿", ((TextView) page.findViewById(R.id.tv_navbar_title)).getText().toString());
    }

    /** A WeChat pay link is handed to the WeChat app instead of being loaded. */
    @Test
    public void weChatPayLinksGoToWeChat() {
        CommonWebViewActivity page = productPageFromList();
        // Returning true means the web view does not load the link itself; the app instead starts
        // an ACTION_VIEW intent carrying the same URI.
        assertTrue(shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), "weixin://wap/pay?prepayid=wx1"));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=wx1", pay.getDataString());
    }

    /** Without WeChat on the device the pay link goes nowhere and the page stays open. */
    @Test
    public void weChatPayLinkWithoutWeChatKeepsThePage() {
        CommonWebViewActivity page = productPageFromList();
        // With checkActivities on, Robolectric makes starting an intent that no activity resolves
        // fail. The page must still consume the link, start nothing and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), "weixin://wap/pay?prepayid=wx1"));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
