/*
 * Receives consumer details from the API, stores the model on the activity and displays it.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.net.api2.content.ConsumerDetailModel;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;

public class ConsumerDetailCallback extends ApiObserver {
    public ConsumerDetailCallback(ConsumerDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The observed value must be a ConsumerDetailModel, or the cast throws ClassCastException.
        this.showDetail((ConsumerDetailModel) o);
    }

    public void showDetail(ConsumerDetailModel model) {
        ConsumerDetailActivity.setDetailModel(this.activity, model);
        // Displays the model read back from the activity, so the screen matches the stored state.
        ConsumerDetailActivity.showDetailInfo(this.activity, ConsumerDetailActivity.getDetailModel(this.activity));
    }

    final ConsumerDetailActivity activity;
}
