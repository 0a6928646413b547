/*
 * Holds price figures as Strings (an original price, a first-day rent, a discounted total and a
 * protection amount) plus an int insureEnum. The accessors only store and return values, so
 * callers parse the prices themselves.
 */
package com.zentetec.mapleleaftrip.model;

public class YhOnClickBean {

    private String originalPrice;//原价
    private String FirstDayRent;
    private String carPriceAll;//折后价
    private String ProtectionMoney;
    /**
     * Reads 0 when never set; no allowed range is enforced here.
     */
    private int insureEnum;

    public int getInsureEnum() {
        return insureEnum;
    }

    public void setInsureEnum(int insureEnum) {
        this.insureEnum = insureEnum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getFirstDayRent() {
        return FirstDayRent;
    }

    public void setFirstDayRent(String firstDayRent) {
        FirstDayRent = firstDayRent;
    }

    public String getCarPriceAll() {
        return carPriceAll;
    }

    public void setCarPriceAll(String carPriceAll) {
        this.carPriceAll = carPriceAll;
    }

    public String getProtectionMoney() {
        return ProtectionMoney;
    }

    public void setProtectionMoney(String protectionMoney) {
        ProtectionMoney = protectionMoney;
    }
}
