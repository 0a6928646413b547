/*
 * Holds a numeric code, a message and a data object with an order number and an order id, both
 * strings.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of cardCreate (fy-wrap-api/wrap/api/mall/order/v1/create). code is 200 on success.
 */
public class CreateCardOrderBean {
    /**
     * 0 when unset, unlike 200.
     */
    private int code;
    /**
     * Null when the reply carried no data, so check it before reading the order number or id.
     */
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
        private String orderNumber;
        private String orderId;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
