/*
 * Holds a response with code, message and ossurl Strings and a list of DataBean entries, each a
 * flat record of String, double and int fields. Fields are set and read only through plain getters
 * and setters with no validation, copying or derived values, so any combination of prices and
 * labels is accepted as given.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class HotCar {

    private String code;
    private String message;
    private String ossurl;
    /**
     * Null until setData runs. getData returns the very list passed in, so adding to or removing
     * from that list afterwards changes what this bean reports.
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
    /**
     * Sits between getMessage and setMessage but reads only ossurl; it has no link to the message
     * field.
     */
    public String   getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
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

        private String ID;
        private String PRODUC_TNAME;
        private String PRODUCT_IMAGE;
        private String OUTPUT_VOLUME;
        private String SEAT_NUMBER;
        private String VARIABLE_BOX;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String PRODUCT_TYPE_NAME;
        /**
         * Prices are doubles, so values such as 0.1 are held in binary floating point and sums may
         * not match exact decimal totals; an unset price reads as 0.0.
         */
        private double BasicsPrice;
        private double OldPrice;
        /**
         * An int rather than a boolean, so any value is accepted and an unset one reads as 0;
         * nothing in this class consults it when OldPrice is read.
         */
        private int isOpenOldPrice;

        public int getIsOpenOldPrice() {
            return isOpenOldPrice;
        }

        public void setIsOpenOldPrice(int isOpenOldPrice) {
            this.isOpenOldPrice = isOpenOldPrice;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        /**
         * The parameter oldPrice differs from the field OldPrice only in case, so the bare
         * assignment writes the field; the label and BasicsPrice setters use the same pattern.
         */
        public void setOldPrice(double oldPrice) {
            OldPrice = oldPrice;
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

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public double getBasicsPrice() {
            return BasicsPrice;
        }

        public void setBasicsPrice(double basicsPrice) {
            BasicsPrice = basicsPrice;
        }

        public String getPRODUC_TNAME() {
            return PRODUC_TNAME;
        }

        public void setPRODUC_TNAME(String PRODUC_TNAME) {
            this.PRODUC_TNAME = PRODUC_TNAME;
        }

        public String getPRODUCT_IMAGE() {
            return PRODUCT_IMAGE;
        }

        public void setPRODUCT_IMAGE(String PRODUCT_IMAGE) {
            this.PRODUCT_IMAGE = PRODUCT_IMAGE;
        }

        public String getPRODUCT_TYPE_NAME() {
            return PRODUCT_TYPE_NAME;
        }

        public void setPRODUCT_TYPE_NAME(String PRODUCT_TYPE_NAME) {
            this.PRODUCT_TYPE_NAME = PRODUCT_TYPE_NAME;
        }

        public String getOUTPUT_VOLUME() {
            return OUTPUT_VOLUME;
        }

        public void setOUTPUT_VOLUME(String OUTPUT_VOLUME) {
            this.OUTPUT_VOLUME = OUTPUT_VOLUME;
        }

        public String getSEAT_NUMBER() {
            return SEAT_NUMBER;
        }

        public void setSEAT_NUMBER(String SEAT_NUMBER) {
            this.SEAT_NUMBER = SEAT_NUMBER;
        }

        public String getVARIABLE_BOX() {
            return VARIABLE_BOX;
        }

        public void setVARIABLE_BOX(String VARIABLE_BOX) {
            this.VARIABLE_BOX = VARIABLE_BOX;
        }
    }
}
