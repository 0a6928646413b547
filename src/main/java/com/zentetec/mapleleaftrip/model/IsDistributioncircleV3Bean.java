/*
 * Holds a delivery-circle answer as plain mutable state. BaseBean supplies code and message, and a
 * DataBean carries two flags, a start and end time, and the list of CarryPlaceListBean places.
 * Each place holds the same values that IsDistributioncircleMapBean copies, so the two classes
 * have to change together. No value is checked or converted, and every getter returns what its
 * setter last stored.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of isDistributioncircleV3 (api/Product/IsDistributioncircleV3). code and message are
 * those of BaseBean.
 */
public class IsDistributioncircleV3Bean extends BaseBean {
    /**
     * Null when never set, so getData().getCarryPlaceList() needs a null check at each level
     * before the list is used.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both flags default to false, so an answer that leaves one out reads the same as an
         * explicit false.
         */
        private boolean distribution;
        /**
         * The list is kept and returned by reference, so a change made through getCarryPlaceList
         * is seen by every holder of this DataBean.
         */
        private List<CarryPlaceListBean> carryPlaceList;
        private boolean distantOpen;
        /**
         * startTime and endTime are kept as Strings, so this class does no time parsing and does
         * not check the order of the two.
         */
        private String startTime;
        private String endTime;

        public boolean isDistribution() {
            return distribution;
        }

        public void setDistribution(boolean distribution) {
            this.distribution = distribution;
        }

        public List<CarryPlaceListBean> getCarryPlaceList() {
            return carryPlaceList;
        }

        public void setCarryPlaceList(List<CarryPlaceListBean> carryPlaceList) {
            this.carryPlaceList = carryPlaceList;
        }

        public boolean isDistantOpen() {
            return distantOpen;
        }

        public void setDistantOpen(boolean distantOpen) {
            this.distantOpen = distantOpen;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public static class CarryPlaceListBean {
            private String carryMoney;
            /**
             * ckServicing and rkServicing are ints that read as 0 when unset, while carryMoney
             * stays a String with no numeric handling.
             */
            private int ckServicing;
            /**
             * An unset distance reads as 0.0, the same as a place at zero distance.
             */
            private double distance;
            private String endBusiness;
            private String startBusiness;
            /**
             * As in the map bean, an unset coordinate reads as 0.0, which cannot be told apart
             * from a real position at 0, 0.
             */
            private double latitude;
            private double longitude;
            private String placeAddress;
            private String placeName;
            private int rkServicing;
            private String placeId;

            public String getCarryMoney() {
                return carryMoney;
            }

            public void setCarryMoney(String carryMoney) {
                this.carryMoney = carryMoney;
            }

            public int getCkServicing() {
                return ckServicing;
            }

            public void setCkServicing(int ckServicing) {
                this.ckServicing = ckServicing;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public String getEndBusiness() {
                return endBusiness;
            }

            public void setEndBusiness(String endBusiness) {
                this.endBusiness = endBusiness;
            }

            public String getStartBusiness() {
                return startBusiness;
            }

            public void setStartBusiness(String startBusiness) {
                this.startBusiness = startBusiness;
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

            public String getPlaceAddress() {
                return placeAddress;
            }

            public void setPlaceAddress(String placeAddress) {
                this.placeAddress = placeAddress;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public int getRkServicing() {
                return rkServicing;
            }

            public void setRkServicing(int rkServicing) {
                this.rkServicing = rkServicing;
            }

            public String getPlaceId() {
                return placeId;
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
            }
        }
    }
}
