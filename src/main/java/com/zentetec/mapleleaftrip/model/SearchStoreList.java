/*
 * Lists shops from a shop search, beside BaseBean's code and message. Each DataBean holds the
 * shop's id, name, address, business hours as start and end text, two int servicing values and its
 * position. Values are stored as received; no distance, sorting or opening-hours check happens
 * here.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of searchShopList (api/ShopList/ShopLists). code and message are those of BaseBean.
 */
public class SearchStoreList extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The accessors keep this spelling, as getShopAdress and setShopAdress, so renaming the
         * field changes them too.
         */
        private String shopAdress;
        /**
         * startBusiness and endBusiness are text, so testing whether a shop is open means parsing
         * both. If they hold clock times, a span past midnight such as 22:00 to 02:00 ends earlier
         * than it starts.
         */
        private String startBusiness;
        private String endBusiness;
        /**
         * ckServicing and rkServicing are ints whose values this class does not interpret; both
         * are 0 when never set.
         */
        private int ckServicing;
        private int rkServicing;
        /**
         * Doubles that default to 0.0, so a shop with no position sits at 0, 0 rather than reading
         * as missing.
         */
        private double latitude;
        private double longitude;
        private String shopId;
        private String shopName;

        public String getShopAdress() {
            return shopAdress;
        }

        public void setShopAdress(String shopAdress) {
            this.shopAdress = shopAdress;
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

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}
