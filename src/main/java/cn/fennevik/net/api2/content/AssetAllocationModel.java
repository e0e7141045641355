/*
 * Holds one asset allocation plan in three nested levels: the plan, its categories and each
 * category's products. The plan-level fields have getters only. Categories and products have
 * setters for ids, names, ratios and amounts, so a caller can change the category list in place.
 * Boxed fields such as totalAmount, sendTime, ratio, amount and amountType can be null, while the
 * primitive ids read 0 when no value was set.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * An asset allocation plan or template, from advisor/assets/assetsList.json, assetsDetail.json
 * and reservationAssetsDetail.json. A negative owner shows the
 * risk names (comma-separated in riskName) as tags instead of the amount.
 */
public class AssetAllocationModel extends Content {
    /**
     * Primitive, so it reads 0 when no value was ever set.
     */
    private long id;
    private String outId;
    /**
     * Only the sign matters here. A missing value stays 0, which is not negative, so such a plan
     * shows the amount rather than tags.
     */
    private int owner;
    private String name;
    private String introduction;
    /**
     * Boxed, so null means no amount, which differs from 0.0. Unboxing a null value throws
     * NullPointerException.
     */
    private Double totalAmount;
    /**
     * Boxed; null when absent.
     */
    private Long sendTime;
    /**
     * Several names in one string; splitting "A,B" on commas gives two tags. May be null.
     */
    private String riskName;
    /**
     * May be null. The getter returns this list itself rather than a copy, so changes made through
     * it alter this plan.
     */
    private List<CategoryListBean> categoryList;

    public long getId() {
        return id;
    }

    public String getOutId() {
        return outId;
    }

    public int getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public String getRiskName() {
        return riskName;
    }

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    /**
     * One category of the plan. id is the record id (null for a new one); a negative categoryId
     * is a custom category.
     */
    public static class CategoryListBean extends Content {
        /**
         * Boxed so that null can mark a category with no record yet; setId lets a caller assign or
         * clear it.
         */
        private Long id;
        /**
         * As a primitive it is 0 when unset, which is not negative, so an unset category does not
         * count as custom.
         */
        private long categoryId;
        private String categoryName;
        /**
         * 占比 (%)
         */
        private Double ratio;
        /**
         * setProductList stores the given reference, so the caller's list and this category share
         * one list.
         */
        private List<ProductListBean> productList;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public Double getRatio() {
            return ratio;
        }

        public void setRatio(Double ratio) {
            this.ratio = ratio;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * A product in a category. amountType 1 or 2 picks the unit of amount.
         */
        public static class ProductListBean extends Content {
            /**
             * Boxed record id with a getter but no setter, unlike productId, so a caller cannot
             * set it on a product it builds.
             */
            private Long id;
            private long productId;
            private String productName;
            /**
             * Read-only; 0 when unset.
             */
            private int property;
            /**
             * The number has no unit on its own; it must be read together with amountType.
             */
            private Double amount;
            private Integer amountType;
            /**
             * Has a setter but no getter in this class.
             */
            private String currencyStr;

            public Long getId() {
                return id;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProperty() {
                return property;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Integer getAmountType() {
                return amountType;
            }

            public void setAmountType(Integer amountType) {
                this.amountType = amountType;
            }

            public void setCurrencyStr(String currencyStr) {
                this.currencyStr = currencyStr;
            }
        }
    }
}
