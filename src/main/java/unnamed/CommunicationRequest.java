/*
 * Sends one communication record for a customer as four params, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CommunicationRequest extends BaseRequest {
	private String communicationTime;
	private String remindTime;
	private String communicationContent;
	/**
	 * Boxed to a Long in the map and written as a JSON number; the three strings go out as JSON
	 * strings.
	 */
	private long customerId;
	
	public CommunicationRequest(long customerId, String communicationTime, String remindTime, String communicationContent) {
		this.customerId = customerId;
		this.communicationTime = communicationTime;
		this.remindTime = remindTime;
		this.communicationContent = communicationContent;
	}
	
	public static class CommunicationKeys {
		public static final String customerIdKey = "customerId";
		public static final String communicationTimeKey = "communicationTime";
		public static final String remindTimeKey = "remindTime";
		public static final String communicationContentKey = "communicationContent";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(CommunicationKeys.customerIdKey, customerId);
		paramMap.put(CommunicationKeys.communicationTimeKey, communicationTime);
		paramMap.put(CommunicationKeys.remindTimeKey, remindTime);
		paramMap.put(CommunicationKeys.communicationContentKey, communicationContent);
		return encode(paramMap, true, true);
	}
}
