/*
 * Holds one product-list result as plain fields: a code, a message, an ossurl string, one
 * BlindBoxData record and a list of DataBean records, each read and written only through matching
 * getter and setter pairs. No method computes, checks or converts anything. Each getter returns
 * exactly what its setter last stored. When nothing was set, it returns the Java default: null for
 * strings, objects and the list, 0 for int and 0.0 for double. The two nested static classes are
 * separate records with no link between them, even where they share field names such as Id,
 * blindboxRulestitle and LabelNameThree.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class ProductList {

    /**
     * Stored as text and never parsed or checked here, so a missing value reads as null rather
     * than 0.
     */
    private String code;
    private String message;
    /**
     * Stored as given; nothing in this class joins it with image fields such as ProductImage or
     * blindboxImg.
     */
    private String ossurl;
    /**
     * A single nested record kept beside the list; it stays null until setBlindboxdata is called,
     * so callers must check it before reading its fields.
     */
    private BlindBoxData blindboxdata;
    /**
     * Holds the very reference passed to setData, not a copy. Items added or removed through the
     * caller's list then show up here too. It is null, not an empty list, when never set.
     */
    private List<DataBean> data;

    public BlindBoxData getBlindboxdata() {
        return blindboxdata;
    }

    public void setBlindboxdata(BlindBoxData blindboxdata) {
        this.blindboxdata = blindboxdata;
    }

    /**
     * Standalone record whose amounts are doubles, while DataBean keeps most of its amounts as
     * strings, so values moved between the two must be parsed or formatted by the caller.
     */
    public static class BlindBoxData{

        private String Id;
        private String createTime;
        private String blindboxName;
        private String blindboxImg;
        /**
         * Unset reads as 0.0, which cannot be told apart from a real zero price.
         */
        private double blindboxPrice;
        private String blindboxCity;
        private String blindboxProductID;
        private double carDeposit;
        private double regulationsDeposit;
        /**
         * Plain int with no range enforced here; unset reads as 0.
         */
        private int isUpDown;
        private String blindboxRulestitle;
        private String blindboxInstructions;
        /**
         * Independent of DataBean's field of the same name; setting one never changes the other.
         */
        private String LabelNameThree;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBlindboxName() {
            return blindboxName;
        }

        public void setBlindboxName(String blindboxName) {
            this.blindboxName = blindboxName;
        }

        public String getBlindboxImg() {
            return blindboxImg;
        }

        public void setBlindboxImg(String blindboxImg) {
            this.blindboxImg = blindboxImg;
        }

        public double getBlindboxPrice() {
            return blindboxPrice;
        }

        public void setBlindboxPrice(double blindboxPrice) {
            this.blindboxPrice = blindboxPrice;
        }

        public String getBlindboxCity() {
            return blindboxCity;
        }

        public void setBlindboxCity(String blindboxCity) {
            this.blindboxCity = blindboxCity;
        }

        public String getBlindboxProductID() {
            return blindboxProductID;
        }

        public void setBlindboxProductID(String blindboxProductID) {
            this.blindboxProductID = blindboxProductID;
        }

        public double getCarDeposit() {
            return carDeposit;
        }

        public void setCarDeposit(double carDeposit) {
            this.carDeposit = carDeposit;
        }

        public double getRegulationsDeposit() {
            return regulationsDeposit;
        }

        public void setRegulationsDeposit(double regulationsDeposit) {
            this.regulationsDeposit = regulationsDeposit;
        }

        public int getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(int isUpDown) {
            this.isUpDown = isUpDown;
        }

        public String getBlindboxRulestitle() {
            return blindboxRulestitle;
        }

        public void setBlindboxRulestitle(String blindboxRulestitle) {
            this.blindboxRulestitle = blindboxRulestitle;
        }

        public String getBlindboxInstructions() {
            return blindboxInstructions;
        }

        public void setBlindboxInstructions(String blindboxInstructions) {
            this.blindboxInstructions = blindboxInstructions;
        }

        public String getLabelNameThree() {
            return LabelNameThree;
        }

        public void setLabelNameThree(String LabelNameThree) {
            this.LabelNameThree = LabelNameThree;
        }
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

    /**
     * Returns the stored list itself, so changes the caller makes to it change this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry. Apart from BasicsPrice, OldPrice, isOpenOldPrice and type, every value is a
     * String. Prices such as RentMoney or TotalProductPrice must be parsed by whoever does
     * arithmetic with them, and a null or non-numeric string must be handled there, since nothing
     * here validates it.
     */
    public static class DataBean {

        private String Id;
        private String ProductName;
        private String ProductImage;
        private String gasoline;
        /**
         * The only price held as a double in this record; unset reads as 0.0.
         */
        private double BasicsPrice;
        /**
         * Kept as text like the other money fields below it, so arithmetic needs parsing first:
         * adding the strings "120" and "30" with + yields "12030", not 150.
         */
        private String RentMoney;
        private String ProtectionMoney;
        private String WorryFreeMoney;
        private String ServiceMoney;
        private String gasolineVolume;
        private String SeatNumber;
        private String VariableBox;
        private String outputVolume;
        /**
         * Kept as text, so an inventory check needs parsing; an unset value is null, not zero.
         */
        private String CanUseInventory;
        private String DayProductPrice;
        private String HalfYearRent;
        /**
         * An int, so only whole amounts fit; a value like 199.5 must be cast or rounded before
         * setOldPrice, losing the fraction.
         */
        private int OldPrice;
        /**
         * Plain int flag with no accepted values defined here; unset reads as 0.
         */
        private int isOpenOldPrice;
        private String LabelName;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String LabelNameThree;
        /**
         * Separate String from LabelNameThree; nothing here ties the two together, so setting one
         * leaves the other unchanged.
         */
        private String LabelNameThreeisFlg;
        private String EvaluationQty;
        private String TotalProductPrice;
        private String blindboxId;
        /**
         * Unset reads as 0; no meaning for its values is checked here.
         */
        private int type;
        private String packageId;

        /**
         * Held as one String rather than a collection; this class does no splitting of it.
         */
        private String carList;
        private String IsPorsche;

        private String blindboxRulestitle;

        private String SafetyBag;
        private String OneHundred;
        private String inlet;
        private String radar;

        private String mhShm;

        public String getMhShm() {
            return mhShm;
        }

        public void setMhShm(String mhShm) {
            this.mhShm = mhShm;
        }

        public String getBlindboxRulestitle() {
            return blindboxRulestitle;
        }

        public void setBlindboxRulestitle(String blindboxRulestitle) {
            this.blindboxRulestitle = blindboxRulestitle;
        }

        public String getIsPorsche() {
            return IsPorsche;
        }

        public void setIsPorsche(String isPorsche) {
            // Assigns without this. because the lower-case parameter name differs from the field
            // IsPorsche. If the parameter were renamed to match the field, this line would assign
            // the parameter to itself and leave the field unchanged. setSafetyBag, setOneHundred
            // and setSeatNumber rely on the same case difference.
            IsPorsche = isPorsche;
        }

        public String getCarList() {
            return carList;
        }

        public void setCarList(String carList) {
            this.carList = carList;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBlindboxId() {
            return blindboxId;
        }

        public void setBlindboxId(String blindboxId) {
            this.blindboxId = blindboxId;
        }

        public String getTotalProductPrice() {
            return TotalProductPrice;
        }

        public void setTotalProductPrice(String TotalProductPrice) {
            this.TotalProductPrice = TotalProductPrice;
        }

        public String getEvaluationQty() {
            return EvaluationQty;
        }

        public void setEvaluationQty(String EvaluationQty) {
            this.EvaluationQty = EvaluationQty;
        }

        public String getLabelNameThreeisFlg() {
            return LabelNameThreeisFlg;
        }

        public void setLabelNameThreeisFlg(String LabelNameThreeisFlg) {
            this.LabelNameThreeisFlg = LabelNameThreeisFlg;
        }

        public String getLabelNameThree() {
            return LabelNameThree;
        }

        public void setLabelNameThree(String LabelNameThree) {
            this.LabelNameThree = LabelNameThree;
        }

        public int getIsOpenOldPrice() {
            return isOpenOldPrice;
        }

        public void setIsOpenOldPrice(int isOpenOldPrice) {
            this.isOpenOldPrice = isOpenOldPrice;
        }

        public int getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(int OldPrice) {
            this.OldPrice = OldPrice;
        }

        public String getHalfYearRent() {
            return HalfYearRent;
        }

        public void setHalfYearRent(String HalfYearRent) {
            this.HalfYearRent = HalfYearRent;
        }

        public String getDayProductPrice() {
            return DayProductPrice;
        }

        public void setDayProductPrice(String DayProductPrice) {
            this.DayProductPrice = DayProductPrice;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }

        public String getLabelNameOne() {
            return LabelNameOne;
        }

        public void setLabelNameOne(String LabelNameOne) {
            this.LabelNameOne = LabelNameOne;
        }

        public String getLabelNameTwo() {
            return LabelNameTwo;
        }

        public void setLabelNameTwo(String LabelNameTwo) {
            this.LabelNameTwo = LabelNameTwo;
        }

        public String getVariableBox() {
            return VariableBox;
        }

        public void setVariableBox(String VariableBox) {
            this.VariableBox = VariableBox;
        }

        public String getGasoline() {
            return gasoline;
        }

        public void setGasoline(String gasoline) {
            this.gasoline = gasoline;
        }

        public String getGasolineVolume() {
            return gasolineVolume;
        }

        public void setGasolineVolume(String gasolineVolume) {
            this.gasolineVolume = gasolineVolume;
        }

        public String getOutputVolume() {
            return outputVolume;
        }

        public void setOutputVolume(String outputVolume) {
            this.outputVolume = outputVolume;
        }

        public String getSafetyBag() {
            return SafetyBag;
        }

        public void setSafetyBag(String safetyBag) {
            SafetyBag = safetyBag;
        }

        public String getOneHundred() {
            return OneHundred;
        }

        public void setOneHundred(String oneHundred) {
            OneHundred = oneHundred;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            SeatNumber = seatNumber;
        }

        public String getInlet() {
            return inlet;
        }

        public void setInlet(String inlet) {
            this.inlet = inlet;
        }

        public String getRadar() {
            return radar;
        }

        public void setRadar(String radar) {
            this.radar = radar;
        }

        public String getCanUseInventory() {
            return CanUseInventory;
        }

        public void setCanUseInventory(String CanUseInventory) {
            this.CanUseInventory = CanUseInventory;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(double BasicsPrice) {
            this.BasicsPrice = BasicsPrice;
        }

        public String getRentMoney() {
            return RentMoney;
        }

        public void setRentMoney(String RentMoney) {
            this.RentMoney = RentMoney;
        }

        public String getProtectionMoney() {
            return ProtectionMoney;
        }

        public void setProtectionMoney(String ProtectionMoney) {
            this.ProtectionMoney = ProtectionMoney;
        }

        public String getWorryFreeMoney() {
            return WorryFreeMoney;
        }

        public void setWorryFreeMoney(String WorryFreeMoney) {
            this.WorryFreeMoney = WorryFreeMoney;
        }

        public String getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(String ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }
}
