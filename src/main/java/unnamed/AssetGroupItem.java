package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A category row of the expandable allocation list: name, ratio and chart colour, with its
 * products as sub items. It starts collapsed.
 */
public class AssetGroupItem implements MultiItemEntity {

    private final String name;
    private final double percent;
    private final int rank;
    private final List<AssetChildItem> subItems = new ArrayList<>();
    private boolean expanded;

    public AssetGroupItem(String name, double percent, int rank) {
        this.name = name;
        this.percent = percent;
        this.rank = rank;
    }

    @Override
    public int getItemType() {
        return ExpandableAssetAdapter.TYPE_GROUP;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

    /**
     * The colour the chart draws this category with.
     */
    public int getRank() {
        return rank;
    }

    public void addSubItem(AssetChildItem item) {
        subItems.add(item);
    }

    public List<AssetChildItem> getSubItems() {
        return subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
