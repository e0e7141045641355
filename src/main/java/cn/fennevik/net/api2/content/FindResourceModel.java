/*
 * Scopes the resource item type, with no fields of its own. Each item carries two ids, a title, a
 * summary, a picture, a start time and a history flag, all read through getters only.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Resources (events) of the find page, from common/resource/list.json. isHistory 1 marks a
 * finished one; startTime is epoch milliseconds.
 */
public class FindResourceModel extends Content {
    public static class DataBean extends Content {
        private long id;
        private String outId;
        private String actTitle;
        private String summary;
        private String pictureUrl;
        /**
         * Boxed, so null when absent; unboxing it then throws NullPointerException.
         */
        private Long startTime;
        /**
         * Primitive, so an absent value reads 0, and the item counts as not finished.
         */
        private int isHistory;

        public long getId() {
            return id;
        }

        public String getOutId() {
            return outId;
        }

        public String getActTitle() {
            return actTitle;
        }

        public String getSummary() {
            return summary;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public Long getStartTime() {
            return startTime;
        }

        public int getIsHistory() {
            return isHistory;
        }
    }
}
