package cn.fennevik.widget.uploadheadimg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectDialogCancelListener;
import unnamed.SelectDialogItemListener;

/**
 * 底部弹出的选择菜单: a title, one row per item and a cancel row, at the bottom of the screen.
 * Build it with builder(), the setters and addSheetItem, then show(). A tap on an item tells its
 * listener the item's position (from 0) and closes the menu.
 */
public class SelectDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView titleView;
    private final List<SheetItem> items = new ArrayList<>();

    public SelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Heard when an item is chosen.
     */
    public interface OnSelectListener {
        void onSelect(int index);
    }

    public enum SelectItemColor {
        Blue("#037BFF");

        private final String name;

        SelectItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static class SheetItem {
        final String name;
        final SelectItemColor color;
        final OnSelectListener listener;

        SheetItem(String name, SelectItemColor color, OnSelectListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    /**
     * Creates the dialog; call it before the other methods.
     */
    public SelectDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#EEEEEE"));

        titleView = createRow("", Color.GRAY, 13);
        titleView.setVisibility(View.GONE);
        content.addView(titleView);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public SelectDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public SelectDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color null draws the item in blue
     */
    public SelectDialog addSheetItem(String name, SelectItemColor color, OnSelectListener listener) {
        items.add(new SheetItem(name, color == null ? SelectItemColor.Blue : color, listener));
        return this;
    }

    public void show() {
        content.removeViews(1, content.getChildCount() - 1);
        for (int i = 0; i < items.size(); i++) {
            SheetItem item = items.get(i);
            TextView row = createRow(item.name, Color.parseColor(item.color.getName()), 18);
            row.setBackgroundColor(Color.WHITE);
            row.setOnClickListener(new SelectDialogItemListener(this, item.listener, i));
            addRow(row, 1);
        }
        TextView cancel = createRow("取消", Color.parseColor(SelectItemColor.Blue.getName()), 18);
        cancel.setBackgroundColor(Color.WHITE);
        cancel.setOnClickListener(new SelectDialogCancelListener(this));
        addRow(cancel, 8);
        dialog.show();
    }

    public static Dialog getDialog(SelectDialog selectDialog) {
        return selectDialog.dialog;
    }

    private TextView createRow(String text, int color, int textSizeSp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight((int) (45 * density));
        return row;
    }

    /**
     * @param gapDp space above the row, in dp
     */
    private void addRow(TextView row, int gapDp) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (gapDp * density);
        content.addView(row, params);
    }
}
