/*
 * Handles the reject reply. On success it shows a toast, closes the dialog, resets the fragment's
 * paging again and reloads the list. On error base handling runs and the dialog closes, but the
 * paging reset already made in onClick stays.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;

class BeSpeakRefuseSubscriber extends ApiObserver {
        private final BeSpeakRefuseClickListener obj;

        BeSpeakRefuseSubscriber(BeSpeakRefuseClickListener obj, Context context) {
            super(context);
            this.obj = obj;
        }

        @Override
        public void onNext(Object value) {
            onRefuseResult((BaseResponse) value);
        }

        public void onRefuseResult(BaseResponse value) {
            ToastUtils.showShort(obj.fragment.getContext(), obj.fragment.getString(R.string.bespeak_refuse_success));
            obj.dialog.dismiss();
            obj.fragment.resetPaging();
            obj.fragment.refreshData();
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            obj.dialog.dismiss();
        }
    }
