/*
 * Sends one string under "value" through the single-argument encode; TextValueRequest builds the
 * same map but passes both flags true.
 */
package unnamed;

import java.util.HashMap;

public class StringValueRequest extends BaseRequest {
    private String value;

    public StringValueRequest(String value) {
        this.value = value;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringValueRequestKeys.VALUE_KEY, value);

        return encode(map);
    }

    public static class StringValueRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
