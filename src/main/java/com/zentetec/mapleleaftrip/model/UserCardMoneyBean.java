package com.zentetec.mapleleaftrip.model;

public class UserCardMoneyBean {
    private int code;
    private DataBeanBean dataBean;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBeanBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBeanBean {
        private String remainingTotalPrincipalAmount;
        private String remainingTotalGiftsAmount;
        private String remainingTotalAmount;

        public String getRemainingTotalPrincipalAmount() {
            return remainingTotalPrincipalAmount;
        }

        public void setRemainingTotalPrincipalAmount(String remainingTotalPrincipalAmount) {
            this.remainingTotalPrincipalAmount = remainingTotalPrincipalAmount;
        }

        public String getRemainingTotalGiftsAmount() {
            return remainingTotalGiftsAmount;
        }

        public void setRemainingTotalGiftsAmount(String remainingTotalGiftsAmount) {
            this.remainingTotalGiftsAmount = remainingTotalGiftsAmount;
        }

        public String getRemainingTotalAmount() {
            return remainingTotalAmount;
        }

        public void setRemainingTotalAmount(String remainingTotalAmount) {
            this.remainingTotalAmount = remainingTotalAmount;
        }
    }
}
