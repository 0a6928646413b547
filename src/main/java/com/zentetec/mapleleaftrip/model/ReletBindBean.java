/*
 * Carries the priced result of a rental extension, beside BaseBean's code and message. The total,
 * discount amount, discounted total and bound day discount are text, and isDayDiscount is an int.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of reletPriceCalculation (api/Relet/ReletPriceCalculation). code and message are those
 * of BaseBean.
 */
public class ReletBindBean extends BaseBean {
    /**
     * Money values here are strings, so arithmetic needs parsing first, and an empty or malformed
     * value must be handled.
     */
    private String totalSum;
    private String discountAmount;
    private String discountTotal;
    /**
     * An int flag rather than a boolean. This class does not interpret its values, and it is 0
     * when never set.
     */
    private int isDayDiscount;
    private String bindDayDiscount;

    public String getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(String totalSum) {
        this.totalSum = totalSum;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public int getIsDayDiscount() {
        return isDayDiscount;
    }

    public void setIsDayDiscount(int isDayDiscount) {
        this.isDayDiscount = isDayDiscount;
    }

    public String getBindDayDiscount() {
        return bindDayDiscount;
    }

    public void setBindDayDiscount(String bindDayDiscount) {
        this.bindDayDiscount = bindDayDiscount;
    }
}
