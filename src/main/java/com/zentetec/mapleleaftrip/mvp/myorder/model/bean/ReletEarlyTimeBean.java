/*
 * Holds an IsRent flag, false by default, and one nested DelayOrder value wrapping a single date
 * string; both fields are public and also reachable through accessors.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class ReletEarlyTimeBean extends BaseBean {
    public boolean IsRent;
    /**
     * Null until set, so getDelayOrder().getDate() throws on a fresh instance.
     */
    public DataBean DelayOrder;

    public boolean isRent() {
        return IsRent;
    }

    public void setRent(boolean rent) {
        IsRent = rent;
    }

    public DataBean getDelayOrder() {
        return DelayOrder;
    }

    public void setDelayOrder(DataBean DelayOrder) {
        this.DelayOrder = DelayOrder;
    }

    public static class DataBean {
        public String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
