/*
 * Wraps a list of communication records, each a ComRecordBean, for Jackson binding. The outer
 * model and each bean fill only through their setters. The inherited deserialize(JSONObject) does
 * nothing, so the org.json path leaves everything at its defaults.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

public class ComRecordModel extends Content{

    private List<ComRecordBean> list;

    public List<ComRecordBean> getList() {
        return list;
    }

    /**
     * The setter is named setData while the getter is getList, so under Jackson's default naming
     * the array is read from the key data and written back out under list.
     */
    public void setData(List<ComRecordBean> list) {
        this.list = list;
    }

    public static class ComRecordBean extends Content{
       /**
        * customerId, id and faId are primitive longs, so an absent key reads as 0.
        * communicationTime, needRemind and remindTime are boxed and stay null, so test them for
        * null before unboxing.
        */
       private long customerId;
       private String customerName;
       private Long communicationTime;
       private Integer needRemind;
       private Long remindTime;
       private String communicationContent;
       private long id;

        public long getFaId() {
            return faId;
        }

        public void setFaId(long faId) {
            this.faId = faId;
        }

        private long faId;//理财师id
        public long getCustomerId() {
            return customerId;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public Long getCommunicationTime() {
            return communicationTime;
        }

        public void setCommunicationTime(Long communicationTime) {
            this.communicationTime = communicationTime;
        }

        public Integer getNeedRemind() {
            return needRemind;
        }

        public void setNeedRemind(Integer needRemind) {
            this.needRemind = needRemind;
        }

        public Long getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(Long remindTime) {
            this.remindTime = remindTime;
        }

        public String getCommunicationContent() {
            return communicationContent;
        }

        public void setCommunicationContent(String communicationContent) {
            this.communicationContent = communicationContent;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
