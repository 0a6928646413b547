/*
 * Holds one discount choice: coupon and rule ids, names and type codes, several money amounts, a
 * promotion string, the listRedId list and item fields. The constructor sets all 23 fields, and
 * the accessors then read or replace one field each. No method combines them, so amounts such as
 * allYhMoney, yhqMoney and CouponPrice are stored as given and never summed here. Most fields have
 * package access, so code in this package can bypass the accessors; CouponPrice and IsCarProject
 * are private, and Secondarycards_number is public.
 */
package com.zentetec.mapleleaftrip.event;

import java.util.List;

public class EventDiscountCenterOk {

    /**
     * Initializers such as "" and 0.00 are always replaced by the constructor, the only one, so a
     * null argument leaves the field null rather than empty.
     */
    String bindRuleId = "";
    String BindDayDiscount = "";

    String CouponName = "";
    int CouponType = 0;
    String CouponId = "";
    /**
     * CutPrice is a double while Discount is a String; the text is not parsed here, so "8.5" and
     * "" are both stored as is.
     */
    double CutPrice = 0.00;
    String Discount = "";
    double newRedMoney = 0.00;
    String activityCode="";
    String PromotionData = "";
    /**
     * type, DiscountType and CouponType are three independent int codes; no constant or check here
     * ties them to meanings or to each other.
     */
    int type;
    int DiscountType;

    /**
     * The constructor and setter keep the caller's list object itself, not a copy, so later edits
     * to that list show up through getListRedId.
     */
    List<String> listRedId;


    double allYhMoney ;//会员优惠

    double yhqMoney;//优惠券优惠
    private double CouponPrice;//优惠券抵消金额
    private boolean IsCarProject;//如果是车系 ，传递1 反之0
    int CouponLimits;//优惠稀缺类型
    String Commodityid;
    String Trade_name;
    String cKInsuranceName;
    public String Secondarycards_number;
    int CommodityType;

    /**
     * Parameters CouponPrice, IsCarProject, Commodityid, Trade_name and CommodityType share their
     * field names, so their assignments need this.; without it the parameter would be assigned to
     * itself and the field would keep its default. Several doubles and Strings are adjacent, for
     * example allYhMoney, yhqMoney and CouponPrice, so swapping them compiles and stores amounts
     * in the wrong fields.
     */
    public EventDiscountCenterOk(int type, String bindRuleId, String bindDayDiscount, int discountType, String couponName,
                                 int couponType, String couponId, double cutPrice, String discount, List<String> listRedId,
                                 double newRedMoney, String activityCode, String promotionData, double allYhMoney,
                                 double yhqMoney, double CouponPrice, boolean IsCarProject, int couponLimits,
                                 String Commodityid, String Trade_name, String cKInsuranceName, String secondarycards_number, int CommodityType) {
        this.type = type;
        this.bindRuleId = bindRuleId;
        BindDayDiscount = bindDayDiscount;
        DiscountType = discountType;
        CouponName = couponName;
        CouponType = couponType;
        CouponId = couponId;
        CutPrice = cutPrice;
        Discount = discount;
        this.listRedId = listRedId;
        this.newRedMoney = newRedMoney;
        this.activityCode = activityCode;
        PromotionData = promotionData;
        this.allYhMoney = allYhMoney;
        this.yhqMoney = yhqMoney;
        this.CouponPrice = CouponPrice;
        this.IsCarProject = IsCarProject;
        CouponLimits = couponLimits;
        this.Commodityid = Commodityid;
        this.Trade_name = Trade_name;
        this.cKInsuranceName = cKInsuranceName;
        Secondarycards_number = secondarycards_number;
        this.CommodityType = CommodityType;
    }

    public int getCouponLimits() {
        return CouponLimits;
    }

    public void setCouponLimits(int couponLimits) {
        CouponLimits = couponLimits;
    }

    public int getDiscountType() {
        return DiscountType;
    }

    public void setDiscountType(int discountType) {
        DiscountType = discountType;
    }

    public int getCommodityType() {
        return CommodityType;
    }

    public void setCommodityType(int commodityType) {
        CommodityType = commodityType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBindRuleId() {
        return bindRuleId;
    }

    public void setBindRuleId(String bindRuleId) {
        this.bindRuleId = bindRuleId;
    }

    public String getBindDayDiscount() {
        return BindDayDiscount;
    }

    public void setBindDayDiscount(String bindDayDiscount) {
        BindDayDiscount = bindDayDiscount;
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

    public String getCouponId() {
        return CouponId;
    }

    public void setCouponId(String couponId) {
        CouponId = couponId;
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
     * Returns the stored list itself, so changes made through it alter this object's contents; it
     * is null if null was passed in.
     */
    public List<String> getListRedId() {
        return listRedId;
    }

    public void setListRedId(List<String> listRedId) {
        this.listRedId = listRedId;
    }

    public double getNewRedMoney() {
        return newRedMoney;
    }

    public void setNewRedMoney(double newRedMoney) {
        this.newRedMoney = newRedMoney;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getPromotionData() {
        return PromotionData;
    }

    public void setPromotionData(String promotionData) {
        PromotionData = promotionData;
    }

    public double getAllYhMoney() {
        return allYhMoney;
    }

    public void setAllYhMoney(double allYhMoney) {
        this.allYhMoney = allYhMoney;
    }

    public double getYhqMoney() {
        return yhqMoney;
    }

    public void setYhqMoney(double yhqMoney) {
        this.yhqMoney = yhqMoney;
    }

    public String getSecondarycards_number() {
        return Secondarycards_number;
    }

    public void setSecondarycards_number(String secondarycards_number) {
        Secondarycards_number = secondarycards_number;
    }

    public String getcKInsuranceName() {
        return cKInsuranceName;
    }

    public void setcKInsuranceName(String cKInsuranceName) {
        this.cKInsuranceName = cKInsuranceName;
    }

    /**
     * 如果是车系 ， 就是true
     */
    public boolean isCarProject() {
        return IsCarProject;
    }

    /**
     * The bean property is carProject, mapped to the IsCarProject field, with isCarProject as its
     * getter.
     */
    public void setCarProject(boolean carProject) {
        IsCarProject = carProject;
    }

    public String getCommodityid() {
        return Commodityid;
    }

    public void setCommodityid(String commodityid) {
        Commodityid = commodityid;
    }

    public String getTrade_name() {
        return Trade_name;
    }

    public void setTrade_name(String trade_name) {
        Trade_name = trade_name;
    }

    public double getCouponPrice() {
        return CouponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        CouponPrice = couponPrice;
    }
}
