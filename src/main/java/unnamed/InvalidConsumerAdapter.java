/*
 * Shows each invalid consumer's name and mobile number, passing the number through
 * StringUtils.maskPhone first; the rows register no click targets.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.InvalidConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvalidConsumerAdapter extends BaseQuickAdapter {

    public InvalidConsumerAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        InvalidConsumerModel.InvalidConsumerBean invalidConsumerBean = (InvalidConsumerModel.InvalidConsumerBean) item;
        convertInvalidConsumer(helper, invalidConsumerBean);
    }

    protected void convertInvalidConsumer(BaseViewHolder helper, InvalidConsumerModel.InvalidConsumerBean invalidConsumerBean) {
        helper.setText(R.id.tv_name, invalidConsumerBean.getName());
        // Masking happens at bind time, so the bean keeps the full number.
        helper.setText(R.id.tv_mobile, StringUtils.maskPhone(invalidConsumerBean.getMobile()));
    }

}
