/*
 * Describes shops grouped by city on top of BaseBean: data is a list of cities, each with a name,
 * a current-city value kept as an int, and its own list of shops. Each shop carries contact,
 * position and business-hours values, all as strings. Accessors only store and return references,
 * so nested lists are shared, not copied, and stay null when absent.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of CardbagGetShopByCityList (api/Product/CardbagGetShopByCityList). code and message
 * are those of BaseBean.
 */
public class CardbagGetShopByCityListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as an int, not a boolean; nothing here limits it to 0 or 1, so the meaning of each
         * value lies with the code that reads it. Unset it is 0.
         */
        private int isCurrentcity;
        private String cityName;
        /**
         * Null when the city has no shop list; an empty list and null are distinct cases for
         * callers.
         */
        private List<ShoplistBean> shoplist;

        public int getIsCurrentcity() {
            return isCurrentcity;
        }

        public void setIsCurrentcity(int isCurrentcity) {
            this.isCurrentcity = isCurrentcity;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<ShoplistBean> getShoplist() {
            return shoplist;
        }

        public void setShoplist(List<ShoplistBean> shoplist) {
            this.shoplist = shoplist;
        }

        public static class ShoplistBean {
            private String mobile;
            /**
             * Longitude and latitude are strings, unlike the doubles in CarLocationBean, so they
             * must be parsed before use, and the parse can fail on empty or malformed text.
             */
            private String longitude;
            private String latitude;
            private String address;
            private String name;
            /**
             * Start and end of business are opaque strings; nothing here checks their format or
             * that the start comes before the end.
             */
            private String startBusiness;
            private String endBusiness;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }
    }
}
