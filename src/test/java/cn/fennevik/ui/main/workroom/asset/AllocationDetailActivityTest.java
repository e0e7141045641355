/*
 * Drives the allocation-plan detail screen the way a user reaches it. Each test seeds a sent plan
 * with sendPlanToZhangSan and opens it through openSentPlan, both from AssetPlanTestCase. It then
 * exercises the delete entry of the edit menu three ways: confirmed, refused by the server and
 * cancelled. Each outcome is checked on screen through texts, toasts and whether the activity is
 * finishing. It is also checked against the server rows that plan() finds by id. The text and
 * withText helpers read views by id or by visible text.
 */
package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;

/**
 * Job 27 as the app reaches it: a plan sent to a customer (customer → asset plans → plan detail of type 2), shown with
 * its categories, and deleted from its edit menu.
 */
public class AllocationDetailActivityTest extends AssetPlanTestCase {

    @Test
    public void showsTheCustomersPlanAndDeletesIt() {
        sendPlanToZhangSan();
        AllocationDetailActivity detail = openSentPlan();

        // Name, introduction and total come from the seeded template that sendPlanToZhangSan
        // copied into the sent row, so these strings follow that template's data.
        assertEquals("稳健配置模板", text(detail, R.id.tv_name));
        assertEquals("以固定收益为主的配置", text(detail, R.id.tv_introduce));
        assertEquals("资产总额：2,000,000元", text(detail, R.id.tv_money));
        RecyclerView categories = detail.findViewById(R.id.recyclerView_list);
        // withText searches the whole subtree of row 0, so the category name and its share may sit
        // in any child view of that row.
        assertNotNull(withText(row(categories, 0), "固定收益"));
        assertNotNull(withText(row(categories, 0), "100.00%"));

        tap(detail.findViewById(R.id.tv_edit_plan));
        // Entry 0 of the edit popup is delete, while openEditor picks entry 1 for the editor.
        pickInPopup(0);
        assertTrue(dialogShows("确定删除该资产配置方案吗？"));
        press("确定");

        // The delete reply arrives asynchronously, so the toast and server checks wait until the
        // screen has begun to finish.
        waitFor("the plan deleted", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(plan(SENT_PLAN));
        // Deleting the sent row must leave the templates table alone; plan() searches sentAssets
        // first and then assets, so row 401 is found in assets.
        assertNotNull("the template stays", plan(401));
        // plansList is the fragment openSentPlan went through; it reloads after the delete, and
        // with its only plan gone the adapter data becomes empty.
        waitFor("the customer's plan list reloaded", () -> plansList.getAdapter().getData().isEmpty());
    }

    /** A delete the server refuses shows its message and leaves the plan on screen. */
    @Test
    public void aRefusedDeleteShowsTheServersMessageAndStays() {
        sendPlanToZhangSan();
        AllocationDetailActivity detail = openSentPlan();
        // The owner is changed after the screen has loaded, so the plan still shows but the server
        // refuses the delete call with its own message.
        server.rows("sentAssets").get(0).addProperty("owner", 1002);

        tap(detail.findViewById(R.id.tv_edit_plan));
        pickInPopup(0);
        press("确定");

        waitFor("the refusal", () -> "无权限".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // On refusal the screen stays open and the sent row is still in sentAssets.
        assertFalse(detail.isFinishing());
        assertNotNull(plan(SENT_PLAN));
    }

    /** Cancelling the delete question keeps the plan. */
    @Test
    public void cancellingTheDeleteKeepsThePlan() {
        sendPlanToZhangSan();
        AllocationDetailActivity detail = openSentPlan();

        tap(detail.findViewById(R.id.tv_edit_plan));
        pickInPopup(0);
        press("取消");

        // The latest dialog is the delete question, which cancelling must close without sending
        // anything.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
        assertNotNull(plan(SENT_PLAN));
    }

    /**
     * Throws a ClassCastException if the view is not a TextView, and a NullPointerException if the
     * id is absent from the activity.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * findViewsWithText matches case-insensitively on text that contains the given string. The
     * method returns the first match, or null so that assertNotNull reports a missing text.
     */
    static View withText(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
