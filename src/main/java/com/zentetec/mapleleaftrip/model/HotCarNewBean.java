/*
 * Same response shape as HotCar: code, message and ossurl Strings plus a list of DataBean records
 * with identical product, label and price fields. Its DataBean adds one more int, type, with an
 * explicit initial value of 0. Every other member is a plain getter/setter pair with no validation
 * or copying.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class HotCarNewBean {

    private String code;
    private String message;
    private String ossurl;
    /**
     * getData returns this list reference itself; null means setData was never called or was given
     * null.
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

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These fields match HotCar.DataBean one for one, but neither class extends the other, so
         * converting between them means copying each field.
         */
        private String ID;
        private String PRODUC_TNAME;
        private String PRODUCT_IMAGE;
        private String OUTPUT_VOLUME;
        private String SEAT_NUMBER;
        private String VARIABLE_BOX;
        private String LabelNameOne;
        private String LabelNameTwo;
        private String PRODUCT_TYPE_NAME;
        private double BasicsPrice;
        private double OldPrice;
        private int isOpenOldPrice;
        /**
         * The initializer of 0 equals Java's default for int, so it only makes the starting value
         * explicit; a setType call replaces it.
         */
        private int type=0;

        public int getType() {
            return type;
        }

        /**
         * Accepts any int, including negatives; no range or allowed set of values is enforced
         * here.
         */
        public void setType(int type) {
            this.type = type;
        }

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
         * As in HotCar, the lowercase parameter lets the assignment reach the capitalized field
         * without this. A parameter named OldPrice would shadow the field and leave it unchanged.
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

        /**
         * basicsPrice is stored as given; nothing compares it with OldPrice or checks
         * isOpenOldPrice before returning either.
         */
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
