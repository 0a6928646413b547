/*
 * Holds a coupon-list reply: the inherited status pair and entries with a type code, its type
 * name, a coupon name and two amount texts. The class only stores values. Which of discount or
 * cutPrice applies to a coupon is not decided here.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getNewPeopleCoupon (api/Coupon/NewPeopleCoupon). code and message are those of
 * BaseBean.
 */
public class NewPeopleCouponBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String couponTypeName;
        private String couponName;
        /**
         * Kept as text next to couponTypeName; the class does not tie one to the other.
         */
        private String couponType;
        /**
         * Both discount and cutPrice are strings, so their numeric values need parsing before use.
         */
        private String discount;
        private String cutPrice;

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCutPrice() {
            return cutPrice;
        }

        public void setCutPrice(String cutPrice) {
            this.cutPrice = cutPrice;
        }
    }
}
