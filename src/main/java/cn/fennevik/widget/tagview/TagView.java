/*
 * Turns an array of texts into rounded TextView tags that flow left to right and wrap onto new
 * lines. setTags rebuilds the tags list and then the child views through drawTags, so child i
 * always shows tags entry i; selectTag and styleTag rely on that order. selectedPosition is the
 * only selection state: it decides which child gets swapped colours, both when the views are built
 * and when selectTag restyles them. onMeasure and onLayout share the same wrapping rule and the
 * same spacing.
 */
package cn.fennevik.widget.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectingTagClickListener;
import unnamed.TagItem;

/**
 * 标签控件: shows TagItems as rounded labels that wrap onto new lines. Tapping a tag selects it
 * (its colours are swapped) and tells the tag click listener.
 */
public class TagView extends ViewGroup {
    private final List<TagItem> tags = new ArrayList<>();
    private final int spacing;
    private final int paddingHorizontal;
    private final int paddingVertical;
    /**
     * -1 means no tag is selected.
     */
    private int selectedPosition = -1;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener tagSelectListener;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With density 2, spacing is 10 px, horizontal padding 16 px and vertical padding 8 px.
        float density = getResources().getDisplayMetrics().density;
        spacing = (int) (5 * density);
        paddingHorizontal = (int) (8 * density);
        paddingVertical = (int) (4 * density);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, TagItem tag);
    }

    public interface OnTagSelectListener {
        void onTagSelected(int position, TagItem tag);
    }

    /**
     * Replaces the tags with one default tag per text.
     */
    public void setTags(String[] texts) {
        tags.clear();
        // The old position would point into the new list, so the selection is cleared; texts must
        // be non-null.
        selectedPosition = -1;
        for (String text : texts) {
            tags.add(new TagItem(text));
        }
        drawTags();
    }

    /**
     * Marks the tag at position as the selected one; the others are shown normally.
     */
    public void selectTag(int position) {
        // A position outside 0 to getChildCount()-1, such as -1, leaves every tag unselected; no
        // listener is told.
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            styleTag((TextView) getChildAt(i), tags.get(i), i == selectedPosition);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setTagSelectListener(OnTagSelectListener listener) {
        tagSelectListener = listener;
    }

    /**
     * Static accessors for code outside this class, such as the click listener drawTags attaches;
     * either listener is null until it is set.
     */
    public static OnTagClickListener getOnTagClickListener(TagView tagView) {
        return tagView.onTagClickListener;
    }

    public static OnTagSelectListener getTagSelectListener(TagView tagView) {
        return tagView.tagSelectListener;
    }

    private void drawTags() {
        // Every child is rebuilt, so any styling set earlier by selectTag is replaced by styleTag
        // using selectedPosition.
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagItem tag = tags.get(i);
            TextView tagText = new TextView(getContext());
            tagText.setText(tag.text);
            tagText.setGravity(Gravity.CENTER);
            tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.textSize);
            tagText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            styleTag(tagText, tag, i == selectedPosition);
            // Each view gets its own index so the click can be tied to its position in tags.
            tagText.setOnClickListener(new SelectingTagClickListener(this, i, tag));
            addView(tagText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleTag(TextView tagText, TagItem tag, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(tag.borderRadius * getResources().getDisplayMetrics().density);
        // A selected tag swaps its text and background colours.
        background.setColor(selected ? tag.textColor : tag.backgroundColor);
        // The stroke width is 1 pixel, not scaled by density.
        background.setStroke(1, tag.borderColor);
        tagText.setBackgroundDrawable(background);
        tagText.setTextColor(selected ? tag.backgroundColor : tag.textColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Without a width limit, every tag is measured onto one line.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // A tag that does not fit on the current line starts the next one.
            if (lineWidth > 0 && !unbounded && lineWidth + spacing + childWidth > maxWidth) {
                // With maxWidth 300, lineWidth 200, spacing 10 and a 100 px tag, 310 > 300, so the
                // tag starts a new line below the previous line's height plus spacing.
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing is added only between tags on a line, never before the first.
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            widest = Math.max(widest, lineWidth);
        }
        // The last line is only added here; with no children the height is just the padding.
        totalHeight += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A tag that starts a line is never moved down, even when it is wider than the row.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
