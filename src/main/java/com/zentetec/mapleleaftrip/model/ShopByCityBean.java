/*
 * Extends BaseBean with three payload fields: a text value ossurl, a list of shop DataBean entries
 * and a list of ShopimgdataBean image entries. The two lists are separate and nothing here links
 * an image to a shop, so any pairing is up to the caller. All state is set through setters and
 * read back unchanged. Lists are held by reference, and every field is null or 0 until set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of ShopByCityDetails (api/ShopList/ShopByCityDetails). code and message are those of
 * BaseBean.
 */
public class ShopByCityBean extends BaseBean {
    /**
     * ossurl and each imageUrl are separate strings and are never combined here.
     */
    private String ossurl;
    private List<DataBean> data;
    private List<ShopimgdataBean> shopimgdata;

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ShopimgdataBean> getShopimgdata() {
        return shopimgdata;
    }

    public void setShopimgdata(List<ShopimgdataBean> shopimgdata) {
        this.shopimgdata = shopimgdata;
    }

    /**
     * One shop. Its opening hours are two separate strings, startBusiness and endBusiness, with no
     * format or order checked.
     */
    public static class DataBean {
        private String shopAddress;
        private String shopName;
        private String startBusiness;
        private String endBusiness;
        private String mobile;
        /**
         * Coordinates are kept as strings here, unlike the double fields of StoreList.DataBean, so
         * a caller must parse them and handle null or unparsable text.
         */
        private String latitude;
        private String longitude;
        /**
         * pickcarguide and returncarguide are plain text, null when unset.
         */
        private String pickcarguide;
        private String returncarguide;

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPickcarguide() {
            return pickcarguide;
        }

        public void setPickcarguide(String pickcarguide) {
            this.pickcarguide = pickcarguide;
        }

        public String getReturncarguide() {
            return returncarguide;
        }

        public void setReturncarguide(String returncarguide) {
            this.returncarguide = returncarguide;
        }
    }

    /**
     * One image. imageType is an int defaulting to 0, so an unset type reads as 0.
     */
    public static class ShopimgdataBean {
        private int imageType;
        private String imageUrl;

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
