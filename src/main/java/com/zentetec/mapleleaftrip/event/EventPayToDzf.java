package com.zentetec.mapleleaftrip.event;

/**
 * 待支付订单的支付结果，status 为结果
 */
public class EventPayToDzf {
    private String status;

    public EventPayToDzf(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
