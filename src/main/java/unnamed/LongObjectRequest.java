/*
 * Wraps one boxed Long under "value" and encodes it with both flags true; unlike LongParamRequest,
 * the value can be null and is then sent as a null entry.
 */
package unnamed;

import java.util.HashMap;

public class LongObjectRequest extends BaseRequest {

    private Long value;

    public LongObjectRequest(Long value) {
        this.value = value;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(LongObjectRequestKeys.VALUE_KEY, value);

        return encode(map, true, true);
    }

    public static class LongObjectRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
