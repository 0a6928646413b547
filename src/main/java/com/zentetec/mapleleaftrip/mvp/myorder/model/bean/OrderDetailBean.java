/*
 * Carries the full detail of one order as a flat set of fields with getters and setters: product,
 * pickup and return places with their coordinates, times, and a long run of price, discount and
 * card amounts. The class implements Serializable, and its nested data list holds more instances
 * of this same class. Most amounts are Strings, but DiscountMoney, NightMoney and BindMoney are
 * doubles and several yes/no flags are ints, so a caller must know each field's type before
 * comparing or summing them.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the JVM derives one from the class shape, so adding or
 * removing a field changes it; the nested data list is written along with the other non-transient
 * fields.
 */
public class OrderDetailBean extends BaseBean implements Serializable {

    /**
     * Public, unlike most fields, so it can be read directly or through getRemainingtime with the
     * same result; it is text, so any time logic must parse it first.
     */
    public String remainingtime;
    /**
     * Also public; getOssurl and setOssurl read and write this same field with no extra handling.
     */
    public String ossurl;

    private String Id;
    private String PickupPlace;
    private String ProductImage;
    private String ProductName;
    private String OrderNumber;
    /**
     * A primitive double, so it defaults to 0.0 rather than null, and an order with no discount
     * reads the same as one whose value was never set.
     */
    private double DiscountMoney;
    private String ReturnPlace;
    private String PickupCity;
    /**
     * Pickup coordinates are Strings here and in PickupYaxis, as are ReturnXaxis and ReturnYaxis
     * for the return point, so they must be parsed before use as numbers.
     */
    private String PickupXaxis;
    private String InsuranceName;
    private String ReturnCity;
    private String CouponName;
    private String CarMoney;
    /**
     * A double, like DiscountMoney, while OrderBean.DataBean keeps nightMoney as a String, so
     * moving a value between the two needs a conversion.
     */
    private double NightMoney;
    private String BindDiscount;
    private String SeatNumber;
    private String EnjoyServiceMoney;
    private String UseCarNum;
    private String YPickupCarTime;
    private String PickupYaxis;
    /**
     * TotalMoney, CarMoney, NewCarMoney and EnjoyServiceMoney are Strings, so a missing amount
     * reads as null, not zero.
     */
    private String TotalMoney;
    private String NewCarMoney;
    private String YReturnCarTime;
    private String ReturnYaxis;
    private String CreateTime;
    private String ReturnXaxis;
    private String VariableBox;//变速箱
    private String outputVolume;//排量
    private String qhcShopStatus;
    /**
     * An int flag defaulting to 0; IsDiscountpackage, IsDiscount, IsBlackLabel and companyType
     * follow the same pattern, so 0 is what an unset flag reads as.
     */
    private int IsHasSkuPackage;//是否有SuK 套餐
    private String GradeName; //会员等级
    /**
     * Defaults to 0.0, while the related BindDiscount and BindName are Strings that default to
     * null.
     */
    private double BindMoney; //可抵用金额
    private String BindName; //抵用券名称
    /**
     * Kept as text rather than a boolean; IsUseFYCard uses the same String form.
     */
    private String iscoupon; //是否使用优惠券
    private int IsDiscountpackage;//IsDiscountpackage   是否有折扣卡
    private int IsDiscount;//  使用折扣卡
    /**
     * The amount is a String even though its flag IsDiscount is an int, so the two are checked
     * differently.
     */
    private String OrDiscount;//使用折扣卡金额

    private String IsUseFYCard;//是否使用福赢卡
    private String FYCardMoney;//抵用福赢卡金额
    private String FYCardName;//福赢券名称

    private String Actualpayment;//实付金额
    private String AlipayTotalDiscountAmount;
    private String AlipaySubsidyAmount;//支付宝补贴金额

    private String TotalDiscountMoney;//总优惠金额

