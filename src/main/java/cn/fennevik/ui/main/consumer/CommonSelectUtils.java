/*
 * Maps a select type key to the options shown for it. Each key has an enum of coded choices that
 * pair a numeric id with a display label. buildItems turns every constant of the matching enum, in
 * declaration order, into a FilterItem whose title is the label and whose count is the id. The
 * select screen passes in the same TypeKeys strings it receives in its type extra.
 */
package cn.fennevik.ui.main.consumer;

import java.util.ArrayList;

import unnamed.FilterItem;

public class CommonSelectUtils {

    /**
     * Keys are compared with equals against the type extra; each one matches one branch in
     * buildItems and one title in the select screen.
     */
    public interface TypeKeys {
        String TYPE_CONSUMER_FROM = "type_consumer_from";
        String TYPE_SEX = "type_sex";
        String TYPE_SELECT_TIME = "type_select_time";
        String TYPE_CONSUMER_INTENT = "type_consumer_intent";
        String TYPE_CONSUMER_PREFER = "type_consumer_prefer";

    }

    /**
     * Returns a new list on each call, left empty for null or an unrecognised key. For TYPE_SEX it
     * holds two items, with counts 0 and 1 in that order.
     */
    public static ArrayList<FilterItem> buildItems(String type) {
        ArrayList<FilterItem> items = new ArrayList<>();
        if (TypeKeys.TYPE_CONSUMER_FROM.equals(type)) {
            for (Source source : Source.values()) {
                FilterItem item = new FilterItem();
                item.setTitle(source.getType());
                // The option id goes into the count field, so code reading a chosen item takes its
                // code from count rather than from the title.
                item.setCount(source.getId());
                items.add(item);
            }
        } else if (TypeKeys.TYPE_SEX.equals(type)) {
            for (Gender gender : Gender.values()) {
                FilterItem item = new FilterItem();
                item.setTitle(gender.getType());
                item.setCount(gender.getId());
                items.add(item);
            }
        } else if (TypeKeys.TYPE_SELECT_TIME.equals(type)) {
            for (CustomerContactTime time : CustomerContactTime.values()) {
                FilterItem item = new FilterItem();
                item.setTitle(time.getType());
                item.setCount(time.getId());
                items.add(item);
            }
        } else if (TypeKeys.TYPE_CONSUMER_INTENT.equals(type)) {
            for (CustomerIntention intention : CustomerIntention.values()) {
                FilterItem item = new FilterItem();
                item.setTitle(intention.getType());
                item.setCount(intention.getId());
                items.add(item);
            }
        } else if (TypeKeys.TYPE_CONSUMER_PREFER.equals(type)) {
            for (CustomerPreference preference : CustomerPreference.values()) {
                FilterItem item = new FilterItem();
                item.setTitle(preference.getType());
                item.setCount(preference.getId());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Ids are not contiguous: OTHERS uses 99, so look constants up by id, never by ordinal.
     */
    public enum Source {
        //客户来源: 1：员工推荐  2：老客户推荐 3:市场活动 4:电话销售 5:内部员工 6:销售人员自有资源 7：老客户续投 99:其他销售方式
        STAFF_RECOMMENDATION(1, "员工推荐"),
        CUSTOMER_RECOMMENDATION(2, "老客户推荐"),
        MARKETING_ACTIVITY(3, "市场活动"),
        TELE_MARKETING(4, "电话销售"),
        STAFF(5, "内部员工"),
        SALES_RESOURCE(6, "销售人员自有资源"),
        CUSTOMER_CONTINUED(7, "老客户续投"),
        OTHERS(99, "其他销售方式");
        /**
         * Set only by the constructor, with no setters, so every constant's id and label are
         * fixed.
         */
        private int id;
        private String type;

        Source(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    public enum Gender {
        //    性别 0. 男 1. 女
        MALE(0, "男"),
        FEMALE(1, "女");
        private int id;
        private String type;

        Gender(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    //    最佳联系时间 1：工作日上班时间  2：工作日非上班时间 18:00-22:00  3:节假日 10:00-18:00
    public enum CustomerContactTime {
        /**
         * Ids run 1 to 3 in declaration order, so for this enum the id is the ordinal plus one.
         */
        WORKING_DAY_WORKING_TIME(1, "工作日上班时间"),
        WORKING_DAY_NON_WORKING_TIME(2, "工作日非上班时间 18:00-22:00"),
        HOLIDAY(3, "节假日 10:00-18:00");
        private int id;
        private String type;

        CustomerContactTime(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    //    投资意向程度 1：非常有意向  2：较有意向  3:一般需继续了解 4:可能性较小或尚未明确情况 5:可能性极小或不可能
    public enum CustomerIntention {
        /**
         * Ids run 1 to 5 in declaration order, with no gaps.
         */
        VERY_INTERESTED(1, "非常有意向"),
        MORE_INTERESTED(2, "较有意向"),
        CONTINUE_TO_UNDERSTAND(3, "一般需继续了解"),
        POSSIBLE_LESS_OR_NOT_YET_CLEAR(4, "可能性较小或尚未明确情况"),
        MINIMAL_OR_IMPOSSIBLE(5, "可能性极小或不可能");
        private int id;
        private String type;

        CustomerIntention(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    //    客户投资偏好 1：P2P  2：信托 3: 有限合伙 4：基金 5：保险 99：其他
    public enum CustomerPreference {
        /**
         * As in Source, the catch-all OTHERS takes 99 instead of the next free number.
         */
        P2P(1, "P2P"),
        AFFIANCE(2, "信托"),
        LIMITED_PARTNERSHIP(3, "有限合伙"),
        FUND(4, "基金"),
        INSURANCE(5, "保险"),
        OTHERS(99, "其他");
        private int id;
        private String type;

        CustomerPreference(int id, String type) {
            this.id = id;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
