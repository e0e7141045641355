/*
 * Builds a category-list request with no parameters by passing a null map to encode.
 */
package unnamed;

public class CategoryListRequest extends BaseRequest {

    public static final String PATH = "common/product/categoryList.json";

    @Override
    public String buildBody() {
        return encode(null);
    }
}
