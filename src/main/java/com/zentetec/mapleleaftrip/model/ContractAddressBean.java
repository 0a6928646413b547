/*
 * Adds one addressUrl string to BaseBean, null until set and returned as stored.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getContractAddr (api/OrderList/GetContractAddr). code and message are those of
 * BaseBean.
 */
public class ContractAddressBean extends BaseBean {
    private String addressUrl;

    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }
}
