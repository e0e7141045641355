/*
 * Robolectric tests for the evaluation row on a customer's overview and for the result screen it
 * opens. The first test reads the row's risk label, opens the result screen and checks the
 * question text and which option of each question is coloured as chosen. The second checks that a
 * customer with no evaluation gets a disabled row that starts no screen. openCustomer, touch,
 * next, row and waitFor come from ConsumerTestCase.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.widget.SettingsItem;

/** Job 47: a customer's risk-evaluation result. */
public class EvaluationResultTest extends ConsumerTestCase {

    /**
     * Each question row holds its own nested options list, so the option is looked up in two
     * steps: first the row's rv_options list, then the row at index inside it.
     */
    private static TextView option(View question, int index) {
        RecyclerView options = question.findViewById(R.id.rv_options);
        return row(options, index).findViewById(R.id.tv_option);
    }

    @Test
    public void theResultShowsTheRiskAndTheChosenAnswers() {
        ConsumerInfoActivity info = openCustomer("张三");
        assertEquals("稳健型", ((SettingsItem) info.findViewById(R.id.item_evaluation_result)).getDescription().toString());

        touch(info.findViewById(R.id.item_evaluation_result));
        EvaluationResultActivity result = next(info, EvaluationResultActivity.class);
        // The rows exist only once the adapter is set, so reading row 0 before this wait would
        // find nothing.
        waitFor("result", () -> result.rv_evaluation_result.getAdapter() != null);

        View first = row(result.rv_evaluation_result, 0);
        assertEquals("稳健型", ((TextView) result.findViewById(R.id.tv_evaluation_result)).getText().toString());
        assertEquals("1. 您的投资经验有多少年？", ((TextView) first.findViewById(R.id.tv_result_title)).getText().toString());
        // A chosen answer is marked only by this colour, so the assertions below compare text
        // colours and not labels.
        int chosen = ContextCompat.getColor(result, R.color.colorPrimary);
        assertEquals("一到五年", option(first, 1).getText().toString());
        assertEquals(chosen, option(first, 1).getCurrentTextColor());
        assertNotEquals(chosen, option(first, 0).getCurrentTextColor());
        // The second question's first option is also chosen, which shows that every question keeps
        // its own choice.
        assertEquals(chosen, option(row(result.rv_evaluation_result, 1), 0).getCurrentTextColor());
    }

    /** A customer who took no evaluation: the row says so and cannot be opened. */
    @Test
    public void anUnevaluatedCustomersRowIsShut() {
        ConsumerInfoActivity info = openCustomer("钱五");
        SettingsItem item = info.findViewById(R.id.item_evaluation_result);
        assertEquals("未评估", item.getDescription().toString());
        assertFalse(item.isEnabled());
        touch(item);
        // Tapping a disabled view does nothing, so no activity start is recorded and this returns
        // null.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
