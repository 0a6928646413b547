package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class NewMessage extends BaseBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
