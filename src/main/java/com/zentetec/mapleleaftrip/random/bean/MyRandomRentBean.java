/*
 * Holds one parsed response: a code string, a message string and a list of nested DataBean
 * records, each a flat set of String fields reached only through getters and setters. Nothing here
 * converts, validates or computes. Every setter stores its argument as given, null included, and
 * every getter returns what was last stored. Any meaning or check on the values therefore belongs
 * to the code that reads them.
 */
package com.zentetec.mapleleaftrip.random.bean;

import java.util.List;

public class MyRandomRentBean {

    private String code;
    private String message;
    /**
     * setData keeps the caller's list reference and getData hands that same reference back, so a
     * change made through either side is seen by both; it stays null until setData is called.
     */
    private List<DataBean> data;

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
     * Static nested, so a record can be created without an outer MyRandomRentBean. Each field
     * below has exactly one getter and one setter, which read or write it unchanged.
     */
    public static class DataBean {

        /**
         * The field names start with a capital letter while the accessors follow getX/setX. The
         * JavaBeans property name (id, from getId) therefore differs in case from the field name
         * (Id). Code that matches by field sees Id, and code that matches by accessor sees id.
         */
        private String Id;
        private String CreateTime;
        private String PleasedName;
        private String ImageUrl;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String PleasedPrice;
        private String TermOfValidity;
        private String CouponKeyId;
        private String CouponId;
        private String CouponNumber;
        /**
         * isUpDown is the one field in this record written in lower camel case, so its setter has
         * to qualify it with this. The capitalised fields differ in case from their parameter
         * names and need no qualifier.
         */
        private String isUpDown;
        private String RuleDescription;
        private String Overdue;
        private String ExpirationTime;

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

        public String getOverdue() {
            return Overdue;
        }

        public void setOverdue(String overdue) {
            Overdue = overdue;
        }

        public String getExpirationTime() {
            return ExpirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            ExpirationTime = expirationTime;
        }

        public String getCouponId() {
            return CouponId;
        }

        public void setCouponId(String couponId) {
            CouponId = couponId;
        }
    }
}
