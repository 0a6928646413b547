/*
 * Holds the detail of one order: a code, a message and a data object of order fields. The data
 * object carries ids, amounts, tips, rent times, an image list, a status, a remaining payment time
 * and two flags; every amount and time except remainingPaymentTime is a string. Accessors do
 * nothing beyond storing and returning, so any formatting, countdown or status handling lives in
 * callers.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getRidePassOrderDetail
 * (fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderDetail). code is 200 on success.
 */
public class CkOrderDetailBean {
    /**
     * 0 when unset, which differs from 200.
     */
    private int code;
    /**
     * Null when absent; check it before reading any order field.
     */
    private DataBean data;
    /**
     * The message text; null when absent.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String passGoodsId;
        private String packetId;
        private String orderNumber;
        private String buyTip;
        /**
         * A string, so it must be parsed before any sum, and nothing here checks that it is
         * numeric.
         */
        private String orderAmount;
        private String useTime;
        /**
         * Its accessors repeat the Is prefix as isIsLimitHoliday and setIsLimitHoliday; renaming
         * them apart from the field breaks the getter and setter pairing by name. Unset it is
         * false.
         */
        private boolean isLimitHoliday;
        private String takeBackType;
        private String reserveTip;
        private String costInclude;
        private String passName;
        private String saleNum;
        /**
         * Start and end are separate strings; nothing here checks their format or that the start
         * comes before the end.
         */
        private String rentStartTime;
        private String rentEndTime;
        private String insuranceName;
        private String refundTip;
        /**
         * Stored and returned as the given list reference; null when absent, and the order of
         * images is kept as given.
         */
        private List<String> passBgImgList;
        /**
         * Status is free text here; no set of allowed values is enforced.
         */
        private String orderStatus;
        /**
         * The one int among the time values; it defaults to 0 when unset, and its unit is not
         * fixed by this class.
         */
        private int remainingPaymentTime;
        /**
         * False when unset.
         */
        private boolean buyAgain;

        public String getPassGoodsId() {
            return passGoodsId;
        }

        public void setPassGoodsId(String passGoodsId) {
            this.passGoodsId = passGoodsId;
        }

        public String getPacketId() {
            return packetId;
        }

        public void setPacketId(String packetId) {
            this.packetId = packetId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getBuyTip() {
            return buyTip;
        }

        public void setBuyTip(String buyTip) {
            this.buyTip = buyTip;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public boolean isIsLimitHoliday() {
            return isLimitHoliday;
        }

        public void setIsLimitHoliday(boolean isLimitHoliday) {
            this.isLimitHoliday = isLimitHoliday;
        }

        public String getTakeBackType() {
            return takeBackType;
        }

        public void setTakeBackType(String takeBackType) {
            this.takeBackType = takeBackType;
        }

        public String getReserveTip() {
            return reserveTip;
        }

        public void setReserveTip(String reserveTip) {
            this.reserveTip = reserveTip;
        }

        public String getCostInclude() {
            return costInclude;
        }

        public void setCostInclude(String costInclude) {
            this.costInclude = costInclude;
        }

        public String getPassName() {
            return passName;
        }

        public void setPassName(String passName) {
            this.passName = passName;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getRentStartTime() {
            return rentStartTime;
        }

        public void setRentStartTime(String rentStartTime) {
            this.rentStartTime = rentStartTime;
        }

        public String getRentEndTime() {
            return rentEndTime;
        }

        public void setRentEndTime(String rentEndTime) {
            this.rentEndTime = rentEndTime;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getRefundTip() {
            return refundTip;
        }

        public void setRefundTip(String refundTip) {
            this.refundTip = refundTip;
        }

        public List<String> getPassBgImgList() {
            return passBgImgList;
        }

        public void setPassBgImgList(List<String> passBgImgList) {
            this.passBgImgList = passBgImgList;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getRemainingPaymentTime() {
            return remainingPaymentTime;
        }

        public void setRemainingPaymentTime(int remainingPaymentTime) {
            this.remainingPaymentTime = remainingPaymentTime;
        }

        public boolean isBuyAgain() {
            return buyAgain;
        }

        public void setBuyAgain(boolean buyAgain) {
            this.buyAgain = buyAgain;
        }
    }
}
