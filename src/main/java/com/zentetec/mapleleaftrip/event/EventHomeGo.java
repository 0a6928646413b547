package com.zentetec.mapleleaftrip.event;

/**
 * 首页切换 tab：type 为要切换到的 tab
 */
public class EventHomeGo {
    private int type;

    public EventHomeGo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
