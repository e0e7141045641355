/*
 * Builds the JSON string that each request class sends as its body. Subclasses put their fields in
 * a map and call one of the encode overloads. The shorter overloads default to unsigned, tokenless
 * and unpaged. encode writes the token and positive paging values at the top level and the map
 * under "param". It can add a "sign" holding an MD5 of the param JSON plus the session's encrypted
 * token, and it splices these pieces into one object.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseRequest {
	private static final String paramKey = "param";
	private static final String dataKey = "data";
	private static final String signKey = "sign";
	private static final String tokenKey = "token";
	private static final String pageNoKey = "pageNo";
	private static final String pageSizeKey = "pageSize";
	
	/**
	 * Each subclass returns its serialized body, normally through encode; null means encoding
	 * failed.
	 */
	public abstract String buildBody();
	
	private static final String logTag = BaseRequest.class.getSimpleName();
	
	public String encode(Map<String, Object> paramMap) {
		return encode(paramMap, false);
	}
	
	public String encode(Map<String, Object> paramMap, boolean needSign) {
		return encode(paramMap, needSign, false);
	}
	
	public String encode(Map<String, Object> paramMap, boolean needSign, boolean needToken) {
		return encode(paramMap, needSign, needToken, 0, 0);
	}
	
	/**
	 * Values go through JSONObject.put, which drops a key whose value is null, so null fields are
	 * simply absent from the output.
	 */
	public String encode(Map<String, Object> paramMap, boolean needSign, boolean needToken, int pageNo, int pageSize) {
		try {
			JSONObject requestJson = new JSONObject();
			if (needToken) {
				requestJson.put(tokenKey, UserSession.getInstance().getToken());
			}
			// Zero or negative paging values are left out; this is how the shorter overloads send
			// no paging.
			if (pageNo > 0) {
				requestJson.put(pageNoKey, pageNo);
			}
			if (pageSize > 0) {
				requestJson.put(pageSizeKey, pageSize);
			}
			JSONObject paramJson = new JSONObject();
			JSONObject paramObject = new JSONObject();
			// A null or empty map still yields an empty "param" object.
			if (paramMap != null && paramMap.size() > 0) {
				for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
					paramObject.put(entry.getKey(), entry.getValue());
				}
			}
			paramJson.put(paramKey, paramObject);
			JSONObject signJson = null;
			if (needSign) {
				signJson = new JSONObject();
				if (paramObject != null) {
					// The signature is the MD5 of the param object joined with the session's encrypted token
					String o = paramObject.toString() + "," + UserSession.getInstance().getEncryptedToken();
					String s = Md5Utils.md5(o);
					Logger.d(logTag, "md5 sign = " + s);
					signJson.put(signKey, s);
				}
			}
			// Splice the separately serialized objects into one flat JSON object by stripping their braces
			if (signJson != null) {
				String dataString = requestJson.toString();
				String paramString = paramJson.toString();
				String signString = signJson.toString();
				// Trace with token t, param {"a":1} and sign s: dataStr is {"token":"t", paramStr
				// is "param":{"a":1}, and signStr keeps the closing brace as "sign":"s"}. Together
				// they give {"token":"t","param":{"a":1},"sign":"s"}.
				String dataStr = dataString.substring(0, dataString.length() - 1);
				String paramStr = paramString.substring(1, paramString.length() - 1);
				String signStr = signString.substring(1, signString.length());
				// A length of one means requestJson was empty, so only "{" remains and no comma
				// may follow it.
				if (dataStr.length() == 1) {
					return dataStr + paramStr + "," + signStr;
				} else {
					return dataStr + "," + paramStr + "," + signStr;
				}
			} else {
				String dataString = requestJson.toString();
				String paramString = paramJson.toString();
				String dataStr = dataString.substring(0, dataString.length() - 1);
				// Without a sign, the closing brace of param is kept so that it ends the combined
				// object.
				String paramStr = paramString.substring(1, paramString.length());
				if (dataStr.length() == 1) {
					return dataStr + paramStr;
				} else {
					return dataStr + "," + paramStr;
				}
			}
		} catch (Exception e) {
			// Any exception from building or signing ends here, so the caller gets null instead of
			// a partial body.
			Logger.error(e);
		}
		return null;
	}
}
