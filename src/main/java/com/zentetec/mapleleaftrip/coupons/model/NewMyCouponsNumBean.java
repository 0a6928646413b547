/*
 * Holds a response that pairs coupon counts with one default coupon: code and message, a DataBean
 * with two integer counts, and a DefaultcouponBean with a single coupon's fields. Callers read
 * getData for the counts and getDefaultcoupon for the coupon. The two are independent objects, and
 * either is null if it was never set. All members are unguarded getters and setters over their own
 * fields.
 */
package com.zentetec.mapleleaftrip.coupons.model;

public class NewMyCouponsNumBean {

    private String code;
    private String message;
    /**
     * Null until setData is called. Once a DataBean exists its counts default to 0, so callers
     * must treat a missing object and a zero count as different cases.
     */
    private DataBean data;
    private DefaultcouponBean defaultcoupon;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DefaultcouponBean getDefaultcoupon() {
        return defaultcoupon;
    }

    public void setDefaultcoupon(DefaultcouponBean defaultcoupon) {
        this.defaultcoupon = defaultcoupon;
    }

    public static class DataBean {

        /**
         * Both counts are stored as given rather than derived from any list, so nothing here keeps
         * them in step with other coupon data.
         */
        private int unusedCount;
        private int pastdueCount;

        public int getUnusedCount() {
            return unusedCount;
        }

        public void setUnusedCount(int unusedCount) {
            this.unusedCount = unusedCount;
        }

        public int getPastdueCount() {
            return pastdueCount;
        }

        public void setPastdueCount(int pastdueCount) {
            this.pastdueCount = pastdueCount;
        }
    }

    /**
     * Single coupon record. CouponType, IsUse and CouponLimits are ints and CutPrice and
     * FullCouponPrice are doubles, while Discount and the two time fields stay strings. Among the
     * coupon beans shown, only this type has UseStartTime.
     */
    public static class DefaultcouponBean {

        private String CouponId;
        private String CouponName;
        private int CouponType;
        private double CutPrice;
        private String Discount;
        private double FullCouponPrice;
        private String Remarks;
        private String EndTime;
        private String UseStartTime;
        /**
         * Kept as an int rather than a boolean, so the setter passes any integer value through
         * unchanged.
         */
        private int IsUse;
        private int CouponLimits;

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

        public int getCouponType() {
            return CouponType;
        }

        public void setCouponType(int couponType) {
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

        public double getFullCouponPrice() {
            return FullCouponPrice;
        }

        public void setFullCouponPrice(double fullCouponPrice) {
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

        public String getUseStartTime() {
            return UseStartTime;
        }

        public void setUseStartTime(String useStartTime) {
            UseStartTime = useStartTime;
        }

        public int getIsUse() {
            return IsUse;
        }

        public void setIsUse(int isUse) {
            IsUse = isUse;
        }

        public int getCouponLimits() {
            return CouponLimits;
        }

        public void setCouponLimits(int couponLimits) {
            CouponLimits = couponLimits;
        }
    }
}
