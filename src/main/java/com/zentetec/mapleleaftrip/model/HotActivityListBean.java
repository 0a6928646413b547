/*
 * Holds a status code, a message and a list of activity entries. Each entry carries three image
 * address Strings, a title and one ProductBean describing a car offer with its specs, two prices
 * and a list of tab labels. Everything is a plain field behind a getter and setter, so nested
 * reads such as getData().get(i).getProduct().getTabList() meet null at any level that was never
 * set.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of hotActivityList (manage/fy-client-api/v3/hotActivity/hotActivityList). code is 200
 * on success.
 */
public class HotActivityListBean {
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

    /**
     * The three icon addresses are separate fields with no fallback between them; a missing one
     * reads null.
     */
    public static class DataBean {
        /**
         * product may be null when an entry has none set; getProduct returns the field and does
         * not create a default.
         */
        private ProductBean product;
        private String bgIconUrl;
        private String coverIconUrl;
        private String tagIconUrl;
        private String title;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getBgIconUrl() {
            return bgIconUrl;
        }

        public void setBgIconUrl(String bgIconUrl) {
            this.bgIconUrl = bgIconUrl;
        }

        public String getCoverIconUrl() {
            return coverIconUrl;
        }

        public void setCoverIconUrl(String coverIconUrl) {
            this.coverIconUrl = coverIconUrl;
        }

        public String getTagIconUrl() {
            return tagIconUrl;
        }

        public void setTagIconUrl(String tagIconUrl) {
            this.tagIconUrl = tagIconUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Specs such as seatNumber are text, so counts like seats need parsing before any
         * arithmetic.
         */
        public static class ProductBean {
            private String carModle;
            private String seatNumber;
            private String energyType;
            private String variableBox;
            private String productName;
            /**
             * productPrice and favorablePrice are both Strings, and nothing checks which is lower;
             * showing a saving means parsing both, e.g. 299 and 259 give 40.
             */
            private String productPrice;
            private String favorablePrice;
            /**
             * Tab labels are plain Strings in list order; the getter returns the held list, so
             * changes made through it alter this bean.
             */
            private List<String> tabList;

            public String getCarModle() {
                return carModle;
            }

            public void setCarModle(String carModle) {
                this.carModle = carModle;
            }

            public String getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public String getEnergyType() {
                return energyType;
            }

            public void setEnergyType(String energyType) {
                this.energyType = energyType;
            }

            public String getVariableBox() {
                return variableBox;
            }

            public void setVariableBox(String variableBox) {
                this.variableBox = variableBox;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getFavorablePrice() {
                return favorablePrice;
            }

            public void setFavorablePrice(String favorablePrice) {
                this.favorablePrice = favorablePrice;
            }

            public List<String> getTabList() {
                return tabList;
            }

            public void setTabList(List<String> tabList) {
                this.tabList = tabList;
            }
        }
    }
}
