/*
 * Holds only a status code and message with no payload; code reads 0 and msg reads null until set.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of selectFloatingLayer
 * (fy-wrap-api/wrap/api/app/FloatingLayer/v1/selectFloatingLayer). code is 200 on success.
 */
public class FloatingLayerBaseBean {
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
