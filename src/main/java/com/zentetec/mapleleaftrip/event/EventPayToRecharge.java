package com.zentetec.mapleleaftrip.event;

/**
 * 充值/续租等支付的结果，status 为结果
 */
public class EventPayToRecharge {
    private String status;

    public EventPayToRecharge(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
