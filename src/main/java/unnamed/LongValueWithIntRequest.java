/*
 * Sends one long under "value" with paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueWithIntRequest extends BaseRequest {
	private long value;
	private Integer extra;
	private int pageNo;
	private int pageSize;
	
	public LongValueWithIntRequest(long value, int pageNo, int pageSize) {
		this.value = value;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	public static class LongValueWithIntKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(LongValueWithIntKeys.valueKey, value);
		// Only value reaches "param"; paging sits at the top level and is skipped when zero or
		// negative.
		return encode(paramsMap, true, true, pageNo, pageSize);
	}
}
