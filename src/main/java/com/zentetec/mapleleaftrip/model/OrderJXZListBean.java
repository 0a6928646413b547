/*
 * Carries an order list as plain data: top-level code, message, ossurl and SesameSeed strings,
 * plus three lists whose elements are the nested DataBean, DaiCountBean and PostPonedNoPayBean
 * types. No type here computes anything. Each method returns a field or stores its argument,
 * except setIsMainlandIDCard, which discards it. No call order is needed, but a value read before
 * it is written comes back as null, 0, false, or the initializer shown on that field.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable only covers this class's own fields, so each nested element type
 * implements it too. An instance and its lists can then be written out as one object graph, as
 * long as the List objects stored in it are serializable as well.
 */
public class OrderJXZListBean implements Serializable {

    /**
     * The setter can assign without this. because its parameter, sesameSeed, differs from the
     * field only in the case of the first letter. The same holds for DaiCount, PostPonedNoPay and
     * many nested fields. Renaming a parameter to match its field exactly would turn the
     * assignment into a self-assignment that leaves the field unchanged.
     */
    private String SesameSeed;

    private String code;

    private String message;

    private String ossurl;

    /**
     * Each of the three lists stays null until its setter runs. The getters return the stored list
     * itself, not a copy, so a caller must check for null, and adding to or removing from the
     * returned list changes this bean.
     */
    private List<DataBean> data;
    /**
     * Reached only through getPostDaiNoPay and setPostDaiNoPay, whose names do not match this
     * field. No method here is named getDaiCount or setDaiCount.
     */
    private List<DaiCountBean>DaiCount;
    private List<PostPonedNoPayBean>PostPonedNoPay;

    public String getSesameSeed() {
        return SesameSeed;
    }

