/*
 * Builds a parameterless body by encoding a null map with the first flag false and the second
 * true.
 */
package unnamed;

public class UnpagedGetRequest extends BaseRequest {
    @Override
    public String buildBody() {
        return encode(null, false, true);
    }
}
