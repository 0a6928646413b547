/*
 * Holds isDistantOpen as a String, not a boolean, so callers must compare its text, and a reply
 * without it leaves null.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of ByCityGetIsDistantOpen (api/ShopList/ByCityGetIsDistantOpen). code and message are
 * those of BaseBean.
 */
public class ByCityGetIsDistantOpenBean extends BaseBean {
    private String isDistantOpen;

    public String getIsDistantOpen() {
        return isDistantOpen;
    }

    public void setIsDistantOpen(String isDistantOpen) {
        this.isDistantOpen = isDistantOpen;
    }
}
