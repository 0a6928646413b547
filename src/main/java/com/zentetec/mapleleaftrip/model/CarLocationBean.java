/*
 * Carries a position reply: a message string and a nested result holding a place description plus
 * latitude and longitude as doubles, with plain accessors.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getCarLocation (plat/openApi/getCarLocation).
 */
public class CarLocationBean {
    private String msg;
    /**
     * Null when the reply had no result, so check it before reaching latitude or longitude.
     */
    private ResultBean result;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String locDesc;
        /**
         * Primitive doubles default to 0.0, so a result without coordinates cannot be told apart
         * from a real 0,0 point by these fields alone.
         */
        private double latitude;
        private double longitude;

        public String getLocDesc() {
            return locDesc;
        }

        public void setLocDesc(String locDesc) {
            this.locDesc = locDesc;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
