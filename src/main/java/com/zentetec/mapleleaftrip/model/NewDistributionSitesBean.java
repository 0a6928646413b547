/*
 * Holds a reply of areas with its own status code and message. Each area has a name, an integer
 * type and a list of places; each place has map coordinates, a name and a boolean flag. The outer
 * and inner types both use the name type with different Java types, so code that touches one must
 * not assume the other.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of NewDistributionSites (manage/fy-client-api/v1/netOpenApi/product/popularAddress).
 * code is 200 on success.
 */
public class NewDistributionSitesBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String areaName;
        private List<CarryplaceListBean> carryplaceList;
        /**
         * An int here, while CarryplaceListBean.type is a boolean; 0 is both the default and a
         * value the reply could send.
         */
        private int type;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<CarryplaceListBean> getCarryplaceList() {
            return carryplaceList;
        }

        public void setCarryplaceList(List<CarryplaceListBean> carryplaceList) {
            this.carryplaceList = carryplaceList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class CarryplaceListBean {
            /**
             * Starts false and uses isType as its getter, unlike the int getter on the area.
             */
            private boolean type;
            private String placeName;
            /**
             * Both coordinates default to 0.0 when absent, which is a real point and not a
             * missing-place marker.
             */
            private double longitude;
            private double latitude;

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public String getPlaceName() {
                return placeName;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }
        }
    }
}
