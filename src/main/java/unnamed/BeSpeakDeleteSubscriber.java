/*
 * Handles the delete reply for BeSpeakDeleteClickListener. On success it shows a toast, closes the
 * action dialog and removes the row at the listener's stored position. On error the dialog still
 * closes.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.workroom.bespeak.BeSpeakFragment;

class BeSpeakDeleteSubscriber extends ApiObserver {
    private final BeSpeakDeleteClickListener obj;

    BeSpeakDeleteSubscriber(BeSpeakDeleteClickListener obj, Context context) {
        super(context);
        this.obj = obj;
    }

    @Override
    public void onNext(Object value) {
        onDeleteResult((BaseResponse) value);
    }

    public void onDeleteResult(BaseResponse value) {
        ToastUtils.showShort(obj.fragment.getContext(), obj.fragment.getString(R.string.bespeak_delete_item_success));
        obj.dialog.dismiss();
        obj.fragment.getAdapter().remove(obj.position);
    }

    @Override
    public void onError(Throwable throwable) {
        // Base handling runs first, and dismissing afterwards keeps the dialog from staying open
        // after a failed call.
        super.onError(throwable);
        obj.dialog.dismiss();
    }
}
