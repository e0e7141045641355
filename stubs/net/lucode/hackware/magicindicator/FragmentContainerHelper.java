// Stand-in for FragmentContainerHelper of MagicIndicator (not served by Maven Central): moves an indicator to a tab
// when there is no ViewPager to follow (the tabs switch the content themselves).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    /**
     * Selects the tab at once (smooth sliding is not offered).
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0.0f, 0);
        magicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
}
