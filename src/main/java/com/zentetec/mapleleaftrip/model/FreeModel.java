package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class FreeModel extends BaseBean {
    private String iswallet;

    public String getIswallet() {
        return iswallet;
    }

    public void setIswallet(String iswallet) {
        this.iswallet = iswallet;
    }
}
