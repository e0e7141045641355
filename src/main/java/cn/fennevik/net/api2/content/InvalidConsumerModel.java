/*
 * Each InvalidConsumerBean carries one lapsed customer's name and mobile number; the outer model
 * adds no fields and only groups the bean.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Lapsed customers from customer/myOnceCustomer.json.
 */
public class InvalidConsumerModel extends Content {
    public static class InvalidConsumerBean extends Content {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
