/*
 * Reserves a strip above each item that starts a section, then paints a band and its letter into
 * that strip. getItemOffsets and onDraw both ask hasHeader about the same adapter position, so the
 * painted band lands in the gap the offset left. Both call measure first, because either may run
 * before the other.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a grey header with the section letter above the first contact of every section of a
 * ContactsAdapter, e.g. "A" above the first name that sorts under A.
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private final ContactsAdapter adapter;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int headerHeight;
    private int textPadding;

    public SectionHeaderDecoration(ContactsAdapter adapter) {
        this.adapter = adapter;
        backgroundPaint.setColor(0xFFF2F2F2);
        textPaint.setColor(0xFF999999);
    }

    /**
     * Sizes are taken from the list's display metrics on first use.
     */
    private void measure(RecyclerView parent) {
        // A zero height means "not measured yet". For example, 28dp on a screen of density 2
        // becomes 56 pixels.
        if (headerHeight == 0) {
            headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    parent.getResources().getDisplayMetrics());
            textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    parent.getResources().getDisplayMetrics());
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    parent.getResources().getDisplayMetrics()));
        }
    }

    private boolean hasHeader(int position) {
        // Children that are leaving the list report NO_POSITION, and the data may shrink before
        // the layout catches up, so only valid indexes reach isFirstInSection.
        return position != RecyclerView.NO_POSITION && position < adapter.getData().size()
                && adapter.isFirstInSection(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        // Only the top edge grows, by the full header height, so items outside a section start
        // keep no gap.
        outRect.set(0, hasHeader(parent.getChildAdapterPosition(view)) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        measure(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasHeader(position)) {
                // Ends the band at the child's top margin, so it fills the offset gap just above
                // the item.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                int top = bottom - headerHeight;
                c.drawRect(left, top, right, bottom, backgroundPaint);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                // Centres the text vertically, since metrics.top is negative and metrics.bottom
                // positive. With a height of 56, top of -26 and bottom of 7, the baseline is (56 -
                // 7 + 26) / 2 = 37.5, which leaves 11.5 pixels above and below the glyphs.
                float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2;
                // The section value is a character code, shown as its single letter.
                c.drawText(String.valueOf((char) adapter.getSectionForPosition(position)),
                        left + textPadding, baseline, textPaint);
            }
        }
    }
}
