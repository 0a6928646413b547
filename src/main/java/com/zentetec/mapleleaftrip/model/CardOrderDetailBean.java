/*
 * Holds one card order's details as plain mutable objects: an envelope with an integer code, a
 * message and one DataBean. The DataBean starts with order-level values such as ids, times,
 * amounts, a recharge status, a countdown and refund data. It then repeats, with the same names
 * and types, every card attribute that CardDetailBean.DataBean carries, ending in its own
 * restricted-products list. Every accessor is a plain read or write with no checks or derived
 * values, so consumers see exactly what was set.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * There is no inheritance between this class and CardDetailBean, so code that treats both as the
 * same shape only works while the card fields are edited in both places together.
 */
public class CardOrderDetailBean {

    /**
     * As in CardDetailBean, the code is an int that reads 0 when unset, and data stays null until
     * setData runs.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an envelope; it is a separate type from
     * CardDetailBean.DataBean even though many fields match.
     */
    public static class DataBean {

        /**
         * fyCardAccountDetailId, fyCardOrderId and fyCardOrderNumber are independent strings;
         * nothing links or checks one against another, and each is null until set.
         */
        private String fyCardAccountDetailId;
        private String fyCardOrderId;
        private String fyCardOrderNumber;
        /**
         * The creation time is text and is never parsed here, so ordering orders by it needs
         * parsing by the reader.
         */
        private String createTime;
        /**
         * The phone number is held exactly as given, with no format or length check.
         */
        private String telPhone;
        /**
         * Principal and gift amounts are text. To total them they must be parsed first. BigDecimal
         * avoids the rounding a double adds: as doubles, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private String principalAmount;
        private String giftsAmount;
        /**
         * The gift expiry time is text, not a date type; nothing here compares it with the current
         * time.
         */
        private String giftsAmountEndTime;
        /**
         * The status is free text, not an enum, so any value can be stored and callers must match
         * its exact spelling and case.
         */
        private String rechargeStatus;
        /**
         * Held as text and never decremented or tied to a clock here, so it keeps whatever value
         * was last set.
         */
        private String countdown;
        /**
         * Refund time and amount stay null until set, which is the only way this bean tells an
         * order without refund data from one that has it.
         */
        private String refundTime;
        private String refundAmount;
        /**
         * From here down the fields repeat CardDetailBean.DataBean one for one, except that the
         * list holds this file's own RestrictedProductsBean type.
         */
        private String id;
        private String cardName;
        private String icon;
        private String saleStartTime;
        private String saleEndTime;
        /**
         * An int that reads 0 when unset, while the amounts around it are text.
         */
        private int giftsRate;
        /**
         * Four fixed amount and gift text pairs, matched by suffix; an unused slot stays null, and
         * a fifth would need new fields here and in CardDetailBean.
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
         * Range bounds held as text, with no check that start is at most end or that either parses
         * as a number.
         */
        private String principalAmountStart;
        private String principalAmountEnd;
        private String availableRange;
        /**
         * int flags that read 0 when unset, unlike the String isBuy, so the flags are tested in
         * different ways.
         */
        private int isProduct;
        private int isHoliday;
        /**
         * An int with no unit or range check; a negative value would be stored unchanged.
         */
        private int giftsAmountValidityPeriod;
        private String buyRule;
        private String useRule;
        private String refundRule;
        private String otherRule;
        /**
         * A text flag that reads null when unset; its getter and setter come first in the class,
         * which does not affect behaviour.
         */
        private String isBuy;
        /**
         * Null until set; no empty list is created by default.
         */
        private List<RestrictedProductsBean> restrictedProducts;

        /**
         * Returns the stored text or null, with no conversion to a boolean.
         */
        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
        }

        public String getFyCardAccountDetailId() {
            return fyCardAccountDetailId;
        }

        public void setFyCardAccountDetailId(String fyCardAccountDetailId) {
            this.fyCardAccountDetailId = fyCardAccountDetailId;
        }

