/*
 * Extends BaseBean with eight order strings: ids, an order number and money totals. All values are
 * text, and nothing here relates the totals to each other.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of createOrder (api/OrderList/CreateOrderNewestByWallet_q). code and message are those
 * of BaseBean.
 */
public class CreatOrderBean extends BaseBean {
    /**
     * orderId, subOrderID and oId are separate fields with no link in this class; setting one
     * leaves the others untouched.
     */
    private String orderId;
    /**
     * Money values are strings, so callers parse them before any arithmetic and must handle null
     * or non-numeric text.
     */
    private String giveMoneyMax;
    private String subOrderID;
    private String totalAccountMoney;
    private String orderNumber;
    private String xzId;
    private String totalMoney;
    private String oId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGiveMoneyMax() {
        return giveMoneyMax;
    }

    public void setGiveMoneyMax(String giveMoneyMax) {
        this.giveMoneyMax = giveMoneyMax;
    }

    public String getSubOrderID() {
        return subOrderID;
    }

    public void setSubOrderID(String subOrderID) {
        this.subOrderID = subOrderID;
    }

    public String getTotalAccountMoney() {
        return totalAccountMoney;
    }

    public void setTotalAccountMoney(String totalAccountMoney) {
        this.totalAccountMoney = totalAccountMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getXzId() {
        return xzId;
    }

    public void setXzId(String xzId) {
        this.xzId = xzId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * The accessors keep the lower-case o as getoId and setoId, matching the field oId; renaming
     * the field alone leaves them unchanged.
     */
    public String getoId() {
        return oId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
