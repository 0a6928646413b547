/*
 * Holds a parsed response of code, message, one extra top-level pleased_contract string and a list
 * of DataBean records. Every value is a String kept exactly as set, with no parsing or checks, and
 * null passes through unchanged. Compared with MyRandomRentBean.DataBean, the nested record here
 * adds buycount and has no CouponId, Overdue or ExpirationTime fields.
 */
package com.zentetec.mapleleaftrip.random.bean;

import java.util.List;

public class MyRandomRentBuyBean {

    private String code;
    private String message;
    /**
     * pleased_contract sits beside data rather than inside each DataBean, so it is a single value
     * for the whole response, not one per record.
     */
    private String pleased_contract;
    /**
     * setData stores the given list reference and getData returns that same reference, with no
     * copy made; it is null until set.
     */
    private List<DataBean> data;

    public String getPleased_contract() {
        return pleased_contract;
    }

    public void setPleased_contract(String pleased_contract) {
        this.pleased_contract = pleased_contract;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each field below has exactly one getter and one setter that pass the value through
     * untouched. The capitalised field names differ in case from the bean property names that the
     * accessors imply, for example field Id and property id.
     */
    public static class DataBean {

        private String Id;
        private String PleasedName;
        private String CreateTime;
        private String ImageUrl;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String PleasedPrice;
        private String TermOfValidity;
        private String CouponKeyId;
        private String CouponNumber;
        /**
         * buycount is held as a String like every other field, so a caller that needs a number
         * must parse it and handle null or non-numeric text itself.
         */
        private String buycount;
        private String isUpDown;
        private String RuleDescription;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        private String createTime;

        public String getPleasedName() {
            return PleasedName;
        }

        public void setPleasedName(String pleasedName) {
            PleasedName = pleasedName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getLabelNameOne() {
            return LabelNameOne;
        }

        public void setLabelNameOne(String labelNameOne) {
            LabelNameOne = labelNameOne;
        }

        public String getLabelNameTwo() {
            return LabelNameTwo;
        }

        public void setLabelNameTwo(String labelNameTwo) {
            LabelNameTwo = labelNameTwo;
        }

        public String getPleasedPrice() {
            return PleasedPrice;
        }

        public void setPleasedPrice(String pleasedPrice) {
            PleasedPrice = pleasedPrice;
        }

        public String getTermOfValidity() {
            return TermOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            TermOfValidity = termOfValidity;
        }

        public String getCouponKeyId() {
            return CouponKeyId;
        }

        public void setCouponKeyId(String couponKeyId) {
            CouponKeyId = couponKeyId;
        }

        public String getCouponNumber() {
            return CouponNumber;
        }

        public void setCouponNumber(String couponNumber) {
            CouponNumber = couponNumber;
        }

        public String getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(String isUpDown) {
            this.isUpDown = isUpDown;
        }

        public String getRuleDescription() {
            return RuleDescription;
        }

        public void setRuleDescription(String ruleDescription) {
            RuleDescription = ruleDescription;
        }

        public String getBuycount() {
            return buycount;
        }

        public void setBuycount(String buycount) {
            this.buycount = buycount;
        }
    }
}
