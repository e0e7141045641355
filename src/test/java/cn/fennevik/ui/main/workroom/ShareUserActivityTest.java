/*
 * Tests the business-card screen opened from the work-room grid. The first test checks the card
 * fields, finds the share dialog fragment inside ShareUserFragment's child fragment manager,
 * checks its URL and title arguments, and taps the WeChat option. The second test taps the phone
 * icon, confirms in the dialog and expects a dial intent and a closed dialog.
 */
package cn.fennevik.ui.main.workroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.fennevik.R;
import cn.fennevik.ui.main.ShareDialogFragment;
import cn.fennevik.ui.main.workroom.cooperate.ShareUserFragment;

/** Job 32: my business card, shared as a link to invite customers, and dialled from the card. */
public class ShareUserActivityTest extends WorkRoomTestCase {

    @Test
    public void showsTheCardAndSharesTheInvitationLinkToWeChat() {
        ShareUserActivity card = openFromGrid(openWorkRoom(), WorkRoomItem.ShareUserPage, ShareUserActivity.class);
        assertEquals("王理财", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) card.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("从业八年，专注家庭资产配置。", ((TextView) card.findViewById(R.id.tv_sub)).getText().toString());

        tap(card.findViewById(R.id.btn_share));
        // The card content is the fragment in the R.id.fl container, and that fragment owns the
        // share panel through its child fragment manager.
        Fragment fragment = card.getSupportFragmentManager().findFragmentById(R.id.fl);
        ShareDialogFragment share = (ShareDialogFragment) ((ShareUserFragment) fragment).getChildFragmentManager()
                .findFragmentByTag("sharedialogfragment");
        assertNotNull("no share panel", share);
        String url = share.getArguments().getString(ShareDialogFragment.EXTRA_SHARE_URL);
        // The company name is encoded with Uri.encode, so the check matches its percent-encoded
        // form in the link.
        assertTrue(url, url.contains("shareToCustomer.html?faid=FA1001&companyName=" + Uri.encode("示例财富") + "&appkey="));
        assertEquals("王理财的名片 - 示例财富", share.getArguments().getString(ShareDialogFragment.EXTRA_SHARE_TITLE));

        Dialog panel = share.getDialog();
        tap(panel.findViewById(R.id.ll_weixin));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePhoneIconOffersToDialMyNumber() {
        ShareUserActivity card = openFromGrid(openWorkRoom(), WorkRoomItem.ShareUserPage, ShareUserActivity.class);

        tap(card.findViewById(R.id.iv_phone));
        assertTrue(dialogText().contains("13800000001"));
        pressInDialog("拨打");

        // The dial intent is read from the application's queue, so it is found even when it is not
        // started through the card activity.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        // Pressing the dial button also dismisses the confirmation dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
