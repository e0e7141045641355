/*
 * Sends one primitive long under the key "value", which is written here as a literal rather than
 * taken from a keys class.
 */
package unnamed;

import java.util.HashMap;

public class LongParamRequest extends BaseRequest {

    private long value;

    public LongParamRequest(long value) {
        this.value = value;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("value", value);

        return encode(map, true, true);
    }
}
