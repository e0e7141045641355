/*
 * Builds a paged keyword body in the same shape as KeyWordPagedRequest: one "keyWord" entry in the
 * map, with page number and size handed to encode as separate arguments and both flags true.
 */
package unnamed;

import java.util.HashMap;

public class KeywordSearchRequest extends BaseRequest {

    private String keyWord;
    private int pageSize;
    private int pageNo;

    public KeywordSearchRequest(String keyWord, int pageNo, int pageSize) {
        this.keyWord = keyWord;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KeywordSearchRequestKeys.KEY_WORD, keyWord);

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class KeywordSearchRequestKeys {
        public static final String KEY_WORD = "keyWord";
    }
}