        public String getFyCardOrderId() {
            return fyCardOrderId;
        }

        public void setFyCardOrderId(String fyCardOrderId) {
            this.fyCardOrderId = fyCardOrderId;
        }

        public String getFyCardOrderNumber() {
            return fyCardOrderNumber;
        }

        public void setFyCardOrderNumber(String fyCardOrderNumber) {
            this.fyCardOrderNumber = fyCardOrderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getPrincipalAmount() {
            return principalAmount;
        }

        public void setPrincipalAmount(String principalAmount) {
            this.principalAmount = principalAmount;
        }

        public String getGiftsAmount() {
            return giftsAmount;
        }

        public void setGiftsAmount(String giftsAmount) {
            this.giftsAmount = giftsAmount;
        }

        public String getGiftsAmountEndTime() {
            return giftsAmountEndTime;
        }

        public void setGiftsAmountEndTime(String giftsAmountEndTime) {
            this.giftsAmountEndTime = giftsAmountEndTime;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSaleStartTime() {
            return saleStartTime;
        }

        public void setSaleStartTime(String saleStartTime) {
            this.saleStartTime = saleStartTime;
        }

        public String getSaleEndTime() {
            return saleEndTime;
        }

        public void setSaleEndTime(String saleEndTime) {
            this.saleEndTime = saleEndTime;
        }

        public int getGiftsRate() {
            return giftsRate;
        }

        public void setGiftsRate(int giftsRate) {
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

        public String getAvailableRange() {
            return availableRange;
        }

        public void setAvailableRange(String availableRange) {
            this.availableRange = availableRange;
        }

        public int getIsProduct() {
            return isProduct;
        }

        public void setIsProduct(int isProduct) {
            this.isProduct = isProduct;
        }

        public int getIsHoliday() {
            return isHoliday;
        }

        public void setIsHoliday(int isHoliday) {
            this.isHoliday = isHoliday;
        }

        public int getGiftsAmountValidityPeriod() {
            return giftsAmountValidityPeriod;
        }

        public void setGiftsAmountValidityPeriod(int giftsAmountValidityPeriod) {
            this.giftsAmountValidityPeriod = giftsAmountValidityPeriod;
        }

        public String getBuyRule() {
            return buyRule;
        }

        public void setBuyRule(String buyRule) {
            this.buyRule = buyRule;
        }

        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        public String getRefundRule() {
            return refundRule;
        }

        public void setRefundRule(String refundRule) {
            this.refundRule = refundRule;
        }

        public String getOtherRule() {
            return otherRule;
        }

        public void setOtherRule(String otherRule) {
            this.otherRule = otherRule;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the result change
         * this bean.
         */
        public List<RestrictedProductsBean> getRestrictedProducts() {
            return restrictedProducts;
        }

        /**
         * Stores the caller's reference, so later changes to that list remain visible here.
         */
        public void setRestrictedProducts(List<RestrictedProductsBean> restrictedProducts) {
            this.restrictedProducts = restrictedProducts;
        }

        /**
         * A separate type from CardDetailBean's nested class of the same name, with the same four
         * fields; moving entries between the two means copying each field.
         */
        public static class RestrictedProductsBean {

            private String resId;
            private String resName;
            /**
             * The city id is an int that reads 0 when unset, while the other three fields are text
             * that reads null.
             */
            private int resCityId;
            private String resCityName;

            public String getResId() {
                return resId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public String getResName() {
                return resName;
            }

            public void setResName(String resName) {
                this.resName = resName;
            }

            public int getResCityId() {
                return resCityId;
            }

            public void setResCityId(int resCityId) {
                this.resCityId = resCityId;
            }

            public String getResCityName() {
                return resCityName;
            }

            public void setResCityName(String resCityName) {
                this.resCityName = resCityName;
            }
        }
    }
}
