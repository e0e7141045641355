/*
 * Builds a paged keyword search body that also carries sort options: keyword, byCount and asc go
 * into the map, and page number and size are passed to encode separately with both flags true.
 */
package unnamed;

import java.util.HashMap;

public class KeyWordSearchRequest extends BaseRequest {

    private String keyWord;
    /**
     * byCount and asc are boxed Booleans, so a caller can pass null; that null is put into the map
     * rather than left out, unlike the null and zero checks in ProductListRequest.
     */
    private Boolean byCount;
    private Boolean asc;
    private int pageSize;
    private int pageNo;

    public KeyWordSearchRequest(String keyWord, Boolean byCount, Boolean asc, int pageNo, int pageSize) {
        this.keyWord = keyWord;
        this.byCount = byCount;
        this.asc = asc;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KeyWordSearchRequestKeys.KEY_WORD, keyWord);
        map.put(KeyWordSearchRequestKeys.BY_COUNT, byCount);
        map.put(KeyWordSearchRequestKeys.ASC, asc);

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class KeyWordSearchRequestKeys {
        public static final String KEY_WORD = "keyWord";
        public static final String BY_COUNT = "byCount";
        public static final String ASC = "asc";
    }

}
