package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.fennevik.net.api2.content.CheckVersionModel;
import cn.fennevik.ui.main.MainActivity;

/**
 * Opens the app's page in the installed app market. The reply carries no download address, so
 * the market does the update.
 */
public class UpdateConfirmListener implements View.OnClickListener {

    /**
     * Same value as MainActivity's FORCE_UPDATE.
     */
    private static final int FORCE_UPDATE = 3;

    final MainActivity activity;
    final CheckVersionModel response;

    public UpdateConfirmListener(MainActivity activity, CheckVersionModel response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(activity, "未找到应用市场");
            return;
        }
        // A forced update leaves the old version unusable, so the app closes behind the market.
        if (response.getStatus() == FORCE_UPDATE) {
            activity.finish();
        }
    }
}
