/*
 * Receives the share SDK's callbacks for the copywriter screen and reports each finished share as
 * a short toast: a success or cancel string from resources, or the error's message. Starting a
 * share shows nothing.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.ui.main.product.CopyWriterActivity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CopyWriterShareListener implements UMShareListener {
    final CopyWriterActivity activity;

    public CopyWriterShareListener(CopyWriterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort(this.activity, this.activity.getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows the exception's own message text directly, not a resource string.
        ToastUtils.showShort(this.activity, throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort(this.activity, this.activity.getString(R.string.share_cancel));
    }
}
