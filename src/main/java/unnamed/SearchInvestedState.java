/*
 * Mutable pair of a SearchInvestedVo and an int position. The position starts at 0 and the value
 * object stays null until it is set.
 */
package unnamed;

import cn.fennevik.net.api2.content.IncastConsumerModel;

public class SearchInvestedState {
    private IncastConsumerModel.SearchInvestedVo searchInvestedVo;
    private int position;

    public IncastConsumerModel.SearchInvestedVo getSearchInvestedVo() {
        return searchInvestedVo;
    }

    public void setSearchInvestedVo(IncastConsumerModel.SearchInvestedVo searchInvestedVo) {
        this.searchInvestedVo = searchInvestedVo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
