/*
 * Sends one string under "value" with both encode flags true; a null value is kept as a null entry
 * in the map.
 */
package unnamed;

import java.util.HashMap;

public class TextValueRequest extends BaseRequest {
    private String value;

    public TextValueRequest(String value) {
        this.value = value;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TextValueRequestKeys.VALUE_KEY, value);

        return encode(map, true, true);
    }


    public static class TextValueRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
