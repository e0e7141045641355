/*
 * Sends an empty "param" object, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NoParamRequest extends BaseRequest {
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		return encode(paramMap, true, true);
	}
}
