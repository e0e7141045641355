/*
 * Holds a product list payload: one list of ProductListDetailBean, each bound by Jackson through
 * its setters. Keys lacking a setter are skipped by the ignore-unknown rule from Content. The
 * setter and getter are both named for list, so the array is read from and written to the key
 * list. The inherited deserialize(JSONObject) is empty, so the org.json path fills nothing.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.math.BigDecimal;
import java.util.List;

public class ProductListModel extends Content {

    /**
     * Stays null, not empty, when the key is absent.
     */
    private List<ProductListDetailBean> list;

    public List<ProductListDetailBean> getList() {
        return list;
    }

    public void setList(List<ProductListDetailBean> list) {
        this.list = list;
    }

    public static class ProductListDetailBean extends Content{

        /**
         * id is a primitive long, and categoryProperty, status, riskLevel and riskValue are
         * primitive ints, so each reads 0 when its key is absent; that cannot be told from a real
         * 0. An int field given a value outside the int range fails to bind.
         */
        private long id;
        private String name;
        private int categoryProperty;
        /**
         * minAmount, term and annualReturn are text, kept exactly as sent. Any arithmetic on them
         * needs a parse first, and that parse fails on non-numeric content.
         */
        private String minAmount;
        private String currencyUnit;
        private String term;
        private String annualReturn;
        private String introduction;
        private String productReview;
        /**
         * netValue is a BigDecimal, so Jackson builds it from the number's decimal text without
         * binary rounding; for example, 1.0235 stays exactly 1.0235, where a double could only
         * approximate it.
         */
        private BigDecimal netValue;
        private String outId;
        private String productCategoryName;
        private String smallPic;
        private String bigPic;
        private String productMarketingCopy;
        private int status;
        private int riskLevel;
        private int riskValue;
        private String riskName;
        private String insuranceId;
        private String insType;
        /**
         * The boolean getter is isSelect() and the setter is setSelect, so Jackson names this
         * property select. A JSON key isSelect finds no setter and is skipped, leaving the field
         * false.
         */
        private boolean isSelect;

        public String getOutId() {
            return outId;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        /**
         * Returns false until setSelect is called or a select key arrives in the payload.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCategoryProperty() {
            return categoryProperty;
        }

        public void setCategoryProperty(int categoryProperty) {
            this.categoryProperty = categoryProperty;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getAnnualReturn() {
            return annualReturn;
        }

        public void setAnnualReturn(String annualReturn) {
            this.annualReturn = annualReturn;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getProductReview() {
            return productReview;
        }

        public void setProductReview(String productReview) {
            this.productReview = productReview;
        }

        public BigDecimal getNetValue() {
            return netValue;
        }

        public void setNetValue(BigDecimal netValue) {
            this.netValue = netValue;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }

        public String getBigPic() {
            return bigPic;
        }

        public void setBigPic(String bigPic) {
            this.bigPic = bigPic;
        }

        public String getProductMarketingCopy() {
            return productMarketingCopy;
        }

        public void setProductMarketingCopy(String productMarketingCopy) {
            this.productMarketingCopy = productMarketingCopy;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public int getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(int riskLevel) {
            this.riskLevel = riskLevel;
        }

        public int getRiskValue() {
            return riskValue;
        }

        public void setRiskValue(int riskValue) {
            this.riskValue = riskValue;
        }

        public String getRiskName() {
            return riskName;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getInsType() {
            return insType;
        }

        public void setInsType(String insType) {
            this.insType = insType;
        }
    }
}
