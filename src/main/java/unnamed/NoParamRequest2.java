/*
 * Builds a parameterless body by encoding a null map with both flags true.
 */
package unnamed;

public class NoParamRequest2 extends BaseRequest {
    @Override
    public String buildBody() {
        return encode(null, true, true);
    }
}
