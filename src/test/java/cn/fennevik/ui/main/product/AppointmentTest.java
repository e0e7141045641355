/*
 * Robolectric tests of the product reservation form, reached from a product page. Helpers open the
 * form and open the investor picker for a result. The picker's result is carried back to the form
 * by hand, and a date and amount are filled in before submitting. Success is checked in the fake
 * server's "reservations" rows, which start at two, and in the toast and the next screen. Other
 * tests cover the minimum-amount check, insurance with no amount, the risk-match check in the list
 * and in the search, and a refusal from the server.
 */
package cn.fennevik.ui.main.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

/** Job 18: reserving a product for an identified investor, with the risk-match rule and the minimum amount. */
public class AppointmentTest extends ProductTestCase {

    /**
     * Computed once, when the class loads, in the JVM's default time zone. The date dialog's
     * default date is expected to match it.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private AppointmentActivity appointmentFrom(CommonWebViewActivity page) {
        tap(page.findViewById(R.id.tv_appointment));
        return next(page, AppointmentActivity.class);
    }

    /** Opens the investor list from the appointment form. */
    private IdentifiedInvestorActivity investors(AppointmentActivity form) {
        tap(form.findViewById(R.id.img_add));
        // The form starts the picker for a result, and the shadow records that request. The
        // assertion fails early if the tap started nothing.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(pick);
        // The picker is started from the recorded intent, so any extras the form put on it, such
        // as the product risk, reach the picker.
        IdentifiedInvestorActivity investors = start(IdentifiedInvestorActivity.class, pick.intent);
        RecyclerView list = investors.findViewById(R.id.base_recycler_view);
        // The wait asks for at least two rows because the tests tap rows 0 and 1.
        waitFor("investors", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() >= 2);
        return investors;
    }

    private static void tapInvestor(IdentifiedInvestorActivity investors, int row) {
        Screens.tapRow(investors.findViewById(R.id.base_recycler_view), row);
    }

    /** Picks the investor in this row, brings the choice back to the form and picks today's date. */
    private void fillInvestorAndDate(AppointmentActivity form, int row) {
        IdentifiedInvestorActivity investors = investors(form);
        tapInvestor(investors, row);
        assertTrue(investors.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the form here.
        shadowOf(form).receiveResult(investors.getIntent(), shadowOf(investors).getResultCode(), shadowOf(investors).getResultIntent());
        tap(form.findViewById(R.id.tv_select_purchase_time));
        // Confirming the dialog without changing it keeps its default date, which is why the tests
        // compare the date against TODAY.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    private static void submit(AppointmentActivity form, String amount) {
        type(form, R.id.edit_tv_invest_amount, amount);
        type(form, R.id.edit_tv_beizhu, "年底前签约");
        // Checking that the button is enabled first means a tap on a disabled button cannot pass
        // unnoticed.
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());
        tap(form.findViewById(R.id.btn_commit));
    }

