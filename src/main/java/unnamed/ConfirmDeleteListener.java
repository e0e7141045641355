/*
 * Positive-button handler of the delete-photo dialog. It removes the photo on the pager's current
 * page from the preview adapter, then closes the preview when no paths remain, or otherwise
 * refreshes the page indicator.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

class ConfirmDeleteListener implements View.OnClickListener {

    final DeletePhotoClickListener owner;

    final ActionDialog dialog;

    ConfirmDeleteListener(DeletePhotoClickListener owner, ActionDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 当前 position
        PreviewSelectedActivity.getAdapter(owner.activity).removeItem(PreviewSelectedActivity.getViewPager(owner.activity).getCurrentItem());
        // An empty adapter leaves no page to show, so the whole preview activity is finished.
        if (PreviewSelectedActivity.getAdapter(owner.activity).getPaths().size() == 0) {
            owner.activity.finish();
        } else {
            // The indicator is 1-based: current index 0 with 3 paths in the activity's list shows
            // "1/3".
            PreviewSelectedActivity.getIndicatorView(owner.activity).setText(PreviewSelectedActivity.getViewPager(owner.activity).getCurrentItem() + 1 + "/" + PreviewSelectedActivity.getPaths(owner.activity).size());
        }
    }
}
