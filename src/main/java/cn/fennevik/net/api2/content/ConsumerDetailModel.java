/*
 * Holds one customer's full detail as flat fields with getters only. Coded values come in pairs of
 * an id and its text: source, gender, contactTime, intention and investmentPreference pair with a
 * String field, while documentNoType pairs with a Str field. Boxed fields are null when absent,
 * while the int fields canDelete, city, documentNoType and authStatus read 0.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Customer detail from customer/detail.json. The plain fields hold the ids the edit screen
 * sends back, the *String fields their display texts. Times are epoch milliseconds.
 */
public class ConsumerDetailModel extends Content {
    /**
     * 1 = 可删除
     */
    private int canDelete;
    private String name;
    private String mobile;
    /**
     * Boxed so that null can mean no source is set, apart from any real id. The same holds for
     * gender, contactTime and intention.
     */
    private Integer source;
    private String sourceString;
    private Integer gender;
    private String genderString;
    private String email;
    private Integer contactTime;
    private String contactTimeString;
    /**
     * Boxed, so null when absent. birthdayRemindDate holds the month and day separately.
     */
    private Long birthday;
    /**
     * MM-dd
     */
    private String birthdayRemindDate;
    /**
     * Boxed. Null differs from 0.0, and unboxing null throws.
     */
    private Double investAmount;
    private Integer intention;
    private String intentionString;
    /**
     * ids joined by commas, e.g. "1,3"
     */
    private String investmentPreference;
    /**
     * Display text for investmentPreference; splitting that field on commas yields one id per
     * chosen preference.
     */
    private String investmentPreferenceString;
    private String memo;
    private String areaStr;
    /**
     * Primitive, so 0 when absent.
     */
    private int city;
    /**
     * 1 身份证, 2 护照, 3 军官证
     */
    private int documentNoType;
    /**
     * Display text for documentNoType. A missing documentNoType reads 0, which matches none of the
     * listed types.
     */
    private String documentNoTypeStr;
    /**
     * The number itself; documentNoType gives its kind.
     */
    private String documentNO;
    /**
     * Primitive, so 0 when absent.
     */
    private int authStatus;
    /**
     * Boxed epoch milliseconds; null when absent.
     */
    private Long lastCommunicationTime;

    /**
     * Compare with 1 rather than treating it as a boolean: only 1 allows deletion, and a missing
     * value reads 0.
     */
    public int getCanDelete() {
        return canDelete;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getSource() {
        return source;
    }

    public String getSourceString() {
        return sourceString;
    }

    public Integer getGender() {
        return gender;
    }

    public String getGenderString() {
        return genderString;
    }

    public String getEmail() {
        return email;
    }

    public Integer getContactTime() {
        return contactTime;
    }

    public String getContactTimeString() {
        return contactTimeString;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getBirthdayRemindDate() {
        return birthdayRemindDate;
    }

    public Double getInvestAmount() {
        return investAmount;
    }

    public Integer getIntention() {
        return intention;
    }

    public String getIntentionString() {
        return intentionString;
    }

    public String getInvestmentPreference() {
        return investmentPreference;
    }

    public String getInvestmentPreferenceString() {
        return investmentPreferenceString;
    }

    public String getMemo() {
        return memo;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public int getCity() {
        return city;
    }

    public int getDocumentNoType() {
        return documentNoType;
    }

    public String getDocumentNoTypeStr() {
        return documentNoTypeStr;
    }

    public String getDocumentNO() {
        return documentNO;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public Long getLastCommunicationTime() {
        return lastCommunicationTime;
    }
}