    @Test
    public void reserveAProductForAnInvestor() {
        AppointmentActivity form = appointmentFrom(productPageFromReminder(501, 1));
        // Before an investor and a date are chosen, the commit button is disabled.
        assertFalse(form.findViewById(R.id.btn_commit).isEnabled());
        fillInvestorAndDate(form, 0);
        assertEquals("张三", ((android.widget.TextView) form.findViewById(R.id.tv_real_name)).getText().toString());
        assertEquals(TODAY, form.tv_select_purchase_time.getText().toString());

        submit(form, "1200000");
        // The server starts with two reservations. A count of three means exactly one was added,
        // and index 2 is the new row.
        waitFor("reservation", () -> server.rows("reservations").size() == 3);
        JsonObject row = server.rows("reservations").get(2);
        assertEquals(501, row.get("productId").getAsLong());
        assertEquals(7001, row.get("investorId").getAsLong());
        assertEquals(1200000, row.get("reservationAmount").getAsLong());
        assertEquals(TODAY, row.get("reservationDate").getAsString());
        assertEquals("年底前签约", row.get("memo").getAsString());
        waitFor("done", form::isFinishing);
        assertEquals("预约产品成功", ShadowToast.getTextOfLatestToast());
        // After a successful reservation the form finishes and opens BeSpeakActivity.
        assertEquals(BeSpeakActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** 3 000 000 is the minimum of product 502: a smaller amount is refused before anything is sent. */
    @Test
    public void amountBelowTheMinimumIsRefused() {
        loggedIn();
        AppointmentActivity form = appointmentFrom(productPage(2, 1, 0));
        fillInvestorAndDate(form, 0);
        // productPage sets the minimum to 3000000, so 2999999.5 is below it and is refused before
        // any request.
        submit(form, "2999999.5");
        assertEquals("预约额度不可小于起投金额", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The count is still two, so no reservation reached the server.
        assertEquals(2, server.rows("reservations").size());
    }

    /** A cent below the minimum is refused too: the amount is compared exactly, not as a float. */
    @Test
    public void amountACentBelowTheMinimumIsRefused() {
        loggedIn();
        AppointmentActivity form = appointmentFrom(productPage(2, 1, 0));
        fillInvestorAndDate(form, 0);
        // As a float, 2999999.99 rounds to 3000000.0 because float steps near three million are
        // 0.25 apart. A float comparison would therefore accept this amount.
        submit(form, "2999999.99");
        assertEquals("预约额度不可小于起投金额", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(2, server.rows("reservations").size());
    }

    /** Insurance (property 9) is reserved without an amount. */
    @Test
    public void insuranceIsReservedWithoutAnAmount() {
        AppointmentActivity form = appointmentFrom(productPageFromReminder(503, 9));
        // Row 1 is the investor with id 7002, as the assertion below checks.
        fillInvestorAndDate(form, 1);
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());
        // No amount is typed, yet the button is enabled for property 9.
        tap(form.findViewById(R.id.btn_commit));
        waitFor("reservation", () -> server.rows("reservations").size() == 3);
        assertEquals(7002, server.rows("reservations").get(2).get("investorId").getAsLong());
        assertEquals(3, server.rows("reservations").get(2).get("productSource").getAsInt());
    }

    /** Risk levels are bit masks: product risk 4 (100) fits 赵四 (6 = 110) and not 张三 (2 = 010). */
    @Test
    public void investorMustMatchTheProductRisk() {
        loggedIn();
        AppointmentActivity form = appointmentFrom(productPage(2, 1, 4));
        IdentifiedInvestorActivity investors = investors(form);
        // Row 0 is 张三 with risk 2. Since 4 & 2 = 0, the dialog appears and the picker stays open.
        tapInvestor(investors, 0);
        Dialog mismatch = ShadowDialog.getLatestDialog();
        assertTrue(mismatch.isShowing());
        assertNotNull(Screens.textIn(mismatch, "客户风险等级与产品不匹配"));
        assertFalse(investors.isFinishing());
        tap(Screens.textIn(mismatch, "确定"));
        assertFalse(mismatch.isShowing());

        // Row 1 is 赵四 with risk 6. Since 6 & 4 = 4, the pick is accepted and the picker finishes
        // with RESULT_OK.
        tapInvestor(investors, 1);
        assertTrue(investors.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(investors).getResultCode());
        assertEquals(7002, shadowOf(investors).getResultIntent().getLongExtra(IdentifiedInvestorActivity.EXTRA_INVESTOR_ID, 0));
    }

    /** An investor with no risk evaluation (risk 0) is asked to take one first. */
    @Test
    public void investorWithoutEvaluationIsRefused() {
        // The row is deep-copied so that changing the new investor leaves the original row as it
        // was. Inserting it at index 0 makes it the row tapped below.
        JsonObject fresh = server.rows("investors").get(0).deepCopy();
        fresh.addProperty("investorId", 7003);
        fresh.addProperty("name", "周七");
        fresh.addProperty("riskValue", 0);
        server.rows("investors").add(0, fresh);
        loggedIn();
        AppointmentActivity form = appointmentFrom(productPage(2, 1, 2));
        IdentifiedInvestorActivity investors = investors(form);
        tapInvestor(investors, 0);
        assertNotNull(Screens.textIn(ShadowDialog.getLatestDialog(), "该客户尚未做风险评估"));
        assertFalse(investors.isFinishing());
    }

    /** A refusal by the server is shown and the form stays, with nothing stored. */
    @Test
    public void serverRefusalKeepsTheForm() {
        AppointmentActivity form = appointmentFrom(productPageFromReminder(501, 1));
        fillInvestorAndDate(form, 0);
        // The investor is removed after being picked, so the server's lookup fails only when the
        // form is submitted.
        server.rows("investors").remove(0);
        submit(form, "1200000");
        // The refusal arrives asynchronously, so the test waits for this exact toast text.
        waitFor("refusal", () -> "投资人不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(2, server.rows("reservations").size());
    }

    /** The search screen's pick goes through the same risk check before it reaches the form. */
    @Test
    public void searchedInvestorIsCheckedLikeAListedOne() {
        loggedIn();
        AppointmentActivity form = appointmentFrom(productPage(2, 1, 4));
        IdentifiedInvestorActivity investors = investors(form);
        tap(investors.getRightTitleView());
        ShadowActivity.IntentForResult search = shadowOf(investors).getNextStartedActivityForResult();
        IdentifiedInvestorSearchActivity searching = start(IdentifiedInvestorSearchActivity.class, search.intent);
        // The search screen receives the product risk as an extra, so it can apply the same check.
        assertEquals(4, search.intent.getIntExtra("extra_product_risk_value", 0));
        Intent picked = searchFor(searching, "赵");
        // Results are delivered by hand here too. The list then finishes with 赵四, whose risk 6
        // matches 4.
        shadowOf(investors).receiveResult(search.intent, Activity.RESULT_OK, picked);
        assertTrue(investors.isFinishing());
        assertEquals("赵四", shadowOf(investors).getResultIntent().getStringExtra(IdentifiedInvestorActivity.EXTRA_INVESTOR_NAME));
    }

    /**
     * Types the keyword, fires the search action and waits for exactly one match. It then taps
     * that match and returns the result intent the search screen set.
     */
    private static Intent searchFor(IdentifiedInvestorSearchActivity searching, String keyWord) {
        searching.filter_edit.setText(keyWord);
        searching.filter_edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = searching.findViewById(R.id.base_recycler_view);
        waitFor("search", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        Screens.tapRow(list, 0);
        assertTrue(searching.isFinishing());
        return shadowOf(searching).getResultIntent();
    }
}
