/*
 * Extends BaseBean with a list of car model entries, each holding an id string, a name and a
 * boolean status; accessors only store and return values.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of carModel (api/CarModel/GetCarModelName). code and message are those of BaseBean.
 */
public class CarModel extends BaseBean {
    /**
     * Null until set; the getter returns the same list instance it was given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false when not set, so a missing status reads the same as false.
         */
        private boolean status;
        private String carMoId;
        private String carName;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getCarMoId() {
            return carMoId;
        }

        public void setCarMoId(String carMoId) {
            this.carMoId = carMoId;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }
    }
}
