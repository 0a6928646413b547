/*
 * Adds to BaseBean a public IsRent flag and a DelayOrder record holding one date string, with
 * accessors for both.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class ReletOverTime extends BaseBean {

    /**
     * Public, so code can write it directly and bypass setRent; the accessor names drop the Is
     * prefix.
     */
    public boolean IsRent;
    public DataBean DelayOrder;

    public boolean isRent() {
        return IsRent;
    }

    public void setRent(boolean isRent) {
        this.IsRent = isRent;
    }

    public DataBean getDelayOrder() {
        return DelayOrder;
    }

    public void setDelayOrder(DataBean DelayOrder) {
        this.DelayOrder = DelayOrder;
    }

    public static class DataBean {

        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
