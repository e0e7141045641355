/*
 * Sends an assignment of investors to an id and a template id, with a message, as one signed,
 * token-bearing body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class InvestorAssignRequest extends BaseRequest {
	private long faId;
	/**
	 * Nested into "param" as a JSON array; a null array drops the key instead of sending null.
	 */
	private JSONArray investors;
	private long assetsTemplateId;
	/**
	 * Sent as a string; a null message leaves the key out.
	 */
	private String customerMessage;
	
	public InvestorAssignRequest(long faId, JSONArray investors, long assetsTemplateId, String customerMessage) {
		this.faId = faId;
		this.investors = investors;
		this.assetsTemplateId = assetsTemplateId;
		this.customerMessage = customerMessage;
	}
	
	public static class InvestorAssignKeys {
		public static final String faIdKey = "faId";
		public static final String investorsKey = "investors";
		public static final String assetsTemplateIdKey = "assetsTemplateId";
		public static final String customerMessageKey = "customerMessage";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(InvestorAssignKeys.faIdKey, faId);
		paramsMap.put(InvestorAssignKeys.investorsKey, investors);
		paramsMap.put(InvestorAssignKeys.assetsTemplateIdKey, assetsTemplateId);
		paramsMap.put(InvestorAssignKeys.customerMessageKey, customerMessage);
		return encode(paramsMap, true, true);
	}
}
