/*
 * Sends a JSON array of customers under the "customers" param, signed and with the session token,
 * as a nested array.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class CustomerListRequest extends BaseRequest {
	private JSONArray customers;
	
	public CustomerListRequest(JSONArray customers) {
		this.customers = customers;
	}
	
	public static class CustomerListKeys {
		public static final String customersKey = "customers";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(CustomerListKeys.customersKey, customers);
		return encode(paramMap, true, true);
	}
}
