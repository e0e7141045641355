package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * The tag item of TagView with its own properties, such as text, background color, border radius, etc.
 */
public class TagItem {

    /**
     * Background of this tag item.
     */
    public Drawable background;

    /**
     * Id of this tag item.
     */
    public int id;

    /**
     * The text of this tag item.
     */
    public String text;

    /**
     * The background color of tag item.
     */
    public int backgroundColor;

    /**
     * The text size of tag item.
     */
    public float textSize;

    /**
     * The text color of tag item.
     */
    public int textColor;

    /**
     * The border color of tag item.
     */
    public int borderColor;

    /**
     * The attribute indicate whether tag item show the delete icon.
     */
    public boolean deletable;

    /**
     * The text color of delete icon.
     */
    public int deleteIconColor;

    /**
     * The text size of delete icon.
     */
    public float deleteIconSize;

    /**
     * The padding of delete icon.
     */
    public float deleteIconPadding;

    /**
     * The delete icon display text.
     */
    public String deleteIconText;

    /**
     * The alpha of delete icon text.
     */
    public float deleteIconAlpha;

    /**
     * Border radius.
     */
    public int borderRadius;

    public TagItem(String text) {
        init(0, text, TagDefaults.TEXT_COLOR, 10, TagDefaults.BACKGROUND_COLOR,
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    public TagItem(String text, int backgroundColor) {
        init(0, text, TagDefaults.TEXT_COLOR, 10, backgroundColor,
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    public TagItem(String text, String backgroundColor) {
        init(0, text, TagDefaults.TEXT_COLOR, 10, Color.parseColor(backgroundColor),
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    public TagItem(int id, String text) {
        init(id, text, TagDefaults.TEXT_COLOR, 10, TagDefaults.BACKGROUND_COLOR,
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    public TagItem(int id, String text, int backgroundColor) {
        init(id, text, TagDefaults.TEXT_COLOR, 10, backgroundColor,
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    public TagItem(int id, String text, String backgroundColor) {
        init(id, text, TagDefaults.TEXT_COLOR, 10, Color.parseColor(backgroundColor),
                TagDefaults.BORDER_COLOR, false, TagDefaults.DELETE_ICON_COLOR, 14,
                0, "×", 0.5f, TagDefaults.BORDER_RADIUS);
    }

    private void init(int id, String text, int textColor, float textSize, int backgroundColor,
                      int borderColor, boolean deletable, int deleteIconColor, float deleteIconSize,
                      float deleteIconPadding, String deleteIconText, float deleteIconAlpha, int borderRadius) {
        this.id = id;
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.deletable = deletable;
        this.deleteIconColor = deleteIconColor;
        this.deleteIconSize = deleteIconSize;
        this.deleteIconPadding = deleteIconPadding;
        this.deleteIconText = deleteIconText;
        this.deleteIconAlpha = deleteIconAlpha;
        this.borderRadius = borderRadius;
    }
}
