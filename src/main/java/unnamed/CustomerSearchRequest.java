/*
 * Builds a paged customer search body: the keyword is the only map entry, while page number and
 * size are passed to encode as separate arguments with both flags true.
 */
package unnamed;

import java.util.HashMap;

public class CustomerSearchRequest extends BaseRequest {

    public static final String PATH = "customer/search.json";

    private String keyWord;
    private int pageSize;
    private int pageNo;

    public CustomerSearchRequest(String keyWord, int pageNo, int pageSize) {
        this.keyWord = keyWord;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        // A null or empty keyword is put into the map unchanged.
        map.put(CustomerSearchRequestKeys.KEY_WORD, keyWord);

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class CustomerSearchRequestKeys {
        public static final String KEY_WORD = "keyWord";
    }
}
