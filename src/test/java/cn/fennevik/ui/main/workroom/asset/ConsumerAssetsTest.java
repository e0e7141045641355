/*
 * Checks the path from a customer to the asset plans sent to them. A seeded sent plan opens in its
 * sent form: the send time is shown, the footer is hidden and the edit menu is offered. Its
 * products can be expanded but open nothing and send no product check. A customer without plans
 * gets a disabled row that starts nothing. Seeding and navigation come from AssetPlanTestCase.
 */
package cn.fennevik.ui.main.workroom.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.fennevik.widget.SettingsItem;
import unnamed.FormatUtils;

/** Job 49: the asset plans sent to a customer, and opening one. */
public class ConsumerAssetsTest extends AssetPlanTestCase {

    /**
     * Assumes the view is a TextView; any other view throws a ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void aPlanSentToTheCustomerOpensAsSent() {
        // The seeded sendTime is kept so that the expected line is built from the exact
        // milliseconds stored in the sent row.
        long sent = sendPlanToZhangSan().get("sendTime").getAsLong();
        AllocationDetailActivity detail = openSentPlan();
        assertEquals("稳健配置模板", text(detail.findViewById(R.id.tv_name)));
        assertEquals("发送时间：" + FormatUtils.formatDateTime(sent), text(detail.findViewById(R.id.tv_time)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_time).getVisibility());
        // The footer is hidden for a sent plan, while the edit menu stays available.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_footer).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_edit_plan).getVisibility());
    }

    /** In a sent plan the products are listed but open nothing (no product check is even sent). */
    @Test
    public void aSentPlansProductsOpenNothing() {
        sendPlanToZhangSan();
        AllocationDetailActivity detail = openSentPlan();
        RecyclerView categories = detail.findViewById(R.id.recyclerView_list);
        // Tapping the category row expands it, which puts its first product at position 1 of the
        // same list.
        tap(row(categories, 0));
        View product = row(categories, 1);
        assertEquals("稳盈一号", text(product.findViewById(R.id.tv_name)));
        product.performClick();
        // The loading check runs before the looper is idled, so a request started by the click
        // would still have its loading indicator up.
        assertFalse("a product check was sent", detail.isLoadingShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, a product click that opened a screen would have left a started intent;
        // none must be there.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** A customer with no plans: the row says none and cannot be opened. */
    @Test
    public void withoutPlansTheRowIsShut() {
        // This customer is seeded with no sent plans, so the overview shows the row as empty and
        // disabled.
        ConsumerInfoActivity info = openCustomer("钱五");
        SettingsItem item = info.findViewById(R.id.item_asset_allocation_plan);
        assertEquals("无", item.getDescription().toString());
        assertFalse(item.isEnabled());
        // The row is touched even though it is disabled, to prove it starts no activity.
        touch(item);
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
