/*
 * Reacts to the accept reply from BeSpeakHandleClickListener. On success it closes the dialog,
 * shows a toast, resets the fragment's paging and reloads the list. On error the dialog closes
 * after base handling.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;

class BeSpeakHandleSubscriber extends ApiObserver {
    private final BeSpeakHandleClickListener obj;

    BeSpeakHandleSubscriber(BeSpeakHandleClickListener obj, Context context) {
        super(context);
        this.obj = obj;
    }

    @Override
    public void onNext(Object value) {
        onHandleResult((BaseResponse) value);
    }

    public void onHandleResult(BaseResponse value) {
        obj.dialog.dismiss();
        ToastUtils.showShort(obj.fragment.getContext(), obj.fragment.getString(R.string.bespeak_handle_success));
        // Paging is reset before refreshData, so the reload starts from the reset state.
        obj.fragment.resetPaging();
        obj.fragment.refreshData();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        obj.dialog.dismiss();
    }
}
