/*
 * Holds a numeric code and a list of cities, each with an id, a name and a boolean type flag;
 * accessors store and return values unchanged.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getRidePassCityList (fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassCityList). code
 * is 200 on success.
 */
public class CityListSedBean {
    /**
     * 0 when unset, so a reply without a code never equals 200.
     */
    private int code;
    private List<DataBean> data;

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

    public static class DataBean {
        /**
         * A boolean named type, read through isType; it defaults to false, so an entry without it
         * reads the same as one sent as false.
         */
        private boolean type;
        private String cityId;
        private String cityName;

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
