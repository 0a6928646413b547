/*
 * Holds a status code, a message and one int data value, with no checking or conversion.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getFyOrderPayStatus (fy-wrap-api/wrap/api/fyRidePassOrder/v1/getOrderPayStatus).
 * code is 200 on success.
 */
public class JavaOrderStatusBean {
    private int code;
    /**
     * data is an int, so an answer without it reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
