/*
 * Holds a detail response: an int code, a message and a DataBean describing one pass offer through
 * its names, price strings, tip texts, usage-time texts, an image list and a usage-tip list. Every
 * field is public and also has a getter and setter, so a value can be read or changed either way,
 * and the accessors add no checks or copies. References start null, code starts at 0 and
 * isLimitHoliday starts false until assigned.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class SedCKDetailActivityBean {
    /**
     * Public fields let callers skip the accessors; both routes touch the same storage, so a
     * direct assignment is seen by the getter at once.
     */
    public DataBean data;
    public int code;
    public String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The only boolean in DataBean, read through getIsLimitHoliday rather than an is-prefixed
         * getter; the similar isLimitWeek is a String, so one flag is tested directly and the
         * other by comparing text.
         */
        public boolean isLimitHoliday;
        public String passName;
        public String saleNum;
        public String costInclude;
        public String takeBackType;
        public String refundTip;
        /**
         * passOriginPrice, passPrice, discountPrice, passCount and singlePassPrice are all Strings
         * and must be parsed before arithmetic; nothing here checks that they are numeric or that
         * they agree with each other.
         */
        public String passOriginPrice;
        public String passPrice;
        public String discountPrice;
        public String passCount;
        public String singlePassPrice;
        public String buyTip;
        public String useTime;
        public String isLimitWeek;
        public String unUseTime;
        public String reserveTip;
        public String passGoodsId;
        public String passId;
        /**
         * Stored and returned as the same list reference with no copy, and null unless assigned,
         * so check for null before iterating.
         */
        public List<String> passBgImgList;
        public String giveTip;
        public String sellingPoint;

        public String getPassGoodsId() {
            return passGoodsId;
        }

        public void setPassGoodsId(String passGoodsId) {
            this.passGoodsId = passGoodsId;
        }

        public String getPassId() {
            return passId;
        }

        public void setPassId(String passId) {
            this.passId = passId;
        }

        public String getPassName() {
            return passName;
        }

        public void setPassName(String passName) {
            this.passName = passName;
        }

        public List<String> getPassBgImgList() {
            return passBgImgList;
        }

        public void setPassBgImgList(List<String> passBgImgList) {
            this.passBgImgList = passBgImgList;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getCostInclude() {
            return costInclude;
        }

        public void setCostInclude(String costInclude) {
            this.costInclude = costInclude;
        }

        public String getTakeBackType() {
            return takeBackType;
        }

        public void setTakeBackType(String takeBackType) {
            this.takeBackType = takeBackType;
        }

        public String getRefundTip() {
            return refundTip;
        }

        public void setRefundTip(String refundTip) {
            this.refundTip = refundTip;
        }

        public String getPassOriginPrice() {
            return passOriginPrice;
        }

        public void setPassOriginPrice(String passOriginPrice) {
            this.passOriginPrice = passOriginPrice;
        }

        public String getPassPrice() {
            return passPrice;
        }

        public void setPassPrice(String passPrice) {
            this.passPrice = passPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getPassCount() {
            return passCount;
        }

        public void setPassCount(String passCount) {
            this.passCount = passCount;
        }

        public String getSinglePassPrice() {
            return singlePassPrice;
        }

        public void setSinglePassPrice(String singlePassPrice) {
            this.singlePassPrice = singlePassPrice;
        }

        public String getBuyTip() {
            return buyTip;
        }

        public void setBuyTip(String buyTip) {
            this.buyTip = buyTip;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getIsLimitWeek() {
            return isLimitWeek;
        }

        public void setIsLimitWeek(String isLimitWeek) {
            this.isLimitWeek = isLimitWeek;
        }

        public String getUnUseTime() {
            return unUseTime;
        }

        public void setUnUseTime(String unUseTime) {
            this.unUseTime = unUseTime;
        }

        public boolean getIsLimitHoliday() {
            return isLimitHoliday;
        }

        public void setIsLimitHoliday(boolean isLimitHoliday) {
            this.isLimitHoliday = isLimitHoliday;
        }

        public String getHolidayUnUseTime() {
            return holidayUnUseTime;
        }

        public void setHolidayUnUseTime(String holidayUnUseTime) {
            this.holidayUnUseTime = holidayUnUseTime;
        }

        /**
         * Declared between accessors; its position has no effect on the methods above that read
         * and write it.
         */
        public String holidayUnUseTime;

        public String getReserveTip() {
            return reserveTip;
        }

        public void setReserveTip(String reserveTip) {
            this.reserveTip = reserveTip;
        }

        public String getGiveTip() {
            return giveTip;
        }

        public void setGiveTip(String giveTip) {
            this.giveTip = giveTip;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        public List<String> getUseTip() {
            return useTip;
        }

        public void setUseTip(List<String> useTip) {
            this.useTip = useTip;
        }

        /**
         * A list, unlike the tip fields that are single Strings; like passBgImgList it is null
         * until assigned.
         */
        public List<String> useTip;
    }
}
