/*
 * Extends BaseBean with a list of DataBean entries, each a boolean type, a ckVerification string,
 * a productIds string and a cityName. The list is held by reference and null until setData runs.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of UserCardbacityList (api/UserCardbag/UserCardbacityList). code and message are those
 * of BaseBean.
 */
public class UserCardbacityListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * type is a primitive boolean, so it reads false both when set false and when never set;
         * productIds is one string that nothing here splits.
         */
        private boolean type;
        private String ckVerification;
        private String productIds;
        private String cityName;

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getCkVerification() {
            return ckVerification;
        }

        public void setCkVerification(String ckVerification) {
            this.ckVerification = ckVerification;
        }

        public String getProductIds() {
            return productIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
