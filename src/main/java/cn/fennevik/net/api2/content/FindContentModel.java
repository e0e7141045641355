/*
 * Scopes the content item type; the outer class holds no fields. Each item has two identifiers, a
 * title, a summary and a picture address, all read through getters only.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Contents of the find page, from common/content/list.json.
 */
public class FindContentModel extends Content {
    public static class DataBean extends Content {
        /**
         * Primitive, so 0 when absent. outId below is a separate string identifier.
         */
        private long id;
        private String outId;
        private String title;
        private String summary;
        /**
         * A string address that may be null.
         */
        private String pictureUrl;

        public long getId() {
            return id;
        }

        public String getOutId() {
            return outId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
