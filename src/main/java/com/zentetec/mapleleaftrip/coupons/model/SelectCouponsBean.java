/*
 * Holds a coupon-selection response: code and message plus a DataBean that carries two counts and
 * two lists of coupons. Both lists use the same UnusedBean element type, so one entry class serves
 * both groups. Callers tell the groups apart only by which getter they call. Every member is a
 * plain getter or setter with no validation or copying.
 */
package com.zentetec.mapleleaftrip.coupons.model;

import java.util.List;

public class SelectCouponsBean {

    private String code;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading the counts or the
     * lists.
     */
    private DataBean data;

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

    public static class DataBean {

        /**
         * The counts are separate fields, not computed from list sizes. If they are set apart,
         * unusedCount can differ from getUnused().size().
         */
        private int unusedCount;
        private int pastdueCount;
        private List<UnusedBean> unused;
        /**
         * Typed as UnusedBean like unused. getPastdue returns the stored list reference as is, or
         * null if it was never set.
         */
        private List<UnusedBean> pastdue;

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

        public List<UnusedBean> getUnused() {
            return unused;
        }

        public void setUnused(List<UnusedBean> unused) {
            this.unused = unused;
        }

        public List<UnusedBean> getPastdue() {
            return pastdue;
        }

        public void setPastdue(List<UnusedBean> pastdue) {
            this.pastdue = pastdue;
        }

        /**
         * Coupon entry with the fields of the other coupon beans plus CouponPrice,
         * CouponInsuranceName and IsCarProject. Its getters return each stored value unchanged.
         */
        public static class UnusedBean {

            private String CouponId;
            private String CouponName;
            private int CouponType;
            private double CutPrice;
            private String Discount;
            private double FullCouponPrice;
            private String Remarks;
            private String EndTime;
            private int IsUse;
            private int CouponLimits;
            private double CouponPrice;
            private String CouponInsuranceName;
            private boolean IsCarProject;

            /**
             * Public fields with no accessors, read and written directly by callers. Both start
             * false on each new entry.
             */
            public boolean isB;
            public boolean isC;

            /**
             * This accessor pair follows the boolean is/set naming. JavaBeans introspection
             * therefore reports the property as carProject rather than IsCarProject.
             */
            public boolean isCarProject() {
                return IsCarProject;
            }

            public void setCarProject(boolean carProject) {
                IsCarProject = carProject;
            }

            public String getCouponInsuranceName() {
                return CouponInsuranceName;
            }

            public void setCouponInsuranceName(String couponInsuranceName) {
                CouponInsuranceName = couponInsuranceName;
            }

            public double getCouponPrice() {
                return CouponPrice;
            }

            public void setCouponPrice(double couponPrice) {
                CouponPrice = couponPrice;
            }

            public int getCouponLimits() {
                return CouponLimits;
            }

            public void setCouponLimits(int couponLimits) {
                CouponLimits = couponLimits;
            }

            public int getIsUse() {
                return IsUse;
            }

            public void setIsUse(int isUse) {
                IsUse = isUse;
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
        }
    }
}
