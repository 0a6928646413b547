/*
 * Status-only view of the newer banner reply, code and msg; an absent code keeps the default 0,
 * which never matches 200.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of bannerList (manage/fy-client-api/v1/netOpenApi/banner/listed). code is 200 on
 * success.
 */
public class BannerNew {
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
