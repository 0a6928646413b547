/*
 * Adds two address Strings, resultUrl and HXresultUrl, to BaseBean's fields; they are independent,
 * either may be null, and neither is parsed or checked as an address.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of GetPurchaseNotes (api/UserCardbag/GetPurchaseNotes). code and message are those of
 * BaseBean.
 */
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
