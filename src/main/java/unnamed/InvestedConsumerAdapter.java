package unnamed;

import android.view.View;
import android.widget.CheckBox;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IncastConsumerModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Invested consumers with a check box. A tap on a row flips its select flag, redraws the row and
 * then reports the row position to the ConsumerSelectListener.
 */
public class InvestedConsumerAdapter extends BaseQuickAdapter {

    private ConsumerSelectListener consumerSelectListener;

    public InvestedConsumerAdapter(int layoutResId, List<IncastConsumerModel.SearchInvestedVo> data) {
        super(layoutResId, data);
    }

    public void setOnConsumerSelectListener(ConsumerSelectListener listener) {
        this.consumerSelectListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        final IncastConsumerModel.SearchInvestedVo consumer = (IncastConsumerModel.SearchInvestedVo) item;
        helper.setText(R.id.tv_name, consumer.getName());
        helper.setText(R.id.tv_mobile, consumer.getMobile());
        // The row takes the tap; the box only shows the flag.
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setClickable(false);
        checkBox.setChecked(consumer.isSelect());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it follows rows that moved after binding.
                int layoutPosition = helper.getLayoutPosition();
                consumer.setSelect(!consumer.isSelect());
                notifyItemChanged(layoutPosition);
                if (consumerSelectListener != null) {
                    consumerSelectListener.onConsumerSelected(layoutPosition - getHeaderLayoutCount());
                }
            }
        });
    }

    public interface ConsumerSelectListener {
        void onConsumerSelected(int position);
    }
}
