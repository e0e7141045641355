/*
 * Shows one row per allocation template, filling tv_name with its name. Items arrive as plain
 * Objects and are cast to AssetAllocationModel, so any other item type throws ClassCastException
 * while binding.
 */
package unnamed;

import cn.fennevik.R;
import cn.fennevik.net.api2.content.AssetAllocationModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds allocation templates by name, for picking a base plan.
 */
public class AssetNameAdapter extends BaseQuickAdapter {

    public AssetNameAdapter(int layoutResId, List<AssetAllocationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_name, ((AssetAllocationModel) item).getName());
    }
}
