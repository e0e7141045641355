/*
 * RecyclerView decoration that reserves dividerHeight pixels below every item and paints a divider
 * for each visible child, from the theme drawable, a given drawable resource, or a solid color.
 * Every constructor chains to the two-argument one, which checks the orientation and loads the
 * theme's listDivider drawable; the others then replace the drawable or add a paint. onDraw picks
 * one of two private draw methods by orientation, and each draws the drawable, the paint, or both,
 * for every child currently laid out.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 代码中提供三种方式进行设置分割线：
 * 1. 一个drawable图片；
 * 2. 指定分割线的高度及颜色；
 * 3. 通过系统的listDivider属性进行指定图片；
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 默认的分割线高度
     */
    private int dividerHeight = 2;
    /**
     * Single-entry attribute array, so index 0 of the styled attributes read in the constructor is
     * the theme's listDivider drawable.
     */
    private static final int[] DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 分割线的颜色画笔
     */
    private Paint dividerPaint;
    /**
     * 分割线图片
     */
    private Drawable divider;

    /**
     * 列表的方向
     */
    private int orientation;

    /**
     * 构造方法：指定分割线的构造方法
     *
     * @param context     上下文
     * @param orientation 当前列表的方向
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; any other int throws before
        // any field is set.
        if (orientation != LinearLayoutManager.VERTICAL
                && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = a.getDrawable(0);
        // The TypedArray has to be recycled once the drawable is read; divider stays null when the
        // theme defines no listDivider.
        a.recycle();
    }

    /**
     * 构造方法：指定分割线图片的构造方法
     *
     * @param context     上下文
     * @param orientation 当前列表的方向
     * @param dividerId   分割线图片资源id
     */
    public DividerItemDecoration(Context context, int orientation,
                                 int dividerId) {
        this(context, orientation);
        // Replaces the theme drawable, and the thickness becomes the drawable's intrinsic height,
        // so a 1-pixel-high shape gives 1-pixel offsets and lines.
        divider = ContextCompat.getDrawable(context, dividerId);
        dividerHeight = divider.getIntrinsicHeight();
    }

    /**
     * 构造方法：指定分割线的高度与颜色
     *
     * @param context       上下文
     * @param orientation   当前列表的方向
     * @param dividerHeight 分割线的高度
     * @param dividerColor  分割线的颜色
     */
    public DividerItemDecoration(Context context, int orientation,
                                 int dividerHeight, int dividerColor) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        // The theme drawable from the chained constructor is kept, so when the theme has one, both
        // it and this color fill are drawn for each child, the fill on top.
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // The rectangle is then overwritten: every item, in either orientation, gets only a bottom
        // gap of dividerHeight, which is 2 pixels unless a constructor changed it.
        super.getItemOffsets(outRect, view, parent, state);
        //设置分割线的矩形位置与宽高
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent,
                       RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // orientation names the line, not the list: HORIZONTAL (what the vertical lists pass)
        // draws a line under each row, in the bottom offset; VERTICAL draws one right of each child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 画垂直方向的分割线
     * @param c 布局画布
     * @param parent recyclerView
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        //左边的起始位置
        int left = parent.getPaddingLeft();
        //右边的结束位置
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        // Only attached children are walked, so lines are drawn for visible rows alone; with no
        // children nothing is drawn.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            // The cast assumes RecyclerView layout params; a child ending at y=100 with bottom
            // margin 4 and height 2 gets a line from y=104 to 106, spanning the padded width.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //顶部的起始位置
            int top = child.getBottom() + layoutParams.bottomMargin;
            //顶部的结束位置
            int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                //根据左右、顶部与底部画分割线
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 画水平方向的分割线
     * @param c 布局画布
     * @param parent recyclerView
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        //顶部的起始位置
        int top = parent.getPaddingTop();
        //底部的结束位置
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            // Mirrors drawVertical on the other axis: a child ending at x=200 with right margin 0
            // and height 2 gets a strip from x=200 to 202, spanning the padded height.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            //左边的起始位置
            int left = child.getRight() + layoutParams.rightMargin;
            //右边的结束位置
            int right = left + dividerHeight;

            // Drawable and paint are checked separately, so either, both or neither can draw for
            // each child.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                //根据左右、顶部与底部画分割线
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
