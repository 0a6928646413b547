/*
 * Holds a list answer as plain mutable state: a status code, a message and a list of DataBean
 * entries, each entry being ten text fields. The class does not extend BaseBean and declares its
 * own code and message. No value is checked or converted, and each getter returns what its setter
 * last stored.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getInvoiceList (invoice-management-app/userCompany/getUserCompanyPage). code is 200
 * on success.
 */
public class InvoiceHeadListBean {
    /**
     * An int that defaults to 0, so a bean whose code was never set reads as 0. That is not 200,
     * so it counts as failure.
     */
    private int code;
    /**
     * Stays null when never set, and a null list and an empty list are distinct values here.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private String type;
        /**
         * isDefault is a String, not a boolean, so any test of it has to compare text.
         */
        private String isDefault;
        private String gsmc;
        private String nsrsbh;
        private String zcdh;
        private String zcdz;
        private String khyh;
        private String yhzh;
        private String bz;
        /**
         * Every entry field, id included, is a String, so ids compare as text and keep their exact
         * characters, leading zeros included.
         */
        private String id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getGsmc() {
            return gsmc;
        }

        public void setGsmc(String gsmc) {
            this.gsmc = gsmc;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }

        public void setNsrsbh(String nsrsbh) {
            this.nsrsbh = nsrsbh;
        }

        public String getZcdh() {
            return zcdh;
        }

        public void setZcdh(String zcdh) {
            this.zcdh = zcdh;
        }

        public String getZcdz() {
            return zcdz;
        }

        public void setZcdz(String zcdz) {
            this.zcdz = zcdz;
        }

        public String getKhyh() {
            return khyh;
        }

        public void setKhyh(String khyh) {
            this.khyh = khyh;
        }

        public String getYhzh() {
            return yhzh;
        }

        public void setYhzh(String yhzh) {
            this.yhzh = yhzh;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
