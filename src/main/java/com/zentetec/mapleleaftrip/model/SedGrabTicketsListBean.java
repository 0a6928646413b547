/*
 * Holds a response as plain mutable state: a numeric code, a message and a list of DataBean
 * entries, each entry a flat set of coupon-related fields. Nothing here validates or converts
 * values. The object is filled through the setters and read back through the getters, and every
 * getter hands back the stored value or reference as is. Until a setter runs, object fields read
 * as null and code reads as 0, which does not match the 200 of success.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of selectCardGrabbing (fy-wrap-api/wrap/api/app/CardGrabbing/v1/selectCardGrabbing).
 * code is 200 on success.
 */
public class SedGrabTicketsListBean {
    private int code;
    /**
     * The list reference is stored and returned without copying, so changes a caller makes through
     * getData show up in this object; it is null until setData runs.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry of the list. Every field starts at its Java default and is set independently, so
     * any mix of set and unset fields can occur.
     */
    public static class DataBean {
        private String state;
        private String executionTime;
        /**
         * seconds is a long while executionTime is text, and nothing here ties the two together,
         * so they can disagree.
         */
        private long seconds;
        /**
         * isDefault and couponType are ints defaulting to 0, so an entry whose value was never set
         * looks the same as one set to 0.
         */
        private int isDefault;
        private int couponType;
        /**
         * Price and discount values are kept as text and nothing here parses them, so a caller
         * doing arithmetic must parse them and handle null.
         */
        private String cutPrice;
        private String discount;
        private String fullCouponPrice;
        private String couponName;
        /**
         * isUseAvailableHoliday and buttonStatus are free text; no set of allowed values is
         * enforced.
         */
        private String isUseAvailableHoliday;
        private String buttonStatus;
        private String id;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getExecutionTime() {
            return executionTime;
        }

        public void setExecutionTime(String executionTime) {
            this.executionTime = executionTime;
        }

        public long getSeconds() {
            return seconds;
        }

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getFullCouponPrice() {
            return fullCouponPrice;
        }

        public void setFullCouponPrice(String fullCouponPrice) {
            this.fullCouponPrice = fullCouponPrice;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getIsUseAvailableHoliday() {
            return isUseAvailableHoliday;
        }

        public void setIsUseAvailableHoliday(String isUseAvailableHoliday) {
            this.isUseAvailableHoliday = isUseAvailableHoliday;
        }

        public String getButtonStatus() {
            return buttonStatus;
        }

        public void setButtonStatus(String buttonStatus) {
            this.buttonStatus = buttonStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
