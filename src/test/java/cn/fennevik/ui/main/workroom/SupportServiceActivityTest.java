/*
 * Covers the support screen opened from the work room's support icon. One test waits for the
 * contact rows and dials one number. The others open the FAQ, and they check either the question
 * list and an answer page's URL or, with the stub's questions cleared, the empty picture.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;
import cn.fennevik.ui.main.workroom.supportservice.CommonProblemActivity;

/** Job 34: the support contacts (dial) and the FAQ with its answer pages, from the work room's support icon. */
public class SupportServiceActivityTest extends WorkRoomTestCase {

    @Test
    public void listsTheContactsAndDialsOne() {
        SupportServiceActivity support = openSupport();
        LinearLayout rows = support.findViewById(R.id.ll_remote_support);
        // Two different contacts are waited for, so the whole contact list has loaded before one
        // is tapped.
        waitFor("the contacts", () -> withText(rows, "客服中心") != null && withText(rows, "01000000000") != null);

        tap(withText(rows, "4000000000"));
        // Tapping a number only opens a confirmation dialog, and the dial intent is started once
        // its dial button is pressed.
        pressInDialog("拨打");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void theFaqListsQuestionsByTypeAndOpensAnAnswer() {
        SupportServiceActivity support = openSupport();
        tap(support.findViewById(R.id.rl_question));
        CommonProblemActivity faq = next(support, CommonProblemActivity.class);
        LinearLayout content = faq.findViewById(R.id.ll_content);
        waitFor("the questions", () -> withText(content, "如何处理客户的预约？") != null);
        // The type headings have to appear alongside the questions, because questions are grouped
        // by type.
        assertTrue(withText(content, "账号") != null && withText(content, "预约") != null);
        assertEquals(View.GONE, faq.findViewById(R.id.iv_empty).getVisibility());

        View question = withText(content, "如何处理客户的预约？");
        // The tap goes to the question text's parent, the row that holds it.
        tap((View) question.getParent());
        CommonWebViewActivity page = next(faq, CommonWebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_page)).getLastLoadedUrl();
        // Only the start of the query is checked, because the token that follows depends on the
        // session.
        assertTrue(url, url.contains("problemDetail.html?value=3&token="));
    }

    /** An empty FAQ shows the empty picture. */
    @Test
    public void anEmptyFaqShowsTheEmptyPicture() {
        // Clearing the stub's questions makes the FAQ request come back empty.
        server.rows("questions").clear();
        SupportServiceActivity support = openSupport();
        tap(support.findViewById(R.id.rl_question));
        CommonProblemActivity faq = next(support, CommonProblemActivity.class);
        waitFor("the empty picture", () -> faq.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        // No child views are added to the content layout when the list is empty.
        assertEquals(0, ((LinearLayout) faq.findViewById(R.id.ll_content)).getChildCount());
    }

    private SupportServiceActivity openSupport() {
        WorkRoomFragment workRoom = openWorkRoom();
        tap(workRoom.getView().findViewById(R.id.iv_support));
        // The support screen is started from the main activity that holds the work-room fragment,
        // so it is collected from main.
        return next(main, SupportServiceActivity.class);
    }
}
