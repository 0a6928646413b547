/*
 * Adds a data object holding a car id plus pickup and return circle ids and city names to
 * BaseBean's fields, along with its own msg. Each id and name is a String returned exactly as set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of gtOptimalCircleV3 (api/Product/GetOptimalCircleV3). code and message are those of
 * BaseBean.
 */
public class GetOptimalCircleBean extends BaseBean {
    private DataBean data;
    /**
     * msg is declared here beside BaseBean's message; the two are separate fields, so setting one
     * leaves the other unchanged.
     */
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * Ids are Strings, so numeric ids keep leading zeros and must be compared with equals
         * rather than ==.
         */
        private String carId;
        private String pickupCircleId;
        private String pickupCityName;
        /**
         * The pickup and return pairs are independent; nothing checks that returnCircleId matches
         * returnCityName or that it differs from the pickup.
         */
        private String returnCircleId;
        private String returnCityName;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getPickupCircleId() {
            return pickupCircleId;
        }

        public void setPickupCircleId(String pickupCircleId) {
            this.pickupCircleId = pickupCircleId;
        }

        public String getPickupCityName() {
            return pickupCityName;
        }

        public void setPickupCityName(String pickupCityName) {
            this.pickupCityName = pickupCityName;
        }

        public String getReturnCircleId() {
            return returnCircleId;
        }

        public void setReturnCircleId(String returnCircleId) {
            this.returnCircleId = returnCircleId;
        }

        public String getReturnCityName() {
            return returnCityName;
        }

        public void setReturnCityName(String returnCityName) {
            this.returnCityName = returnCityName;
        }
    }
}
