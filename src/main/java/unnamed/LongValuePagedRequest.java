/*
 * Sends one long under "value" with paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValuePagedRequest extends BaseRequest {
	private long value;
	private int pageNo;
	private int pageSize;
	
	public LongValuePagedRequest(long value, int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.value = value;
	}
	
	public static class LongValuePagedKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(LongValuePagedKeys.valueKey, value);
		// The page number and size go at the top level and are dropped when not positive; "param"
		// holds only the value.
		return encode(paramsMap, true, true, pageNo, pageSize);
	}
}
