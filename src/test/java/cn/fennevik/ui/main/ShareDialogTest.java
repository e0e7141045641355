/*
 * Drives the share sheet from its two entry points on a product web page and checks what it would
 * share. The footer test logs in, opens a product page, taps the share button and reads the
 * sheet's arguments. The insurance test calls the page's JavaScript bridge directly with a kind,
 * an id and an investor id. Both then tap a share target and expect a success toast with the sheet
 * dismissed.
 */
package cn.fennevik.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.ui.main.product.ProductTestCase;
import cn.fennevik.ui.main.product.Screens;
import unnamed.UserSession;

/** Job 20: the share sheet, opened by the product footer and by the page's getShare call. */
public class ShareDialogTest extends ProductTestCase {

    /**
     * Looks the sheet up by its fragment tag; if no sheet was added under that tag this returns
     * null and the callers fail on getArguments.
     */
    private static ShareDialogFragment sheet(CommonWebViewActivity page) {
        return (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("sharedialogfragment");
    }

    @Test
    public void footerSharesTheProductPageToWeChat() {
        loggedIn();
        CommonWebViewActivity page = productPage(2, 1, 0);
        tap(page.findViewById(R.id.tv_share));
        ShareDialogFragment sheet = sheet(page);
        Bundle args = sheet.getArguments();
        // Only the prefix is fixed: the query carries percent-encoded name and company values and
        // ends with an appkey whose value is not checked.
        assertTrue(args.getString("extra_share_url"), args.getString("extra_share_url").startsWith("https://h5.product.example/app/shareProduct.html"
                + "?value=P502&property=2&mobile=13800000001&name=" + Uri.encode("王理财") + "&companyName=" + Uri.encode("示例财富") + "&appkey="));
        assertEquals("成长股权二期", args.getString("extra_share_title"));
        assertEquals("投向成长期企业", args.getString("extra_share_des"));

        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.ll_weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** The insurance page shares a plan made for one investor. */
    @Test
    public void pageSharesAnInsurancePlanToQQ() {
        CommonWebViewActivity page = productPageFromList();
        ((CommonWebViewActivity.JsBridge) Screens.bridge(webView(page))).getShare("life", "503", "7001", "https://img.example/503.png", "安心终身寿");
        // Runs the tasks queued on the main looper so the sheet opened by the bridge call is in
        // place before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ShareDialogFragment sheet = sheet(page);
        Bundle args = sheet.getArguments();
        // The token is read from the session at check time, so the URL must carry the current
        // login's token; what follows name1 is not checked.
        assertTrue(args.getString("extra_share_url"), args.getString("extra_share_url").startsWith("https://h5.product.example:8443/product/life/share"
                + "?investorId=7001&id=503&faid=1001&tokens=" + UserSession.getInstance().getToken() + "&name1="));
        assertEquals("安心终身寿计划书演示", args.getString("extra_share_title"));
        assertEquals("王理财为您设计的专属保险计划书，请查阅！", args.getString("extra_share_des"));

        tap(sheet.getDialog().findViewById(R.id.ll_qq));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After dismissal the dialog may already be gone, so a null dialog counts as closed too.
        assertFalse(sheet.getDialog() != null && sheet.getDialog().isShowing());
    }
}
