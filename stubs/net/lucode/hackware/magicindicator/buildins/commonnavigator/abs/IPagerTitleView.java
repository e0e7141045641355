// Stand-in for IPagerTitleView of MagicIndicator (not served by Maven Central): a tab title told when it is selected,
// and how far the pager has scrolled away from (leave) or onto (enter) its page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
