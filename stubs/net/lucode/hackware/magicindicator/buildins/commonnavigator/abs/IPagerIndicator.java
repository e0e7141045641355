// Stand-in for IPagerIndicator of MagicIndicator (not served by Maven Central): the mark under the tab titles; it is
// given the titles' bounds and follows the pager's scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * @param dataList the bounds of each title view, in the navigator's coordinates
     */
    void onPositionDataProvide(List<Rect> dataList);
}
