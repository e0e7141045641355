/*
 * Holds one calendar reminder entry as Jackson binds it: each JSON key fills the field its setter
 * names. Keys with no setter are skipped through the ignore-unknown rule inherited from Content.
 * There is no deserialize override, so reading a JSONObject through the inherited method leaves
 * every field null.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

public class CalendarDetailModel extends Content {
    /**
     * Every field here is a boxed type, so a key missing from the payload stays null instead of
     * becoming zero. Callers unboxing getId, getReminderType or getReminderDate must check for
     * null first.
     */
    private Long id;

    /**
     * 提醒类型
     */
    private Integer reminderType;

    /**
     * 提醒类型name
     */
    private String reminderTypeStr;

    /**
     * 备注
     */
    private String memo;

    /**
     * 提醒日期
     */
    private Long reminderDate;

    /**
     * 客户id
     */
    private Long customerId;
    /**
     * 客户名称
     */
    private String customerName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getReminderType() {
        return reminderType;
    }

    public void setReminderType(Integer reminderType) {
        this.reminderType = reminderType;
    }

    public String getReminderTypeStr() {
        return reminderTypeStr;
    }

    public void setReminderTypeStr(String reminderTypeStr) {
        this.reminderTypeStr = reminderTypeStr;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(Long reminderDate) {
        this.reminderDate = reminderDate;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
