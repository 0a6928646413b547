/*
 * Holds the card list response as BaseBean's code and message plus a list of DataBean rows, one
 * per card, each a set of plain fields with getters and setters and no logic of its own.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of userCardbagList (api/UserCardbag/UserCardbagList). code and message are those of
 * BaseBean.
 */
public class UserCardbagListBean extends BaseBean {
    /**
     * Null until setData is called, so callers must check for null as well as for an empty list
     * before reading rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card row; every value except purchaseChannels is kept as the string it was given, with
     * no parsing or checking.
     */
    public static class DataBean {
        private String cardName;
        private String secondarycardNum;
        private String initial_secondaryNum;
        private String carmodelNum;
        /**
         * cardtime is a raw string; any date format is up to whoever reads it.
         */
        private String cardtime;
        private String shopNum;
        /**
         * An int, so it reads 0 when never set and can never be null; an unset value looks the
         * same as an explicit zero.
         */
        private int purchaseChannels;
        private String procardId;
        private String cardId;

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getSecondarycardNum() {
            return secondarycardNum;
        }

        public void setSecondarycardNum(String secondarycardNum) {
            this.secondarycardNum = secondarycardNum;
        }

        public String getInitial_secondaryNum() {
            return initial_secondaryNum;
        }

        public void setInitial_secondaryNum(String initial_secondaryNum) {
            this.initial_secondaryNum = initial_secondaryNum;
        }

        public String getCarmodelNum() {
            return carmodelNum;
        }

        public void setCarmodelNum(String carmodelNum) {
            this.carmodelNum = carmodelNum;
        }

        public String getCardtime() {
            return cardtime;
        }

        public void setCardtime(String cardtime) {
            this.cardtime = cardtime;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }

        public int getPurchaseChannels() {
            return purchaseChannels;
        }

        public void setPurchaseChannels(int purchaseChannels) {
            this.purchaseChannels = purchaseChannels;
        }

        public String getProcardId() {
            return procardId;
        }

        public void setProcardId(String procardId) {
            this.procardId = procardId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
