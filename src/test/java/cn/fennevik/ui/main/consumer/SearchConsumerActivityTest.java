/*
 * Robolectric test of the customer search. A tap on the consumer tab's title opens the search
 * screen. A keyword is submitted the way the keyboard's search key submits it, and the single
 * match is opened into the customer overview. The overview's name and phone number are then
 * checked.
 */
package cn.fennevik.ui.main.consumer;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import cn.fennevik.R;
import cn.fennevik.ui.main.MainActivity;

/**
 * Job 38: searching the customers from the consumer tab's title, and opening a found one.
 */
public class SearchConsumerActivityTest extends ConsumerTestCase {

    @Test
    public void titleOpensTheSearchWhoseResultOpensTheCustomerOverview() {
        MainActivity main = openConsumerTab();
        tap(main.txtTitle);
        SearchConsumerActivity search = next(main, SearchConsumerActivity.class);
        // The results fragment is registered under ConsumerTotalFragment's simple name, but it is
        // read here as a SearchFragment.
        SearchFragment results = search.getFragmentByTag(ConsumerTotalFragment.class.getSimpleName());

        search("钱", search);
        waitFor("the results", () -> results.getAdapter().getData().size() == 1);
        touch(results.base_recycler_view, rowWithText(results.base_recycler_view, "钱五"));

        ConsumerInfoActivity info = next(search, ConsumerInfoActivity.class);
        // The overview loads its data after it opens, so the test waits until the phone number
        // appears before it checks the name.
        waitFor("the overview", () -> "13900000003".contentEquals(((TextView) info.findViewById(R.id.tv_phone)).getText()));
        assertEquals("钱五", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Fires the editor's search action on the filter box as the keyboard would. layOut then lays
     * out the result rows so they can be found and tapped.
     */
    private static void search(String keyword, SearchConsumerActivity search) {
        EditText box = search.findViewById(R.id.filter_edit);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layOut();
    }
}
