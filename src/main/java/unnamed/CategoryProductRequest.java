/*
 * Builds a paged product query whose map content depends on which constructor set the fields.
 */
package unnamed;

import java.util.HashMap;

public class CategoryProductRequest extends BaseRequest {

    static class CategoryProductRequestKeys {
        static String CATEGORY_ID_KEY = "categoryId";
        static String BIG_PIC_KEY = "bigPic";

        private CategoryProductRequestKeys() {}
    }

    private long categoryId;
    private boolean useBigPic;
    private int type;
    private int pageNo;
    private int pageSize;

    public CategoryProductRequest(int type) {
        this.type = type;
    }

    public CategoryProductRequest(boolean useBigPic, int pageNo, int pageSize) {
        this.useBigPic = useBigPic;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public CategoryProductRequest(long categoryId, int pageNo, int pageSize) {
        this.categoryId = categoryId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();

        // A type of 1 is checked first, so the map then holds "bigPic" set to 1 and the category
        // id is never sent; pageNo and pageSize stay 0 when the type-only constructor was used.
        if (type == 1) {
            map.put(CategoryProductRequestKeys.BIG_PIC_KEY, type);
        } else if (!useBigPic) {
            map.put(CategoryProductRequestKeys.CATEGORY_ID_KEY, categoryId);
        }

        return encode(map, false, false, pageNo, pageSize);
    }
}
