package unnamed;

import android.view.View;

import cn.fennevik.base.BaseFragmentActivity;
import cn.fennevik.ui.main.consumer.AttachmentActivity;

public class AttachmentRightActionListener extends BaseFragmentActivity.EmptyActionCallBack {
    public AttachmentRightActionListener(AttachmentActivity target) {
        this.activity = target;
    }

    /**
     * The base handler runs first, so its behaviour is kept. showPhotoSourceDialog then runs on
     * every right-action tap.
     */
    @Override
    public void getRightActionCallBack(View view) {
        super.getRightActionCallBack(view);
        this.activity.showPhotoSourceDialog();
    }

    final AttachmentActivity activity;
}
