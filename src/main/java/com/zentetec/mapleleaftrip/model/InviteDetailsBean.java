/*
 * Holds the invite-record answer as plain mutable state. The outer bean carries the summary totals
 * beside a list of per-record entries, and each DataBean entry carries four text values for one
 * record. Nothing is computed or checked here. Each getter returns what its setter last stored, or
 * the Java default when nothing was set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of invitedRecordNew (api/Shareinvitation/InvitedRecordNew). code and message are those
 * of BaseBean.
 */
public class InviteDetailsBean extends BaseBean {
    /**
     * The list is kept and returned by reference, so a change made to it after setData shows
     * through getData. It stays null when never set.
     */
    private List<DataBean> data;
    /**
     * totalPrice is an int while totalNum and totalInvite are Strings, so the three totals come in
     * different types. An unset totalPrice reads as 0, not null.
     */
    private int totalPrice;
    private String totalNum;
    private String totalInvite;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalInvite() {
        return totalInvite;
    }

    public void setTotalInvite(String totalInvite) {
        this.totalInvite = totalInvite;
    }

    public static class DataBean {
        private String telphones;
        private String redSendPlace;
        private String time;
        private String couponName;

        public String getTelphones() {
            return telphones;
        }

        public void setTelphones(String telphones) {
            this.telphones = telphones;
        }

        public String getRedSendPlace() {
            return redSendPlace;
        }

        public void setRedSendPlace(String redSendPlace) {
            this.redSendPlace = redSendPlace;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }
    }
}