    public void setSesameSeed(String sesameSeed) {
        SesameSeed = sesameSeed;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
    /**
     * Returns the DaiCount list. There is no separate PostDaiNoPay field, so this and
     * getPostPonedNoPay return two different lists despite their similar names.
     */
    public List<DaiCountBean> getPostDaiNoPay() {
        return DaiCount;
    }

    /**
     * Replaces the DaiCount reference with the argument. Passing null makes getPostDaiNoPay return
     * null afterwards.
     */
    public void setPostDaiNoPay(List<DaiCountBean> daiCount) {
        DaiCount = daiCount;
    }
    public List<PostPonedNoPayBean> getPostPonedNoPay() {
        return PostPonedNoPay;
    }

    public void setPostPonedNoPay(List<PostPonedNoPayBean> postPonedNoPay) {
        PostPonedNoPay = postPonedNoPay;
    }
    /**
     * One entry of the DaiCount list. All eight fields are strings, including the money and count
     * values, so numeric use needs parsing, and the caller must handle null or non-numeric text.
     */
    public static class DaiCountBean implements Serializable {
        private String OrderNumber;
        private String ProductName;
        private String DaiPayNumber;

        /**
         * Several accessors in this class appear above the fields they use (DaiMoney, OrderKeyId,
         * DaiID, TotalNum, DaiType). Java allows this, and where a field is declared has no effect
         * on its methods.
         */
        public String getDaiMoney() {
            return DaiMoney;
        }

        public void setDaiMoney(String daiMoney) {
            DaiMoney = daiMoney;
        }

        private String DaiMoney;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getDaiPayNumber() {
            return DaiPayNumber;
        }

        public void setDaiPayNumber(String daiPayNumber) {
            DaiPayNumber = daiPayNumber;
        }

        public String getOrderKeyId() {
            return OrderKeyId;
        }

        public void setOrderKeyId(String orderKeyId) {
            OrderKeyId = orderKeyId;
        }

        public String getDaiID() {
            return DaiID;
        }

        public void setDaiID(String daiID) {
            DaiID = daiID;
        }

        /**
         * TotalNum is returned exactly as stored. Nothing here relates it to the number of entries
         * in the DaiCount list.
         */
        public String getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(String totalNum) {
            TotalNum = totalNum;
        }

        private String  OrderKeyId;
        private String DaiID;
        private String TotalNum;

        public String getDaiType() {
            return DaiType;
        }

        public void setDaiType(String daiType) {
            DaiType = daiType;
        }

        private String DaiType;

    }
    /**
     * One entry of the PostPonedNoPay list. Every field here also appears in DataBean under the
     * same name and type, but as a separate field. The two types share no code, so a change made
     * to one class is not carried to the other.
     */
    public static class PostPonedNoPayBean implements Serializable {
        private String Id;
        private String OrderKeyId;
        /**
         * Primitive int, so a record whose companyType was never set reads as 0. That case cannot
         * be told apart from an explicit 0.
         */
        private int companyType;
        private String ProductName;
        private String ProductImage;
        private String outputVolume;
        private String VariableBox;

        /**
         * Kept as a String rather than a boolean, so checks on it must compare text and allow for
         * null.
         */
        public String getIsLongTermLease() {
            return isLongTermLease;
        }

        public void setIsLongTermLease(String isLongTermLease) {
            this.isLongTermLease = isLongTermLease;
        }

        private String isLongTermLease;


        private String SeatNumber;
        /**
         * Pickup and return times are plain strings in whatever format they were stored in.
         * Nothing here parses them or checks that pickup comes before return.
         */
        private String YPickupCarTime;
        private String YReturnCarTime;
        private String TotalMoney;


        public String getPickupPlace() {
            return PickupPlace;
        }

        public void setPickupPlace(String pickupPlace) {
            PickupPlace = pickupPlace;
        }

        private String PickupPlace;

        public String getReturnPlace() {
            return ReturnPlace;
        }

        public void setReturnPlace(String returnPlace) {
            ReturnPlace = returnPlace;
        }


        private String ReturnPlace;


        public String getPickupLon() {
            return pickupLon;
        }

        public void setPickupLon(String pickupLon) {
            this.pickupLon = pickupLon;
        }

        public String getPickupLat() {
            return pickupLat;
        }

        public void setPickupLat(String pickupLat) {
            this.pickupLat = pickupLat;
        }

        public String getReturnLon() {
            return returnLon;
        }

        public void setReturnLon(String returnLon) {
            this.returnLon = returnLon;
        }

        public String getReturnLat() {
            return returnLat;
        }

        public void setReturnLat(String returnLat) {
            this.returnLat = returnLat;
        }

        /**
         * The setters accept null or any text. The required status noted beside each coordinate is
         * not checked in this class, and using a coordinate as a number needs parsing.
         */
        private String pickupLon; //起始经度，string，必填
        private String pickupLat; //起始纬度，string，必填
        private String returnLon;//目的经度，string，必填
        private String returnLat;//目的纬度，string，必填

        public String getIsGrayCity() {
            return isGrayCity;
        }

        public void setIsGrayCity(String isGrayCity) {
            this.isGrayCity = isGrayCity;
        }

        private String isGrayCity;
        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        private String carNumber; //车牌号码

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        private String vin; // 车架号

        public String getSongcheName() {
            return songcheName;
        }

        public void setSongcheName(String songcheName) {
            this.songcheName = songcheName;
        }

        /**
         * The getter and setter keep the field's spelling, songceh, so callers must use
         * getSongcehTel and setSongcehTel exactly as written.
         */
        public String getSongcehTel() {
            return songcehTel;
        }

        public void setSongcehTel(String songcehTel) {
            this.songcehTel = songcehTel;
        }

        private String songcheName;//送车联系人姓名
        private String songcehTel;//送车联系人电话
        public String getQucheName() {
            return qucheName;
        }

        public void setQucheName(String qucheName) {
            this.qucheName = qucheName;
        }

        public String getQucheTel() {
            return qucheTel;
        }

        public void setQucheTel(String qucheTel) {
            this.qucheTel = qucheTel;
        }

        private String qucheName;//取车联系人姓名
        private String qucheTel;//	取车联系人电话

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOrderKeyId() {
            return OrderKeyId;
        }

        public void setOrderKeyId(String orderKeyId) {
            OrderKeyId = orderKeyId;
        }

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        /**
         * OrderNumber is declared below this accessor, among the other getters, but it is an
         * ordinary instance field like the rest.
         */
        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        private String OrderNumber;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String productImage) {
            ProductImage = productImage;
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

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String yPickupCarTime) {
            YPickupCarTime = yPickupCarTime;
        }

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String yReturnCarTime) {
            YReturnCarTime = yReturnCarTime;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            TotalMoney = totalMoney;
        }
        /**
         * useCarNum is a String here as in DataBean, so a count must be parsed before any
         * arithmetic.
         */
        private String useCarNum;

