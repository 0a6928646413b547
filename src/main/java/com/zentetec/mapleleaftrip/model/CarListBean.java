/*
 * Wraps a product list reply: a code, then a DataBean around productList, a list of
 * ProductListBean rows. Each row is one flat class holding car facts, prices, stock, rentable
 * windows, tab text, activities and display fields such as gg_type, openUrl and showAreaTitle, so
 * a single row type serves every entry in the list. Reaching a row takes getData() and then
 * getProductList(), and either step returns null when its key is missing.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getProductListForAppV3 (api/Product/GetProductListForAppV3). code is 200 on
 * success.
 */
public class CarListBean {
    /**
     * An int with no message field beside it; a reply without code leaves 0, never the success
     * value 200.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only field in DataBean, so all product rows come through this one list. The getter
         * returns the same list object, so sorting or filtering it in place changes the bean.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public static class ProductListBean {
            /**
             * Defaults to 0 when absent, so an absent stock and a zero stock read the same.
             */
            private int stock;
            /**
             * The three rentable values are strings kept as received; they are not parsed or
             * compared here.
             */
            private String rentableDate;
            private String rentablePickUp;
            private String rentableReturn;
            private String productId;
            /**
             * productPrice and basicsPrice are separate strings that nothing here relates, so any
             * price arithmetic needs a parse of each and a null check.
             */
            private String productPrice;
            private String evaluationQty;
            private String productName;
            private String outputVolume;
            private String seatNumber;
            private String variableBox;
            /**
             * An int, so an absent packageId reads as 0.
             */
            private int packageId;
            /**
             * Plain strings, one per tab; the list is null, not empty, when the key is missing.
             */
            private List<String> tabList;
            /**
             * Each entry holds only activityId, one level below the row.
             */
            private List<ActivityListBean> activityList;
            /**
             * gg_type, type and companyType are separate int fields. None is interpreted in this
             * class, and each reads 0 when absent.
             */
            private int gg_type;
            private String openUrl;
            private String showAreaTitle;
            private int type;
            private String imgUrl;
            private String cpId;
            /**
             * productImageV55 and imgUrl are two separate image strings on the same row; neither
             * falls back to the other here.
             */
            private String productImageV55;
            private String carModle;
            private String energyType;
            private String basicsPrice;
            private int companyType;
            /**
             * Stored as isPorsche but read through isIsPorsche and written through setIsPorsche,
             * so code looking for a method named isPorsche() finds none.
             */
            private boolean isPorsche;

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getRentableDate() {
                return rentableDate;
            }

            public void setRentableDate(String rentableDate) {
                this.rentableDate = rentableDate;
            }

            public String getRentablePickUp() {
                return rentablePickUp;
            }

            public void setRentablePickUp(String rentablePickUp) {
                this.rentablePickUp = rentablePickUp;
            }

            public String getRentableReturn() {
                return rentableReturn;
            }

            public void setRentableReturn(String rentableReturn) {
                this.rentableReturn = rentableReturn;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getEvaluationQty() {
                return evaluationQty;
            }

            public void setEvaluationQty(String evaluationQty) {
                this.evaluationQty = evaluationQty;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getOutputVolume() {
                return outputVolume;
            }

            public void setOutputVolume(String outputVolume) {
                this.outputVolume = outputVolume;
            }

            public String getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public String getVariableBox() {
                return variableBox;
            }

            public void setVariableBox(String variableBox) {
                this.variableBox = variableBox;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public List<String> getTabList() {
                return tabList;
            }

            public void setTabList(List<String> tabList) {
                this.tabList = tabList;
            }

            public List<ActivityListBean> getActivityList() {
                return activityList;
            }

            public void setActivityList(List<ActivityListBean> activityList) {
                this.activityList = activityList;
            }

            public int getGg_type() {
                return gg_type;
            }

            public void setGg_type(int gg_type) {
                this.gg_type = gg_type;
            }

            public String getOpenUrl() {
                return openUrl;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            public String getShowAreaTitle() {
                return showAreaTitle;
            }

            public void setShowAreaTitle(String showAreaTitle) {
                this.showAreaTitle = showAreaTitle;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCpId() {
                return cpId;
            }

            public void setCpId(String cpId) {
                this.cpId = cpId;
            }

            public String getProductImageV55() {
                return productImageV55;
            }

            public void setProductImageV55(String productImageV55) {
                this.productImageV55 = productImageV55;
            }

            public String getCarModle() {
                return carModle;
            }

            public void setCarModle(String carModle) {
                this.carModle = carModle;
            }

            public String getEnergyType() {
                return energyType;
            }

            public void setEnergyType(String energyType) {
                this.energyType = energyType;
            }

            public String getBasicsPrice() {
                return basicsPrice;
            }

            public void setBasicsPrice(String basicsPrice) {
                this.basicsPrice = basicsPrice;
            }

            public int getCompanyType() {
                return companyType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public boolean isIsPorsche() {
                return isPorsche;
            }

            public void setIsPorsche(boolean isPorsche) {
                this.isPorsche = isPorsche;
            }

            /**
             * Holds a single string and nothing else, so an activity is identified only by its
             * activityId.
             */
            public static class ActivityListBean {
                private String activityId;

                public String getActivityId() {
                    return activityId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }
            }
        }
    }
}
