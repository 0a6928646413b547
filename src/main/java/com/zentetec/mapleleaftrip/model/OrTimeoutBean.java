/*
 * Adds one boolean to the inherited status pair; a reply that lacks orstate reads as false, the
 * same as a sent false.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of OrTimeout (api/OrderList/OrTimeout). code and message are those of BaseBean.
 */
public class OrTimeoutBean extends BaseBean {
    private boolean orstate;

    public boolean isOrstate() {
        return orstate;
    }

    public void setOrstate(boolean orstate) {
        this.orstate = orstate;
    }
}
