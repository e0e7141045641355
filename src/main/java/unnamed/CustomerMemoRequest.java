/*
 * Builds the body for saving a memo on a customer: the customer id and memo text go into a
 * two-entry map encoded with both flags true, and a null memo is still sent as a null entry.
 */
package unnamed;

import java.util.HashMap;

public class CustomerMemoRequest extends BaseRequest {

    private long customerId;
    private String memo;

    public CustomerMemoRequest(long customerId, String memo) {
        this.customerId = customerId;
        this.memo = memo;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CustomerMemoRequestKeys.CUSTOMER_ID_KEY, customerId);
        map.put(CustomerMemoRequestKeys.MEMO_KEY, memo);

        return encode(map, true, true);
    }

    public static class CustomerMemoRequestKeys {
        public static final String CUSTOMER_ID_KEY = "customerId";
        public static final String MEMO_KEY = "memo";
    }
}
