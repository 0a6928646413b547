/*
 * Carries only a numeric code and a msg text, with no data field; an unset code reads 0, not the
 * 200 of success.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of subscribeBannerList (manage/fy-client-api/v1/showArea/subscribeBannerList). code is
 * 200 on success.
 */
public class SubscribeBannerListBean {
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
