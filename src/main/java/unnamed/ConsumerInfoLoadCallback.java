/*
 * Copies a loaded consumer into the info activity. The name, the investor id when present and the
 * mobile number are stored first, and then applyConsumer fills the page from the whole model.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ConsumerModel;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;

public class ConsumerInfoLoadCallback extends ApiObserver {
    final ConsumerInfoActivity activity;

    public ConsumerInfoLoadCallback(ConsumerInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The reply must be a ConsumerModel, or this cast throws ClassCastException.
        bindConsumer((ConsumerModel)o);
    }

    public void bindConsumer(ConsumerModel consumerModel) {
        ConsumerInfoActivity.setConsumerName(activity, consumerModel.getName());
        // A null investor id keeps the previously stored value; calling longValue on null would
        // throw.
        if(consumerModel.getInvestorId()!=null) {
            ConsumerInfoActivity.setInvestorId(activity, consumerModel.getInvestorId().longValue());
        }
        ConsumerInfoActivity.setConsumerPhone(activity, consumerModel.getMobile());
        ConsumerInfoActivity.applyConsumer(activity, consumerModel);
    }
}
