/*
 * Sends only paging, signed and with the session token, so "param" is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PagedRequest extends BaseRequest {
	private int pageNo;
	private int pageSize;
	
	public PagedRequest(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		// A page number or size of zero or less is left out of the body.
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
