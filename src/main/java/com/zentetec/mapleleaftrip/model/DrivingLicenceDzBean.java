/*
 * Holds one recognised licence as a single items object of strings: name, idnumber, youxiaoqi,
 * national, carType and firstTime. It has no code field of its own, so success can only be judged
 * from what items contains.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of drivingLicenceDz (api/predict/ocr_sdt).
 */
public class DrivingLicenceDzBean {
    /**
     * Null when absent; every read of the licence values goes through it, so check it first.
     */
    private ItemsBean items;

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;
        private String idnumber;
        /**
         * All values are raw strings, with no date or number parsing, so format checks fall to the
         * reader.
         */
        private String youxiaoqi;
        private String national;
        private String carType;
        private String firstTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdnumber() {
            return idnumber;
        }

        public void setIdnumber(String idnumber) {
            this.idnumber = idnumber;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public String getNational() {
            return national;
        }

        public void setNational(String national) {
            this.national = national;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(String firstTime) {
            this.firstTime = firstTime;
        }
    }
}
