/*
 * Holds personal sales summary figures, bound by Jackson through the setters with unknown keys
 * skipped. Every figure is boxed and stays null when its key is absent, except beatUp, which is a
 * primitive double. There is no deserialize(JSONObject) override, so the org.json path leaves all
 * fields at their defaults.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

public class SummaryModel extends Content {
    private Double saleTarget;//销售目标
    private Double salesAmount;//销售金额
    private Double completedPercent;//完成比例
    private Double performance;//绩效(签约金额)

    private Double commission;//累计佣金

    private Integer reminders;//今日提醒
    private Integer reservations;//当日预约

    private Double performanceCompletion;//绩效比较目标完成率
    /**
     * As a primitive, this reads 0.0 when the key is missing, so a real 0.0 and an absent value
     * look the same. Under Jackson's defaults a JSON null also becomes 0.0.
     */
    private double beatUp;//绩效高于团队人数比例

    public Double getSaleTarget() {
        return saleTarget;
    }

    public void setSaleTarget(Double saleTarget) {
        this.saleTarget = saleTarget;
    }

    public Double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(Double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public Double getCompletedPercent() {
        return completedPercent;
    }

    public void setCompletedPercent(Double completedPercent) {
        this.completedPercent = completedPercent;
    }

    public Double getPerformance() {
        return performance;
    }

    public void setPerformance(Double performance) {
        this.performance = performance;
    }

    public Double getPerformanceCompletion() {
        return performanceCompletion;
    }

    public void setPerformanceCompletion(Double performanceCompletion) {
        this.performanceCompletion = performanceCompletion;
    }

    public double getBeatUp() {
        return beatUp;
    }

    public void setBeatUp(double beatUp) {
        this.beatUp = beatUp;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

    /**
     * Returns null rather than 0 when the key was absent, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getReminders() {
        return reminders;
    }

    public void setReminders(Integer reminders) {
        this.reminders = reminders;
    }

    public Integer getReservations() {
        return reservations;
    }

    public void setReservations(Integer reservations) {
        this.reservations = reservations;
    }
}
