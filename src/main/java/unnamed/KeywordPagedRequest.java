/*
 * Sends a keyword search with sort flags and paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeywordPagedRequest extends BaseRequest {
	private String keyWord;
	private Boolean byCount;
	private Boolean asc;
	private int pageNo;
	private int pageSize;
	
	public KeywordPagedRequest(String keyWord, Boolean byCount, Boolean asc, int pageNo, int pageSize) {
		this.keyWord = keyWord;
		this.byCount = byCount;
		this.asc = asc;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	
	public static class KeywordPagedKeys {
		public static final String keyWordKey = "keyWord";
		public static final String byCountKey = "byCount";
		public static final String ascKey = "asc";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(KeywordPagedKeys.keyWordKey, keyWord);
		paramMap.put(KeywordPagedKeys.byCountKey, byCount);
		paramMap.put(KeywordPagedKeys.ascKey, asc);
		// Paging is written at the top level and left out when zero or negative; the three filter
		// values sit inside "param".
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
