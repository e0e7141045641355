package unnamed;

import android.text.TextUtils;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.TotalConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConsumerAdapter extends BaseQuickAdapter {


    public ConsumerAdapter(int layoutResId, List<TotalConsumerModel.ConsumerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindConsumer(baseViewHolder, (TotalConsumerModel.ConsumerBean) o);
    }


    protected void bindConsumer(BaseViewHolder baseViewHolder, TotalConsumerModel.ConsumerBean data) {
        // TextUtils.isEmpty is true for both null and "", so a consumer without a name shows the
        // not-identified string instead of a blank label.
        if (TextUtils.isEmpty(data.getName())) {
            baseViewHolder.setText(R.id.tv_name, mContext.getString(R.string.consumer_not_identify));
        } else {
            baseViewHolder.setText(R.id.tv_name, data.getName());
        }

        baseViewHolder.setText(R.id.tv_mobile, data.getMobile());

    }
}
