/*
 * Keeps the preview's page indicator in step with the pager. On each page selection it writes the
 * 1-based position over the path count, so position 2 with 5 paths shows "3/5". Scroll progress
 * and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    final PreviewSelectedActivity activity;

    public PreviewPageChangeListener(PreviewSelectedActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        PreviewSelectedActivity.getIndicatorView(activity).setText(position + 1 + "/" + PreviewSelectedActivity.getPaths(activity).size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
