/*
 * Builds the request body for the advisor product-detail call: the advisor id goes into a
 * one-entry map under "value", and the inherited encode turns that map into the body string.
 */
package unnamed;

import java.util.HashMap;

public class AdvisorDetailRequest extends BaseRequest {

    public static final String PATH = "advisor/productDetail.json";

    private long advisorId;

    public AdvisorDetailRequest(long advisorId) {
        this.advisorId = advisorId;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(AdvisorDetailRequestKeys.VALUE_KEY, advisorId);

        return encode(map, true, true);
    }

    public static class AdvisorDetailRequestKeys {
        public static final String VALUE_KEY = "value";
    }
}
