/*
 * Holds a refund-detail result: an int code, a msg string and one DataBean of amounts, each stored
 * and returned unchanged by its accessors. Every amount in DataBean is a String, so any arithmetic
 * needs parsing by the caller. Comparing the remaining and original gift amounts is one such case.
 */
package com.zentetec.mapleleaftrip.model;

public class RefundDetailBean {

    /**
     * An int here, unlike the String codes in the sibling result classes, so an unset code reads
     * as 0 rather than null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String refundableAmount;    //到账金额
        /**
         * Text like the other amounts; nothing here relates it to giftsAmount or
         * remainingGiftsAmount, so any sum between them goes unchecked.
         */
        private String giftsAmountExpenditure;
        private String fyCardAccountDetailId;
        /**
         * Set independently of remainingPrincipalAmount; no field in this class is derived from
         * another.
         */
        private String principalAmount;
        private String giftsAmount;   //原赠送金额
        private String remainingPrincipalAmount;
        private String remainingGiftsAmount; //剩余赠送金额

        public String getRefundableAmount() {
            return refundableAmount;
        }

        public void setRefundableAmount(String refundableAmount) {
            this.refundableAmount = refundableAmount;
        }

        public String getFyCardAccountDetailId() {
            return fyCardAccountDetailId;
        }

        public void setFyCardAccountDetailId(String fyCardAccountDetailId) {
            this.fyCardAccountDetailId = fyCardAccountDetailId;
        }

        public String getPrincipalAmount() {
            return principalAmount;
        }

        public void setPrincipalAmount(String principalAmount) {
            this.principalAmount = principalAmount;
        }

        public String getGiftsAmount() {
            return giftsAmount;
        }

        public void setGiftsAmount(String giftsAmount) {
            this.giftsAmount = giftsAmount;
        }

        public String getRemainingPrincipalAmount() {
            return remainingPrincipalAmount;
        }

        public void setRemainingPrincipalAmount(String remainingPrincipalAmount) {
            this.remainingPrincipalAmount = remainingPrincipalAmount;
        }

        public String getRemainingGiftsAmount() {
            return remainingGiftsAmount;
        }

        public void setRemainingGiftsAmount(String remainingGiftsAmount) {
            this.remainingGiftsAmount = remainingGiftsAmount;
        }

        public String getGiftsAmountExpenditure() {
            return giftsAmountExpenditure;
        }

        public void setGiftsAmountExpenditure(String giftsAmountExpenditure) {
            this.giftsAmountExpenditure = giftsAmountExpenditure;
        }
    }
}
