/*
 * Holds a numeric code and a message string; an unset code stays 0 rather than 200, and msg stays
 * null.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getCouponInfo (fy-wrap-api/wrap/api/reach/getCouponInfo). code is 200 on success.
 */
public class CouponInfoBean {
    private int code;
    private String msg;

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
}
