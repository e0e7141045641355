/*
 * Asks for confirmation before deleting the previewed photo. A tap opens an ActionDialog whose
 * delete button is handled by ConfirmDeleteListener and whose cancel button by
 * CancelDeleteListener; both get this listener and the dialog, so either can dismiss it.
 */
package unnamed;

import android.view.View;

import cn.fennevik.ui.main.consumer.PreviewSelectedActivity;

public class DeletePhotoClickListener implements View.OnClickListener {

    final PreviewSelectedActivity activity;

    public DeletePhotoClickListener(PreviewSelectedActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ActionDialog dialog = new ActionDialog(activity);
        dialog.setTitle("要删除这张照片吗？");
        dialog.setPositiveButton("删除", new ConfirmDeleteListener(this, dialog));
        dialog.setNegativeButton("取消", new CancelDeleteListener(this, dialog));
        dialog.show();
    }

}
