package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.fennevik.ui.main.consumer.CustomerRowsTestCase;

/**
 * Reaches an allocation plan the way the app does: a customer's overview, its asset plans, the plan (detail type 2),
 * and from its edit menu the plan editor; hands a finished screen's result back as Android does.
 */
public abstract class AssetPlanTestCase extends CustomerRowsTestCase {

    protected static final long SENT_PLAN = 4501;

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
        tap(info.findViewById(R.id.item_asset_allocation_plan));
        ConsumerAssetsActivity plans = next(info, ConsumerAssetsActivity.class);
        AssetAllocationFragment list = (AssetAllocationFragment) plans.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_consumer_asset);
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

    /** Picks an entry of the popup menu that shows now (a PopupWindow holding a ListView). */
    protected static void pickInPopup(int position) {
        ListView menu = null;
        for (View root : windowViews()) {
            View list = root.findViewById(R.id.menu_listview);
            if (list != null && list.isShown()) {
                menu = (ListView) list;
            }
        }
        assertNotNull("no popup menu shows", menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 400);
        menu.performItemClick(menu.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
