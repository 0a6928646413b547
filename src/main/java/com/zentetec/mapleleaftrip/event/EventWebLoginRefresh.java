package com.zentetec.mapleleaftrip.event;

/**
 * 登录成功后刷新：type 0 其它页面，1 首页，2 BaseActivity 发起的登录
 */
public class EventWebLoginRefresh {
    private int type;

    public EventWebLoginRefresh(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
