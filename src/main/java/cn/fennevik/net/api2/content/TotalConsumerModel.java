/*
 * Pairs a list of matching customers with a total count; each ConsumerBean gives a customer's id,
 * name and mobile.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Customers from customer/search.json. totalCount -1 leaves the tab title as it is.
 */
public class TotalConsumerModel extends Content {
    /**
     * Primitive int, so if nothing sets it, it reads as 0, not as -1.
     */
    private int totalCount;
    /**
     * Never initialized here, so it is null unless filled.
     */
    private List<ConsumerBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ConsumerBean> getList() {
        return list;
    }

    public static class ConsumerBean extends Content {
        private long id;
        private String name;
        private String mobile;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
