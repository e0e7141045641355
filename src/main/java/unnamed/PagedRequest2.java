/*
 * Builds a body with paging only: a null map plus page number and size, encoded with both flags
 * true.
 */
package unnamed;

public class PagedRequest2 extends BaseRequest {

    private int pageNo;
    private int pageSize;

    public PagedRequest2(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String buildBody() {
        return encode(null, true, true, pageNo, pageSize);
    }
}
