/*
 * Extends BaseBean with a list of cities and a locationIsOpen string; each city has an id, a name
 * and an isDistantOpen string, all stored and returned unchanged.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getCity (api/Citys/citysNew). code and message are those of BaseBean.
 */
public class City extends BaseBean {
    private List<DataBean> data;
    /**
     * A string rather than a boolean, so checks against it compare text; an unset value is null.
     */
    private String locationIsOpen;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getLocationIsOpen() {
        return locationIsOpen;
    }

    public void setLocationIsOpen(String locationIsOpen) {
        this.locationIsOpen = locationIsOpen;
    }

    public static class DataBean {
        /**
         * Text like locationIsOpen, and also null when unset.
         */
        private String isDistantOpen;
        private String cityName;
        /**
         * Kept as a string, so ids compare with equals, not by number.
         */
        private String id;

        public String getIsDistantOpen() {
            return isDistantOpen;
        }

        public void setIsDistantOpen(String isDistantOpen) {
            this.isDistantOpen = isDistantOpen;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
