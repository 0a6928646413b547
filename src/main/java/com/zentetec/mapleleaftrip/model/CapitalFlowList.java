/*
 * Holds a response with a String code, a message and a list of DataBean flow records. Each record
 * is made of eight Strings: order number, create time, pay type, flow price, beizhu, flowtype,
 * isRefund and Id, all with plain getters and setters.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CapitalFlowList {

    private String code;
    private String message;
    /**
     * data starts as null, so getData returns null until setData is called.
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

    public static class DataBean {

        private String sysOrderNum;
        private String CreateTime;
        private String PayType;
        /**
         * flowPrice is text, so totals need parsing first, e.g. "12.50" to 12.50 before adding.
         */
        private String flowPrice;
        private String beizhu;
        private String flowtype;
        /**
         * isRefund is a String, not a boolean, so checks on it compare text.
         */
        private String isRefund;
        private String Id;

        public String getId() {
            return Id;
        }

        /**
         * The parameter id differs from the field Id only by case, so the assignment needs no this
         * prefix.
         */
        public void setId(String id) {
            Id = id;
        }

        public String getSysOrderNum() {
            return sysOrderNum;
        }

        public void setSysOrderNum(String sysOrderNum) {
            this.sysOrderNum = sysOrderNum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getPayType() {
            return PayType;
        }

        public void setPayType(String PayType) {
            this.PayType = PayType;
        }

        public String getFlowPrice() {
            return flowPrice;
        }

        public void setFlowPrice(String flowPrice) {
            this.flowPrice = flowPrice;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }

        public String getFlowtype() {
            return flowtype;
        }

        public void setFlowtype(String flowtype) {
            this.flowtype = flowtype;
        }

        public String getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(String isRefund) {
            this.isRefund = isRefund;
        }
    }
}
