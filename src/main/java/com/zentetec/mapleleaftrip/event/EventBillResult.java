package com.zentetec.mapleleaftrip.event;

/**
 * 发票申请结果：type 区分结果页
 */
public class EventBillResult {
    private int type;

    public EventBillResult(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
