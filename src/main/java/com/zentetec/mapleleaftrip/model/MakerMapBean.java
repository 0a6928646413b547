/*
 * Wraps a shop-location reply: the inherited status pair, a list of shops, and one extra top-level
 * flag. Each shop carries map coordinates, opening hours and display text. Coordinates are numbers
 * that can go straight to map code, while distance and hours stay as the text received. The class
 * only stores these values and adds no logic.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of ShopByCity (api/ShopList/ShopByCity). code and message are those of BaseBean.
 */
public class MakerMapBean extends BaseBean {
    private List<DataBean> data;
    /**
     * This is a String, not a boolean, so callers must compare its text; it is null when the reply
     * omits it.
     */
    private String isDistantOpen;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getIsDistantOpen() {
        return isDistantOpen;
    }

    public void setIsDistantOpen(String isDistantOpen) {
        this.isDistantOpen = isDistantOpen;
    }

    public static class DataBean {
        private String shopType;
        /**
         * Primitive doubles default to 0.0 when absent. That reads as a real point on the equator
         * at the prime meridian, not as a missing value.
         */
        private double latitude;
        private double longitude;
        /**
         * Held as text rather than a number, so sorting or comparing shops by distance needs
         * parsing first.
         */
        private String distance;
        private String startBusiness;
        private String endBusiness;
        private String name;
        private String address;

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStartBusiness() {
            return startBusiness;
        }

        public void setStartBusiness(String startBusiness) {
            this.startBusiness = startBusiness;
        }

        public String getEndBusiness() {
            return endBusiness;
        }

        public void setEndBusiness(String endBusiness) {
            this.endBusiness = endBusiness;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
