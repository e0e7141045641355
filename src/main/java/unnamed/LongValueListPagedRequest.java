/*
 * Sends one long under "value" with paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LongValueListPagedRequest extends BaseRequest {
	private long value;
	private int pageNo;
	private int pageSize;
	
	public LongValueListPagedRequest(long value, int pageNo, int pageSize) {
		this.value = value;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	public static class LongValueListPagedKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(LongValueListPagedKeys.valueKey, value);
		// Paging sits at the top level beside the token and is omitted when not positive; only the
		// value goes into "param".
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
