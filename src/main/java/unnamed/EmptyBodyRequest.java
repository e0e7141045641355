/*
 * Sends a signed, token-bearing body with an empty "param" object, since encode treats a null map
 * like an empty one.
 */
package unnamed;

public class EmptyBodyRequest extends BaseRequest {
	@Override
	public String buildBody() {
		return encode(null, true, true);
	}
}
