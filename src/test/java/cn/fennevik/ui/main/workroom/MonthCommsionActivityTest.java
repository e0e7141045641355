/*
 * Checks the monthly commission summary after one extra reservation has been made to count.
 * Reservation row 1 gets status 3 and an amount with half a yuan. The screen is then opened from
 * the work-room grid and its two totals are read once the server figures have arrived.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import cn.fennevik.R;

/** Job 30: the monthly commission summary, opened from the work-room grid. */
public class MonthCommsionActivityTest extends WorkRoomTestCase {

    @Test
    public void showsTheCommissionAndTheSignedAmountOfTheCompletedReservations() {
        JsonObject pending = server.rows("reservations").get(1);
        pending.addProperty("status", 3);
        // The .5 here is the fraction behind the .50 in the expected signed total, so that total
        // holds only if this row is counted.
        pending.addProperty("signAmount", 250000.5);

        MonthCommsionActivity commission = openFromGrid(openWorkRoom(), WorkRoomItem.ChargePage, MonthCommsionActivity.class);

        TextView total = commission.findViewById(R.id.tv_total_commsion);
        // Both an empty text and 0.00 are treated as not loaded yet, so the assertions run only
        // after the fetched figures have replaced any placeholder.
        waitFor("the commission", () -> !total.getText().toString().isEmpty() && !"0.00".equals(total.getText().toString()));
        assertEquals("12,500.01", total.getText().toString());
        assertEquals("1,250,000.50", ((TextView) commission.findViewById(R.id.tv_total_qy)).getText().toString());
    }
}
