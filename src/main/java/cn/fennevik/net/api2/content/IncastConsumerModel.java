/*
 * Holds one page of invested customers: a total count and the list of entries. Each entry has ids,
 * contact, investment figures and a risk name, all read-only. select and position are the only
 * fields with setters.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Invested customers, from customer/searchInvested.json and advisor/assets/investorList.json.
 * totalCount -1 leaves the tab title as it is.
 */
public class IncastConsumerModel extends Content {
    /**
     * Primitive, so an absent value reads 0, not -1, and does not count as leave-unchanged.
     */
    private int totalCount;
    /**
     * May be null; the getter returns the list itself.
     */
    private List<SearchInvestedVo> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<SearchInvestedVo> getList() {
        return list;
    }

    /**
     * One customer. select and position are kept on the device only.
     */
    public static class SearchInvestedVo extends Content {
        /**
         * Two ids per entry, the record id and the investor id, both 0 when absent.
         */
        private long id;
        private long investorId;
        private String name;
        private String mobile;
        private int investCount;
        /**
         * Boxed and possibly null, while investCount is a primitive that reads 0.
         */
        private Double investAmount;
        private String riskName;
        /**
         * Starts as false; setSelect is the only way it changes.
         */
        private boolean select;
        /**
         * 0 until setPosition stores a value.
         */
        private int position;

        public long getId() {
            return id;
        }

        public long getInvestorId() {
            return investorId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public int getInvestCount() {
            return investCount;
        }

        public Double getInvestAmount() {
            return investAmount;
        }

        public String getRiskName() {
            return riskName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
