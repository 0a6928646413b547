/*
 * Adds one String flag, iswallet, to the BaseBean fields; it is text rather than a boolean and
 * reads null until set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of cancelOrder (api/Cancelorder/ReturnMoney). code and message are those of BaseBean.
 */
public class FreeModel extends BaseBean {
    private String iswallet;

    public String getIswallet() {
        return iswallet;
    }

    public void setIswallet(String iswallet) {
        this.iswallet = iswallet;
    }
}
