/*
 * Carries the details of one chosen coupon: name, type, id, cut amount, discount, threshold,
 * entered amount and whether it is for car projects only. The full constructor sets all eight
 * fields; the five-argument one leaves threshold at 0, entered amount at 0.0 and the car-project
 * flag false.
 */
package com.zentetec.mapleleaftrip.coupons.event;

public class EventSelectCoupons {
    //名称
    private String CouponName;
    //代金券类型 0.满减票 1.打折票
    private int CouponType;
    //优惠券主键
    private String CouponId;
    //满减金额
    private double CutPrice;
    //折扣值
    private String Discount;
    //门槛值
    private int CouponLimits;
    //输入的金额
    private double CouponPrice;
    //是否拼车项目专用
    private boolean IsCarProject;

    /**
     * The accessors drop the "Is" prefix, so the flag is read with isCarProject and set with
     * setCarProject.
     */
    public boolean isCarProject() {
        return IsCarProject;
    }

    public void setCarProject(boolean carProject) {
        IsCarProject = carProject;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        CouponPrice = couponPrice;
    }



    /**
     * Callers must pass the arguments in the order name, type, id, cut price, discount, threshold,
     * entered amount, flag; the id comes third even though it is assigned fifth.
     */
    public EventSelectCoupons(String couponName, int couponType, String couponId,
                              double cutPrice, String discount, int couponLimits,
                              double couponPrice, boolean isCarProject) {
        CouponName = couponName;
        CouponType = couponType;
        CutPrice = cutPrice;
        Discount = discount;
        CouponId = couponId;
        CouponLimits = couponLimits;
        CouponPrice = couponPrice;
        IsCarProject= isCarProject;
    }

    /**
     * The three fields it skips keep Java defaults: CouponLimits 0, CouponPrice 0.0 and
     * IsCarProject false.
     */
    public EventSelectCoupons(String couponName, int couponType, String couponId, double cutPrice, String discount) {
        CouponName = couponName;
        CouponType = couponType;
        CutPrice = cutPrice;
        Discount = discount;
        CouponId = couponId;
    }


    public int getCouponLimits() {
        return CouponLimits;
    }

    public void setCouponLimits(int couponLimits) {
        CouponLimits = couponLimits;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String couponName) {
        CouponName = couponName;
    }

    public int getCouponType() {
        return CouponType;
    }

    public void setCouponType(int couponType) {
        CouponType = couponType;
    }

    public double getCutPrice() {
        return CutPrice;
    }

    public void setCutPrice(double cutPrice) {
        CutPrice = cutPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }



    /**
     * All strings stay null and numbers 0 until the setters are called.
     */
    public EventSelectCoupons() {
    }

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
    }

}
