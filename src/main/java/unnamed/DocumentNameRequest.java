/*
 * Sends a name with a document number, signed and with the session token; a null value leaves its
 * key out.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DocumentNameRequest extends BaseRequest {
	private String name;
	private String documentNo;
	
	public DocumentNameRequest(String name, String documentNo) {
		this.name = name;
		this.documentNo = documentNo;
	}
	
	public static class DocumentNameKeys {
		public static final String nameKey = "name";
		public static final String documentNoKey = "documentNo";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(DocumentNameKeys.nameKey, name);
		paramsMap.put(DocumentNameKeys.documentNoKey, documentNo);
		return encode(paramsMap, true, true);
	}
}
