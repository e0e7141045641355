/*
 * Sends a keyword search with sort flags and paging, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class KeywordFilterRequest extends BaseRequest {
	private String keyWord;
	private Boolean byCount;
	private Boolean asc;
	/**
	 * A null Boolean is dropped from "param", so the server cannot tell null from absent.
	 */
	private Boolean defaults;
	private int pageNo;
	private int pageSize;
	
	/**
	 * defaults comes last here, after the paging values, unlike the field order.
	 */
	public KeywordFilterRequest(String keyWord, Boolean byCount, Boolean asc, int pageNo, int pageSize, Boolean defaults) {
		this.keyWord = keyWord;
		this.byCount = byCount;
		this.asc = asc;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.defaults = defaults;
	}
	
	public static class KeywordFilterKeys {
		public static final String keyWordKey = "keyWord";
		public static final String byCountKey = "byCount";
		public static final String ascKey = "asc";
		public static final String defaultsKey = "defaults";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(KeywordFilterKeys.keyWordKey, keyWord);
		paramMap.put(KeywordFilterKeys.byCountKey, byCount);
		paramMap.put(KeywordFilterKeys.ascKey, asc);
		paramMap.put(KeywordFilterKeys.defaultsKey, defaults);
		// pageNo and pageSize go to the top level beside the token, not into "param", and are
		// omitted when not positive.
		return encode(paramMap, true, true, pageNo, pageSize);
	}
}
