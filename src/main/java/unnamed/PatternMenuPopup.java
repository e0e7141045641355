/*
 * Drop-down menu built on a PopupWindow holding a ListView whose PopupListAdapter reads this
 * class's items list. Callers add entries and a click listener, then call show, which drops the
 * window below an anchor and dims a host Activity's window to alpha 0.7. The PopupDismissListener
 * set in the constructor restores full alpha once the menu is dismissed, whether through dismiss
 * or an outside touch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.fennevik.R;

import java.util.ArrayList;

/**
 * 弹出菜单
 */
public class PatternMenuPopup {
    private Context context;
    private PopupWindow popupWindow;
    private ListView listView;
    //弹出列表的数据
    private ArrayList<String> items;

    public PatternMenuPopup(Context context) {
        this.context = context;
        // The adapter below receives this same list, so entries added later through addItem and
        // addItems are what it displays.
        items = new ArrayList<String>();
        View popView = LayoutInflater.from(context).inflate(R.layout.poplist, null);
        listView = (ListView) popView.findViewById(R.id.menu_listview);
        listView.setAdapter(new PopupListAdapter(context, items));
        //下面两行保证listview的item可以获取焦点，即可以点击
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        //初始化popupWindow
        popupWindow = new PopupWindow(popView, AppUtil.dpToPx(context, 130.0F), AppUtil.dpToPx(context, 90.0F));
        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        //菜单栏消失的监听
        popupWindow.setOnDismissListener(new PopupDismissListener(this, context));
    }

    /**
     * 设置背景，可设置不用的样式
     */
    public void setBackground(int id) {
        this.listView.setBackgroundResource(id);
    }

    /**
     * 给列表项加监听事件
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 批量添加
     *
     * @param content 数据源
     */
    public void addItems(String[] content) {
        // A null array throws NullPointerException; entries are appended in order after any
        // existing ones.
        for (String str : content) {
            items.add(str);
        }
    }

    /**
     * 添加单个菜单
     *
     * @param title 单个菜单的名称
     */
    public void addItem(String title) {
        items.add(title);
    }


    //在anchor下方显示菜单
    public void show(View anchor, int offsetX, int offsetY) {
        // The window is shown first and then made focusable and outside-touchable; update() is
        // what applies those two changes to the window already on screen.
        popupWindow.showAsDropDown(anchor, offsetX, offsetY);

        //调暗Activity窗口
        if (context instanceof Activity) {
            // Only an Activity context has a window to dim; with any other context the menu shows
            // without dimming.
            Activity activity = (Activity) context;
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // PopupDismissListener sets this back to 1 on dismiss.
            layoutParams.alpha = 0.7f;
            activity.getWindow().setAttributes(layoutParams);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

}
