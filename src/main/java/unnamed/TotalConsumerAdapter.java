/*
 * Shows each consumer's name and registers the phone and add-communication icons as child-click
 * targets for the adapter's listener.
 */
package unnamed;

import android.text.TextUtils;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.TotalConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TotalConsumerAdapter extends BaseQuickAdapter {

    public TotalConsumerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TotalConsumerModel.ConsumerBean consumerBean = (TotalConsumerModel.ConsumerBean) item;
        convertTotalConsumer(helper, consumerBean);
    }

    protected void convertTotalConsumer(BaseViewHolder helper, TotalConsumerModel.ConsumerBean consumerBean) {
        // TextUtils.isEmpty treats null and "" alike, so both get the consumer_not_identify
        // fallback.
        if (TextUtils.isEmpty(consumerBean.getName())) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.consumer_not_identify));
        } else {
            helper.setText(R.id.tv_name, consumerBean.getName());
        }
        helper.addOnClickListener(R.id.img_phone).addOnClickListener(R.id.img_add_conmunication);
    }

}
