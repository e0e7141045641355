/*
 * Wraps a list of cooperating advisors; each ListBean gives an advisor's id, name, mobile and
 * total signed amount.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Advisors the user cooperates with, from advisor/myIfaReservation.json.
 */
public class MyCooperateAdvisorModel extends Content {
    /**
     * Never initialized here, so it is null unless filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends Content {
        private int id;
        private String name;
        private String mobile;
        /**
         * Boxed, so it is null when the amount is absent; unbox it only after a null check.
         */
        private Double totalSignAmount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public Double getTotalSignAmount() {
            return totalSignAmount;
        }
    }
}
