/*
 * Holds a response whose data is a list of DataBean entries, each describing one rental record
 * through product, shop, timing, price and flag fields, alongside a message and an int code.
 * Fields are public and also exposed through getters and setters that neither check nor copy
 * values, so the list and its entries are shared by reference. Flags are ints that read 0 when
 * never assigned, while text, price and coordinate values are Strings that read null.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class TailwindCarClientBaseBean {
    /**
     * Returned as the stored reference; an empty list and a null list are different states, and
     * iterating without a null check fails on the null one.
     */
    public List<DataBean> data;
    public String msg;
    public int code;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * rentType : 出租类型
         * rentStartTimeStr / rentEndTimeStr : 出租时间提示
         * isReserve : 是否预约取车
         * isStartOpen : 是否到达开仓时间
         * distanceTime : 距离开仓时间
         * isToDay : 是否当天：0否，1：是
         */

        public int distanceTime;
        /**
         * An int, so an unassigned rentType reads 0 and cannot be told apart from an explicit type
         * of 0.
         */
        public int rentType;
        public String rentStartTimeStr;
        public String rentEndTimeStr;
        /**
         * id, detailId and productId are three separate String identifiers; setting one never
         * changes the others.
         */
        public String id;
        public String detailId;
        public String productId;
        public String productName;
        public String coverUrl;
        /**
         * A String rather than an int, so a caller parses it before counting or comparing days.
         */
        public String dayNumber;
        public String pickupCarShopName;
        public String returnCarShopName;
        /**
         * isReserve, isInsurance, isStartOpen, isRenewal and isToDay are ints, not booleans, so
         * callers compare them with specific values; the 0 and 1 noted for isToDay are not
         * enforced, and any int is stored unchanged.
         */
        public int isReserve;
        public int isInsurance;
        public int isStartOpen;
        public int isRenewal;
        public int isToDay;
        /**
         * discountPrice and activePriceYuan are price texts parsed by callers; nothing here
         * relates one to the other.
         */
        public String discountPrice;
        public String activeOpenTimeStr;
        public String activePriceYuan;
        public String pickupCarShopAddress;
        public String returnCarShopAddress;
        /**
         * Pickup and return coordinates are Strings in separate longitude and latitude fields; to
         * build a map point a caller parses each one, and Double.parseDouble on a null value
         * throws NullPointerException while non-numeric text throws NumberFormatException.
         */
        public String pickupCarShopLongitude;
        public String pickupCarShopLatitude;
        public String returnCarShopLongitude;
        public String returnCarShopLatitude;
        /**
         * Null until assigned, and getTags hands back that same list, so changes through it are
         * shared.
         */
        public List<String> tags;
        /**
         * A third time text beside rentStartTimeStr and rentEndTimeStr; nothing in this class
         * derives it from them or keeps the three consistent.
         */
        public String rentTimeStr;

        public int getDistanceTime() {
            return distanceTime;
        }

        public void setDistanceTime(int distanceTime) {
            this.distanceTime = distanceTime;
        }

        public int getRentType() {
            return rentType;
        }

        public void setRentType(int rentType) {
            this.rentType = rentType;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getRentStartTimeStr() {
            return rentStartTimeStr;
        }

        public void setRentStartTimeStr(String rentStartTimeStr) {
            this.rentStartTimeStr = rentStartTimeStr;
        }

        public String getRentEndTimeStr() {
            return rentEndTimeStr;
        }

        public void setRentEndTimeStr(String rentEndTimeStr) {
            this.rentEndTimeStr = rentEndTimeStr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getDayNumber() {
            return dayNumber;
        }

        public void setDayNumber(String dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getIsInsurance() {
            return isInsurance;
        }

        public void setIsInsurance(int isInsurance) {
            this.isInsurance = isInsurance;
        }

        public String getActiveOpenTimeStr() {
            return activeOpenTimeStr;
        }

        public void setActiveOpenTimeStr(String activeOpenTimeStr) {
            this.activeOpenTimeStr = activeOpenTimeStr;
        }

        public String getActivePriceYuan() {
            return activePriceYuan;
        }

        public void setActivePriceYuan(String activePriceYuan) {
            this.activePriceYuan = activePriceYuan;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getPickupCarShopName() {
            return pickupCarShopName;
        }

        public void setPickupCarShopName(String pickupCarShopName) {
            this.pickupCarShopName = pickupCarShopName;
        }

        public String getReturnCarShopName() {
            return returnCarShopName;
        }

        public void setReturnCarShopName(String returnCarShopName) {
            this.returnCarShopName = returnCarShopName;
        }

        public String getRentTimeStr() {
            return rentTimeStr;
        }

        public void setRentTimeStr(String rentTimeStr) {
            this.rentTimeStr = rentTimeStr;
        }

        public int getIsStartOpen() {
            return isStartOpen;
        }

        public void setIsStartOpen(int isStartOpen) {
            this.isStartOpen = isStartOpen;
        }

        public String getPickupCarShopAddress() {
            return pickupCarShopAddress;
        }

        public void setPickupCarShopAddress(String pickupCarShopAddress) {
            this.pickupCarShopAddress = pickupCarShopAddress;
        }

        public String getReturnCarShopAddress() {
            return returnCarShopAddress;
        }

        public void setReturnCarShopAddress(String returnCarShopAddress) {
            this.returnCarShopAddress = returnCarShopAddress;
        }

        public String getPickupCarShopLongitude() {
            return pickupCarShopLongitude;
        }

        public void setPickupCarShopLongitude(String pickupCarShopLongitude) {
            this.pickupCarShopLongitude = pickupCarShopLongitude;
        }

        public String getPickupCarShopLatitude() {
            return pickupCarShopLatitude;
        }

        public void setPickupCarShopLatitude(String pickupCarShopLatitude) {
            this.pickupCarShopLatitude = pickupCarShopLatitude;
        }

        public String getReturnCarShopLongitude() {
            return returnCarShopLongitude;
        }

        public void setReturnCarShopLongitude(String returnCarShopLongitude) {
            this.returnCarShopLongitude = returnCarShopLongitude;
        }

        public String getReturnCarShopLatitude() {
            return returnCarShopLatitude;
        }

        public void setReturnCarShopLatitude(String returnCarShopLatitude) {
            this.returnCarShopLatitude = returnCarShopLatitude;
        }

        public int getIsToDay() {
            return isToDay;
        }

        public void setIsToDay(int isToDay) {
            this.isToDay = isToDay;
        }

        public int getIsReserve() {
            return isReserve;
        }

        public void setIsReserve(int isReserve) {
            this.isReserve = isReserve;
        }

        public int getIsRenewal() {
            return isRenewal;
        }

        public void setIsRenewal(int isRenewal) {
            this.isRenewal = isRenewal;
        }
    }
}
