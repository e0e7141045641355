/*
 * Carries the fields of a customer form and turns them into a signed, token-bearing body. Several
 * fields are optional and are only written when they hold a real value, so the server sees those
 * keys as absent rather than as zero or empty.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class CustomerRequest extends BaseRequest {
	private String name;
	private String mobile;
	private String source;
	private String gender;
	private String email;
	private String contactTime;
	/**
	 * Boxed, but the constructor takes a primitive long, so this is never null; 0 is the marker
	 * for no birthday.
	 */
	private Long birthday;
	private String birthdayRemindDate;
	private BigDecimal investAmount;
	private String intention;
	private String investmentPreference;
	private String memo;
	/**
	 * A document type is only meaningful next to documentNo and is sent only when documentNo is
	 * non-empty.
	 */
	private int documentNoType;
	private String documentNoTypeStr;
	private String documentNo;
	/**
	 * Province and city use 0 for none chosen.
	 */
	private int province;
	private int city;
	
	public CustomerRequest(String name, String mobile, String source, String gender, String email, String contactTime, long birthday, String birthdayRemindDate, BigDecimal investAmount, String intention, String investmentPreference, String memo, int documentNoType, String documentNoTypeStr, String documentNo, int province, int city) {
		this.name = name;
		this.mobile = mobile;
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
	
	public static class CustomerKeys {
		public static final String nameKey = "name";
		public static final String mobileKey = "mobile";
		public static final String sourceKey = "source";
		public static final String genderKey = "gender";
		public static final String emailKey = "email";
		public static final String contactTimeKey = "contactTime";
		public static final String birthdayKey = "birthday";
		public static final String birthdayRemindDateKey = "birthdayRemindDate";
		public static final String investAmountKey = "investAmount";
		public static final String intentionKey = "intention";
		public static final String investmentPreferenceKey = "investmentPreference";
		public static final String memoKey = "memo";
		public static final String documentNoTypeKey = "documentNoType";
		public static final String documentNoTypeStrKey = "documentNoTypeStr";
		public static final String documentNoKey = "documentNo";
		public static final String provinceKey = "province";
		public static final String cityKey = "city";
	}
	
	/**
	 * Plain string fields always go into the map, and a null among them drops out during encoding.
	 */
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(CustomerKeys.nameKey, name);
		paramMap.put(CustomerKeys.mobileKey, mobile);
		paramMap.put(CustomerKeys.sourceKey, source);
		paramMap.put(CustomerKeys.genderKey, gender);
		paramMap.put(CustomerKeys.emailKey, email);
		paramMap.put(CustomerKeys.contactTimeKey, contactTime);
		// A birthday of 0 is omitted, so a customer without one sends no birthday key.
		if (birthday != null && birthday != 0) {
			paramMap.put(CustomerKeys.birthdayKey, birthday);
		}
		paramMap.put(CustomerKeys.birthdayRemindDateKey, birthdayRemindDate);
		// A BigDecimal is stored in the param JSON as a number, not a string.
		paramMap.put(CustomerKeys.investAmountKey, investAmount);
		paramMap.put(CustomerKeys.intentionKey, intention);
		paramMap.put(CustomerKeys.investmentPreferenceKey, investmentPreference);
		paramMap.put(CustomerKeys.memoKey, memo);
		// The three document fields travel together: a missing documentNo also suppresses its
		// type, even if one was set.
		if (!StringUtils.isEmpty(documentNo)) {
			paramMap.put(CustomerKeys.documentNoTypeKey, documentNoType);
			paramMap.put(CustomerKeys.documentNoTypeStrKey, documentNoTypeStr);
			paramMap.put(CustomerKeys.documentNoKey, documentNo);
		}
		// Zero is skipped, so a province or city id of 0 can never be sent.
		if (province != 0) {
			paramMap.put(CustomerKeys.provinceKey, province);
		}
		if (city != 0) {
			paramMap.put(CustomerKeys.cityKey, city);
		}
		return encode(paramMap, true, true);
	}
}
