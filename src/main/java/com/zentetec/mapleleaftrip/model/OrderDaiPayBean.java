/*
 * Adds two text values to the inherited status pair: an order id and an account total, neither of
 * which is parsed or checked here.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of PrepayDaiWallet (api/NewOrderList/PrepayDaiWallet). code and message are those of
 * BaseBean.
 */
public class OrderDaiPayBean extends BaseBean {
    private String daiorderId;
    /**
     * The total is held as a string, so sums or comparisons need parsing first.
     */
    private String totalAccountMoney;

    public String getDaiorderId() {
        return daiorderId;
    }

    public void setDaiorderId(String daiorderId) {
        this.daiorderId = daiorderId;
    }

    public String getTotalAccountMoney() {
        return totalAccountMoney;
    }

    public void setTotalAccountMoney(String totalAccountMoney) {
        this.totalAccountMoney = totalAccountMoney;
    }
}
