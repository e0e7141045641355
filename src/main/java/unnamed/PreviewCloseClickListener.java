/*
 * Click handler that leaves the photo preview by finishing PreviewSelectedActivity.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class PreviewCloseClickListener implements View.OnClickListener {

    final PreviewSelectedActivity activity;

    public PreviewCloseClickListener(PreviewSelectedActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
