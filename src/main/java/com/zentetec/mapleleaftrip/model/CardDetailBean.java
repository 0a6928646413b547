/*
 * Holds one card's details as plain mutable objects: an envelope with an integer code, a message
 * and a single DataBean. The DataBean carries the card's text and numeric attributes and a list of
 * RestrictedProductsBean entries. No method computes, converts or checks anything: each getter
 * returns its field as stored and each setter overwrites it, so whatever fills the object decides
 * every value. The nested classes are static, so a DataBean or an entry can be created and filled
 * on its own. Nothing is synchronized, so sharing one instance across threads needs outside
 * coordination.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CardDetailBean {

    /**
     * An unset code reads as 0, so a bean that was never filled cannot be told apart from one
     * whose code really is 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a chained call such as getData().getCardName() on an
     * unfilled envelope throws NullPointerException.
     */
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
     * Static nested, so an instance keeps no reference to a CardDetailBean and can be built,
     * passed around or reused apart from any envelope.
     */
    public static class DataBean {

        private String id;
        private String cardName;
        private String icon;
        /**
         * Both ends of the sale window are raw text and nothing here parses them, so comparing
         * them as times is up to the reader and depends on whatever format was set.
         */
        private String saleStartTime;
        private String saleEndTime;
        /**
         * An integer, unlike the text amounts around it; it reads 0 when unset, so 0 cannot be
         * told apart from an absent rate.
         */
        private int giftsRate;
        /**
         * There are four fixed slots of amount and gift text, paired by the 1st, 2nd, 3rd and 4th
         * suffix. A fifth tier would need new fields and accessors, and an unused slot just stays
         * null.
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
         * This is the start and end of a range, both held as text. Nothing makes sure start is at
         * most end or that either is numeric. Parse both before comparing them; a null or
         * non-numeric value then fails at that parse, not here.
         */
        private String principalAmountStart;
        private String principalAmountEnd;
        private String availableRange;
        /**
         * isProduct and isHoliday are int flags while isBuy is a String, so the three are tested
         * differently; an unset int flag reads 0 and an unset isBuy reads null.
         */
        private int isProduct;
        private int isHoliday;
        private int giftsAmountValidityPeriod;
        /**
         * The four rule texts are kept verbatim; no method in this class reads or formats them.
         */
        private String buyRule;
        private String useRule;
        private String refundRule;
        private String otherRule;
        private String isBuy;
        /**
         * Null until set; no empty list is created by default, so iterating it unchecked can throw
         * NullPointerException.
         */
        private List<RestrictedProductsBean> restrictedProducts;

        /**
         * Returns the raw text or null; compare its content with equals rather than ==, since two
         * equal strings need not be the same object.
         */
        public String getIsBuy() {
            return isBuy;
        }

        public void setIsBuy(String isBuy) {
            this.isBuy = isBuy;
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
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<RestrictedProductsBean> getRestrictedProducts() {
            return restrictedProducts;
        }

        /**
         * Keeps the caller's list reference, so changes the caller later makes to that list show
         * through getRestrictedProducts.
         */
        public void setRestrictedProducts(List<RestrictedProductsBean> restrictedProducts) {
            this.restrictedProducts = restrictedProducts;
        }

        /**
         * Each entry pairs an item id and name with its city as both a number and a name. This
         * class is distinct from the same-named class nested in CardOrderDetailBean, so a list of
         * one cannot be passed to the other's setter without copying each entry.
         */
        public static class RestrictedProductsBean {

            private String resId;
            private String resName;
            /**
             * The city id is an int while resId is text, so when unset resCityId reads 0 but resId
             * reads null.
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
