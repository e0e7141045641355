/*
 * Handles the reply to a delete-consumer request. On success it shows a toast, leaves the info
 * page through onBackPressed, and posts ValueHolder(1) on the default EventBus so subscribers
 * learn of the deletion.
 */
package unnamed;

import android.content.Context;

import cn.fennevik.R;
import cn.fennevik.ui.main.consumer.ConsumerInfoActivity;
import cn.renladex.net.ResponseModel;

import org.greenrobot.eventbus.EventBus;

public class ConsumerInfoDeleteCallback extends ApiObserver {
    final ConsumerInfoActivity activity;

    public ConsumerInfoDeleteCallback(ConsumerInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The reply is cast to ResponseModel; its content is not inspected before success is
        // reported.
        onDeleteSuccess((ResponseModel)o);
    }

    /**
     * 删除客户成功
     */
    public void onDeleteSuccess(ResponseModel responseModel) {
        ToastUtils.showShort(activity, R.string.delete_consumer_success);
        //删除成功关闭此页面
        activity.onBackPressed();
        EventBus.getDefault().post(new ValueHolder(1));
    }
}
