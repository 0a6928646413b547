/*
 * Adds one data string to the inherited code and message; the text is kept raw, and unset data
 * stays null.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of cancelMessage (api/Chancel/ChancelMessage). code and message are those of BaseBean.
 */
public class CacnelMessage extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
