/*
 * Lists the bundle rules bound to an order, one DataBean each, with a name, an int cheapType, a
 * day discount and a return price kept as text, and a boolean type flag. The code and message come
 * from BaseBean.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of OrBindRuleList (api/OrderList/OrBindRuleList). code and message are those of
 * BaseBean.
 */
public class OrderTaoCanBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bindName;
        /**
         * An int code whose values this class does not interpret; it is 0 when never set.
         */
        private int cheapType;
        /**
         * Kept as a String, so a caller must parse it before computing with it and must handle
         * empty or non-numeric text.
         */
        private String dayDiscount;
        private String returnPrice;
        /**
         * Defaults to false when never set.
         */
        private boolean type;

        public String getBindName() {
            return bindName;
        }

        public void setBindName(String bindName) {
            this.bindName = bindName;
        }

        public int getCheapType() {
            return cheapType;
        }

        public void setCheapType(int cheapType) {
            this.cheapType = cheapType;
        }

        public String getDayDiscount() {
            return dayDiscount;
        }

        public void setDayDiscount(String dayDiscount) {
            this.dayDiscount = dayDiscount;
        }

        public String getReturnPrice() {
            return returnPrice;
        }

        public void setReturnPrice(String returnPrice) {
            this.returnPrice = returnPrice;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
