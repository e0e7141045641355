// Stand-in for CommonNavigatorAdapter of MagicIndicator (not served by Maven Central): supplies the tab count, one
// title view per tab and the optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * @return the indicator drawn under the titles, or null for none
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
