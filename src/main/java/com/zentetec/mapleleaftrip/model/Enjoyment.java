/*
 * Carries the pricing and deposit-relief content of one screen as nested beans. Top-level money
 * fields are kept as Strings, NewDateBean and DataBean hold per-service entries, and three
 * relief-state beans wrap the same ReliefSuccessCopyBean lines with a details text. Every member
 * is a plain field behind a getter and setter with no checks. Unset lists and beans therefore read
 * null rather than empty, ints read 0, and callers must null-check before iterating or descending.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of enjoymentList (api/Enjoyment/EnjoymentList). code and message are those of
 * BaseBean.
 */
public class Enjoyment extends BaseBean {
    /**
     * Per-service entries with a numeric price, unlike data, whose entries keep serviceMoney as a
     * String, so values from the two lists need a parse before they can be compared.
     */
    private List<NewDateBean> newDate;
    /**
     * PartialReliefOKBean, FreeDepositSuccessBean and InevitablyCopywritingBean have identical
     * fields but are separate classes, so one cannot be assigned to another, and a field added to
     * one is not added to the others.
     */
    private PartialReliefOKBean partialReliefOK;
    private FreeDepositSuccessBean freeDepositSuccess;
    private InevitablyCopywritingBean inevitablyCopywriting;
    /**
     * Uses the nested ReliefSuccessCopyBean type directly, without a wrapper bean or a
     * copywritingDetails text.
     */
    private List<InevitablyCopywritingBean.ReliefSuccessCopyBean> depositList;
    /**
     * Money amounts here are Strings exactly as set; nothing parses or formats them, so arithmetic
     * needs a parse that throws NumberFormatException on non-numeric text.
     */
    private String enjoyServiceMoney;
    private String insuranceName;
    private String fydiscountAmount;
    /**
     * Plain int with no named constants; it reads 0 when never set, which a caller cannot tell
     * apart from an explicit 0.
     */
    private int isBlackLabel;
    private String blackLabelMoney;
    private String totalDayMoney;
    private String nightService;
    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this bean's
     * state.
     */
    public List<NewDateBean> getNewDate() {
        return newDate;
    }

    public void setNewDate(List<NewDateBean> newDate) {
        this.newDate = newDate;
    }

    public PartialReliefOKBean getPartialReliefOK() {
        return partialReliefOK;
    }

    public void setPartialReliefOK(PartialReliefOKBean partialReliefOK) {
        this.partialReliefOK = partialReliefOK;
    }

    public FreeDepositSuccessBean getFreeDepositSuccess() {
        return freeDepositSuccess;
    }

    public void setFreeDepositSuccess(FreeDepositSuccessBean freeDepositSuccess) {
        this.freeDepositSuccess = freeDepositSuccess;
    }

    public InevitablyCopywritingBean getInevitablyCopywriting() {
        return inevitablyCopywriting;
    }

    public void setInevitablyCopywriting(InevitablyCopywritingBean inevitablyCopywriting) {
        this.inevitablyCopywriting = inevitablyCopywriting;
    }

    public List<InevitablyCopywritingBean.ReliefSuccessCopyBean> getDepositList() {
        return depositList;
    }

    public void setDepositList(List<InevitablyCopywritingBean.ReliefSuccessCopyBean> depositList) {
        this.depositList = depositList;
    }

    public String getEnjoyServiceMoney() {
        return enjoyServiceMoney;
    }

