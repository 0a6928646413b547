/*
 * Holds one order-detail result as plain mutable fields: top-level status strings, money totals,
 * two servicing-window objects and several lists of record types declared as static member classes
 * below. Nothing here computes, checks or converts a value; each getter hands back the stored
 * reference and each setter overwrites it, so a list passed in or read out is the same object the
 * caller holds, not a copy. With no declared constructor, any field never set reads as null for
 * objects, 0 for int and 0.0 for double. Money is split between String and double fields, so
 * parsing and arithmetic are left to the code that reads them.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * Fields are declared in scattered places, several below the accessors that use them; Java
 * resolves field names across the whole class body, so this order has no effect on behaviour and
 * members can be moved freely.
 */
public class OrderDetail {

    private String Depositinstructions;
    /**
     * Held as a String, so a caller testing it against a status value must use equals rather than
     * ==, because == compares object identity and two equal strings can be different objects.
     */
    private String code;
    private String message;
    private String ossurl;
    private String songcheName;
    /**
     * The spelling songcehTel is the stored name and matches its accessor pair; DataBean declares
     * its own four fields with the same names, and setting one set does not change the other.
     */
    private String songcehTel;
    private String qucheName;
    private String qucheTel;
    private String remainingtime;
    /**
     * Null until setQucheServicing is called, so a chain such as
     * getQucheServicing().getRkServicing() throws NullPointerException on an object whose
     * servicing data was never filled in.
     */
    private QucheServicingBean qucheServicing;
    /**
     * Same null rule as qucheServicing; the two fields hold different nested types even though
     * those types declare identical members.
     */
    private HuancheServicingBean huancheServicing;
    /**
     * Left at 0.0 when never set, which cannot be told apart from a real zero amount. These three
     * totals are doubles, so adding values such as 0.1 and 0.2 gives 0.30000000000000004; rounding
     * is up to the caller.
     */
    private double SubOrderTotalamount;
    private double DaiTotalMoney;
    private double Actualpayment;
    /**
     * Each list stays null until its setter runs, so an order with no such records and an object
     * never filled in are distinguished only by null versus an empty list; callers should test for
     * null before iterating.
     */
    private List<XZDataBean> PostponedOrderData;
    private List<ContractListBean> ContractList;
    private List<DataBean> data;
    private List<DaiPaiListBean> DaiPaiList;
    private List<DaiCountBean> DaiCount;
    /**
     * Holds AlipreauthrecorresultBean entries, which in turn hold their own nested Result2Bean
     * lists, giving two levels of lists below this object.
     */
    private List<AlipreauthrecorresultBean> alipreauthrecorresult;

    /**
     * Top-level String amount; XZDataBean declares its own BlackLabelMoney, and the two are
     * separate values with no link between them.
     */
    private String BlackLabelMoney;
    /**
     * An int, so a missing value reads as 0; nothing here restricts it to particular codes.
     */
    private int IsBlackLabel;
    private String SesameSeed;

    public String getBlackLabelMoney() {
        return BlackLabelMoney;
    }

    /**
     * The assignment works without this. only because the parameter differs in case from the
     * field; if the parameter were renamed BlackLabelMoney it would assign to itself and the field
     * would stay unchanged. The same holds for every setter written this way in the file.
     */
    public void setBlackLabelMoney(String blackLabelMoney) {
        BlackLabelMoney = blackLabelMoney;
    }

    public int getIsBlackLabel() {
        return IsBlackLabel;
    }

    public void setIsBlackLabel(int isBlackLabel) {
        IsBlackLabel = isBlackLabel;
    }

    public String getSesameSeed() {
        return SesameSeed;
    }

    public void setSesameSeed(String sesameSeed) {
        SesameSeed = sesameSeed;
    }

    /**
     * Declared between accessor groups rather than with the other fields; it is a String like the
     * other amounts at this level.
     */
    private String TotalMemberRelief;

    public String getTotalMemberRelief() {
        return TotalMemberRelief;
    }

    public void setTotalMemberRelief(String totalMemberRelief) {
        TotalMemberRelief = totalMemberRelief;
    }

    /**
     * Two independent state strings with no shared type or check; any value, including null, is
     * accepted by their setters.
     */
    private String CarDepositState;
    private String RegulationsDepositState;

    public String getCarDepositState() {
        return CarDepositState;
    }

    public void setCarDepositState(String carDepositState) {
        CarDepositState = carDepositState;
    }

    public String getRegulationsDepositState() {
        return RegulationsDepositState;
    }

    public void setRegulationsDepositState(String regulationsDepositState) {
        RegulationsDepositState = regulationsDepositState;
    }

    /**
     * Declared directly above its accessors; a String whose setter accepts null.
     */
    private String qhcShopStatus;
    public String getQhcShopStatus() {
        return qhcShopStatus;
    }

    public void setQhcShopStatus(String qhcShopStatus) {
        this.qhcShopStatus = qhcShopStatus;
    }

    /**
     * Reads usshow, which is declared a few lines below; methods may refer to fields declared
     * later in the class body.
     */
    public String getUsshow() {
        return usshow;
    }

    public void setUsshow(String usshow) {
        this.usshow = usshow;
    }

    private String usshow;

    public String getCpIsOpen() {
        return cpIsOpen;
    }

    public void setCpIsOpen(String cpIsOpen) {
        this.cpIsOpen = cpIsOpen;
    }

