/*
 * Carries a payment-status answer: an int code, a message and a nested DataBean whose only value
 * is the int payStatus. Nothing here checks or interprets these values.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getOrderPayStatus (manage/fy-client-api/v1/orderCenter/getOrderPayStatus). code is
 * 200 on success.
 */
public class OrderStatusBean {
    /**
     * Left at 0 when never set, so it never matches the success value 200.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Stays 0 if never set, so a missing status and a status of 0 look the same to a caller.
         */
        private int payStatus;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }
}
