package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IncastConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The strip of consumers picked so far, by name. A tap on one is handled by the item click
 * listener, which takes it out again.
 */
public class ConsumerNameAdapter extends BaseQuickAdapter {

    public ConsumerNameAdapter(int layoutResId, List<IncastConsumerModel.SearchInvestedVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_name, ((IncastConsumerModel.SearchInvestedVo) item).getName());
    }
}
