/*
 * Holds a product list response as plain mutable objects: an envelope with a text code, a message,
 * an ossurl string and a list of DataBean entries. Each entry describes one vehicle product with
 * prices, brand and model, city, stock counts, review figures and specification text. Every
 * accessor only reads or writes a field; nothing computes a price, checks stock or validates text.
 * Unlike the two card beans, code is a String, the message field is named message, and data is a
 * list, so callers cannot handle all three envelopes with the same checks.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CardbagGetproductListBean {

    /**
     * The code is text here, so a success test compares strings, for example with equals, rather
     * than ints; an unset code is null, not 0.
     */
    private String code;
    private String message;
    /**
     * This text is kept beside the list; no method here combines it with any entry field.
     */
    private String ossurl;
    /**
     * Null until set. An empty response can only be told apart from an unset one if the setter got
     * an empty list.
     */
    private List<DataBean> data;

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
     * Static nested, so entries can be built without an envelope. The list has no size limit, no
     * order and no duplicate check.
     */
    public static class DataBean {

        /**
         * The field names begin with a capital letter (Id, ProductName) while the accessors use
         * normal camel case. By JavaBeans rules, getId yields a property named id even though the
         * field is Id. A mapper that works by field name sees the capitalised spelling; one that
         * works by accessor sees the lowercase one.
         */
        private int Id;
        private String ProductName;
        private String ProductImage;
        /**
         * BasicsPrice and OldPrice are int while BasicsPriceFirst, BasePrice and the money fields
         * are double. Mixing them in one sum promotes the ints to double. An int cannot hold a
         * fraction, so a price such as 99.5 would not fit without loss.
         */
        private int BasicsPrice;
        private double BasicsPriceFirst;
        private double ProtectionMoney;
        private double WorryFreeMoney;
        private double ServiceMoney;
        private String LabelName;
        private double BasePrice;
        /**
         * An int flag stored next to OldPrice; the class never reads it, so whether OldPrice is
         * shown is left to the reader.
         */
        private int isOpenOldPrice;
        private int OldPrice;
        private String BrandName;
        private int BrandId;
        /**
         * carModelId and carModelName start in lowercase, unlike BrandId and BrandName, so the
         * naming is mixed within one entry.
         */
        private int carModelId;
        private String carModelName;
        private String CarCityName;
        /**
         * CanUseInventory and UsableStock are two separate int counts, both 0 when unset, and
         * nothing keeps them in step.
         */
        private int CanUseInventory;
        private int UsableStock;
        /**
         * NumberOfEvaluations and EvaluationQty further down are independent int counts; setting
         * one leaves the other unchanged.
         */
        private int NumberOfEvaluations;
        /**
         * A double with no range check, so a negative value or NaN would be stored as given.
         */
        private double PositiveReviewRate;
        private String VariableBox; //变速箱
        private String gasoline; //燃油标号
        private String gasolineVolume; //油箱容积
        private String outputVolume; //出力
        private String SafetyBag; //安全气囊
        private String OneHundred; //百公里 加速
        private String SeatNumber; //座位数
        private String airfiltration; //空气过滤
        /**
         * This amount is text, while the other money values in the entry are double.
         */
        private String PreferentialAmount; //优惠金额
        private int EvaluationQty; //评价数
        private String inlet; //进气
        private String radar; //雷达信息

        /**
         * These accessors come before the fields they use. Java lets a method refer to a field
         * declared later in the class body, so the order has no effect.
         */
        public String getEnergyType() {
            return energyType;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public String getPowerType() {
            return powerType;
        }

        public void setPowerType(String powerType) {
            this.powerType = powerType;
        }

        private String energyType; //能源类型
        private String powerType; //动力类型
        private String Offeremarks;// 优惠标签

        public String getOfferemarks() {
            return Offeremarks;
        }

        public void setOfferemarks(String offeremarks) {
            // This assignment drops this. because the lowercase parameter name differs from the
            // capitalised field, so nothing is shadowed; the other setters that drop this. rely on
            // the same difference.
            Offeremarks = offeremarks;
        }

        public String getPreferentialAmount() {
            return PreferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
            PreferentialAmount = preferentialAmount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            // Assigns the capitalised field Id from the lowercase parameter; renaming either one
            // to match the other would then require this.
            Id = id;
        }

        public String getVariableBox() {
            return VariableBox;
        }

        public void setVariableBox(String variableBox) {
            VariableBox = variableBox;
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

        public int getEvaluationQty() {
            return EvaluationQty;
        }

        public void setEvaluationQty(int evaluationQty) {
            EvaluationQty = evaluationQty;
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

        public String getProductName() {
            return ProductName;
        }

        /**
         * Here the parameter has exactly the field's name, so this. is required. Without it the
         * parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public int getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(int BasicsPrice) {
            this.BasicsPrice = BasicsPrice;
        }

        public double getBasicsPriceFirst() {
            return BasicsPriceFirst;
        }

        public void setBasicsPriceFirst(double BasicsPriceFirst) {
            this.BasicsPriceFirst = BasicsPriceFirst;
        }

        public double getProtectionMoney() {
            return ProtectionMoney;
        }

        public void setProtectionMoney(double ProtectionMoney) {
            this.ProtectionMoney = ProtectionMoney;
        }

        public double getWorryFreeMoney() {
            return WorryFreeMoney;
        }

        public void setWorryFreeMoney(double WorryFreeMoney) {
            this.WorryFreeMoney = WorryFreeMoney;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(double ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public String getLabelName() {
            return LabelName;
        }

        public void setLabelName(String LabelName) {
            this.LabelName = LabelName;
        }

        public double getBasePrice() {
            return BasePrice;
        }

        public void setBasePrice(double BasePrice) {
            this.BasePrice = BasePrice;
        }

        /**
         * Returns the raw int flag with no conversion to boolean; an unset flag reads 0.
         */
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

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public int getBrandId() {
            return BrandId;
        }

        public void setBrandId(int BrandId) {
            this.BrandId = BrandId;
        }

        public int getCarModelId() {
            return carModelId;
        }

        public void setCarModelId(int carModelId) {
            this.carModelId = carModelId;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public String getCarCityName() {
            return CarCityName;
        }

        /**
         * The city name is text held as given; unlike the card beans there is no numeric city id
         * beside it.
         */
        public void setCarCityName(String CarCityName) {
            this.CarCityName = CarCityName;
        }

        public int getCanUseInventory() {
            return CanUseInventory;
        }

        public void setCanUseInventory(int CanUseInventory) {
            this.CanUseInventory = CanUseInventory;
        }

        public int getUsableStock() {
            return UsableStock;
        }

        public void setUsableStock(int UsableStock) {
            this.UsableStock = UsableStock;
        }

        public int getNumberOfEvaluations() {
            return NumberOfEvaluations;
        }

        public void setNumberOfEvaluations(int NumberOfEvaluations) {
            this.NumberOfEvaluations = NumberOfEvaluations;
        }

        public double getPositiveReviewRate() {
            return PositiveReviewRate;
        }

        public void setPositiveReviewRate(double PositiveReviewRate) {
            this.PositiveReviewRate = PositiveReviewRate;
        }

        /**
         * Like the other specification fields, this is free text with no unit or format check, and
         * it reads null when unset.
         */
        public String getAirfiltration() {
            return airfiltration;
        }

        public void setAirfiltration(String airfiltration) {
            this.airfiltration = airfiltration;
        }
    }
}
