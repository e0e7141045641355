/*
 * Builds the body for updating a customer profile. Twelve fields are always put into the map, so
 * null strings and a zero birthday are sent as they are. The identity-document group and the
 * province and city codes are added only when set, and the resulting map is encoded with both
 * flags true.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;

public class CustomerUpdateRequest extends BaseRequest {

    public static final String PATH = "customer/update.json";

    private long id;
    private String name;
    private String source;
    private String gender;
    private String email;
    private String contactTime;
    private long birthday;
    private String birthdayRemindDate;
    /**
     * The amount goes into the map as a BigDecimal without conversion, so it keeps whatever scale
     * the caller gave it.
     */
    private BigDecimal investAmount;
    private String intention;
    private String investmentPreference;
    private String memo;
    private int documentNoType;
    /**
     * The document type is kept both as a number and as a string; both forms are sent only
     * together with documentNo.
     */
    private String documentNoTypeStr;
    private String documentNo;
    private int province;
    private int city;

    public CustomerUpdateRequest(long id, String name, String source, String gender, String email, String contactTime,
                                 long birthday, String birthdayRemindDate, BigDecimal investAmount, String intention,
                                 String investmentPreference, String memo, int documentNoType, String documentNoTypeStr,
                                 String documentNo, int province, int city) {
        this.id = id;
        this.name = name;
        this.source = source;
        this.gender = gender;
        this.email = email;
        this.contactTime = contactTime;
        this.birthday = birthday;
        this.birthdayRemindDate = birthdayRemindDate;
        this.investAmount = investAmount;
        this.intention = intention;
        this.investmentPreference = investmentPreference;
        this.memo = memo;
        this.documentNoType = documentNoType;
        this.documentNoTypeStr = documentNoTypeStr;
        this.documentNo = documentNo;
        this.province = province;
        this.city = city;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CustomerUpdateRequestKeys.ID_KEY, id);
        map.put(CustomerUpdateRequestKeys.NAME_KEY, name);
        map.put(CustomerUpdateRequestKeys.SOURCE_KEY, source);
        map.put(CustomerUpdateRequestKeys.GENDER_KEY, gender);
        map.put(CustomerUpdateRequestKeys.EMAIL_KEY, email);
        map.put(CustomerUpdateRequestKeys.CONTACT_TIME_KEY, contactTime);
        map.put(CustomerUpdateRequestKeys.BIRTHDAY_KEY, birthday);
        map.put(CustomerUpdateRequestKeys.BIRTHDAY_REMIND_DATE_KEY, birthdayRemindDate);
        map.put(CustomerUpdateRequestKeys.INVEST_AMOUNT_KEY, investAmount);
        map.put(CustomerUpdateRequestKeys.INTENTION_KEY, intention);
        map.put(CustomerUpdateRequestKeys.INVESTMENT_PREFERENCE_KEY, investmentPreference);
        map.put(CustomerUpdateRequestKeys.MEMO_KEY, memo);

        // All three document entries depend on documentNo alone: if StringUtils.isEmpty reports it
        // empty, none of them is sent, even when a type such as 2 and its label were supplied.
        if (!StringUtils.isEmpty(documentNo)) {
            map.put(CustomerUpdateRequestKeys.DOCUMENT_NO_TYPE_KEY, documentNoType);
            map.put(CustomerUpdateRequestKeys.DOCUMENT_NO_TYPE_STR_KEY, documentNoTypeStr);
            map.put(CustomerUpdateRequestKeys.DOCUMENT_NO_KEY, documentNo);
        }

        // 0 marks an unset province, so the key is left out; for example, province 0 with city 5
        // sends only city.
        if (province != 0) {
            map.put(CustomerUpdateRequestKeys.PROVINCE_KEY, province);
        }

        // City is checked separately from province, so a city code can be sent without a province.
        if (city != 0) {
            map.put(CustomerUpdateRequestKeys.CITY_KEY, city);
        }

        return encode(map, true, true);
    }

    public static class CustomerUpdateRequestKeys {
        public static final String ID_KEY = "id";
        public static final String NAME_KEY = "name";
        public static final String SOURCE_KEY = "source";
        public static final String GENDER_KEY = "gender";
        public static final String EMAIL_KEY = "email";
        public static final String CONTACT_TIME_KEY = "contactTime";
        public static final String BIRTHDAY_KEY = "birthday";
        public static final String BIRTHDAY_REMIND_DATE_KEY = "birthdayRemindDate";
        public static final String INVEST_AMOUNT_KEY = "investAmount";
        public static final String INTENTION_KEY = "intention";
        public static final String INVESTMENT_PREFERENCE_KEY = "investmentPreference";
        public static final String MEMO_KEY = "memo";
        public static final String DOCUMENT_NO_TYPE_KEY = "documentNoType";
        public static final String DOCUMENT_NO_TYPE_STR_KEY = "documentNoTypeStr";
        public static final String DOCUMENT_NO_KEY = "documentNo";
        public static final String PROVINCE_KEY = "province";
        public static final String CITY_KEY = "city";
    }
}
