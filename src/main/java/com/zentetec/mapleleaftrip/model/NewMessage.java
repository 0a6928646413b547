/*
 * Adds one integer result to the inherited status pair; 0 is both its default and a value the
 * reply could send.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of newMsg (api/UserMessage/HasUnReadMessage). code and message are those of BaseBean.
 */
public class NewMessage extends BaseBean {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
