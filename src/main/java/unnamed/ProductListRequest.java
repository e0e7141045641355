/*
 * Builds a paged product-list body where the category and recommend filters are optional, and page
 * number and size go to encode separately with both flags true.
 */
package unnamed;

import java.util.HashMap;

public class ProductListRequest extends BaseRequest {

    private Integer categoryId;
    private Integer isRecommend;
    private int pageSize;
    private int pageNo;

    public ProductListRequest(Integer categoryId, Integer isRecommend, int pageNo, int pageSize) {
        this.categoryId = categoryId;
        this.isRecommend = isRecommend;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();

        // Both null and 0 mean no filter, and null is tested first so unboxing never sees null;
        // for example, categoryId 0 with isRecommend 1 sends only "isRecommend".
        if (categoryId != null && categoryId != 0) {
            map.put(ProductListRequestKeys.CATEGORY_KEY, categoryId);
        }

        if (isRecommend != null && isRecommend != 0) {
            map.put(ProductListRequestKeys.RECOMMEND_KEY, isRecommend);
        }

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class ProductListRequestKeys {
        public static final String CATEGORY_KEY = "category";
        public static final String RECOMMEND_KEY = "isRecommend";
    }
}
