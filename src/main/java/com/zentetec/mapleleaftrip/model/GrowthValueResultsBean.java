/*
 * A plain code and message pair with no payload; code reads 0 and msg null until set, and neither
 * setter checks its input.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of integral (manage/fy-client-api/v1/memberCenter/info/order/integral). code is 200 on
 * success.
 */
public class GrowthValueResultsBean {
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
