/*
 * Builds a paged keyword body: the keyword is the only map entry, and page number and size go to
 * encode separately with both flags true. It has the same shape as CustomerSearchRequest and
 * KeywordSearchRequest.
 */
package unnamed;

import java.util.HashMap;

public class KeyWordPagedRequest extends BaseRequest {

    private String keyWord;
    private int pageNo;
    private int pageSize;

    public KeyWordPagedRequest(String keyWord, int pageNo, int pageSize) {
        this.keyWord = keyWord;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(KeyWordPagedRequestKeys.KEY_WORD, keyWord);

        return encode(map, true, true, pageNo, pageSize);
    }

    public static class KeyWordPagedRequestKeys {
        public static final String KEY_WORD = "keyWord";
    }


}
