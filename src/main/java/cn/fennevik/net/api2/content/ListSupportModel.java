/*
 * Each ListSupportBean pairs a department name with its mobile number; the outer model adds
 * nothing beyond grouping the bean.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Support contacts from common/listSupport.json.
 */
public class ListSupportModel extends Content {
    public static class ListSupportBean extends Content {
        private String deptName;
        private String mobile;

        public String getDeptName() {
            return deptName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
