/*
 * Extends BaseBean with a single list of DataBean places, each with a name, id, address, opening
 * hours, two int service flags and double coordinates. The list is stored and returned by
 * reference and is null until setData runs.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of storeList (api/ShopList/DistributionSites). code and message are those of BaseBean.
 */
public class StoreList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One place. Its opening hours are two independent strings with no format or order checked.
     */
    public static class DataBean {
        private String placeName;
        private String startBusiness;
        private String endBusiness;
        /**
         * ckServicing and rkServicing are ints defaulting to 0, so an unset value and a value of 0
         * look the same.
         */
        private int ckServicing;
        private int rkServicing;
        /**
         * Coordinates are primitive doubles, so a place whose coordinates were never set reads
         * 0.0, 0.0, a real point rather than a missing value. ShopByCityBean keeps its coordinates
         * as strings instead, so the two need different handling.
         */
        private double latitude;
        private double longitude;
        private String placeId;
        private String placeAddress;

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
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

        public int getCkServicing() {
            return ckServicing;
        }

        public void setCkServicing(int ckServicing) {
            this.ckServicing = ckServicing;
        }

        public int getRkServicing() {
            return rkServicing;
        }

        public void setRkServicing(int rkServicing) {
            this.rkServicing = rkServicing;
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

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public void setPlaceAddress(String placeAddress) {
            this.placeAddress = placeAddress;
        }
    }
}
