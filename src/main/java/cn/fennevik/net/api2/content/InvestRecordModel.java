/*
 * Describes one signed reservation of a customer: product name, reservation number, signed amount,
 * term text and performance date, all read through getters.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * A customer's signed reservations from customer/myCustomerSignReservations.json.
 */
public class InvestRecordModel extends Content {
    /**
     * performanceDate is epoch milliseconds.
     */
    public static class InvestRecordBean extends Content {
        private String productName;
        private String no;
        /**
         * Boxed Double: a missing amount is null, not 0.0, so unboxing it needs a null check
         * first.
         */
        private Double signAmount;
        /**
         * Kept as text, not a number, so the code does no arithmetic on the term.
         */
        private String term;
        private Long performanceDate;

        public String getProductName() {
            return productName;
        }

        public String getNo() {
            return no;
        }

        public Double getSignAmount() {
            return signAmount;
        }

        public String getTerm() {
            return term;
        }

        public Long getPerformanceDate() {
            return performanceDate;
        }
    }
}
