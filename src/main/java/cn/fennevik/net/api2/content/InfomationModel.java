/*
 * Holds the shape of a product disclosure list. Each InfomationBean pairs a product's id and name
 * with a list of DisclosuresBean entries. Each entry describes one attachment by its name,
 * introduction, url and creation time. The classes have getters only, so they never change their
 * own fields.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Product disclosures from advisor/prdDisclosure.json.
 */
public class InfomationModel extends Content {
    /**
     * A product with its disclosure files.
     */
    public static class InfomationBean extends Content {
        private int productId;
        private String productName;
        /**
         * Not initialized here, so it stays null unless filled; check it before iterating.
         */
        private List<DisclosuresBean> disclosures;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public List<DisclosuresBean> getDisclosures() {
            return disclosures;
        }

        /**
         * A disclosure file (PDF); createTime is epoch milliseconds.
         */
        public static class DisclosuresBean extends Content {
            /**
             * Boxed Long, so an absent time reads as null rather than 0, and unboxing it without a
             * check throws NullPointerException.
             */
            private Long createTime;
            private String introduction;
            private String attachmentName;
            private String url;

            public Long getCreateTime() {
                return createTime;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getAttachmentName() {
                return attachmentName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
