package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class ConsumerDeleteCallback extends ApiObserver {
    public ConsumerDeleteCallback(ConsumerDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        this.onDeleteSuccess((ResponseModel) o);
    }

    /**
     * The success toast is shown, then the screen is left, and only after that does the EventBus post
     * call run.
     */
    public void onDeleteSuccess(ResponseModel model) {
        ToastUtils.showShort(this.activity, R.string.delete_consumer_success);
        this.activity.onBackPressed();
        EventBus.getDefault().post(new ValueHolder(1));
    }

    final ConsumerDetailActivity activity;
}
