/*
 * Holds one coupon-choice result: a code and message plus a DataBean carrying two counts and a
 * list of UnusedBean entries, all reached through getters and setters with no logic of their own.
 * Callers go through getData() and then getUnused(); either may be null when never set.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class RedPacketChoiceBean {

    private String code;
    private String message;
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

        private int unusedCount;
        private int pastdueCount;
        /**
         * The list and unusedCount are set separately and nothing here keeps them in step, so
         * unused.size() may differ from unusedCount. For example, setting a 3-item list leaves
         * unusedCount at 0 unless setUnusedCount(3) is also called.
         */
        private List<UnusedBean> unused;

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

        /**
         * Per-entry record; CutPrice and FullCouponPrice are doubles, while EndTime and
         * UseStartTime are plain Strings with no date parsing here.
         */
        public static class UnusedBean {

            private int CouponId;
            private String CouponName;
            private double CutPrice;
            private double FullCouponPrice;
            private String Remarks;
            private String EndTime;
            private String UseStartTime;
            /**
             * An int rather than a boolean; unset reads as 0.
             */
            private int IsUse;
            /**
             * Starts false for every new entry and changes only through setYz.
             */
            private boolean yz = false;
            /**
             * Also starts false and is independent of yz; setting one never changes the other.
             */
            private boolean zk = false;

            public boolean isYz() {
                return yz;
            }

            public void setYz(boolean yz) {
                this.yz = yz;
            }

            public boolean isZk() {
                return zk;
            }

            public void setZk(boolean zk) {
                this.zk = zk;
            }

            public int getCouponId() {
                return CouponId;
            }

            public void setCouponId(int CouponId) {
                this.CouponId = CouponId;
            }

            public String getCouponName() {
                return CouponName;
            }

            public void setCouponName(String CouponName) {
                this.CouponName = CouponName;
            }

            public double getCutPrice() {
                return CutPrice;
            }

            public void setCutPrice(double CutPrice) {
                this.CutPrice = CutPrice;
            }

            public double getFullCouponPrice() {
                return FullCouponPrice;
            }

            public void setFullCouponPrice(double FullCouponPrice) {
                this.FullCouponPrice = FullCouponPrice;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String Remarks) {
                this.Remarks = Remarks;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getUseStartTime() {
                return UseStartTime;
            }

            public void setUseStartTime(String UseStartTime) {
                this.UseStartTime = UseStartTime;
            }

            public int getIsUse() {
                return IsUse;
            }

            public void setIsUse(int IsUse) {
                this.IsUse = IsUse;
            }
        }
    }
}
