/*
 * Holds a team dashboard payload: member counts, one reservation summary, one investor summary and
 * two lists. Each nested part is a Content subclass that Jackson fills through its setters in the
 * same pass as this object. A nested bean exists only when its key appears, so a missing
 * resevervationSummary or investorSummary key leaves that reference null. The inherited
 * deserialize(JSONObject) is empty, so none of these classes is filled from org.json.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

public class MyTeamModel extends Content{

    /**
     * currentMember and memberChange are primitive ints, so an absent key reads as 0 and cannot be
     * told apart from a real zero.
     */
    private int currentMember;
    private int memberChange;
    private ResevervationSummaryBean resevervationSummary;
    private InvestorSummaryBean investorSummary;
    /**
     * Both lists stay null, not empty, when their keys are absent, so iterate them only after a
     * null check.
     */
    private List<CompletesBean> completes;
    private List<ResevervationsBean> resevervations;

    public int getCurrentMember() {
        return currentMember;
    }

    public void setCurrentMember(int currentMember) {
        this.currentMember = currentMember;
    }

    public int getMemberChange() {
        return memberChange;
    }

    public void setMemberChange(int memberChange) {
        this.memberChange = memberChange;
    }

    public ResevervationSummaryBean getResevervationSummary() {
        return resevervationSummary;
    }

    public void setResevervationSummary(ResevervationSummaryBean resevervationSummary) {
        this.resevervationSummary = resevervationSummary;
    }

    public InvestorSummaryBean getInvestorSummary() {
        return investorSummary;
    }

    public void setInvestorSummary(InvestorSummaryBean investorSummary) {
        this.investorSummary = investorSummary;
    }

    public List<CompletesBean> getCompletes() {
        return completes;
    }

    public void setCompletes(List<CompletesBean> completes) {
        this.completes = completes;
    }

    public List<ResevervationsBean> getResevervations() {
        return resevervations;
    }

    public void setResevervations(List<ResevervationsBean> resevervations) {
        this.resevervations = resevervations;
    }

    public static class ResevervationSummaryBean extends Content{

        private Double target;
        private Double totalSignAmount;
        /**
         * The reserved total is text, while target and totalSignAmount are Doubles. Comparing or
         * summing them needs a parse of this string first, which fails on non-numeric content.
         */
        private String totalReservateAmount;

        public Double getTarget() {
            return target;
        }

        public void setTarget(Double target) {
            this.target = target;
        }

        public Double getTotalSignAmount() {
            return totalSignAmount;
        }

        public void setTotalSignAmount(Double totalSignAmount) {
            this.totalSignAmount = totalSignAmount;
        }

        public String getTotalReservateAmount() {
            return totalReservateAmount;
        }

        public void setTotalReservateAmount(String totalReservateAmount) {
            this.totalReservateAmount = totalReservateAmount;
        }

    }

    public static class InvestorSummaryBean extends Content{

        /**
         * All five counts are primitive ints that default to 0 when absent. The accessors are
         * listed in a different order from the fields, which does not affect binding because
         * Jackson matches by property name.
         */
        private int investorNum;
        private int newInvestorNum;
        private int reservedInvestorNum;
        private int newReservedInvestorNum;
        private int thisMonthInvestorNum;//本月新签订的非预约认购投资者数

        public int getInvestorNum() {
            return investorNum;
        }

        public void setInvestorNum(int investorNum) {
            this.investorNum = investorNum;
        }

        public int getReservedInvestorNum() {
            return reservedInvestorNum;
        }

        public void setReservedInvestorNum(int reservedInvestorNum) {
            this.reservedInvestorNum = reservedInvestorNum;
        }

        public int getNewInvestorNum() {
            return newInvestorNum;
        }

        public void setNewInvestorNum(int newInvestorNum) {
            this.newInvestorNum = newInvestorNum;
        }

        public int getNewReservedInvestorNum() {
            return newReservedInvestorNum;
        }

        public void setNewReservedInvestorNum(int newReservedInvestorNum) {
            this.newReservedInvestorNum = newReservedInvestorNum;
        }

        public int getThisMonthInvestorNum() {
            return thisMonthInvestorNum;
        }

        public void setThisMonthInvestorNum(int thisMonthInvestorNum) {
            this.thisMonthInvestorNum = thisMonthInvestorNum;
        }
    }

    public static class CompletesBean  extends Content{

        /**
         * Each entry pairs a text key with a count. The list keeps every element the payload
         * sends, duplicates included, and count reads 0 if its key is missing.
         */
        private String key;
        private int count;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public static class ResevervationsBean  extends Content {

        private int productId;
        private String productName;
        /**
         * As in the summary bean, reservateAmount is text and signAmount a nullable Double.
         * productId is an int, so an id above 2147483647 fails to bind.
         */
        private String reservateAmount;
        private Double signAmount;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Double getSignAmount() {
            return signAmount;
        }

        public void setSignAmount(Double signAmount) {
            this.signAmount = signAmount;
        }

        public String getReservateAmount() {
            return reservateAmount;
        }

        public void setReservateAmount(String reservateAmount) {
            this.reservateAmount = reservateAmount;
        }


    }
}
