/*
 * Scopes the reminder type; the outer class has no fields. Each reminder carries a type code, a
 * display name, a memo, an optional ParamsBean and a local checked flag. ParamsBean's id, source
 * and categoryProperty describe the linked item. The checked flag is the only field with a setter.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Reminders of a day, from calendar/myReminder.json.
 */
public class DateTipModel extends Content {
    /**
     * One reminder. reminderType: 1, 2, 99 own; 3 notice; 5 product; 6 reservation; 7 customer;
     * 9 cooperation; 10 communication. params points at what the reminder is about. checked is
     * kept on the device only.
     */
    public static class DateBean extends Content {
        private long id;
        /**
         * Primitive, so 0 when absent, which is none of the listed codes.
         */
        private int reminderType;
        private String reminderTypeName;
        private String memo;
        /**
         * Boxed Boolean with three states: true, false, or null when absent. Unboxing null throws.
         */
        private Boolean canDelete;
        private ParamsBean params;
        /**
         * Starts as false; setChecked is the only way it changes.
         */
        private boolean checked;

        public long getId() {
            return id;
        }

        public int getReminderType() {
            return reminderType;
        }

        public String getReminderTypeName() {
            return reminderTypeName;
        }

        public String getMemo() {
            return memo;
        }

        public Boolean getCanDelete() {
            return canDelete;
        }

        public ParamsBean getParams() {
            return params;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class ParamsBean extends Content {
            /**
             * Boxed, so null when absent, as is source.
             */
            private Long id;
            private Integer source;
            /**
             * Primitive, so 0 when absent.
             */
            private int categoryProperty;

            public Long getId() {
                return id;
            }

            public Integer getSource() {
                return source;
            }

            public int getCategoryProperty() {
                return categoryProperty;
            }
        }
    }
}
