/*
 * Sends one long under "value" with paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValuePageRequest extends BaseRequest {
	private long value;
	private int pageNo;
	private int pageSize;
	
	public LongValuePageRequest(long value, int pageNo, int pageSize) {
		this.value = value;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	public static class LongValuePageKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(LongValuePageKeys.valueKey, value);
		// The page number and size are written at the top level only when positive; the value goes
		// inside "param".
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
