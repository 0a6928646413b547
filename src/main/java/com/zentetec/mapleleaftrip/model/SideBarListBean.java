/*
 * Holds a response made of a code and a list of DataBean entries. Each entry carries a name, a
 * boolean type, a product type, several id strings and its own list of PromotionListBean entries.
 * The data nests two levels deep, so a caller walks getData, then getPromotionList on each entry,
 * and each level may be null when unset. There is no message field, only code and data.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of sideBarManageList (manage/fy-client-api/v1/sideBarManage/listed). code is 200 on
 * success.
 */
public class SideBarListBean {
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
         * type is a primitive boolean, so it reads false both when set false and when never set;
         * productType likewise reads 0 when unset.
         */
        private boolean type;
        private List<PromotionListBean> promotionList;
        private int productType;
        /**
         * The id fields are single strings; nothing here splits them or checks their contents.
         */
        private String carModelIds;
        private String brandIds;
        private String energyTypeIds;
        private String productIds;
        private String name;

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getCarModelIds() {
            return carModelIds;
        }

        public void setCarModelIds(String carModelIds) {
            this.carModelIds = carModelIds;
        }

        public String getBrandIds() {
            return brandIds;
        }

        public void setBrandIds(String brandIds) {
            this.brandIds = brandIds;
        }

        public String getEnergyTypeIds() {
            return energyTypeIds;
        }

        public void setEnergyTypeIds(String energyTypeIds) {
            this.energyTypeIds = energyTypeIds;
        }

        public String getProductIds() {
            return productIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One promotion item. Its three strings are stored and returned as is, null until set.
         */
        public static class PromotionListBean {
            private String disPlayImageUrl;
            private String openUrl;
            private String bannerSpotName;

            public String getDisPlayImageUrl() {
                return disPlayImageUrl;
            }

            public void setDisPlayImageUrl(String disPlayImageUrl) {
                this.disPlayImageUrl = disPlayImageUrl;
            }

            public String getOpenUrl() {
                return openUrl;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            public String getBannerSpotName() {
                return bannerSpotName;
            }

            public void setBannerSpotName(String bannerSpotName) {
                this.bannerSpotName = bannerSpotName;
            }
        }
    }
}