        public String getUseCarNum() {
            return useCarNum;
        }

        public void setUseCarNum(String useCarNum) {
            this.useCarNum = useCarNum;
        }

    }

    /**
     * One entry of the data list and the widest element type: money amounts, deposits, feature
     * switches, pickup and return details, store hours and display flags for one order. Most
     * values are strings. The 0/1 switches and several status values are int, and two booleans
     * have different defaults: isNormal starts true and type starts false.
     */
    public static class DataBean implements Serializable {

        /**
         * CarCarDeposit and CarRegulationsDeposit are fields of their own, distinct from
         * CarDeposit and RegulationsDeposit further down. Setting one pair leaves the other pair
         * unchanged.
         */
        public String getCarCarDeposit() {
            return CarCarDeposit;
        }

        public void setCarCarDeposit(String carCarDeposit) {
            CarCarDeposit = carCarDeposit;
        }

        public String getCarRegulationsDeposit() {
            return CarRegulationsDeposit;
        }

        public void setCarRegulationsDeposit(String carRegulationsDeposit) {
            CarRegulationsDeposit = carRegulationsDeposit;
        }

        private String CarCarDeposit;
        private String CarRegulationsDeposit;

        /**
         * TotalMemberRelief is stored as text. No method here subtracts it from TotalMoney or any
         * other amount.
         */
        public String getTotalMemberRelief() {
            return TotalMemberRelief;
        }

        public void setTotalMemberRelief(String totalMemberRelief) {
            TotalMemberRelief = totalMemberRelief;
        }

        private String TotalMemberRelief;
        /**
         * Because this is a primitive int, this switch and the other IsUse switches below read as
         * 0 (off) until set. A record filled without them therefore has every feature switched
         * off.
         */
        private int CouponIsUse;//优惠券返回0或1，0是不开启1开启


        public int getCouponIsUse() {
            return CouponIsUse;
        }

        public void setCouponIsUse(int couponIsUse) {
            CouponIsUse = couponIsUse;
        }

        public int getActivityIsUse() {
            return ActivityIsUse;
        }

        public void setActivityIsUse(int activityIsUse) {
            ActivityIsUse = activityIsUse;
        }

        private int ActivityIsUse;//活动返回0或1，0是不开启1开启


        public int getBindRuleIsUse() {
            return BindRuleIsUse;
        }

        public void setBindRuleIsUse(int bindRuleIsUse) {
            BindRuleIsUse = bindRuleIsUse;
        }

        private int BindRuleIsUse;//绑定手机号和身份证返回0或1，0是不开启1开启


        public int getMemberIsUse() {
            return MemberIsUse;
        }

        public void setMemberIsUse(int memberIsUse) {
            MemberIsUse = memberIsUse;
        }

        private int MemberIsUse;//会员返回0或1，0是不开启1开启


        public int getRedPacketIsUse() {
            return RedPacketIsUse;
        }

        public void setRedPacketIsUse(int redPacketIsUse) {
            RedPacketIsUse = redPacketIsUse;
        }

        private int RedPacketIsUse;//红包返回0或1，0是不开启1开启

        public int getWalletIsUse() {
            return WalletIsUse;
        }

        public void setWalletIsUse(int walletIsUse) {
            WalletIsUse = walletIsUse;
        }

        private int WalletIsUse;//钱包返回0或1，0是不开启1开启
        /**
         * This accessor pair is named SkupackageId but reads and writes IsHasSkuPackage. It
         * carries the 0/1 package flag, not an id: for example, it returns 1 when the order has a
         * package and 0 when it does not or when the flag was never set.
         */
        public int getSkupackageId() {
            return IsHasSkuPackage;
        }

        public void setSkupackageId(int skupackageId) {
            IsHasSkuPackage = skupackageId;
        }

        private int IsHasSkuPackage;//是否有套餐返回0或1，1为有套餐

        public String getTotalUseCarNum() {
            return TotalUseCarNum;
        }

        public void setTotalUseCarNum(String totalUseCarNum) {
            TotalUseCarNum = totalUseCarNum;
        }

        /**
         * Stored as text. Nothing here counts orders to derive it.
         */
        private String TotalUseCarNum; //累计租车次数

        public String getOrderKeyId() {
            return OrderKeyId;
        }

        public void setOrderKeyId(String orderKeyId) {
            OrderKeyId = orderKeyId;
        }

        private String OrderKeyId;

        /**
         * Like CarMoney, nightMoney, EnjoyServiceMoney and TotalMoney, this is stored exactly as
         * given. No method adds these amounts together, so TotalMoney is never recomputed from the
         * parts.
         */
        public String getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(String basicsPrice) {
            BasicsPrice = basicsPrice;
        }

        private String BasicsPrice;
        /**
         * This field and the other qc_ and hc_ text fields start as "--". A getter called before
         * any setter therefore returns that dash rather than null, while passing null to a setter
         * replaces the dash with null.
         */
        private String qc_bx_jl = "--";

        public int getIs_quche() {
            return is_quche;
        }

        public void setIs_quche(int is_quche) {
            this.is_quche = is_quche;
        }

        public int getIs_huanche() {
            return is_huanche;
        }

        public void setIs_huanche(int is_huanche) {
            this.is_huanche = is_huanche;
        }

        /**
         * The explicit 0 equals the int default. Both flags start at 0, which the field comments
         * read as not allowed.
         */
        private int is_quche =0;//是否可取车
        private int is_huanche =0;//是否可还车

        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        private String subOrderId;

        public String getEnjoyServiceMoney() {
            return EnjoyServiceMoney;
        }

        public void setEnjoyServiceMoney(String enjoyServiceMoney) {
            EnjoyServiceMoney = enjoyServiceMoney;
        }

        private String EnjoyServiceMoney;

        public String getCarMoney() {
            return CarMoney;
        }

        public void setCarMoney(String carMoney) {
            CarMoney = carMoney;
        }

        public String getHc_jc_jl() {
            return hc_jc_jl;
        }

        public void setHc_jc_jl(String hc_jc_jl) {
            this.hc_jc_jl = hc_jc_jl;
        }

        public String getHc_jc_sj() {
            return hc_jc_sj;
        }

        public void setHc_jc_sj(String hc_jc_sj) {
            this.hc_jc_sj = hc_jc_sj;
        }

        private String CarMoney;

        private String qc_bx_sj = "--";
        private String qc_jc_jl = "--";
        private String qc_jc_sj = "--";
        private String hc_jc_jl = "--";
        private String hc_jc_sj = "--";

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        private String vin; // 车架号


        public String getQc_bx_jl() {
            return qc_bx_jl;
        }

        public void setQc_bx_jl(String qc_bx_jl) {
            this.qc_bx_jl = qc_bx_jl;
        }

        public String getQc_bx_sj() {
            return qc_bx_sj;
        }

        public void setQc_bx_sj(String qc_bx_sj) {
            this.qc_bx_sj = qc_bx_sj;
        }

        public String getQc_jc_jl() {
            return qc_jc_jl;
        }

        public void setQc_jc_jl(String qc_jc_jl) {
            this.qc_jc_jl = qc_jc_jl;
        }

        public String getQc_jc_sj() {
            return qc_jc_sj;
        }

        public void setQc_jc_sj(String qc_jc_sj) {
            this.qc_jc_sj = qc_jc_sj;
        }

        public String getPickupLon() {
            return pickupLon;
        }

        public void setPickupLon(String pickupLon) {
            this.pickupLon = pickupLon;
        }

        public String getPickupLat() {
            return pickupLat;
        }

        public void setPickupLat(String pickupLat) {
            this.pickupLat = pickupLat;
        }

        public String getReturnLon() {
            return returnLon;
        }

        public void setReturnLon(String returnLon) {
            this.returnLon = returnLon;
        }

        public String getReturnLat() {
            return returnLat;
        }

        public void setReturnLat(String returnLat) {
            this.returnLat = returnLat;
        }

        private String pickupLon; //起始经度，string，必填
        private String pickupLat; //起始纬度，string，必填
        private String returnLon;//目的经度，string，必填
        private String returnLat;//目的纬度，string，必填

        public String getIsGrayCity() {
            return isGrayCity;
        }

        public void setIsGrayCity(String isGrayCity) {
            this.isGrayCity = isGrayCity;
        }

        private String isGrayCity;


        /**
         * Follows the JavaBean boolean pattern: isNormal() reads the field and setNormal writes
         * it. The field starts true, so a new record counts as normal until setNormal(false) is
         * called.
         */
        public boolean isNormal() {
            return isNormal;
        }

        public void setNormal(boolean normal) {
            isNormal = normal;
        }

        private boolean isNormal = true;
        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        private String carNumber; //车牌号码

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        private String discount;//	折扣

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        private String GradeName;
        /**
         * An unset value reads 0, which the comment on the field below calls not opened. The
         * discount string further up is stored separately and is not cleared or checked against
         * this flag.
         */
        public int getDiscountisopen() {
            return discountisopen;
        }

        public void setDiscountisopen(int discountisopen) {
            this.discountisopen = discountisopen;
        }

        /**
         * 是否开通折扣   0=不开通  1=开通
         */
        private int discountisopen;

        /**
         * product_id is a String, unlike the int companyType further down.
         */
        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        private String product_id;


        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        private int companyType;

        public String getIsFk() {
            return isFk;
        }

        public void setIsFk(String isFk) {
            this.isFk = isFk;
        }

        private String isFk;

        /**
         * Returns the field as stored. No method in this class writes isMainlandIDCard, so this
         * returns 0 unless something assigns the field directly.
         */
        public int getIsMainlandIDCard() {
            return isMainlandIDCard;
        }

        // Intentionally ignores the value
        public void setIsMainlandIDCard(int isMainlandIDCard) {
        }

        /**
         * isMainlandIDCard : 0
         */
        private int isMainlandIDCard;

        /**
         * A text flag separate from the boolean type below. Neither is derived from the other, and
         * setting one does not change the other.
         */
        public String getIsLongTermLease() {
            return isLongTermLease;
        }

        public void setIsLongTermLease(String isLongTermLease) {
            this.isLongTermLease = isLongTermLease;
        }

        private String isLongTermLease;

        /**
         * Holds one string, not an array. The example in the field comment shows several labels
         * joined by a comma, so any splitting is up to the caller.
         */
        public String getLabel_Array() {
            return label_Array;
        }

        public void setLabel_Array(String label_Array) {
            this.label_Array = label_Array;
        }

        public String getLong_leas_pid() {
            return long_leas_pid;
        }

        public void setLong_leas_pid(String long_leas_pid) {
            this.long_leas_pid = long_leas_pid;
        }

        /**
         * label_Array : 畅行无忧套餐,全面保障有一份；
         */
        private String label_Array;//服务标签
        private String long_leas_pid;

        /**
         * A plain boolean that stays false until setType(true). Because of the is prefix, the
         * getter is isType rather than getType.
         */
        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        private boolean type; //是否长租活动

        //盲盒
        public String getBlindboxkeyId() {
            return blindboxkeyId;
        }

        public void setBlindboxkeyId(String blindboxkeyId) {
            this.blindboxkeyId = blindboxkeyId;
        }

        private String blindboxkeyId;
        public  String getBlindBoxName() {
            return blindBoxName;
        }

        public void setBlindBoxName( String blindBoxName) {
            this.blindBoxName = blindBoxName;
        }
        private  String blindBoxName;

        public  String getBlindBoxImg() {
            return blindBoxImg;
        }

        public void setBlindBoxImg( String blindBoxImg) {
            this.blindBoxImg = blindBoxImg;
        }
        private   String blindBoxImg;

        public  String getBlindBoxPrice() {
            return blindBoxPrice;
        }

        public void setBlindBoxPrice( String blindBoxPrice) {
            this.blindBoxPrice = blindBoxPrice;
        }
        private   String blindBoxPrice;

        public  String getBlindBoxCarDeposit() {
            return blindBoxCarDeposit;
        }

        public void setBlindBoxCarDeposit( String blindBoxCarDeposit) {
            this.blindBoxCarDeposit = blindBoxCarDeposit;
        }
        private   String blindBoxCarDeposit;

        public  String getBlindBoxregulationsDeposit() {
            return blindBoxregulationsDeposit;
        }

        public void setBlindBoxregulationsDeposit( String blindBoxregulationsDeposit) {
            this.blindBoxregulationsDeposit = blindBoxregulationsDeposit;
        }
        private   String  blindBoxregulationsDeposit;

        /**
         * Id and OrderKeyId are two separate strings. Nothing here ties one to the other.
         */
        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        private String Id;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        private String CreateTime;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        private String ProductName;

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        private String TotalMoney;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        private String OrderNumber;

        /**
         * IsPay is text, not a boolean, so a check on it must compare strings and handle null.
         */
        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String IsPay) {
            this.IsPay = IsPay;
        }

        private String IsPay;

        /**
         * Stored as text like the other flags in this class. Nothing here reads it to change any
         * other field.
         */
        public String getIsALMiniApp() {
            return IsALMiniApp;
        }

        public void setIsALMiniApp(String IsALMiniApp) {
            this.IsALMiniApp = IsALMiniApp;
        }

        private String IsALMiniApp;

        /**
         * Stored as a String, so it must be compared with text such as "4" rather than the number
         * 4. A null value matches none of the listed codes.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * 1	待承接
         * 2	待付款 已提交
         * 3	已接车 待付款
         * 4	进行中 已付款
         * 5	取消 待付款
         * 6	拒绝 待退款
         * 7	待退款
         * 8	已退款
         *
         */
        private String orderStatus;

        /**
         * The codes listed for this field do not share meanings with those of orderStatus. A value
         * must be read against this field's own list.
         */
        public String getOrderStatusTwo() {
            return orderStatusTwo;
        }

        public void setOrderStatusTwo(String orderStatusTwo) {
            this.orderStatusTwo = orderStatusTwo;
        }

        /**
         * 1	全部订单
         * 2	待发货
         * 3	待提货(已配送)
         * 4	延长租期
         *5	待付款 8小时未付款
         *
         * 2	承接中 = =待付款（1小时内）
         * 7	已取消 = =待付款（超过1小时未付款）
         * 3	待接车 = =待付款（1小时内）
         *
         */
        private String orderStatusTwo;

        /**
         * City and place are held in separate fields for both pickup and return, while
         * PostPonedNoPayBean has only the place fields.
         */
        public String getPickupCity() {
            return PickupCity;
        }

        public void setPickupCity(String PickupCity) {
            this.PickupCity = PickupCity;
        }

        private String PickupCity;

        public String getPickupPlace() {
            return PickupPlace;
        }

        public void setPickupPlace(String PickupPlace) {
            this.PickupPlace = PickupPlace;
        }

        private String PickupPlace;

        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String YPickupCarTime) {
            this.YPickupCarTime = YPickupCarTime;
        }

        private String YPickupCarTime;

        public String getReturnCity() {
            return ReturnCity;
        }

        public void setReturnCity(String ReturnCity) {
            this.ReturnCity = ReturnCity;
        }

        private String ReturnCity;

        public String getReturnPlace() {
            return ReturnPlace;
        }

        public void setReturnPlace(String ReturnPlace) {
            this.ReturnPlace = ReturnPlace;
        }

        private String ReturnPlace;

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String YReturnCarTime) {
            this.YReturnCarTime = YReturnCarTime;
        }

        private String YReturnCarTime;
        /**
         * Declared among the time fields, but it is an independent count string. Nothing derives
         * it from the two times.
         */
        private String useCarNum;

        public String getUseCarNum() {
            return useCarNum;
        }

        public void setUseCarNum(String useCarNum) {
            this.useCarNum = useCarNum;
        }

        public String getNightMoney() {
            return nightMoney;
        }

        public void setNightMoney(String nightMoney) {
            this.nightMoney = nightMoney;
        }

        private String nightMoney;
        /**
         * is_comment is text, unlike the int is_quche and is_huanche flags, so a check on it must
         * compare strings.
         */
        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        private String is_comment;
        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
        }

        private String outputVolume;

        /**
         * outputVolume, VariableBox and SeatNumber are stored as strings, so numeric sorting or
         * comparison needs parsing first.
         */
        public String getVariableBox() {
            return VariableBox;
        }

        public void setVariableBox(String variableBox) {
            this.VariableBox = variableBox;
        }

        private String VariableBox;

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.SeatNumber = seatNumber;
        }

        private String SeatNumber;
        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        private String ProductImage;

        /**
         * Typed Object, so the field holds whatever was stored, such as a String or null. Callers
         * must check the runtime type before casting, or the cast throws ClassCastException.
         */
        public Object getActualPickupCarTime() {
            return ActualPickupCarTime;
        }

        public void setActualPickupCarTime(Object ActualPickupCarTime) {
            this.ActualPickupCarTime = ActualPickupCarTime;
        }

        private Object ActualPickupCarTime;

        public String getUid() {
            return Uid;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        private String Uid;

        /**
         * CarDeposit and RegulationsDeposit sit beside the CarCarDeposit pair and the blind box
         * deposits. The three pairs are independent, and which one a screen shows is decided
         * outside this class.
         */
        public String getCarDeposit() {
            return CarDeposit;
        }

        public void setCarDeposit(String CarDeposit) {
            this.CarDeposit = CarDeposit;
        }

        private String CarDeposit;

        public String getRegulationsDeposit() {
            return RegulationsDeposit;
        }

        public void setRegulationsDeposit(String RegulationsDeposit) {
            this.RegulationsDeposit = RegulationsDeposit;
        }

        private String RegulationsDeposit;
        ///送车联系人

        public String getSongcheName() {
            return songcheName;
        }

        public void setSongcheName(String songcheName) {
            this.songcheName = songcheName;
        }

        public String getSongcehTel() {
            return songcehTel;
        }

        public void setSongcehTel(String songcehTel) {
            this.songcehTel = songcehTel;
        }

        private String songcheName;//送车联系人姓名
        private String songcehTel;//送车联系人电话
        public String getQucheName() {
            return qucheName;
        }

        public void setQucheName(String qucheName) {
            this.qucheName = qucheName;
        }

        public String getQucheTel() {
            return qucheTel;
        }

        public void setQucheTel(String qucheTel) {
            this.qucheTel = qucheTel;
        }

        //取车联系人

        private String qucheName;//取车联系人姓名
        private String qucheTel;//	取车联系人电话

        /**
         * The shop status is free text. It is separate from the int rest and availability flags at
         * the end of the class, and no method keeps them in step.
         */
        public String getQhcShopStatus() {
            return qhcShopStatus;
        }

        public void setQhcShopStatus(String qhcShopStatus) {
            this.qhcShopStatus = qhcShopStatus;
        }

        private String qhcShopStatus;

        /**
         * remainingtime and timeStrings are stored as text. Nothing here counts down or formats a
         * time.
         */
        public String getRemainingtime() {
            return remainingtime;
        }

        public void setRemainingtime(String remainingtime) {
            this.remainingtime = remainingtime;
        }

        private String remainingtime;

        public String getTimeStrings() {
            return timeStrings;
        }

        public void setTimeStrings(String timeStrings) {
            this.timeStrings = timeStrings;
        }

        private String timeStrings;

        public String getChangeCarTime() {
            return changeCarTime;
        }

        public void setChangeCarTime(String changeCarTime) {
            this.changeCarTime = changeCarTime;
        }

        private String changeCarTime;

        /**
         * As an int, chageShow reads 0 (not shown) until set, so a record without it hides the
         * item.
         */
        public int getChageShow() {
            return chageShow;
        }

        public void setChageShow(int chageShow) {
            this.chageShow = chageShow;
        }

        private int chageShow;//0 不显示 1显示

        /**
         * repairCount is a String, so it must be parsed before use as a number.
         */
        public String getRepairCount() {
            return repairCount;
        }

        public void setRepairCount(String repairCount) {
            this.repairCount = repairCount;
        }

        private String repairCount;
        /**
         * Text, not an int. Compare it with "0" or "1". Note that "0" means the long lease is
         * allowed, so a null value matches neither case.
         */
        public String getXushow() {
            return xushow;
        }

        public void setXushow(String xushow) {
            this.xushow = xushow;
        }

        private String xushow; //0可以长租 1不可以

        public String getChanceShow() {
            return chanceShow;
        }

        public void setChanceShow(String chanceShow) {
            this.chanceShow = chanceShow;
        }
        /**
         * Also text. "0" and "1" choose between the two actions in the field comment, and any
         * other value, including null, matches neither.
         */
        private String chanceShow;//0 提车 1显示还车

        public String getCpIsOpen() {
            return cpIsOpen;
        }

        public void setCpIsOpen(String cpIsOpen) {
            this.cpIsOpen = cpIsOpen;
        }

        /**
         * cpIsOpen is a text flag. Nothing here relates it to CouponIsUse or the other int
         * switches.
         */
        private String cpIsOpen;
        public String getUsshow() {
            return usshow;
        }

        public void setUsshow(String usshow) {
            this.usshow = usshow;
        }
        private String usshow;//判断是否可以发起违章申诉



        /**
         * Stored per order here, separately from the top-level SesameSeed string. Neither value is
         * copied into the other.
         */
        public String getSesameFreePass() {
            return SesameFreePass;
        }

        public void setSesameFreePass(String sesameFreePass) {
            SesameFreePass = sesameFreePass;
        }

        private String  SesameFreePass;

        /**
         * Two similar names hold different flags. qucherkServicing is the rest flag (1 means
         * resting) and qucheckServicing is the availability flag (1 means available). Both read 0
         * until set, which means not resting and not available.
         */
        public int getQucherkServicing() {
            return qucherkServicing;
        }

        public void setQucherkServicing(int qucherkServicing) {
            this.qucherkServicing = qucherkServicing;
        }

        public int getQucheckServicing() {
            return qucheckServicing;
        }

        public void setQucheckServicing(int qucheckServicing) {
            this.qucheckServicing = qucheckServicing;
        }

        /**
         * Hours are 24-hour strings like those in the comment above the fields. When both are
         * zero-padded, plain string comparison orders them correctly: for example,
         * "07:00".compareTo("22:00") is negative.
         */
        public String getQuchestartBusiness() {
            return quchestartBusiness;
        }

        public void setQuchestartBusiness(String quchestartBusiness) {
            this.quchestartBusiness = quchestartBusiness;
        }

        public String getQucheendBusiness() {
            return qucheendBusiness;
        }

        public void setQucheendBusiness(String qucheendBusiness) {
            this.qucheendBusiness = qucheendBusiness;
        }

        /**
         * The return-side flags mirror the pickup pair: huancherkServicing is the rest flag and
         * huancheckServicing the availability flag, and both default to 0.
         */
        public int getHuancherkServicing() {
            return huancherkServicing;
        }

        public void setHuancherkServicing(int huancherkServicing) {
            this.huancherkServicing = huancherkServicing;
        }

        public int getHuancheckServicing() {
            return huancheckServicing;
        }

        public void setHuancheckServicing(int huancheckServicing) {
            this.huancheckServicing = huancheckServicing;
        }

        public String getHuanchestartBusiness() {
            return huanchestartBusiness;
        }

        public void setHuanchestartBusiness(String huanchestartBusiness) {
            this.huanchestartBusiness = huanchestartBusiness;
        }

        public String getHuancheendBusiness() {
            return huancheendBusiness;
        }

        public void setHuancheendBusiness(String huancheendBusiness) {
            this.huancheendBusiness = huancheendBusiness;
        }

        //取车  qucherkServicing  qucheckServicing quchestartBusiness=07:00 qucheendBusiness=22:00  (时间都是24小时制)
//还车   huancherkServicing  huancheckServicing huancheendBusiness=07:00 huanchestartBusiness=22:00 (时间都是24小时制)
        private int qucherkServicing;//取车休息状态1休息
        private int qucheckServicing;//取车是否可用1可用
        private String quchestartBusiness;//取车开始时间
        private String qucheendBusiness;//取结束时间
        private int huancherkServicing;//还车车休息状态1休息
        private int huancheckServicing;//还车是否可用1可用
        private String huancheendBusiness;//还车开始时间
        private String huanchestartBusiness;//还车结束时间


    }
}
