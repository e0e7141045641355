/*
 * Holds per-department summary rows in a list of MyDeptSummaryBean. Jackson fills each row through
 * its setters, and every number is boxed, so missing keys read as null.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

public class MyDeptSummaryModel extends Content {

    private List<MyDeptSummaryBean> list;

    public List<MyDeptSummaryBean> getList() {
        return list;
    }

    /**
     * The setter is named setData rather than setList, so Jackson takes the array from the key
     * data while getList exposes it under list.
     */
    public void setData(List<MyDeptSummaryBean> list) {
        this.list = list;
    }

    public static class MyDeptSummaryBean extends Content {
        private String name;//部门名称
        private Integer members;//团队人数
        private Double target;//总业绩目标
        private Double signAmount;//认购&签约金额

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getMembers() {
            return members;
        }

        public void setMembers(Integer members) {
            this.members = members;
        }

        public Double getTarget() {
            return target;
        }

        public void setTarget(Double target) {
            this.target = target;
        }

        public Double getSignAmount() {
            return signAmount;
        }

        public void setSignAmount(Double signAmount) {
            this.signAmount = signAmount;
        }
    }

}
