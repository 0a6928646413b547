/*
 * Holds a response made of a numeric code, a message and a list of card entries. Each DataBean
 * describes one card: its sale window, up to four amount-and-gift tiers, a principal range, stock
 * figures and flags. The types carry data only: every getter returns its field as stored and every
 * setter replaces it, with no validation, parsing or copying of lists. Unset fields keep Java
 * defaults, so a reader gets null for Strings, Lists and memberList, 0 for the int fields, and
 * false for DataTwoBean.status.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class MapleCardListBean {

    /**
     * code is an int here, so an unset value reads as 0 rather than null.
     */
    private int code;
    private String msg;
    /**
     * The list is stored by reference, so later changes the caller makes to that same list show up
     * through getData.
     */
    private List<DataBean> data;
    /**
     * No accessor is declared for this field, so code outside this class cannot reach it through
     * the bean's methods.
     */
    private List<DataTwoBean> dataTwoBeanList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card entry. Amounts, rates, times and stock counts are kept as Strings, so any
     * arithmetic or comparison needs the caller to parse them and to handle null or non-numeric
     * text.
     */
    public static class DataBean {

        private String id;
        private String mallGoodsId;
        private String cardName;
        private String icon;
        private String saleEndTime;
        private String hours;
        private String adventTime;
        private String giftsRate;
        /**
         * The four tiers pair by suffix: amountOptions1st goes with gift1st, 2nd with gift2nd, and
         * so on. Each of the eight fields is set and read on its own, so a tier can hold an amount
         * without a gift.
         */
        private String amountOptions1st;
        private String gift1st;
        private String amountOptions2nd;
        private String gift2nd;
        private String amountOptions3rd;
        private String gift3rd;
        private String amountOptions4th;
        private String gift4th;
        /**
         * Typed as Object, so it keeps whatever value is assigned, and callers must check its
         * runtime type before casting.
         */
        private Object memberList;
        /**
         * principalAmountStart and principalAmountEnd are separate Strings, and nothing here
         * checks that the start is not above the end.
         */
        private String principalAmountStart;
        private String principalAmountEnd;

        private String stockType;
        private String stockTotalNum;
        private String currentStockTotalNum;
        private String stockTotalAmount;
        private String currentStockTotalAmount;
        /**
         * salesRate is an int while giftsRate is a String, so the two rates are read differently.
         */
        private int salesRate;
        /**
         * isMainPush is a String but isMember and isSellOut are ints, so flag checks need
         * different comparisons.
         */
        private String isMainPush;
        private int isMember;
        private int isSellOut;

        public int getIsSellOut() {
            return isSellOut;
        }

        public void setIsSellOut(int isSellOut) {
            this.isSellOut = isSellOut;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMallGoodsId() {
            return mallGoodsId;
        }

        public void setMallGoodsId(String mallGoodsId) {
            this.mallGoodsId = mallGoodsId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsMainPush() {
            return isMainPush;
        }

        public void setIsMainPush(String isMainPush) {
            this.isMainPush = isMainPush;
        }

        public String getSaleEndTime() {
            return saleEndTime;
        }

        public void setSaleEndTime(String saleEndTime) {
            this.saleEndTime = saleEndTime;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getAdventTime() {
            return adventTime;
        }

        public void setAdventTime(String adventTime) {
            this.adventTime = adventTime;
        }

        public String getGiftsRate() {
            return giftsRate;
        }

        public void setGiftsRate(String giftsRate) {
            this.giftsRate = giftsRate;
        }

        public String getAmountOptions1st() {
            return amountOptions1st;
        }

        public void setAmountOptions1st(String amountOptions1st) {
            this.amountOptions1st = amountOptions1st;
        }

        public String getGift1st() {
            return gift1st;
        }

        public void setGift1st(String gift1st) {
            this.gift1st = gift1st;
        }

        public String getAmountOptions2nd() {
            return amountOptions2nd;
        }

        public void setAmountOptions2nd(String amountOptions2nd) {
            this.amountOptions2nd = amountOptions2nd;
        }

        public String getGift2nd() {
            return gift2nd;
        }

        public void setGift2nd(String gift2nd) {
            this.gift2nd = gift2nd;
        }

        public String getAmountOptions3rd() {
            return amountOptions3rd;
        }

        public void setAmountOptions3rd(String amountOptions3rd) {
            this.amountOptions3rd = amountOptions3rd;
        }

        public String getGift3rd() {
            return gift3rd;
        }

        public void setGift3rd(String gift3rd) {
            this.gift3rd = gift3rd;
        }

        public String getAmountOptions4th() {
            return amountOptions4th;
        }

        public void setAmountOptions4th(String amountOptions4th) {
            this.amountOptions4th = amountOptions4th;
        }

        public String getGift4th() {
            return gift4th;
        }

        public void setGift4th(String gift4th) {
            this.gift4th = gift4th;
        }

        public String getPrincipalAmountStart() {
            return principalAmountStart;
        }

        public void setPrincipalAmountStart(String principalAmountStart) {
            this.principalAmountStart = principalAmountStart;
        }

        public String getPrincipalAmountEnd() {
            return principalAmountEnd;
        }

        public void setPrincipalAmountEnd(String principalAmountEnd) {
            this.principalAmountEnd = principalAmountEnd;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        /**
         * Returns the same reference that was passed to setMemberList.
         */
        public Object getMemberList() {
            return memberList;
        }

        public void setMemberList(Object memberList) {
            this.memberList = memberList;
        }

        public String getStockType() {
            return stockType;
        }

        public void setStockType(String stockType) {
            this.stockType = stockType;
        }

        public String getStockTotalNum() {
            return stockTotalNum;
        }

        public void setStockTotalNum(String stockTotalNum) {
            this.stockTotalNum = stockTotalNum;
        }

        public String getCurrentStockTotalNum() {
            return currentStockTotalNum;
        }

        public void setCurrentStockTotalNum(String currentStockTotalNum) {
            this.currentStockTotalNum = currentStockTotalNum;
        }

        public String getStockTotalAmount() {
            return stockTotalAmount;
        }

        public void setStockTotalAmount(String stockTotalAmount) {
            this.stockTotalAmount = stockTotalAmount;
        }

        public String getCurrentStockTotalAmount() {
            return currentStockTotalAmount;
        }

        public void setCurrentStockTotalAmount(String currentStockTotalAmount) {
            this.currentStockTotalAmount = currentStockTotalAmount;
        }

        public int getSalesRate() {
            return salesRate;
        }

        public void setSalesRate(int salesRate) {
            this.salesRate = salesRate;
        }
    }


    /**
     * A second entry shape with an amount pair, an int type and a boolean status. Status is read
     * through isStatus, the JavaBeans form for boolean getters.
     */
    public static class DataTwoBean {
        private String money;
        /**
         * The underscore stays in the accessor names getMoney_zs and setMoney_zs.
         */
        private String money_zs;
        private int type;
        /**
         * isStatus returns false until setStatus(true) is called.
         */
        private boolean status;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_zs() {
            return money_zs;
        }

        public void setMoney_zs(String money_zs) {
            this.money_zs = money_zs;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }


}
