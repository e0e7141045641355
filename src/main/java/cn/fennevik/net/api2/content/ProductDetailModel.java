package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Product detail from advisor/productDetail.json; the screens read the marketing copy only.
 */
public class ProductDetailModel extends Content {
    private String productMarketingCopy;

    public String getProductMarketingCopy() {
        return productMarketingCopy;
    }
}
