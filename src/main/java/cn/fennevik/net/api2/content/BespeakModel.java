/*
 * Wraps the reservation record type as a nested class; the outer class has no fields of its own.
 * Each record's fields have getters only. The boxed dates and amounts may be null, while the int
 * fields read 0 when absent.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Reservations, from advisor/myReservation.json, myInvested.json and myIfaReservationDetail.json.
 */
public class BespeakModel extends Content {
    /**
     * One reservation. status: -1 cancelled, 0 pending, 1 handled, 3 done; productSource 3 is an
     * insurance policy. Dates are epoch milliseconds.
     */
    public static class BespeakBeanList extends Content {
        private int id;
        private String productName;
        private String no;
        private Long createTime;
        private String customerName;
        private String ifaName;
        private String mobile;
        /**
         * Boxed, so null when absent; kept separate from signAmount below.
         */
        private Double reservationAmount;
        private String currentUnit;
        /**
         * Boxed epoch milliseconds. It may be null, so check it before building a date from it.
         * The same holds for createTime, performanceDate and receiptDate.
         */
        private Long reservationDate;
        private String memo;
        /**
         * Primitive, so a missing status reads 0, the same value as pending. statusStr carries the
         * display text.
         */
        private int status;
        private String statusStr;
        /**
         * Boxed; null when no value was given, which differs from 0.0.
         */
        private Double signAmount;
        private Long performanceDate;
        private String contractCode;
        private Long receiptDate;
        /**
         * 0 when absent, which is not the insurance value 3.
         */
        private int productSource;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getNo() {
            return no;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getIfaName() {
            return ifaName;
        }

        public String getMobile() {
            return mobile;
        }

        public Double getReservationAmount() {
            return reservationAmount;
        }

        public String getCurrentUnit() {
            return currentUnit;
        }

        public Long getReservationDate() {
            return reservationDate;
        }

        public String getMemo() {
            return memo;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public Double getSignAmount() {
            return signAmount;
        }

        public Long getPerformanceDate() {
            return performanceDate;
        }

        public String getContractCode() {
            return contractCode;
        }

        public Long getReceiptDate() {
            return receiptDate;
        }

        public int getProductSource() {
            return productSource;
        }
    }
}
