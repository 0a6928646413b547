package com.zentetec.mapleleaftrip.event;

/**
 * 订单取消后刷新：type 区分订单类型
 */
public class EventCancelOrder {
    private int type;

    public EventCancelOrder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
