/*
 * Holds only a status code and a message, with no data. An unset code reads as 0, which is not the
 * 200 of success.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of cancelOrder (fy-wrap-api/wrap/api/fyRidePassOrder/v1/cancelOrder). code is 200 on
 * success.
 */
public class JavaBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
