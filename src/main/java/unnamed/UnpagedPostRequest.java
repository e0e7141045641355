/*
 * Identical to UnpagedGetRequest: it encodes a null map with false and then true.
 */
package unnamed;

public class UnpagedPostRequest extends BaseRequest {

    @Override
    public String buildBody() {
        return encode(null, false, true);
    }
}
