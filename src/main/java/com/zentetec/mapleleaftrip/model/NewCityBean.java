/*
 * Keeps only the reply's status code and message; the class defines no data field, so nothing else
 * from the reply lands on it.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getNewCity (manage/fy-client-api/v1/netOpenApi/city/list). code is 200 on success.
 */
public class NewCityBean {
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
