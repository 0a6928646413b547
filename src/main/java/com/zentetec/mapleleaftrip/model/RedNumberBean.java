/*
 * Reports the user's red envelope figures: a DataBean with a double limit and an int unused count,
 * beside BaseBean's code and message.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of SelectRedEnvelopeNum (api/Coupon/SelectRedEnvelopeNum). code and message are those
 * of BaseBean.
 */
public class RedNumberBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A double, so an amount such as 0.1 may not be held exactly; round it when showing it.
         */
        private double redEnvelopeLimit;
        /**
         * Reads 0 both when nothing is unused and when the value was never set.
         */
        private int unusedCount;

        public double getRedEnvelopeLimit() {
            return redEnvelopeLimit;
        }

        public void setRedEnvelopeLimit(double redEnvelopeLimit) {
            this.redEnvelopeLimit = redEnvelopeLimit;
        }

        public int getUnusedCount() {
            return unusedCount;
        }

        public void setUnusedCount(int unusedCount) {
            this.unusedCount = unusedCount;
        }
    }
}
