/*
 * Extends BaseBean with two strings and a data field of its own type. The outer object can
 * therefore hold a second FYIconModel whose ossurl and url are read through getData(), which
 * returns null until setData runs.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class FYIconModel extends BaseBean {

    private FYIconModel data;
    private String ossurl;
    private String url;

    public FYIconModel getData() {
        return data;
    }

    public void setData(FYIconModel data) {
        this.data = data;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
