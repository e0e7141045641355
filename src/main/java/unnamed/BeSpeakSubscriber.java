/*
 * Observes a bespeak request from BeSpeakActivity. A success result is cast to BaseResponse and
 * then ignored, so any visible effect comes from ApiObserver's base behavior.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.ui.main.workroom.bespeak.BeSpeakActivity;

public class BeSpeakSubscriber extends ApiObserver {
   final BeSpeakActivity activity;

   public BeSpeakSubscriber(BeSpeakActivity activity, Context context) {
      super(context);
      this.activity = activity;
   }

   @Override
   public void onNext(Object result) {
      this.onBespeakResult((BaseResponse) result);
   }

   // nothing to do with the result
   public void onBespeakResult(BaseResponse response) {}
}
