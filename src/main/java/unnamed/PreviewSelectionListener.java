/*
 * Toggles the preview's top bar on each image tap: if the activity reports it visible it animates
 * out, otherwise it is shown again. The position and account name passed in are not read.
 */
package unnamed;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class PreviewSelectionListener implements ImagePagerAdapter.OnItemClickListener2 {

    final PreviewSelectedActivity activity;

    public PreviewSelectionListener(PreviewSelectedActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String accountName) {
        if(PreviewSelectedActivity.isVisible(activity)){
            PreviewSelectedActivity.animateTopBarOut(activity);
        } else{
            PreviewSelectedActivity.showTopBar(activity);
        }
    }
}
