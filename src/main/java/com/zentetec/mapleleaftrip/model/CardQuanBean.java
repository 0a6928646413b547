/*
 * Adds one coupon type string to BaseBean's fields; it stays null when not set and is returned
 * exactly as stored.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of CDKCheck (api/Coupon/CDK_Check). code and message are those of BaseBean.
 */
public class CardQuanBean extends BaseBean {
    private String couponType;

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
