/*
 * Builds the body for one allocation category. Callers set the category id, name and ratio, and a
 * list of AssetsProduct entries that each name a product and its amount. The class has setters
 * only, because it is written and then turned into JSON, never read back here.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * One category of the plan being saved, turned into JSON for assetsCategory of
 * advisor/assets/addAssets.json and updateAssets.json.
 */
public class RequestAddAllocationPlan extends Content {
    /**
     * Boxed Long, so it can stay null when setId is never called, unlike the primitive categoryId,
     * which defaults to 0.
     */
    private Long id;
    private long categoryId;
    private String categoryName;
    /**
     * Boxed Double: it stays null if setRatio is never called.
     */
    private Double ratio;
    private List<AssetsProduct> assetsProduct;

    public void setId(Long id) {
        this.id = id;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setAssetsProduct(List<AssetsProduct> assetsProduct) {
        this.assetsProduct = assetsProduct;
    }

    /**
     * A product of the category being saved.
     */
    public static class AssetsProduct extends Content {
        private Long id;
        /**
         * Primitive long, so a product never set here is sent as 0, not left out.
         */
        private long productId;
        private Double amount;
        /**
         * Boxed Integer; it stays null unless setAmountType is called, and this class defines no
         * meaning for its codes.
         */
        private Integer amountType;

        public void setId(Long id) {
            this.id = id;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setAmountType(Integer amountType) {
            this.amountType = amountType;
        }
    }
}
