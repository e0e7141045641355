package unnamed;

import cn.fennevik.widget.BGASwipeItemLayout;

class SwipeItemListener implements BGASwipeItemLayout.a {

    final DateTipAdapter adap;

    SwipeItemListener(DateTipAdapter newDateTipAdapter) {
        adap = newDateTipAdapter;
    }

    @Override
    public void a(BGASwipeItemLayout swipeItemLayout) {
        // Empties the tracked list before adding this layout, so exactly one entry remains after
        // a().
        adap.closeAllSwipes();
        adap.swipeLayouts.add(swipeItemLayout);
    }

    @Override
    public void b(BGASwipeItemLayout swipeItemLayout) {
        // Stops tracking this layout.
        adap.swipeLayouts.remove(swipeItemLayout);
    }

    @Override
    public void c(BGASwipeItemLayout swipeItemLayout) {
        adap.closeAllSwipes();
    }

}
