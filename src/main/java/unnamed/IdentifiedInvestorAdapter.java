/*
 * Binds identified-investor rows by setting each investor's name and mobile number; convert casts
 * the item and delegates to bindInvestor.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.IdentifiedInvestorModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IdentifiedInvestorAdapter extends BaseQuickAdapter {

    public IdentifiedInvestorAdapter(int layoutResId, List<IdentifiedInvestorModel.IdentifiedInvestorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindInvestor(baseViewHolder, (IdentifiedInvestorModel.IdentifiedInvestorBean) o);
    }

    /**
     * Sets both labels on every bind, so a recycled row never keeps the previous investor's text.
     */
    protected void bindInvestor(BaseViewHolder baseViewHolder, IdentifiedInvestorModel.IdentifiedInvestorBean data) {
        baseViewHolder.setText(R.id.tv_name, data.getName());
        baseViewHolder.setText(R.id.tv_mobile, data.getMobile());
    }
}
