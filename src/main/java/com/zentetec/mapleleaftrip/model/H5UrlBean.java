package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class H5UrlBean extends BaseBean {
    private String resultUrl;
    private String HXresultUrl;

    public String getResultUrl() {
        return resultUrl;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public String getHXresultUrl() {
        return HXresultUrl;
    }

    public void setHXresultUrl(String HXresultUrl) {
        this.HXresultUrl = HXresultUrl;
    }
}
