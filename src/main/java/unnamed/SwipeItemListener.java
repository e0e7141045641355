package unnamed;

import cn.fennevik.widget.BGASwipeItemLayout;

class SwipeItemListener implements BGASwipeItemLayout.BGASwipeItemLayoutDelegate {

    final DateTipAdapter adap;

    SwipeItemListener(DateTipAdapter newDateTipAdapter) {
        adap = newDateTipAdapter;
    }

    @Override
    public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
        // Empties the tracked list before adding this layout, so exactly one entry remains after
        // an item opens.
        adap.closeAllSwipes();
        adap.swipeLayouts.add(swipeItemLayout);
    }

    @Override
    public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
        // Stops tracking this layout.
        adap.swipeLayouts.remove(swipeItemLayout);
    }

    @Override
    public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
        adap.closeAllSwipes();
    }

}
