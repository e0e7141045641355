/*
 * Scopes the identified investor type; the outer class has no fields. Each investor's fields are
 * read through getters only.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Identified investors from advisor/myIdentifiedInvestor.json.
 */
public class IdentifiedInvestorModel extends Content {
    /**
     * riskValue is a bit mask of risk levels; gender 0 is male.
     */
    public static class IdentifiedInvestorBean extends Content {
        private long id;
        private String name;
        private String mobile;
        /**
         * Test a level with bitwise AND. For example, 5 (binary 101) has the bits for 1 and 4 set.
         * An absent value reads 0, with no bit set.
         */
        private int riskValue;
        /**
         * Boxed, so null when absent, as is status.
         */
        private Integer type;
        private Integer status;
        /**
         * Boxed, so null is distinct from 0, which means male. Check for null before comparing.
         */
        private Integer gender;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getRiskValue() {
            return riskValue;
        }

        public Integer getType() {
            return type;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getGender() {
            return gender;
        }
    }
}
