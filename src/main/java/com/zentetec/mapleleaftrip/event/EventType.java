package com.zentetec.mapleleaftrip.event;

/**
 * 收藏状态变化：type 为是否已收藏
 */
public class EventType {
    private boolean type;

    public EventType(boolean type) {
        this.type = type;
    }

    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