    /**
     * chanceShow is a String while chageShow, read by the next getter, is an int; they are
     * separate fields despite the similar spelling, so one cannot stand in for the other.
     */
    public String getChanceShow() {
        return chanceShow;
    }

    public void setChanceShow(String chanceShow) {
        this.chanceShow = chanceShow;
    }

    public int getChageShow() {
        return chageShow;
    }

    public void setChageShow(int chageShow) {
        this.chageShow = chageShow;
    }

    /**
     * changeCarTime is an int, so an unset value and an explicit 0 look the same to callers.
     */
    public int getChangeCarTime() {
        return changeCarTime;
    }

    public void setChangeCarTime(int changeCarTime) {
        this.changeCarTime = changeCarTime;
    }

    private String cpIsOpen;
    private String chanceShow;
    /**
     * Declared after the accessors above that use them; default 0 until set.
     */
    private int chageShow;
    private int changeCarTime;
    /**
     * A String field paired with the getter and setter that follow; the similarly named usshow is
     * a different field.
     */
    private String xushow;

    public String getXushow() {
        return xushow;
    }

    public void setXushow(String xushow) {
        this.xushow = xushow;
    }

    /**
     * An int count with no lower bound enforced; a negative value passed to the setter is stored
     * as given.
     */
    public int getRepairCount() {
        return repairCount;
    }

    public void setRepairCount(int repairCount) {
        this.repairCount = repairCount;
    }

    private int repairCount;

    /**
     * The leading capital pair in XReturnTime is kept in both the field and the accessor names, so
     * property names derived from the accessors may differ from those derived from lower-camel
     * members.
     */
    public String getXReturnTime() {
        return XReturnTime;
    }

    public void setXReturnTime(String XReturnTime) {
        this.XReturnTime = XReturnTime;
    }

    private String XReturnTime;

    /**
     * A single String despite the plural name; any list or format it carries is up to the code
     * that produced it.
     */
    public String getTimeStrings() {
        return timeStrings;
    }

    public void setTimeStrings(String timeStrings) {
        this.timeStrings = timeStrings;
    }

    private String timeStrings;



    public String getSesameFreePass() {
        return SesameFreePass;
    }

    public void setSesameFreePass(String sesameFreePass) {
        SesameFreePass = sesameFreePass;
    }

    /**
     * Declared after its accessors; a String, default null.
     */
    private String SesameFreePass;

    /**
     * Returns Depositinstructions, the first field of the class, declared with a leading capital
     * like several others here.
     */
    public String getDepositinstructions() {
        return Depositinstructions;
    }

