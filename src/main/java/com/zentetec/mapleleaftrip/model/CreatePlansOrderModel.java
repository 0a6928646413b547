/*
 * Extends BaseBean with the price figures of a plan order: two int switches, a day discount value
 * and five amounts. All of these are plain stored numbers, and none is derived from another here.
 * The fields have package access, so other classes in this package can read or write them directly
 * without the accessors.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class CreatePlansOrderModel extends BaseBean {
    /**
     * IsDayDiscount and IscouponDiscount are ints, not booleans, so any int can be stored, and
     * both read 0 when unset.
     */
    int IsDayDiscount;
    /**
     * Not tied to IsDayDiscount, so a non-zero value can sit beside a switch of 0.
     */
    double BindDayDiscount;
    int IscouponDiscount;


    double DiscountTotal;//除去优惠券总租金
    double TotalSum;//总租金 ，前端显示的租车费用对应总租金字段
    /**
     * Sits beside couponDiscount, and neither field is set from the other, so the two can hold
     * different values.
     */
    double DiscountAmount;//优惠券金额
    double SetMealMoney;// 套餐金额
    double couponDiscount;// 优惠卷金额

    public int getIsDayDiscount() {
        return IsDayDiscount;
    }

    public void setIsDayDiscount(int isDayDiscount) {
        IsDayDiscount = isDayDiscount;
    }

    public double getBindDayDiscount() {
        return BindDayDiscount;
    }

    public void setBindDayDiscount(double bindDayDiscount) {
        BindDayDiscount = bindDayDiscount;
    }

    public int getIscouponDiscount() {
        return IscouponDiscount;
    }

    public void setIscouponDiscount(int iscouponDiscount) {
        IscouponDiscount = iscouponDiscount;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Returns DiscountTotal as it was set; it is not computed here from TotalSum and the coupon
     * fields, so the code that fills this bean must keep them consistent.
     */
    public double getDiscountTotal() {
        return DiscountTotal;
    }

    public void setDiscountTotal(double discountTotal) {
        DiscountTotal = discountTotal;
    }

    public double getTotalSum() {
        return TotalSum;
    }

    public void setTotalSum(double totalSum) {
        TotalSum = totalSum;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public double getSetMealMoney() {
        return SetMealMoney;
    }

    public void setSetMealMoney(double setMealMoney) {
        SetMealMoney = setMealMoney;
    }

}
