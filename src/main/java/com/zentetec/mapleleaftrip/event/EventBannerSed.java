package com.zentetec.mapleleaftrip.event;

/**
 * 二楼 banner 需要加载，name 为 banner 位置的名称
 */
public class EventBannerSed {
    private String name;

    public EventBannerSed(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