    public void setDepositinstructions(String depositinstructions) {
        Depositinstructions = depositinstructions;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * what later calls see.
     */
    public List<ContractListBean> getContractList() {
        return ContractList;
    }

    public void setContractList(List<ContractListBean> ContractList) {
        this.ContractList = ContractList;
    }

    /**
     * The element type XZDataBean is declared further down and differs from DataBean in several
     * same-named fields, so items from this list and from getData are not interchangeable.
     */
    public List<XZDataBean> getPostponedOrderData() {
        return PostponedOrderData;
    }

    public void setPostponedOrderData(List<XZDataBean> PostponedOrderData) {
        this.PostponedOrderData = PostponedOrderData;
    }

    /**
     * Returns the raw code string; interpreting it is left to the caller.
     */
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

    /**
     * remainingtime is kept as text; converting it to a number or duration is not done here.
     */
    public String getRemainingtime() {
        return remainingtime;
    }

    public void setRemainingtime(String remainingtime) {
        this.remainingtime = remainingtime;
    }

    /**
     * The main per-order records, each a DataBean; null unless setData has run.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * May return null, see the note on the field.
     */
    public QucheServicingBean getQucheServicing() {
        return qucheServicing;
    }

    public void setQucheServicing(QucheServicingBean qucheServicing) {
        this.qucheServicing = qucheServicing;
    }

    public HuancheServicingBean getHuancheServicing() {
        return huancheServicing;
    }

    public void setHuancheServicing(HuancheServicingBean huancheServicing) {
        this.huancheServicing = huancheServicing;
    }

    public List<DaiPaiListBean> getDaiPaiList() {
        return DaiPaiList;
    }

    public void setDaiPaiList(List<DaiPaiListBean> DaiPaiList) {
        this.DaiPaiList = DaiPaiList;
    }

    /**
     * Returns 0.0 both for an unset field and for a true zero total.
     */
    public double getSubOrderTotalamount() {
        return SubOrderTotalamount;
    }

    public void setSubOrderTotalamount(double SubOrderTotalamount) {
        this.SubOrderTotalamount = SubOrderTotalamount;
    }

    public double getDaiTotalMoney() {
        return DaiTotalMoney;
    }

    public void setDaiTotalMoney(double DaiTotalMoney) {
        this.DaiTotalMoney = DaiTotalMoney;
    }

    public double getActualpayment() {
        return Actualpayment;
    }

    public void setActualpayment(double Actualpayment) {
        this.Actualpayment = Actualpayment;
    }

    public List<DaiCountBean> getDaiCount() {
        return DaiCount;
    }

    public void setDaiCount(List<DaiCountBean> DaiCount) {
        this.DaiCount = DaiCount;
    }

    /**
     * Returns the shared list reference; entries are AlipreauthrecorresultBean objects with their
     * own nested list.
     */
    public List<AlipreauthrecorresultBean> getAlipreauthrecorresult() {
        return alipreauthrecorresult;
    }

    public void setAlipreauthrecorresult(List<AlipreauthrecorresultBean> alipreauthrecorresult) {
        this.alipreauthrecorresult = alipreauthrecorresult;
    }

    /**
     * A static nested class, so instances can be created without an OrderDetail, for example new
     * OrderDetail.ContractListBean(). It carries four String fields and no behaviour.
     */
    public static class ContractListBean {

        private String ContractName;
        private String addressUrl;
        private String SSQNo;

        /**
         * Declared after the other three fields but handled the same way; null until set.
         */
        private String Telphone;

        public String getTelphone() {
            return Telphone;
        }

        public void setTelphone(String telphone) {
            Telphone = telphone;
        }

        /**
         * The capitalised SSQNo name is used unchanged for both field and accessors.
         */
        public String getSSQNo() {
            return SSQNo;
        }

        public void setSSQNo(String SSQNo) {
            this.SSQNo = SSQNo;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String ContractName) {
            this.ContractName = ContractName;
        }

        public String getAddressUrl() {
            return addressUrl;
        }

        public void setAddressUrl(String addressUrl) {
            this.addressUrl = addressUrl;
        }
    }

    /**
     * Four members: two ints that default to 0 and two Strings that default to null. The business
     * times are plain text; nothing here checks that startBusiness precedes endBusiness.
     */
    public static class QucheServicingBean {

        private int rkServicing;
        private int ckServicing;
        private String startBusiness;
        private String endBusiness;

        public int getRkServicing() {
            return rkServicing;
        }

        public void setRkServicing(int rkServicing) {
            this.rkServicing = rkServicing;
        }

        public int getCkServicing() {
            return ckServicing;
        }

        public void setCkServicing(int ckServicing) {
            this.ckServicing = ckServicing;
        }

        public String getStartBusiness() {
            return startBusiness;
        }

        public void setStartBusiness(String startBusiness) {
            this.startBusiness = startBusiness;
        }

        public String getEndBusiness() {
            return endBusiness;
        }

        public void setEndBusiness(String endBusiness) {
            this.endBusiness = endBusiness;
        }
    }

    /**
     * Declares the same four members as QucheServicingBean but is a separate type, so one cannot
     * be assigned to a variable of the other; converting needs a field-by-field copy.
     */
    public static class HuancheServicingBean {

        private int rkServicing;
        private int ckServicing;
        private String startBusiness;
        private String endBusiness;

        /**
         * Accessors here appear in a different order from QucheServicingBean; the order has no
         * effect on behaviour.
         */
        public int getCkServicing() {
            return ckServicing;
        }

        public void setCkServicing(int ckServicing) {
            this.ckServicing = ckServicing;
        }

        public int getRkServicing() {
            return rkServicing;
        }

        public void setRkServicing(int rkServicing) {
            this.rkServicing = rkServicing;
        }

        public String getStartBusiness() {
            return startBusiness;
        }

        public void setStartBusiness(String startBusiness) {
            this.startBusiness = startBusiness;
        }

        public String getEndBusiness() {
            return endBusiness;
        }

        public void setEndBusiness(String endBusiness) {
            this.endBusiness = endBusiness;
        }
    }

    /**
     * The largest record type, with dozens of independent fields of mixed String, int and double
     * types. No field depends on another; totals, discounts and deposits are stored as separate
     * values and nothing keeps them consistent.
     */
    public static class DataBean {

        private String ProductName;
        private String CreateTime;
        private String OrderNumber;
        private String NewCarDeposit;

        /**
         * Six int flags, all 0 until set; the setters accept any int, not only 0 or 1.
         */
        private int CouponIsUse;
        private int ActivityIsUse;
        private int BindRuleIsUse;
        private int MemberIsUse;
        private int RedPacketIsUse;
        private int WalletIsUse;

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

        public int getBindRuleIsUse() {
            return BindRuleIsUse;
        }

        public void setBindRuleIsUse(int bindRuleIsUse) {
            BindRuleIsUse = bindRuleIsUse;
        }

        public int getMemberIsUse() {
            return MemberIsUse;
        }

        public void setMemberIsUse(int memberIsUse) {
            MemberIsUse = memberIsUse;
        }

        public int getRedPacketIsUse() {
            return RedPacketIsUse;
        }

        public void setRedPacketIsUse(int redPacketIsUse) {
            RedPacketIsUse = redPacketIsUse;
        }

        public int getWalletIsUse() {
            return WalletIsUse;
        }

        public void setWalletIsUse(int walletIsUse) {
            WalletIsUse = walletIsUse;
        }

        public String getNewCarDeposit() {
            return NewCarDeposit;
        }

        public void setNewCarDeposit(String newCarDeposit) {
            NewCarDeposit = newCarDeposit;
        }

        /**
         * Reads Methodpayment, declared just below; Methodpaymentillegal further down is a
         * separate field.
         */
        public String getMethodpayment() {
            return Methodpayment;
        }

        public void setMethodpayment(String methodpayment) {
            Methodpayment = methodpayment;
        }

        private String Methodpayment;

        /**
         * VehicleAllowance is a String, so a numeric use needs parsing, and Double.parseDouble
         * throws NullPointerException when the field was never set.
         */
        public String getVehicleAllowance() {
            return VehicleAllowance;
        }

        public void setVehicleAllowance(String vehicleAllowance) {
            VehicleAllowance = vehicleAllowance;
        }

        private String VehicleAllowance;

        /**
         * NewRegulatDeposit, Illegalbreaks, CarRegulationsDeposit and RegulationsDeposit are four
         * distinct String fields in this class; setting one leaves the others unchanged.
         */
        public String getNewRegulatDeposit() {
            return NewRegulatDeposit;
        }

        public void setNewRegulatDeposit(String newRegulatDeposit) {
            NewRegulatDeposit = newRegulatDeposit;
        }

        private String NewRegulatDeposit;

        public String getMethodpaymentillegal() {
            return Methodpaymentillegal;
        }

        public void setMethodpaymentillegal(String methodpaymentillegal) {
            Methodpaymentillegal = methodpaymentillegal;
        }

        private String Methodpaymentillegal;

        public String getIllegalbreaks() {
            return Illegalbreaks;
        }

        public void setIllegalbreaks(String illegalbreaks) {
            Illegalbreaks = illegalbreaks;
        }

        private String Illegalbreaks;//违章押金


        /**
         * Both package ids are ints, so 0 reads the same as a missing id; callers needing to tell
         * them apart must rely on other data.
         */
        public int getOriginalOrderSkupackageId() {
            return OriginalOrderSkupackageId;
        }

        public void setOriginalOrderSkupackageId(int originalOrderSkupackageId) {
            OriginalOrderSkupackageId = originalOrderSkupackageId;
        }

        public int getSkupackageId() {
            return SkupackageId;
        }

        public void setSkupackageId(int skupackageId) {
            SkupackageId = skupackageId;
        }

        private int OriginalOrderSkupackageId;
        private int SkupackageId;

        /**
         * BindDiscount, BindName and BindMoney are all Strings in DataBean; in XZDataBean
         * BindMoney is a double.
         */
        public String getBindDiscount() {
            return BindDiscount;
        }

        public void setBindDiscount(String bindDiscount) {
            BindDiscount = bindDiscount;
        }

        private String BindDiscount;//绑定折扣

        /**
         * The setter below stores any int, so values other than the 0 and 1 noted on the field are
         * accepted as given.
         */
        public int getIsDiscountpackage() {
            return IsDiscountpackage;
        }

        private int IsDiscountpackage;//是否是限时折扣  0否  1是

        public void setIsDiscountpackage(int isDiscountpackage) {
            IsDiscountpackage = isDiscountpackage;
        }

        /**
         * IsDiscount and IsDiscountpackage are separate int fields with separate accessors.
         */
        public int getIsDiscount() {
            return IsDiscount;

        }

        public void setIsDiscount(int isDiscount) {
            IsDiscount = isDiscount;
        }

        private int IsDiscount;//是否有限时折扣

        /**
         * OrDiscount here and discount further down are two different fields with getters
         * getOrDiscount and getDiscount; XZDataBean instead maps getOrDiscount to a field named
         * Discount.
         */
        public String getOrDiscount() {
            return OrDiscount;
        }

        public void setOrDiscount(String orDiscount) {
            OrDiscount = orDiscount;
        }

        private String OrDiscount;//折扣值

        /**
         * PayType, allPayType and DepositPayType are three unrelated int fields; setting one does
         * not affect the others.
         */
        public int getPayType() {
            return PayType;
        }

        public void setPayType(int payType) {
            PayType = payType;
        }

        private  int PayType;//支付方式

        /**
         * The two Alipay amounts are Strings here and also in XZDataBean, so these two can be
         * copied between the types without conversion.
         */
        public String getAlipayTotalDiscountAmount() {
            return AlipayTotalDiscountAmount;
        }

        public void setAlipayTotalDiscountAmount(String alipayTotalDiscountAmount) {
            AlipayTotalDiscountAmount = alipayTotalDiscountAmount;
        }

        private String AlipayTotalDiscountAmount;

        public String getAlipaySubsidyAmount() {
            return AlipaySubsidyAmount;
        }

        public void setAlipaySubsidyAmount(String alipaySubsidyAmount) {
            AlipaySubsidyAmount = alipaySubsidyAmount;
        }

        private String AlipaySubsidyAmount;//支付宝补贴
        public String getInsuranceName() {
            return InsuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            InsuranceName = insuranceName;
        }

        private String InsuranceName;//保险名称

        /**
         * blindboxkeyId is a String, not a numeric id, so comparisons must use equals.
         */
        public String getBlindboxkeyId() {
            return blindboxkeyId;
        }

        public void setBlindboxkeyId(String blindboxkeyId) {
            this.blindboxkeyId = blindboxkeyId;
        }

        public String getBlindBoxName() {
            return blindBoxName;
        }

        public void setBlindBoxName(String blindBoxName) {
            this.blindBoxName = blindBoxName;
        }

        private String blindboxkeyId;//盲盒id

        private String  blindBoxName;//盲盒名称

        /**
         * A double, unlike most money fields in this class, which are Strings.
         */
        public double getHBDiscountMoney() {
            return HBDiscountMoney;
        }

        public void setHBDiscountMoney(double HBDiscountMoney) {
            this.HBDiscountMoney = HBDiscountMoney;
        }

        private double HBDiscountMoney;

        /**
         * Returns ActivityName, which is written by setOrderNewDetails below; DataBean declares no
         * setActivityName.
         */
        public String getActivityName() {
            return ActivityName;
        }

        /**
         * Stores its argument in ActivityName, so code looking for the field's setter under the
         * usual name will not find it here.
         */
        public void setOrderNewDetails(String activityName) {
            ActivityName = activityName;
        }

        private String ActivityName;

        public String getCommodityName() {
            return CommodityName;
        }

        public void setCommodityName(String commodityName) {
            CommodityName = commodityName;
        }
        private String CommodityName;
        /**
         * useCount is a String; parse it before doing any counting with it.
         */
        public String getUseCount() {
            return useCount;
        }

        public void setUseCount(String useCount) {
            this.useCount = useCount;
        }

        private String useCount;

        /**
         * An int flag; 0 when unset.
         */
        public int getDiscountisopen() {
            return discountisopen;
        }

        public void setDiscountisopen(int discountisopen) {
            this.discountisopen = discountisopen;
        }

        private int discountisopen;

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String gradeName) {
            GradeName = gradeName;
        }

        private String GradeName;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        private String discount;

        /**
         * iscoupon is a String in DataBean but an int in XZDataBean, so copying between the two
         * needs an explicit conversion such as Integer.parseInt, which throws on null or non-digit
         * text.
         */
        public String getIscoupon() {
            return iscoupon;
        }

        public void setIscoupon(String iscoupon) {
            this.iscoupon = iscoupon;
        }

        private String iscoupon;

        public String getUid() {
            return Uid;
        }

        public void setUid(String uid) {
            Uid = uid;
        }

        private String Uid;

        public String getAdminTel() {
            return adminTel;
        }

        public void setAdminTel(String adminTel) {
            this.adminTel = adminTel;
        }

        private String adminTel;

        public String getBindName() {
            return BindName;
        }

        public void setBindName(String bindName) {
            BindName = bindName;
        }

        private String BindName;

        /**
         * A String amount here; XZDataBean declares BindMoney as a double.
         */
        public String getBindMoney() {
            return BindMoney;
        }

        public void setBindMoney(String bindMoney) {
            BindMoney = bindMoney;
        }

        private String BindMoney;

        /**
         * The underscore in product_id is kept in both the field and its accessors.
         */
        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * extraFee is a double and defaults to 0.0.
         */
        public double getExtraFee() {
            return extraFee;
        }

        public void setExtraFee(double extraFee) {
            this.extraFee = extraFee;
        }

        /**
         * isFoc is an int with no restriction on its value.
         */
        public int getIsFoc() {
            return isFoc;
        }

        public void setIsFoc(int isFoc) {
            this.isFoc = isFoc;
        }

        /**
         * allPayType is read and written here, but its field is declared further down with the
         * per-channel amounts.
         */
        public int getAllPayType() {
            return allPayType;
        }

        public void setAllPayType(int allPayType) {
            this.allPayType = allPayType;
        }



        public String getWxPayTypeMoney() {
            return wxPayTypeMoney;
        }

        public void setWxPayTypeMoney(String wxPayTypeMoney) {
            this.wxPayTypeMoney = wxPayTypeMoney;
        }

        public String getZfbPayTypeMoney() {
            return zfbPayTypeMoney;
        }

        public void setZfbPayTypeMoney(String zfbPayTypeMoney) {
            this.zfbPayTypeMoney = zfbPayTypeMoney;
        }

        public String getRechargePayTypeMoney() {
            return rechargePayTypeMoney;
        }

        public void setRechargePayTypeMoney(String rechargePayTypeMoney) {
            this.rechargePayTypeMoney = rechargePayTypeMoney;
        }

        public String getCardPayTypeMoney() {
            return cardPayTypeMoney;
        }

        public void setCardPayTypeMoney(String cardPayTypeMoney) {
            this.cardPayTypeMoney = cardPayTypeMoney;
        }

        /**
         * The four channel amounts are independent Strings; nothing in this class checks that they
         * add up to TotalMoney or to any other total.
         */
        private int allPayType; //综合支付类型
        private String wxPayTypeMoney; //微信支付金额
        private String zfbPayTypeMoney; //支付宝支付金额
        private String rechargePayTypeMoney; //余额充值支付金额
        private String cardPayTypeMoney; //余额提现支付金额
        private String product_id;
        private double extraFee;
        private int isFoc;
        /**
         * Reads DepositPayType, declared just below; PayType is a separate field.
         */
        public int getDepositPayType() {
            return DepositPayType;
        }

        public void setDepositPayType(int depositPayType) {
            DepositPayType = depositPayType;
        }

        private int DepositPayType;//押金支付状态

        /**
         * CarCarDeposit, CarDeposit, ShowCarDeposit, NewCarDeposit and TotalNewdeposit are
         * separate String fields, and CutCarDeposit and TLCarDepositReduction are doubles; no
         * relation among them is enforced.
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
         * A double, 0.0 when unset.
         */
        public double getCutCarDeposit() {
            return CutCarDeposit;
        }

        public void setCutCarDeposit(double cutCarDeposit) {
            CutCarDeposit = cutCarDeposit;
        }

        private double CutCarDeposit;

        /**
         * DiffPlaceMoney is a double default 0.0, while pickupMoney and returnMoney are Strings.
         */
        public double getDiffPlaceMoney() {
            return DiffPlaceMoney;
        }

        public void setDiffPlaceMoney(double diffPlaceMoney) {
            DiffPlaceMoney = diffPlaceMoney;
        }

        private double DiffPlaceMoney;

        /**
         * A String flag; compare with equals, and expect null when never set.
         */
        public String getIsDaiPay() {
            return IsDaiPay;
        }

        public void setIsDaiPay(String isDaiPay) {
            IsDaiPay = isDaiPay;
        }

        private String IsDaiPay;

        public String getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(String basicsPrice) {
            BasicsPrice = basicsPrice;
        }


        /**
         * The Total fields below are all Strings, so a sum across them must parse each one first.
         */
        public String getTotalOrderMoney() {
            return TotalOrderMoney;
        }

        public void setTotalOrderMoney(String totalOrderMoney) {
            TotalOrderMoney = totalOrderMoney;
        }

        public String getTotalUseCarNum() {
            return TotalUseCarNum;
        }

        public void setTotalUseCarNum(String totalUseCarNum) {
            TotalUseCarNum = totalUseCarNum;
        }

        public String getTotalDiscountMoney() {
            return TotalDiscountMoney;
        }

        public void setTotalDiscountMoney(String totalDiscountMoney) {
            TotalDiscountMoney = totalDiscountMoney;
        }


        public String getTotalNewdeposit() {
            return TotalNewdeposit;
        }

        public void setTotalNewdeposit(String totalNewdeposit) {
            TotalNewdeposit = totalNewdeposit;
        }

        public String getShowCarDeposit() {
            return ShowCarDeposit;
        }

        public void setShowCarDeposit(String showCarDeposit) {
            ShowCarDeposit = showCarDeposit;
        }

        /**
         * The leading TL pair is kept in the accessor names unchanged.
         */
        public double getTLCarDepositReduction() {
            return TLCarDepositReduction;
        }

        public void setTLCarDepositReduction(double TLCarDepositReduction) {
            this.TLCarDepositReduction = TLCarDepositReduction;
        }

        private String BasicsPrice;
        private String TotalOrderMoney;
        private String TotalUseCarNum;
        private String TotalDiscountMoney;
        private String TotalNewdeposit;
        private String ShowCarDeposit;
        private double TLCarDepositReduction;

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        /**
         * In DataBean DiscountMoney is a String; in XZDataBean the field of the same name is a
         * double.
         */
        public String getDiscountMoney() {
            return DiscountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            DiscountMoney = discountMoney;
        }

        private String CouponName;//优惠券名称
        private String DiscountMoney;//优惠券金额

        /**
         * These four fields belong to each DataBean and are independent of the same-named fields
         * on OrderDetail itself.
         */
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

        private String songcheName;
        private String songcehTel;
        private String qucheName;
        private String qucheTel;

        /**
         * OrderNumber is a String, so leading zeros or letters in it survive unchanged.
         */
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

        /**
         * carType through SeatNumber are plain Strings; nothing here limits them to known values.
         */
        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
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

        public void setVariableBox(String VariableBox) {
            this.VariableBox = VariableBox;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
        }

        public String getPickupCity() {
            return PickupCity;
        }

        public void setPickupCity(String PickupCity) {
            this.PickupCity = PickupCity;
        }

        public String getPickupPlace() {
            return PickupPlace;
        }

        public void setPickupPlace(String PickupPlace) {
            this.PickupPlace = PickupPlace;
        }

        /**
         * Coordinates are kept as text; Double.parseDouble on a null value throws
         * NullPointerException and on non-numeric text throws NumberFormatException.
         */
        public String getPickupXaxis() {
            return PickupXaxis;
        }

        public void setPickupXaxis(String PickupXaxis) {
            this.PickupXaxis = PickupXaxis;
        }

        public String getPickupYaxis() {
            return PickupYaxis;
        }

        public void setPickupYaxis(String PickupYaxis) {
            this.PickupYaxis = PickupYaxis;
        }

        /**
         * The pickup and return times are stored as text with no format enforced; comparing them
         * needs parsing first.
         */
        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String YPickupCarTime) {
            this.YPickupCarTime = YPickupCarTime;
        }

