/*
 * Robolectric tests for the investments row on a customer's overview and the list screen behind
 * it. The first test checks the row's count, opens the list and reads the fields of its single
 * entry. The second rebuilds the list screen as a rotation would and counts the list fragments it
 * holds, which must be exactly one.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.fennevik.R;
import cn.fennevik.widget.SettingsItem;

/** Job 46: a customer's signed investments. */
public class InvestRecordTest extends ConsumerTestCase {

    /**
     * Reads a text view of a list row as a plain String, for comparison with expected values.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCustomersSignedInvestmentsShow() {
        ConsumerInfoActivity info = openCustomer("张三");
        assertEquals("1笔", ((SettingsItem) info.findViewById(R.id.item_invest_size)).getDescription().toString());

        tap(info.findViewById(R.id.item_invest_size));
        CheckoutInvestMountActivity records = next(info, CheckoutInvestMountActivity.class);
        // The list fragment is looked up by this tag, so the tag used by the screen and the tag
        // used here must stay the same.
        InvestRecordFragment list = (InvestRecordFragment) records.getSupportFragmentManager().findFragmentByTag("InvestRecordFragment");
        // The wait ends at exactly one entry, matching the "1笔" count read from the overview.
        waitFor("investments", () -> list.getAdapter().getData().size() == 1);

        View row = row(list.base_recycler_view, 0);
        assertEquals("稳盈一号", text(row, R.id.tv_product_name));
        // The amount is shown with thousands separators, two decimals and the unit, for example
        // 1000000 becomes "1,000,000.00元".
        assertEquals("1,000,000.00元", text(row, R.id.tv_invest_record_amount));
        assertEquals("12个月", text(row, R.id.tv_term));
        assertEquals("2026-10-15", text(row, R.id.tv_date));
    }

    /** Turning the phone rebuilds the screen: it keeps the one list it had rather than stacking a second. */
    @Test
    public void aRebuiltScreenKeepsOneList() {
        ConsumerInfoActivity info = openCustomer("张三");
        tap(info.findViewById(R.id.item_invest_size));
        // The activity is built from the intent the overview started, instead of through next, so
        // the test keeps the controller that recreate needs.
        ActivityController<CheckoutInvestMountActivity> records =
                Robolectric.buildActivity(CheckoutInvestMountActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        records.recreate();
        // Idling the main looper runs the fragment transactions queued by the rebuild before the
        // fragments are counted.
        shadowOf(Looper.getMainLooper()).idle();
        int lists = 0;
        // A screen that added its fragment again after the rebuild would hold two list fragments
        // here.
        for (Fragment fragment : records.get().getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof InvestRecordFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }
}