    private int companyType;
    /**
     * A String amount, while its matching flag IsBlackLabel is an int that defaults to 0.
     */
    private String BlackLabelMoney;//黑卡抵用金额
    private int IsBlackLabel;


    /**
     * Snake_case unlike the other fields, and its accessors keep the underscore as getProduct_id
     * and setProduct_id.
     */
    private String product_id;

    public String getBlackLabelMoney() {
        return BlackLabelMoney;
    }

    public void setBlackLabelMoney(String blackLabelMoney) {
        BlackLabelMoney = blackLabelMoney;
    }

    public int getIsBlackLabel() {
        return IsBlackLabel;
    }

    public void setIsBlackLabel(int isBlackLabel) {
        IsBlackLabel = isBlackLabel;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    /**
     * Returns the nested list of OrderDetailBean; the field has no initializer, so this is null
     * until setData is called.
     */
    public List<OrderDetailBean> getData() {
        return data;
    }

    /**
     * Stores the given reference directly, so the caller and this bean share one list.
     */
    public void setData(List<OrderDetailBean> data) {
        this.data = data;
    }

    /**
     * Package-private and declared after its accessors; each element is an OrderDetailBean and so
     * may carry its own data list in turn.
     */
    List<OrderDetailBean> data;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getIsUseFYCard() {
        return IsUseFYCard;
    }

    public void setIsUseFYCard(String isUseFYCard) {
        IsUseFYCard = isUseFYCard;
    }

    public String getFYCardMoney() {
        return FYCardMoney;
    }

    public void setFYCardMoney(String FYCardMoney) {
        this.FYCardMoney = FYCardMoney;
    }

    public String getFYCardName() {
        return FYCardName;
    }

    public void setFYCardName(String FYCardName) {
        this.FYCardName = FYCardName;
    }

    public String getActualpayment() {
        return Actualpayment;
    }

    public void setActualpayment(String actualpayment) {
        Actualpayment = actualpayment;
    }

    public String getAlipayTotalDiscountAmount() {
        return AlipayTotalDiscountAmount;
    }

    public void setAlipayTotalDiscountAmount(String alipayTotalDiscountAmount) {
        AlipayTotalDiscountAmount = alipayTotalDiscountAmount;
    }

    public String getAlipaySubsidyAmount() {
        return AlipaySubsidyAmount;
    }

    public void setAlipaySubsidyAmount(String alipaySubsidyAmount) {
        AlipaySubsidyAmount = alipaySubsidyAmount;
    }

    public String getTotalDiscountMoney() {
        return TotalDiscountMoney;
    }

    public void setTotalDiscountMoney(String totalDiscountMoney) {
        TotalDiscountMoney = totalDiscountMoney;
    }

    public String getInsuranceName() {
        return InsuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        InsuranceName = insuranceName;
    }

    public String getQhcShopStatus() {
        return qhcShopStatus;
    }

    public void setQhcShopStatus(String qhcShopStatus) {
        this.qhcShopStatus = qhcShopStatus;
    }


    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    /**
     * Returns 0.0 when never set, because the field is a primitive double.
     */
    public double getBindMoney() {
        return BindMoney;
    }

    public void setBindMoney(double bindMoney) {
        BindMoney = bindMoney;
    }

    public String getBindName() {
        return BindName;
    }

    public void setBindName(String bindName) {
        BindName = bindName;
    }

    public String getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(String iscoupon) {
        this.iscoupon = iscoupon;
    }

    public int getIsHasSkuPackage() {
        return IsHasSkuPackage;
    }

    public void setIsHasSkuPackage(int isHasSkuPackage) {
        IsHasSkuPackage = isHasSkuPackage;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String ProductImage) {
        this.ProductImage = ProductImage;
    }

    public double getDiscountMoney() {
        return DiscountMoney;
    }

    public void setDiscountMoney(double DiscountMoney) {
        this.DiscountMoney = DiscountMoney;
    }

    public String getCouponName() {
        return CouponName;
    }

    public void setCouponName(String CouponName) {
        this.CouponName = CouponName;
    }

    public String getNewCarMoney() {
        return NewCarMoney;
    }

    public void setNewCarMoney(String NewCarMoney) {
        this.NewCarMoney = NewCarMoney;
    }

    public double getNightMoney() {
        return NightMoney;
    }

    public void setNightMoney(double NightMoney) {
        this.NightMoney = NightMoney;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getOutputVolume() {
        return outputVolume;
    }

    public void setOutputVolume(String outputVolume) {
        this.outputVolume = outputVolume;
    }

    public String getVariableBox() {
        return VariableBox;
    }

    public void setVariableBox(String variableBox) {
        VariableBox = variableBox;
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(String SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public String getYPickupCarTime() {
        return YPickupCarTime;
    }

    public void setYPickupCarTime(String YPickupCarTime) {
        this.YPickupCarTime = YPickupCarTime;
    }

    public String getYReturnCarTime() {
        return YReturnCarTime;
    }

    public void setYReturnCarTime(String YReturnCarTime) {
        this.YReturnCarTime = YReturnCarTime;
    }

    public String getUseCarNum() {
        return UseCarNum;
    }

    public void setUseCarNum(String UseCarNum) {
        this.UseCarNum = UseCarNum;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public String getPickupCity() {
        return PickupCity;
    }

    public void setPickupCity(String pickupCity) {
        PickupCity = pickupCity;
    }

    public String getPickupPlace() {
        return PickupPlace;
    }

    public void setPickupPlace(String pickupPlace) {
        PickupPlace = pickupPlace;
    }

    public String getPickupXaxis() {
        return PickupXaxis;
    }

    public void setPickupXaxis(String pickupXaxis) {
        PickupXaxis = pickupXaxis;
    }

    public String getPickupYaxis() {
        return PickupYaxis;
    }

    public void setPickupYaxis(String pickupYaxis) {
        PickupYaxis = pickupYaxis;
    }

    public String getReturnCity() {
        return ReturnCity;
    }

    public void setReturnCity(String returnCity) {
        ReturnCity = returnCity;
    }

    public String getReturnPlace() {
        return ReturnPlace;
    }

    public void setReturnPlace(String returnPlace) {
        ReturnPlace = returnPlace;
    }

    public String getReturnXaxis() {
        return ReturnXaxis;
    }

    public void setReturnXaxis(String returnXaxis) {
        ReturnXaxis = returnXaxis;
    }

    public String getReturnYaxis() {
        return ReturnYaxis;
    }

    public void setReturnYaxis(String returnYaxis) {
        ReturnYaxis = returnYaxis;
    }


    public String getCarMoney() {
        return CarMoney;
    }

    public void setCarMoney(String carMoney) {
        CarMoney = carMoney;
    }


    public String getEnjoyServiceMoney() {
        return EnjoyServiceMoney;
    }

    public void setEnjoyServiceMoney(String EnjoyServiceMoney) {
        this.EnjoyServiceMoney = EnjoyServiceMoney;
    }


    public String getBindDiscount() {
        return BindDiscount;
    }

    public void setBindDiscount(String bindDiscount) {
        BindDiscount = bindDiscount;
    }

    public int getIsDiscountpackage() {
        return IsDiscountpackage;
    }

    public void setIsDiscountpackage(int isDiscountpackage) {
        IsDiscountpackage = isDiscountpackage;
    }

    public int getIsDiscount() {
        return IsDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        IsDiscount = isDiscount;
    }

    /**
     * Returns the discount-card amount as stored text, null when unset; nothing in this bean ties
     * it to the value of getIsDiscount.
     */
    public String getOrDiscount() {
        return OrDiscount;
    }

    public void setOrDiscount(String orDiscount) {
        OrDiscount = orDiscount;
    }
}
