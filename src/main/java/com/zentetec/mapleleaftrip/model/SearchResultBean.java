/*
 * Holds a search response as plain data: an int code, a message and a DataBean payload. The
 * payload groups an ossUrl string, a typed list of RentDataBean entries, an untyped notRentData
 * list, a list of ShopDtBean entries and a list of CarryPlaceDtBean entries. Every member is a
 * private field with a getter and setter, and no accessor checks, copies or converts what it is
 * given, so a reader gets back exactly the reference or value last stored. No constructor sets
 * anything, so each reference field starts null and each number starts at zero until it is
 * assigned.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class SearchResultBean {

    /**
     * As an int this reads 0 when never assigned, so a value of 0 alone cannot tell an unset code
     * from a real code of 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so a chain such as getData().getRentData() throws
     * NullPointerException on a bean that was never filled.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list getter in this class returns the stored list itself rather than a copy, so a
     * caller that adds or removes entries changes what every other holder of this bean sees.
     */
    public static class DataBean {

        /**
         * Stored exactly as given, with no check that the text is a well-formed URL.
         */
        private String ossUrl;
        private List<RentDataBean> rentData;
        /**
         * The wildcard element type means callers can read entries only as Object and must cast
         * them, and nothing but null can be added through this reference.
         */
        private List<?> notRentData;
        private List<ShopDtBean> shopDt;
        private List<CarryPlaceDtBean>carryPlaceDt;

        public String getOssUrl() {
            return ossUrl;
        }

        public void setOssUrl(String ossUrl) {
            this.ossUrl = ossUrl;
        }

        public List<RentDataBean> getRentData() {
            return rentData;
        }

        public void setRentData(List<RentDataBean> rentData) {
            this.rentData = rentData;
        }

        public List<?> getNotRentData() {
            return notRentData;
        }

        /**
         * The List<?> parameter accepts a list of any element type, for example a List<String> or
         * a List<Integer>, so the stored elements carry no type promise.
         */
        public void setNotRentData(List<?> notRentData) {
            this.notRentData = notRentData;
        }

        public List<ShopDtBean> getShopDt() {
            return shopDt;
        }

        /**
         * This is the only method that writes shopDt; the value is read back through getShopDt.
         */
        public void setShopDtX(List<ShopDtBean> shopDt) {
            this.shopDt = shopDt;
        }

        /**
         * One rentable entry whose prices, stock counts and ratings are kept as text, so every
         * numeric use needs a parse in calling code, and a null or non-numeric value fails there
         * rather than here.
         */
        public static class RentDataBean {
            private String id;
            private  String offeremarks;  //特价备注
            private  String oldPrice;     //原价
            /**
             * Typed Object, like energyType, positiveReviewRate, protectionMoney, worryFreeMoney
             * and numberOfEvaluations, so a reader must test the runtime type with instanceof
             * before treating it as a number, string or boolean.
             */
            private  Object airfiltration;

            private String seatNumber;
            private String brandId;
            private String labelName;
            private String oneHundred;
            private Object energyType;
            private String safetyBag;
            /**
             * basicsPrice and basePrice are separate fields with separate accessors; setting one
             * leaves the other unchanged.
             */
            private String basicsPrice;
            private String basePrice;
            private Object positiveReviewRate;
            private String productName;
            private String brandName;
            /**
             * usableStock and canUseInventory are independent String fields, and a setter on one
             * never updates the other.
             */
            private String usableStock;
            private String productImage;
            private  String  canUseInventory;  //可用库存
            private  Object  protectionMoney;     //防护费
            private  Object  worryFreeMoney;      //免押金
            /**
             * Stored as a String flag rather than a boolean, so a caller must compare its text,
             * and it is null when never assigned, which a caller calling equals on it has to
             * guard.
             */
            private  String  isOpenOldPrice;      //是否开启特惠
            /**
             * variableBox, gasoline, gasolineVolume, outputVolume, inlet and radar are all
             * free-form Strings; no unit, range or allowed-value check is applied to any of them.
             */
            private  String  variableBox;       //变速箱
            private  String   gasoline;              //汽油标号
            private  String   gasolineVolume;        //汽油容积
            private  String   outputVolume;     //输出容积
            private  String  inlet;             //进气
            private  String  radar;
            private String basicsPriceFirst;//首次租赁天数起
            /**
             * numberOfEvaluations (Object) and evaluationQty (String) are stored independently and
             * nothing here keeps them in step.
             */
            private Object numberOfEvaluations;
            private String serviceMoney;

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

            public Object getProtectionMoney() {
                return protectionMoney;
            }

            public void setProtectionMoney(Object protectionMoney) {
                this.protectionMoney = protectionMoney;
            }

            public Object getWorryFreeMoney() {
                return worryFreeMoney;
            }

            public void setWorryFreeMoney(Object worryFreeMoney) {
                this.worryFreeMoney = worryFreeMoney;
            }

            public String getIsOpenOldPrice() {
                return isOpenOldPrice;
            }

            public void setIsOpenOldPrice(String isOpenOldPrice) {
                this.isOpenOldPrice = isOpenOldPrice;
            }

            /**
             * Reads carModelId, which is declared further down; Java resolves instance fields
             * regardless of where in the class they appear, so this ordering compiles and behaves
             * normally.
             */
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

            private  String  carModelId;//车型id
            private  String  carModelName;//车型名称

            private String evaluationQty;
            private String carCityName;//门店城市名

            public Object getAirfiltration() {
                return airfiltration;
            }

            public void setAirfiltration(Object airfiltration) {
                this.airfiltration = airfiltration;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOfferemarks() {
                return offeremarks;
            }

            public void setOfferemarks(String offeremarks) {
                this.offeremarks = offeremarks;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            /**
             * An ordinary instance field despite sitting between methods; it starts null like the
             * other Strings.
             */
            private  String preferentialAmount ;                      //特惠金额
                    public String getPreferentialAmount() {
                return preferentialAmount;
            }

            public void setPreferentialAmount(String preferentialAmount) {
                this.preferentialAmount = preferentialAmount;
            }
                public String getBasicsPriceFirst() {
                return basicsPriceFirst;
            }

            public void setBasicsPriceFirst(String basicsPriceFirst) {
                this.basicsPriceFirst = basicsPriceFirst;
            }


            public Object getNumberOfEvaluations() {
                return numberOfEvaluations;
            }

            public void setNumberOfEvaluations(Object numberOfEvaluations) {
                this.numberOfEvaluations = numberOfEvaluations;
            }
            public Object getEnergyType() {
                return energyType;
            }

            public void setEnergyType(Object energyType) {
                this.energyType = energyType;
            }
            public String getEvaluationQty() {
                return evaluationQty;
            }

            public void setEvaluationQty(String evaluationQty) {
                this.evaluationQty = evaluationQty;
            }
            public String getCanUseInventory() {
                return canUseInventory;
            }

            public void setCanUseInventory(String canUseInventory) {
                this.canUseInventory = canUseInventory;
            }
            public String getVariableBox() {
                return variableBox;
            }

            public void setVariableBox(String variableBox) {
                this.variableBox = variableBox;
            }
            public String getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getOneHundred() {
                return oneHundred;
            }


            public void setOneHundred(String oneHundred) {
                this.oneHundred = oneHundred;
            }

            public String getSafetyBag() {
                return safetyBag;
            }


            public void setSafetyBag(String safetyBag) {
                this.safetyBag = safetyBag;
            }

            public String getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(String serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            public String getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public String getCarCityName() {
                return carCityName;
            }

            public void setCarCityName(String carCityName) {
                this.carCityName = carCityName;
            }
            public String getBasicsPrice() {
                return basicsPrice;
            }

            public void setBasicsPrice(String basicsPrice) {
                this.basicsPrice = basicsPrice;
            }

            public Object getPositiveReviewRate() {
                return positiveReviewRate;
            }

            public void setPositiveReviewRate(Object positiveReviewRate) {
                this.positiveReviewRate = positiveReviewRate;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUsableStock() {
                return usableStock;
            }

            public void setUsableStock(String usableStock) {
                this.usableStock = usableStock;
            }


            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }
        }

        /**
         * One shop entry whose longitude and latitude are Strings, unlike CarryPlaceDtBean, so a
         * caller parses them and an unset coordinate is null rather than 0.0.
         */
        public static class ShopDtBean {

            private String shopId;
            private String shopName;
            private String shopAdress;
            private String longitude;
            private String latitude;
            /**
             * rkServicing and ckServicing carry the same names in CarryPlaceDtBean, but nothing
             * converts one bean to the other, so copying between them goes field by field.
             */
            private String rkServicing;
            private String ckServicing;
            /**
             * startBusiness and endBusiness are Strings with no format or ordering check, so an
             * end earlier than the start is stored as given.
             */
            private String startBusiness;
            private String endBusiness;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAdress() {
                return shopAdress;
            }

            public void setShopAdress(String shopAdress) {
                this.shopAdress = shopAdress;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getRkServicing() {
                return rkServicing;
            }

            public void setRkServicing(String rkServicing) {
                this.rkServicing = rkServicing;
            }

            public String getCkServicing() {
                return ckServicing;
            }

            public void setCkServicing(String ckServicing) {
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
         * These accessors belong to DataBean even though they follow ShopDtBean; like the other
         * lists they store and return the reference itself.
         */
        public List<CarryPlaceDtBean> getCarryPlaceDt() {
            return carryPlaceDt;
        }

        public void setCarryPlaceDt(List<CarryPlaceDtBean> carryPlaceDt) {
            this.carryPlaceDt = carryPlaceDt;
        }
        /**
         * One carry-place entry; it repeats the business-hours and servicing fields of ShopDtBean
         * and adds distance, carryMoney and place fields.
         */
        public static class CarryPlaceDtBean{

            /**
             * Held as text, so sorting entries by this field as Strings orders them lexically, for
             * example "10" before "9"; parse it first to get numeric order.
             */
            private String distance;
            /**
             * Primitive doubles read 0.0 when never assigned, so this field alone cannot tell a
             * missing coordinate from an actual 0.0.
             */
            private double longitude;
            private double latitude;
            private String ckServicing;
            private String rkServicing;
            private String startBusiness;
            private String endBusiness;
            private String placeAddress;
            private String placeName;
            /**
             * Stored as text like the RentDataBean prices, so any arithmetic on it needs a parse
             * first.
             */
            private String carryMoney;
            /**
             * placeId is the only identifier in this bean, and nothing links an entry here to an
             * entry of the shopDt list.
             */
            private String placeId;

            public String getPlaceId() {
                return placeId;
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public String getPlaceAddress() {
                return placeAddress;
            }

            public void setPlaceAddress(String placeAddress) {
                this.placeAddress = placeAddress;
            }

            public String getCarryMoney() {
                return carryMoney;
            }

            public void setCarryMoney(String carryMoney) {
                this.carryMoney = carryMoney;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getRkServicing() {
                return rkServicing;
            }

            public void setRkServicing(String rkServicing) {
                this.rkServicing = rkServicing;
            }

            public String getCkServicing() {
                return ckServicing;
            }

            public void setCkServicing(String ckServicing) {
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
    }
}