        /**
         * useCarNum is a String here and in XZDataBean, while TotalUseCarNum is another String
         * field in this class.
         */
        public String getUseCarNum() {
            return useCarNum;
        }

        public void setUseCarNum(String useCarNum) {
            this.useCarNum = useCarNum;
        }

        public String getReturnCity() {
            return ReturnCity;
        }

        public void setReturnCity(String ReturnCity) {
            this.ReturnCity = ReturnCity;
        }

        public String getReturnPlace() {
            return ReturnPlace;
        }

        public void setReturnPlace(String ReturnPlace) {
            this.ReturnPlace = ReturnPlace;
        }

        public String getReturnXaxis() {
            return ReturnXaxis;
        }

        public void setReturnXaxis(String ReturnXaxis) {
            this.ReturnXaxis = ReturnXaxis;
        }

        public String getReturnYaxis() {
            return ReturnYaxis;
        }

        public void setReturnYaxis(String ReturnYaxis) {
            this.ReturnYaxis = ReturnYaxis;
        }

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String YReturnCarTime) {
            this.YReturnCarTime = YReturnCarTime;
        }

        /**
         * TotalMoney is set independently of CarMoney, EnjoyServiceMoney, nightMoney and the other
         * parts; it is not computed from them here.
         */
        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getCarMoney() {
            return CarMoney;
        }

        public void setCarMoney(String CarMoney) {
            this.CarMoney = CarMoney;
        }

        public String getEnjoyServiceMoney() {
            return EnjoyServiceMoney;
        }

        public void setEnjoyServiceMoney(String EnjoyServiceMoney) {
            this.EnjoyServiceMoney = EnjoyServiceMoney;
        }

        public String getCarDeposit() {
            return CarDeposit;
        }

        public void setCarDeposit(String CarDeposit) {
            this.CarDeposit = CarDeposit;
        }

        public String getRegulationsDeposit() {
            return RegulationsDeposit;
        }

        public void setRegulationsDeposit(String RegulationsDeposit) {
            this.RegulationsDeposit = RegulationsDeposit;
        }

        /**
         * orderStatus is free text; comparisons must use equals.
         */
        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * IsPay is a String here and in XZDataBean.
         */
        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String IsPay) {
            this.IsPay = IsPay;
        }

        public String getNightMoney() {
            return nightMoney;
        }

        public void setNightMoney(String nightMoney) {
            this.nightMoney = nightMoney;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(String ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getPickupMoney() {
            return pickupMoney;
        }

        public void setPickupMoney(String pickupMoney) {
            this.pickupMoney = pickupMoney;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        private String carType;
        private String outputVolume;   //排量
        private String VariableBox;
        private String SeatNumber;
        /**
         * companyType is an int, 0 when unset.
         */
        private int companyType; // 分公司
        private String PickupCity;// 取车城市
        private String PickupPlace;//取车地点
        private String PickupXaxis;  //取车点经度
        private String PickupYaxis; //取车点纬度

        private String ReturnCity;

        public int getCompanyType() {
            return companyType;
        }

        public void setCompanyType(int companyType) {
            this.companyType = companyType;
        }

        private String ReturnPlace;  //还车地址


        /**
         * HitCircleCity is read and written by the accessors declared just below.
         */
        private String HitCircleCity;
        private String ReturnXaxis;//还车经度
        private String ReturnYaxis; //还车纬度
        private String YPickupCarTime;

        public String getHitCircleCity() {
            return HitCircleCity;
        }

        public void setHitCircleCity(String hitCircleCity) {
            HitCircleCity = hitCircleCity;
        }


        private String YReturnCarTime;//还车时间
        private String TotalMoney;//总金额
        private String CarMoney;//车辆费用
        private String useCarNum;
        private String EnjoyServiceMoney; //服务费用
        private String CarDeposit; //车辆押金
        private String RegulationsDeposit; //保证金
        private String nightMoney;  //夜间出行费用
        private String orderStatus;  //订单状态
        private String ServiceMoney; //服务费
        private String ProductImage; //图片
        private String is_comment; // 是否点评
        private String pickupMoney;
        private String returnMoney;
        private String IsPay; //是否付清车费
    }

   /**
    * Shares many field names with DataBean but not their types: BindMoney and DiscountMoney are
    * doubles and iscoupon is an int. Code that copies from one to the other must convert these
    * fields rather than pass values across.
    */
   public static class    XZDataBean{

       private  int PayType; //支付类型
       private String BindDiscount;  //绑定优惠
       private String AlipayTotalDiscountAmount;
       private String AlipaySubsidyAmount;
       public int getRenewalSkupackageId() {
           return RenewalSkupackageId;
       }

       public void setRenewalSkupackageId(int renewalSkupackageId) {
           RenewalSkupackageId = renewalSkupackageId;
       }

       /**
        * An int id, so 0 stands for both unset and an explicit zero.
        */
       private int RenewalSkupackageId;//套餐id
       private  double BindMoney;

       public int getIsDiscountpackage() {
           return IsDiscountpackage;
       }

       public void setIsDiscountpackage(int isDiscountpackage) {
           IsDiscountpackage = isDiscountpackage;
       }

       private int IsDiscountpackage;

       private String BindName;

       public String getBlackLabelMoney() {
           return BlackLabelMoney;
       }

       public void setBlackLabelMoney(String blackLabelMoney) {
           BlackLabelMoney = blackLabelMoney;
       }

       /**
        * This BlackLabelMoney belongs to each XZDataBean and is separate from the top-level field
        * on OrderDetail.
        */
       private String BlackLabelMoney;//置黑
       private int iscoupon;
       private double DiscountMoney; //优惠券金额
       private String CouponName;//优惠券名称
       private String NightMoney; //夜间金额
       private String TotalMoney;
       private String CreateTime;
       /**
        * StartTime and EndTime are plain strings; nothing here checks their order or format.
        */
       private String StartTime;
       private String EndTime;
       private String CarMoney;
       private String EnjoyServiceMoney;
       private String useCarNum;
       private String IsPay;
       private String Discount;
       private int IsDiscount;
       private String InsuranceName;

       public int getInsuranceType() {
           return InsuranceType;
       }

       public void setInsuranceType(int insuranceType) {
           InsuranceType = insuranceType;
       }

       /**
        * InsuranceType is an int paired with the InsuranceName String; nothing links the two.
        */
       private int InsuranceType;

       public int getPayType() {
           return PayType;
       }

       public void setPayType(int payType) {
           PayType = payType;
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

       public String getInsuranceName() {
           return InsuranceName;
       }

       public void setInsuranceName(String insuranceName) {
           InsuranceName = insuranceName;
       }



       /**
        * Returns a double, unlike DataBean.getBindMoney, which returns a String.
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

       public String getBindDiscount() {
           return BindDiscount;
       }

       public void setBindDiscount(String bindDiscount) {
           BindDiscount = bindDiscount;
       }

       public int getIsDiscount() {
           return IsDiscount;
       }

       public void setIsDiscount(int isDiscount) {
           IsDiscount = isDiscount;
       }

       /**
        * Reads the Discount field; there is no OrDiscount field in XZDataBean.
        */
       public String getOrDiscount() {
           return Discount;
       }

       public void setOrDiscount(String discount) {
           Discount = discount;
       }

       /**
        * Returns an int, while the same-named getter in DataBean returns a String.
        */
       public int getIscoupon() {
           return iscoupon;
       }

       public void setIscoupon(int iscoupon) {
           this.iscoupon = iscoupon;
       }

       /**
        * Returns 0.0 when the field was never set.
        */
       public double getDiscountMoney() {
           return DiscountMoney;
       }

       public void setDiscountMoney(double discountMoney) {
           DiscountMoney = discountMoney;
       }

       public String getCouponName() {
           return CouponName;
       }

       public void setCouponName(String couponName) {
           CouponName = couponName;
       }

       public String getNightMoney() {
           return NightMoney;
       }

       public void setNightMoney(String nightMoney) {
           NightMoney = nightMoney;
       }

       public String getTotalMoney() {
           return TotalMoney;
       }

       public void setTotalMoney(String totalMoney) {
           TotalMoney = totalMoney;
       }

       public String getCreateTime() {
           return CreateTime;
       }

       public void setCreateTime(String createTime) {
           CreateTime = createTime;
       }

       public String getStartTime() {
           return StartTime;
       }

       public void setStartTime(String startTime) {
           StartTime = startTime;
       }

       public String getEndTime() {
           return EndTime;
       }

       public void setEndTime(String endTime) {
           EndTime = endTime;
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

       public void setEnjoyServiceMoney(String enjoyServiceMoney) {
           EnjoyServiceMoney = enjoyServiceMoney;
       }

       public String getUseCarNum() {
           return useCarNum;
       }

       public void setUseCarNum(String useCarNum) {
           this.useCarNum = useCarNum;
       }

       public String getIsPay() {
           return IsPay;
       }

       public void setIsPay(String isPay) {
           IsPay = isPay;
       }
   }

   /**
    * Two String fields read and written as given; PaymentSuccessDate is text, not a date type.
    */
   public static class    DaiPaiListBean{

       private String PaymentSuccessDate;
       private String TotalMoney;

       public String getPaymentSuccessDate() {
           return PaymentSuccessDate;
       }

       public void setPaymentSuccessDate(String PaymentSuccessDate) {
           this.PaymentSuccessDate = PaymentSuccessDate;
       }

       public String getTotalMoney() {
           return TotalMoney;
       }

       public void setTotalMoney(String TotalMoney) {
           this.TotalMoney = TotalMoney;
       }
   }
   /**
    * Five String fields, including the count TotalNum and the amount DaiMoney; parse them before
    * numeric use.
    */
   public static class DaiCountBean {

       private String DaiID;
       private String DaiMoney;
       private String TotalNum;
       private String DaiType;
       private String DaiPayNumber;

       public String getDaiPayNumber() {
           return DaiPayNumber;
       }

       public void setDaiPayNumber(String DaiPayNumber) {
           this.DaiPayNumber = DaiPayNumber;
       }

       public String getDaiID() {
           return DaiID;
       }

       public void setDaiID(String DaiID) {
           this.DaiID = DaiID;
       }

       public String getTotalNum() {
           return TotalNum;
       }

       public void setTotalNum(String TotalNum) {
           this.TotalNum = TotalNum;
       }

       public String getDaiType() {
           return DaiType;
       }

       public void setDaiType(String DaiType) {
           this.DaiType = DaiType;
       }

       public String getDaiMoney() {
           return DaiMoney;
       }

       public void setDaiMoney(String DaiMoney) {
           this.DaiMoney = DaiMoney;
       }
   }
    /**
     * Holds a payment_method string, a Totalamount string and a nested list result2 that is null
     * until setResult2 runs.
     */
    public static class AlipreauthrecorresultBean {

        private String payment_method;
        private String Totalamount;
        private List<Result2Bean> result2;

        public String getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(String payment_method) {
            this.payment_method = payment_method;
        }

        public String getTotalamount() {
            return Totalamount;
        }

        public void setTotalamount(String Totalamount) {
            this.Totalamount = Totalamount;
        }

        /**
         * Returns the stored list itself; changes made through it affect this object.
         */
        public List<Result2Bean> getResult2() {
            return result2;
        }

        public void setResult2(List<Result2Bean> result2) {
            this.result2 = result2;
        }

        /**
         * Declared static inside a static nested class, so it is created as new
         * OrderDetail.AlipreauthrecorresultBean.Result2Bean() without any outer instance.
         */
        public static class Result2Bean {
            private String DaiName;
            private String DaiVal;

            public String getDaiName() {
                return DaiName;
            }

            public void setDaiName(String DaiName) {
                this.DaiName = DaiName;
            }

            /**
             * DaiVal is a String, so the caller decides whether it holds a number.
             */
            public String getDaiVal() {
                return DaiVal;
            }

            public void setDaiVal(String DaiVal) {
                this.DaiVal = DaiVal;
            }
        }
    }
}
