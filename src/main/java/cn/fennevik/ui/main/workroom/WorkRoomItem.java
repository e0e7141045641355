/*
 * A fixed set of work-room entries, each pairing an icon drawable with a title string resource,
 * and values() yields them in declaration order. Titles are resolved on every getTitle call
 * through the application instance, so they follow whatever resources are current at that moment.
 */
package cn.fennevik.ui.main.workroom;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public enum WorkRoomItem {
    WorkDatePage(R.drawable.workroom_item_workdate, R.string.workroom_item_workdate),
    BespeakPage(R.drawable.workroom_item_bespeak, R.string.workroom_item_bespeak),
    AddCommNotePage(R.drawable.workroom_item_addcommnotes, R.string.workroom_item_addcommnotes),
    PolicyPage(R.drawable.workroom_item_assets, R.string.workroom_item_polocy),
    ShareUserPage(R.drawable.workroom_item_share, R.string.workroom_item_share_user),
    ChargePage(R.drawable.workroom_item_charge, R.string.workroom_item_charge);

    WorkRoomItem(@DrawableRes int drawableResource, @StringRes int title) {
        this.drawableResource = drawableResource;
        this.title = title;
    }

    @DrawableRes
    private int drawableResource;

    @StringRes
    private int title;

    /**
     * Looks the string up through the application instance each time rather than caching it.
     */
    public String getTitle() {
        return FenneVikApplication.getInstance().getString(title);
    }

    @DrawableRes
    public int getDrawableResource() {
        return drawableResource;
    }

}
