/*
 * Holds a coupon-list response: a code and a message string, plus a list of DataBean entries that
 * each carry one coupon's fields. Every member is a plain getter or setter over its own field with
 * no checks. Nulls pass straight through, and unset numeric fields stay 0.
 */
package com.zentetec.mapleleaftrip.coupons.model;

import java.util.List;

public class MyCouponsBean {

    private String code;
    private String message;
    /**
     * getData returns the same list reference that setData stored, without copying it. It is null
     * until set, so callers must check it before iterating.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon entry. Here Discount, FullCouponPrice and CouponType are strings, while CutPrice
     * is a double and CouponLimits an int. NewMyCouponsNumBean and SelectCouponsBean use numeric
     * types for CouponType and FullCouponPrice instead.
     */
    public static class DataBean {

        private String CouponId;
        private String CouponName;
        private String CouponType;
        private String Discount;
        private String FullCouponPrice;
        private String Remarks;
        private String EndTime;
        private double CutPrice;
        private int CouponLimits;

        /**
         * isB and isC are public fields with no accessors, so callers read and write them
         * directly. Both start false on each new entry.
         */
        public boolean isB;
        public boolean isC;

        public int getCouponLimits() {
            return CouponLimits;
        }

        public void setCouponLimits(int couponLimits) {
            CouponLimits = couponLimits;
        }


        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String couponId) {
            CouponId = couponId;
        }

        public String getCouponName() {
            return CouponName;
        }

        public void setCouponName(String couponName) {
            CouponName = couponName;
        }

        public String getCouponType() {
            return CouponType;
        }

        public void setCouponType(String couponType) {
            CouponType = couponType;
        }

        public double getCutPrice() {
            return CutPrice;
        }

        public void setCutPrice(double cutPrice) {
            CutPrice = cutPrice;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String discount) {
            Discount = discount;
        }

        public String getFullCouponPrice() {
            return FullCouponPrice;
        }

        public void setFullCouponPrice(String fullCouponPrice) {
            FullCouponPrice = fullCouponPrice;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

    }
}
