/*
 * Sends a reminder of a given type for a customer, with a date string and a memo, as a signed,
 * token-bearing body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ReminderRequest extends BaseRequest {
	private int reminderType;
	private long customerId;
	private String reminderDate;
	private String memo;
	
	public ReminderRequest(int reminderType, long customerId, String reminderDate, String memo) {
		this.reminderType = reminderType;
		this.customerId = customerId;
		this.reminderDate = reminderDate;
		this.memo = memo;
	}
	
	public static class ReminderKeys {
		public static final String reminderTypeKey = "reminderType";
		public static final String customerIdKey = "customerId";
		public static final String reminderDateKey = "reminderDate";
		public static final String memoKey = "memo";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(ReminderKeys.reminderTypeKey, reminderType);
		paramMap.put(ReminderKeys.customerIdKey, customerId);
		paramMap.put(ReminderKeys.reminderDateKey, reminderDate);
		paramMap.put(ReminderKeys.memoKey, memo);
		return encode(paramMap, true, true);
	}
}
