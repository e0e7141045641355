/*
 * Robolectric tests of the marketing-copy editor, opened from a product page. The first test waits
 * for the loaded copy, replaces it with edited text, then sends it by SMS, copies it to the
 * clipboard and shares it by WeChat. Each send must use the edited text. The second test starts
 * the editor for an id the server does not know and expects the refusal toast and an empty editor.
 */
package cn.fennevik.ui.main.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.common.widget.webview.CommonWebViewActivity;

/** Job 17: the product's marketing copy, edited and sent by WeChat, SMS or the clipboard. */
public class CopyWriterTest extends ProductTestCase {

    @Test
    public void marketingCopyIsLoadedEditedAndSent() {
        CommonWebViewActivity page = productPageFromReminder(501, 1);
        tap(page.findViewById(R.id.tv_copy_writer));
        CopyWriterActivity copy = next(page, CopyWriterActivity.class);
        // The copy arrives asynchronously, so the test waits until the editor holds text.
        waitFor("copy", () -> copy.editText.getText().length() > 0);
        assertEquals("稳盈一号：一年期固定收益，起投100万。", copy.editText.getText().toString());

        String edited = "稳盈一号：一年期固定收益，起投100万。详询王理财。";
        // Replacing the text before sending shows that each send uses the current editor text and
        // not the loaded copy.
        copy.editText.setText(edited);
        tap(copy.findViewById(R.id.ll_message));
        Intent sms = shadowOf(copy).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The "smsto:" address has no number, so the user chooses the recipient; the text goes in
        // the "sms_body" extra.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(edited, sms.getStringExtra("sms_body"));

        tap(copy.findViewById(R.id.ll_copy));
        ClipboardManager clipboard = (ClipboardManager) copy.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(edited, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(copy.findViewById(R.id.ll_weixin));
        // Only the toast is checked for the WeChat share.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** A product the server does not know: its refusal is shown and the editor stays empty. */
    @Test
    public void unknownProductShowsTheServerRefusal() {
        // The editor is started directly with an id the server lacks, with no product page in
        // between.
        Intent intent = new Intent().putExtra("extra_product_id", 999L);
        CopyWriterActivity copy = start(CopyWriterActivity.class, intent);
        // No copy arrives in this case, so the test waits for a toast instead.
        waitFor("refusal", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", copy.editText.getText().toString());
    }
}
