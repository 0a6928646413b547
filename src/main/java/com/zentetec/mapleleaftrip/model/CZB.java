/*
 * Carries one url string beside the inherited code and message; a missing url stays null.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getCZB (api/Banner/GetChezhubangUrl). code and message are those of BaseBean.
 */
public class CZB extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
