package unnamed;

import android.graphics.Color;

/**
 * Default look of a TagItem: white text and delete icon on the app's primary color, rounded ends.
 */
public class TagDefaults {
    public static final int TEXT_COLOR = Color.parseColor("#FFFFFF");
    public static final int BACKGROUND_COLOR = Color.parseColor("#E65100");
    public static final int BORDER_COLOR = Color.parseColor("#E65100");
    public static final int DELETE_ICON_COLOR = Color.parseColor("#FFFFFF");
    /**
     * In pixels; larger than half a tag's height, so both ends are fully rounded.
     */
    public static final int BORDER_RADIUS = 100;

    private TagDefaults() {
    }
}
