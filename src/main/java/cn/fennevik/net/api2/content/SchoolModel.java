/*
 * Lists courses; each SchoolBean carries an id, a type code, a title, a picture url and a video
 * url, read through getters only.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Courses from common/course/list.json.
 */
public class SchoolModel extends Content {
    /**
     * type 1 is a web page, 2 a video.
     */
    public static class SchoolBean extends Content {
        private long id;
        /**
         * Compare it against 1 and 2; any other code matches neither kind.
         */
        private int type;
        private String title;
        private String pictureUrl;
        private String videoUrl;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
