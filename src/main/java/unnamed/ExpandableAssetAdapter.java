package unnamed;

import android.view.View;
import android.view.ViewGroup;

import cn.fennevik.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The categories of an allocation plan, each expandable to its products. A tap on a category
 * shows or hides its products right below it; a tap on a product goes to the OnChildClickListener.
 * Items are AssetGroupItem and AssetChildItem; the list starts with the categories only.
 */
public class ExpandableAssetAdapter extends BaseQuickAdapter {

    public static final int TYPE_GROUP = 0;
    public static final int TYPE_CHILD = 1;

    private OnChildClickListener onChildClickListener;

    public ExpandableAssetAdapter(List<MultiItemEntity> data) {
        super(R.layout.item_assets_info, data);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return ((MultiItemEntity) getData().get(position)).getItemType();
    }

    /**
     * Categories use the chart legend row, products a plain name row.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            mLayoutResId = R.layout.item_assets_info;
        } else if (viewType == TYPE_CHILD) {
            mLayoutResId = R.layout.item_activity_select_list;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        if (item instanceof AssetGroupItem) {
            final AssetGroupItem group = (AssetGroupItem) item;
            helper.getView(R.id.view_color).setBackgroundColor(group.getRank());
            helper.setText(R.id.tv_name, group.getName());
            helper.setText(R.id.tv_percent, FormatUtils.formatGroupedDecimal2(group.getPercent()) + "%");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(group);
                }
            });
        } else {
            final AssetChildItem child = (AssetChildItem) item;
            helper.setText(R.id.tv_name, child.getProductName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClickListener != null) {
                        onChildClickListener.onChildClicked(child);
                    }
                }
            });
        }
    }

    /**
     * Puts the category's products right after it, or takes them out again.
     */
    @SuppressWarnings("unchecked")
    private void toggle(AssetGroupItem group) {
        List<MultiItemEntity> data = getData();
        int position = data.indexOf(group);
        if (position < 0) {
            return;
        }
        List<AssetChildItem> children = group.getSubItems();
        if (group.isExpanded()) {
            data.subList(position + 1, position + 1 + children.size()).clear();
        } else {
            data.addAll(position + 1, children);
        }
        group.setExpanded(!group.isExpanded());
        notifyDataSetChanged();
    }

    public interface OnChildClickListener {
        void onChildClicked(AssetChildItem item);
    }
}
