/*
 * Sends one primitive long under "value" with both encode flags true; the body matches
 * LongParamRequest, but the key comes from a nested constant.
 */
package unnamed;

import java.util.HashMap;

public class LongValueRequest2 extends BaseRequest {

    private long value;

    public LongValueRequest2(long value) {
        this.value = value;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(LongValueRequestKeys.VALUE_KEY, value);

        return encode(map, true, true);
    }

    public static class LongValueRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
