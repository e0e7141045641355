/*
 * Holds a customer's summary as fields with getters only. investCount, investAmount and assetsNum
 * are boxed and may be null. canDelete and attachmentsCount are primitives that read 0 when
 * absent, so only the boxed ones need a null check.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Customer outline from customer/customerOutline.json. Times are epoch milliseconds.
 */
public class ConsumerModel extends Content {
    private String name;
    private String mobile;
    /**
     * Boxed, so null when absent.
     */
    private Long investorId;
    private Long lastCommunicationTime;
    private String registerSourceString;
    /**
     * Boxed epoch milliseconds; null when absent, as for lastCommunicationTime and birthday.
     */
    private Long registerTime;
    private Integer investCount;
    private Double investAmount;
    private Long birthday;
    private String email;
    /**
     * 1 = 可删除
     */
    private int canDelete;
    private String riskName;
    private Integer assetsNum;
    /**
     * Primitive, so a missing value reads 0 and looks the same as having no attachments.
     */
    private int attachmentsCount;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public Long getInvestorId() {
        return investorId;
    }

    public Long getLastCommunicationTime() {
        return lastCommunicationTime;
    }

    public String getRegisterSourceString() {
        return registerSourceString;
    }

    public Long getRegisterTime() {
        return registerTime;
    }

    public Integer getInvestCount() {
        return investCount;
    }

    public Double getInvestAmount() {
        return investAmount;
    }

    public Long getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Only 1 marks the customer as deletable; an absent value reads 0.
     */
    public int getCanDelete() {
        return canDelete;
    }

    public String getRiskName() {
        return riskName;
    }

    public Integer getAssetsNum() {
        return assetsNum;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }
}
