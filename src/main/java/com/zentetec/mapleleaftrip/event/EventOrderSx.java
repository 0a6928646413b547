package com.zentetec.mapleleaftrip.event;

/**
 * 订单列表刷新，status 为发出刷新的来源
 */
public class EventOrderSx {
    private String status;

    public EventOrderSx(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
