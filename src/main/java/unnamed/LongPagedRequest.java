/*
 * Builds a paged body around a single long value: it goes under "value", and page number and size
 * are passed to encode separately with both flags true.
 */
package unnamed;

import java.util.HashMap;

public class LongPagedRequest extends BaseRequest {

    private long value;
    private int pageNo;
    private int pageSize;

    public LongPagedRequest(long value, int pageNo, int pageSize) {
        this.value = value;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(LongPagedRequestKeys.VALUE_KEY, value);

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class LongPagedRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
