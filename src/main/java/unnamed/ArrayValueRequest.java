/*
 * Sends a JSON array as the single "value" param, signed and with the session token; the array is
 * nested as an array, not as a string.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ArrayValueRequest extends BaseRequest {
	private JSONArray value;
	
	public ArrayValueRequest(JSONArray value) {
		this.value = value;
	}
	
	public static class ArrayValueKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(ArrayValueKeys.valueKey, value);
		return encode(paramMap, true, true);
	}
}
