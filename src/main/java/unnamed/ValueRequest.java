/*
 * Sends one long under the "value" param, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueRequest extends BaseRequest {
	private long value;
	
	public ValueRequest(long value) {
		this.value = value;
	}
	
	/**
	 * Visible only within the package and not instantiable; its key is a non-final static field.
	 */
	static class ValueKeys {
		private ValueKeys() {
		}
		
		static String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(ValueKeys.valueKey, value);
		return encode(paramsMap, true, true);
	}
}
