/*
 * Carries a commission summary: three totals plus a breakdown in monthCommissions, each element a
 * MonthCommissionsBean bound by Jackson through its setters. Amounts are boxed Doubles, so a
 * missing key gives null rather than 0.0. There is no deserialize(JSONObject) override, so only
 * the Jackson path fills these objects.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

public class CommsionModel extends Content {

    private Double salesAmount;//销售金额
    private Double totalCommission;//总佣金
    private Double totalPerformance;//总绩效

    /**
     * Stays null, not empty, when the key is absent, so check it before iterating.
     */
    private List<MonthCommissionsBean> monthCommissions;

    public Double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(Double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public Double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(Double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public Double getTotalPerformance() {
        return totalPerformance;
    }

    /**
     * Unlike the sibling setters, this one takes a primitive double. Once it is called the field
     * can no longer be null, and under Jackson's default settings a JSON null for this key is
     * stored as 0.0.
     */
    public void setTotalPerformance(double totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

    public List<MonthCommissionsBean> getMonthCommissions() {
        return monthCommissions;
    }

    public void setMonthCommissions(List<MonthCommissionsBean> monthCommissions) {
        this.monthCommissions = monthCommissions;
    }


    public static class MonthCommissionsBean extends Content{
        /**
         * ym is plain text, kept exactly as sent with no parsing.
         */
        private String ym;
        private Double commission;//佣金
        private Double performance;//绩效
        private Double signAmount;//签约金额

        public String getYm() {
            return ym;
        }

        public void setYm(String ym) {
            this.ym = ym;
        }

        public Double getCommission() {
            return commission;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public Double getPerformance() {
            return performance;
        }

        public void setPerformance(Double performance) {
            this.performance = performance;
        }

        public Double getSignAmount() {
            return signAmount;
        }

        public void setSignAmount(Double signAmount) {
            this.signAmount = signAmount;
        }
    }


}
