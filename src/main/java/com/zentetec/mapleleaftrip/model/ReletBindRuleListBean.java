/*
 * Lists the bundle rules offered for a rental extension, beside BaseBean's code and message. Each
 * DataBean has an id, a name and an isCanCoupon value.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of reletBindRuleList (api/OrderList/ReletBindRuleList). code and message are those of
 * BaseBean.
 */
public class ReletBindRuleListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Despite the is- prefix this is a String, so it is compared as text rather than tested as
         * a boolean, and its getter is getIsCanCoupon.
         */
        private String isCanCoupon;
        private String bindName;
        /**
         * Kept as text, so ids compare with equals, not ==.
         */
        private String id;

        public String getIsCanCoupon() {
            return isCanCoupon;
        }

        public void setIsCanCoupon(String isCanCoupon) {
            this.isCanCoupon = isCanCoupon;
        }

        public String getBindName() {
            return bindName;
        }

        public void setBindName(String bindName) {
            this.bindName = bindName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
