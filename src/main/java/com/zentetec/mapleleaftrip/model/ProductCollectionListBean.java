/*
 * Holds a response with a code, message and ossurl plus two lists, localData and otherData, that
 * share the LocalDataBean record type. Each record carries product details: two double prices, two
 * int stock counts, a CollectionType flag and many descriptive strings. Accessors only store and
 * return fields, apart from the flag having two getters.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class ProductCollectionListBean {

    private String code;
    private String message;
    private String ossurl;
    private List<LocalDataBean> localData;
    /**
     * otherData reuses LocalDataBean, so both lists have the same record shape; both start null
     * until set.
     */
    private List<LocalDataBean> otherData;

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

    public List<LocalDataBean> getLocalData() {
        return localData;
    }

    public void setLocalData(List<LocalDataBean> localData) {
        this.localData = localData;
    }

    public List<LocalDataBean> getOtherData() {
        return otherData;
    }

    public void setOtherData(List<LocalDataBean> otherData) {
        this.otherData = otherData;
    }

    /**
     * Static nested, so a LocalDataBean needs no enclosing ProductCollectionListBean instance.
     */
    public static class LocalDataBean {

        /**
         * BasicsPrice and BasePrice are two distinct doubles defaulting to 0.0; nothing here
         * relates or derives one from the other.
         */
        private double BasicsPrice;
        /**
         * EvaluationQty is a string even though it holds a quantity, so callers must parse it
         * before counting or comparing.
         */
        private String EvaluationQty;
        /**
         * CollectionType starts as true, unlike every other field in LocalDataBean, so a fresh
         * record reads true until setCollectionType(false) is called.
         */
        private boolean CollectionType = true;
        private String LabelName;
        private double BasePrice;
        private String Id;
        private String VariableBox;
        private String gasoline;
        private String gasolineVolume;
        private String outputVolume;
        private String SafetyBag;
        private String OneHundred;
        private String SeatNumber;
        private String inlet;
        private String radar;
        private String ProductName;
        private String ProductImage;
        private String BrandName;
        private String BrandId;
        private String carModelId;
        private String carModelName;
        private String CarCityName;
        /**
         * CanUseInventory and UsableStock are separate ints defaulting to 0; no accessor ties one
         * to the other, so an unset count looks the same as zero stock.
         */
        private int CanUseInventory;
        private int UsableStock;
        private String CollectionTime;

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        /**
         * The parameter shares the field's name, so this. is required; without it the value would
         * only be assigned to the parameter.
         */
        public void setBasicsPrice(double BasicsPrice) {
            this.BasicsPrice = BasicsPrice;
        }

        public String getEvaluationQty() {
            return EvaluationQty;
        }

        public void setEvaluationQty(String EvaluationQty) {
            this.EvaluationQty = EvaluationQty;
        }

        /**
         * isCollectionType and getCollectionType both read the same field, so they always return
         * the same value.
         */
        public boolean isCollectionType() {
            return CollectionType;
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

        public boolean getCollectionType() {
            return CollectionType;
        }

        /**
         * The one setter serves both getters of CollectionType.
         */
        public void setCollectionType(boolean CollectionType) {
            this.CollectionType = CollectionType;
        }

        public String getId() {
            return Id;
        }

        /**
         * Setters store their argument as given, including null or empty strings, with no
         * validation.
         */
        public void setId(String Id) {
            this.Id = Id;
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

        public void setSafetyBag(String SafetyBag) {
            this.SafetyBag = SafetyBag;
        }

        public String getOneHundred() {
            return OneHundred;
        }

        public void setOneHundred(String OneHundred) {
            this.OneHundred = OneHundred;
        }

        public String getSeatNumber() {
            return SeatNumber;
        }

        public void setSeatNumber(String SeatNumber) {
            this.SeatNumber = SeatNumber;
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

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductImage() {
            return ProductImage;
        }

        public void setProductImage(String ProductImage) {
            this.ProductImage = ProductImage;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getBrandId() {
            return BrandId;
        }

        public void setBrandId(String BrandId) {
            this.BrandId = BrandId;
        }

        public String getCarModelId() {
            return carModelId;
        }

        public void setCarModelId(String carModelId) {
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

        public String getCollectionTime() {
            return CollectionTime;
        }

        /**
         * CollectionTime is kept as a raw string; any date ordering or formatting has to be done
         * by the caller.
         */
        public void setCollectionTime(String CollectionTime) {
            this.CollectionTime = CollectionTime;
        }
    }
}
