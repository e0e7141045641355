/*
 * Builds the body for updating a calendar reminder: id, reminder type, customer id, reminder date
 * and memo go into a map under matching keys, which encode turns into the body with both flags
 * true. Primitive fields are sent even when 0, and string fields even when null.
 */
package unnamed;

import java.util.HashMap;

public class CalendarUpdateRequest extends BaseRequest {

    public static final String PATH = "calendar/update.json";

    private long id;
    private int reminderType;
    private long customerId;
    /**
     * The reminder date is kept as a string that the caller has already formatted; it is neither
     * parsed nor checked here.
     */
    private String reminderDate;
    private String memo;

    public CalendarUpdateRequest(long id, int reminderType, long customerId, String reminderDate, String memo) {
        this.id = id;
        this.reminderType = reminderType;
        this.customerId = customerId;
        this.reminderDate = reminderDate;
        this.memo = memo;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CalendarUpdateRequestKeys.ID_KEY, id);
        map.put(CalendarUpdateRequestKeys.REMINDER_TYPE_KEY, reminderType);
        map.put(CalendarUpdateRequestKeys.CUSTOMER_ID_KEY, customerId);
        map.put(CalendarUpdateRequestKeys.REMINDER_DATE_KEY, reminderDate);
        map.put(CalendarUpdateRequestKeys.MEMO_KEY, memo);

        return encode(map, true, true);
    }

    public static class CalendarUpdateRequestKeys {
        public static final String ID_KEY = "id";
        public static final String REMINDER_TYPE_KEY = "reminderType";
        public static final String CUSTOMER_ID_KEY = "customerId";
        public static final String REMINDER_DATE_KEY = "reminderDate";
        public static final String MEMO_KEY = "memo";
    }
}
