/*
 * Lists the four main screens, each with a title string resource; getTitle looks the string up
 * through the application instance at call time. MainActivity uses each constant's name as that
 * page's fragment tag.
 */
package cn.fennevik.ui.main;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;

public enum MainPages {
    ProductPage(R.string.main_tab_product),
    ProductBigPicture(R.string.main_tab_product_big_picture),
    WorkRoomPage(R.string.main_tab_workroom),
    ConsumerPage(R.string.main_tab_consumer);

    private int title;

    MainPages(int title) {
        this.title = title;
    }

    public String getTitle() {
        return FenneVikApplication.getInstance().getString(title);
    }
}
