/*
 * Holds one booking request: car count, pick-up and return cities, coordinates, times, places and
 * place ids, two type ints, two servicing strings and four service-hour strings. Every field is
 * public and also has a plain getter and setter, so code can write fields directly and skip the
 * setters; none of them check or convert anything. Coordinates and times are Strings, not numbers
 * or dates, so any parsing falls to the code that reads them.
 */
package com.zentetec.mapleleaftrip.model;

public class BookingInfo {
    /**
     * 用车数量
     */
    public int useCarNum;
    /**
     * 取车城市
     */
    public String pickupCity;
    /**
     * 还车城市
     */
    public String returnCity;
    /**
     * 取车点纬度
     */
    public String pickuplatitude;
    /**
     * 还车点纬度
     */
    public String returnlatitude;

    /**
     * pickupType and returnType are plain ints defaulting to 0. This class defines no values for
     * them and stores whatever int its setter is given.
     */
    public int pickupType;

    public int returnType;
    /**
     * 取车点经度
     */
    public String pickuplongitude;
    /**
     * 还车点经度
     */
    public String returnlongitude;
    /**
     * 取车时间
     */
    public String pickupTime;
    /**
     * 取车点
     */
    public String pickupPlace;
    /**
     * 取车点地址id
     */
    public String pickupPlaceId;
    /**
     * 还车时间
     */
    public String returnTime;
    /**
     * 还车点
     */
    public String returnPlace;
    /**
     * 还车点地址id
     */
    public String returnPlaceId;

    /**
     * The servicing values are Strings that start as null, so a reader gets null until one is set.
     */
    public String ckServicing;

    public String rkServicing;
    //取车服务时间 起始时间
    public String takeStartBusiness;
    //取车服务时间 结束时间
    public String takeEndBusiness;
    //还车服务时间 开始时间
    public String giveStartBusiness;
    //还车服务时间 结束时间
    public String giveEndBusiness;

    /**
     * The accessors are in a different order from the fields; each pair simply reads or writes the
     * matching public field.
     */
    public String getReturnlongitude() {
        return returnlongitude;
    }

    public void setReturnlongitude(String returnlongitude) {
        this.returnlongitude = returnlongitude;
    }

    public String getReturnPlace() {
        return returnPlace;
    }

    public void setReturnPlace(String returnPlace) {
        this.returnPlace = returnPlace;
    }

    public String getPickupPlaceId() {
        return pickupPlaceId;
    }

    public void setPickupPlaceId(String pickupPlaceId) {
        this.pickupPlaceId = pickupPlaceId;
    }


    public String getPickuplongitude() {
        return pickuplongitude;
    }

    public void setPickuplongitude(String pickuplongitude) {
        this.pickuplongitude = pickuplongitude;
    }

    public String getReturnPlaceId() {
        return returnPlaceId;
    }

    public void setReturnPlaceId(String returnPlaceId) {
        this.returnPlaceId = returnPlaceId;
    }

    /**
     * Returns 0 when the type was never set, since the int has no initializer.
     */
    public int getPickupType() {
        return pickupType;
    }

    public void setPickupType(int pickupType) {
        this.pickupType = pickupType;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    /**
     * Returns the stored text as is; no time format is enforced on pickupTime or returnTime.
     */
    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    /**
     * Latitude and longitude are Strings here, unlike the double coordinates in AddressLsBean, so
     * converting between the two needs parsing, e.g. "31.2" to 31.2.
     */
    public String getPickuplatitude() {
        return pickuplatitude;
    }

    public void setPickuplatitude(String pickuplatitude) {
        this.pickuplatitude = pickuplatitude;
    }

    public String getPickupCity() {
        return pickupCity;
    }

    public void setPickupCity(String pickupCity) {
        this.pickupCity = pickupCity;
    }

    public String getReturnCity() {
        return returnCity;
    }

    public void setReturnCity(String returnCity) {
        this.returnCity = returnCity;
    }

    public int getUseCarNum() {
        return useCarNum;
    }

    /**
     * Any int is accepted, including 0 or a negative count.
     */
    public void setUseCarNum(int useCarNum) {
        this.useCarNum = useCarNum;
    }

    public String getReturnlatitude() {
        return returnlatitude;
    }

    public void setReturnlatitude(String returnlatitude) {
        this.returnlatitude = returnlatitude;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public String getCkServicing() {
        return ckServicing;
    }

    public void setCkServicing(String ckServicing) {
        this.ckServicing = ckServicing;
    }

    public String getRkServicing() {
        return rkServicing;
    }

    public void setRkServicing(String rkServicing) {
        this.rkServicing = rkServicing;
    }

    /**
     * The four business-hour strings are stored apart from pickupTime and returnTime, and setting
     * one set never updates the other.
     */
    public String getTakeStartBusiness() {
        return takeStartBusiness;
    }

    public void setTakeStartBusiness(String takeStartBusiness) {
        this.takeStartBusiness = takeStartBusiness;
    }

    public String getTakeEndBusiness() {
        return takeEndBusiness;
    }

    public void setTakeEndBusiness(String takeEndBusiness) {
        this.takeEndBusiness = takeEndBusiness;
    }

    public String getGiveStartBusiness() {
        return giveStartBusiness;
    }

    public void setGiveStartBusiness(String giveStartBusiness) {
        this.giveStartBusiness = giveStartBusiness;
    }

    public String getGiveEndBusiness() {
        return giveEndBusiness;
    }

    public void setGiveEndBusiness(String giveEndBusiness) {
        this.giveEndBusiness = giveEndBusiness;
    }
}
