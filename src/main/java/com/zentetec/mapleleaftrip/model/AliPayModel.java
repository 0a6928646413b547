/*
 * Keeps an auth-info reply on top of the inherited code and message: data is one raw string that
 * nothing here parses, and outRequestNo comes back beside it.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getAliAuthInfo (api/OrderList/UsesesamefreeCharge). code and message are those of
 * BaseBean.
 */
public class AliPayModel extends BaseBean {
    private String data;
    private String outRequestNo;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOutRequestNo() {
        return outRequestNo;
    }

    public void setOutRequestNo(String outRequestNo) {
        this.outRequestNo = outRequestNo;
    }
}