    public void setEnjoyServiceMoney(String enjoyServiceMoney) {
        this.enjoyServiceMoney = enjoyServiceMoney;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getFydiscountAmount() {
        return fydiscountAmount;
    }

    public void setFydiscountAmount(String fydiscountAmount) {
        this.fydiscountAmount = fydiscountAmount;
    }

    public int getIsBlackLabel() {
        return isBlackLabel;
    }

    public void setIsBlackLabel(int isBlackLabel) {
        this.isBlackLabel = isBlackLabel;
    }

    public String getBlackLabelMoney() {
        return blackLabelMoney;
    }

    public void setBlackLabelMoney(String blackLabelMoney) {
        this.blackLabelMoney = blackLabelMoney;
    }

    public String getTotalDayMoney() {
        return totalDayMoney;
    }

    public void setTotalDayMoney(String totalDayMoney) {
        this.totalDayMoney = totalDayMoney;
    }

    public String getNightService() {
        return nightService;
    }

    public void setNightService(String nightService) {
        this.nightService = nightService;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One service option; serviceMoney is a double here, so it defaults to 0.0 and carries binary
     * floating-point rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class NewDateBean {
        private String insuranceName;
        private double serviceMoney;
        private String insuranceType;
        private String serviceExplain;
        /**
         * Untyped int code with no named values; it reads 0 when unset.
         */
        private int type;
        private String labelRemarks;

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public double getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(double serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public String getInsuranceType() {
            return insuranceType;
        }

        public void setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
        }

        public String getServiceExplain() {
            return serviceExplain;
        }

        public void setServiceExplain(String serviceExplain) {
            this.serviceExplain = serviceExplain;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLabelRemarks() {
            return labelRemarks;
        }

        public void setLabelRemarks(String labelRemarks) {
            this.labelRemarks = labelRemarks;
        }
    }

    /**
     * Holds an int id and a price kept as text; id reads 0 and serviceMoney null when unset.
     */
    public static class DataBean {
        private String serviceMoney;
        private int id;

        public String getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(String serviceMoney) {
            this.serviceMoney = serviceMoney;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Its list has the same generic type as InevitablyCopywritingBean's, so a list can be handed
     * between the relief states without conversion.
     */
    public static class PartialReliefOKBean {
        private List<InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy;
        private String copywritingDetails;

        public List<InevitablyCopywritingBean.ReliefSuccessCopyBean> getReliefSuccessCopy() {
            return reliefSuccessCopy;
        }

        public void setReliefSuccessCopy(List<InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy) {
            this.reliefSuccessCopy = reliefSuccessCopy;
        }

        public String getCopywritingDetails() {
            return copywritingDetails;
        }

        public void setCopywritingDetails(String copywritingDetails) {
            this.copywritingDetails = copywritingDetails;
        }
    }

    public static class FreeDepositSuccessBean {
        private List<InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy;
        private String copywritingDetails;

        public List<InevitablyCopywritingBean.ReliefSuccessCopyBean> getReliefSuccessCopy() {
            return reliefSuccessCopy;
        }

        public void setReliefSuccessCopy(List<InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy) {
            this.reliefSuccessCopy = reliefSuccessCopy;
        }

        public String getCopywritingDetails() {
            return copywritingDetails;
        }

        public void setCopywritingDetails(String copywritingDetails) {
            this.copywritingDetails = copywritingDetails;
        }
    }

    /**
     * Owns the nested ReliefSuccessCopyBean type, which is why the other relief beans and
     * depositList name it through this class.
     */
    public static class InevitablyCopywritingBean {
        private List<ReliefSuccessCopyBean> reliefSuccessCopy;
        private String copywritingDetails;

        public List<ReliefSuccessCopyBean> getReliefSuccessCopy() {
            return reliefSuccessCopy;
        }

        public void setReliefSuccessCopy(List<ReliefSuccessCopyBean> reliefSuccessCopy) {
            this.reliefSuccessCopy = reliefSuccessCopy;
        }

        public String getCopywritingDetails() {
            return copywritingDetails;
        }

        public void setCopywritingDetails(String copywritingDetails) {
            this.copywritingDetails = copywritingDetails;
        }

        /**
         * One line of the deposit-relief text: a title and what it says. The three relief states
         * and depositList share this type.
         */
        public static class ReliefSuccessCopyBean {
            /**
             * title and content are independent Strings; either may be null when unset, and
             * neither setter checks its input.
             */
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
