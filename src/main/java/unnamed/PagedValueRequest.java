/*
 * Sends an int under "value" with paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PagedValueRequest extends BaseRequest {
	private int value;
	private int pageNo;
	private int pageSize;
	
	public PagedValueRequest(int value, int pageNo, int pageSize) {
		this.value = value;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	public static class PagedValueKeys {
		public static final String valueKey = "value";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(PagedValueKeys.valueKey, value);
		// The value goes into "param" and the paging values go to the top level, where they are
		// omitted when not positive.
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
