/*
 * Holds a code, a msg text and a single DataBean with three remaining-amount strings. The
 * accessors for the data field are named getDataBean and setDataBean. As a result, code using
 * bean-property names sees dataBean, while the field itself is data.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getAccountInfo (fy-wrap-api/wrap/api/card/account/v1/getAccountInfo). code is 200
 * on success.
 */
public class UserCardMoneyBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getDataBean() {
        return data;
    }

    public void setDataBean(DataBean dataBean) {
        this.data = dataBean;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The three amounts are text. Nothing here parses them or checks that remainingTotalAmount
         * matches the sum of the other two, so a caller doing arithmetic must parse each and
         * handle null.
         */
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
