package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.fennevik.ui.main.consumer.ConsumerTestCase;
import cn.fennevik.widget.SettingsItem;

/**
 * Reaches an allocation plan the way the app does: a customer's overview, its asset plans, the plan (detail type 2),
 * and from its edit menu the plan editor; hands a finished screen's result back as Android does.
 */
public abstract class AssetPlanTestCase extends ConsumerTestCase {

    protected static final long SENT_PLAN = 4501;

    /** The customer's plan list that openSentPlan went through. */
    protected AssetAllocationFragment plansList;

    /** The seeded template as sent to 张三 (investor 7001), as advisor/assets/sendAssets.json stores it. */
    protected JsonObject sendPlanToZhangSan() {
        JsonObject plan = server.rows("assets").get(0).deepCopy();
        plan.addProperty("templateId", plan.get("id").getAsLong());
        plan.addProperty("id", SENT_PLAN);
        plan.addProperty("investorId", 7001);
        plan.addProperty("sendTime", System.currentTimeMillis());
        plan.addProperty("customerMessage", "请查看为您定制的方案");
        server.rows("sentAssets").add(plan);
        return plan;
    }

    /** Opens 张三's overview, its asset plans and the first plan. */
    protected AllocationDetailActivity openSentPlan() {
        ConsumerInfoActivity info = openCustomer("张三");
        waitFor("the asset plans row", () -> info.findViewById(R.id.item_asset_allocation_plan).isEnabled());
        assertEquals("1", ((SettingsItem) info.findViewById(R.id.item_asset_allocation_plan)).getDescription().toString());
        tap(info.findViewById(R.id.item_asset_allocation_plan));
        ConsumerAssetsActivity plans = next(info, ConsumerAssetsActivity.class);
        AssetAllocationFragment list = (AssetAllocationFragment) plans.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_consumer_asset);
        plansList = list;
        waitFor("the plans", () -> list.getAdapter() != null && list.getAdapter().getData().size() > 0);
        tap(row(list.base_recycler_view, 0));
        AllocationDetailActivity detail = next(plans, AllocationDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        waitFor("the plan", () -> name.getText().length() > 0);
        return detail;
    }

    /** The plan's edit menu, second entry (编辑). */
    protected static AddAllocationPlanActivity openEditor(AllocationDetailActivity detail) {
        tap(detail.findViewById(R.id.tv_edit_plan));
        pickInPopup(1);
        return next(detail, AddAllocationPlanActivity.class);
    }

    /** Hands the result of a screen that has finished to the screen that started it for a result. */
    protected static void handBack(Activity finished, Activity caller) {
        assertTrue(finished.getClass().getSimpleName() + " did not close", finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a dialog on screen asks this. */
    protected static boolean asks(String question) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, question, View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The plan as the server stand-in now holds it (a sent plan or a template), or null. */
    protected JsonObject plan(long id) {
        for (String table : new String[]{"sentAssets", "assets"}) {
            for (JsonObject row : server.rows(table)) {
                if (row.get("id").getAsLong() == id) {
                    return row;
                }
            }
        }
        return null;
    }
}
