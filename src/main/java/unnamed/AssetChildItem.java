package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A product row of the expandable allocation list. productId and productType (the product's
 * property) pick the product's web page.
 */
public class AssetChildItem extends WebLinkParams implements MultiItemEntity {

    private final String productName;

    public AssetChildItem(String productName, long productId, int property) {
        this.productName = productName;
        this.productId = productId;
        this.productType = property;
    }

    @Override
    public int getItemType() {
        return ExpandableAssetAdapter.TYPE_CHILD;
    }

    public String getProductName() {
        return productName;
    }
}
