package com.zentetec.mapleleaftrip.event;

/**
 * 打开首页二楼，并带上活动页的地址和标题
 */
public class EventSed {
    private String url;
    private String title;

    public EventSed(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
