/*
 * Carries the coupon counts of one answer: the data object holds the numbers of unused, used and
 * past-due coupons as plain ints.
 */
package com.zentetec.mapleleaftrip.coupons.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of myCouponsNum (api/Coupon/MineCouponCount). code and message are those of BaseBean.
 */
public class MyCouponsNumBean extends BaseBean {
    /**
     * Stays null until set, so callers that read the counts through getData must allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A count that is never set stays at the int default of 0 and is never null.
     */
    public static class DataBean {
        private int unused;
        private int used;
        private int pastdue;

        public int getUnused() {
            return unused;
        }

        public void setUnused(int unused) {
            this.unused = unused;
        }

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getPastdue() {
            return pastdue;
        }

        public void setPastdue(int pastdue) {
            this.pastdue = pastdue;
        }
    }
}
