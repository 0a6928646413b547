/*
 * Holds a product list response in two levels: data wraps productList, and each ProductListBean
 * row carries display strings, a tab list and two int fields. Reading a row needs two null checks,
 * first data and then productList, because neither level is filled in here. Only getters and
 * setters exist, and no value is parsed or checked.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of waterfallFlowForAppV3 (api/Product/GetWaterfallFlowForAppV3). code and message are
 * those of BaseBean.
 */
public class WaterFallListBean extends BaseBean {
    /**
     * Null until setData is called.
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
         * The list given to setProductList is stored as is, not copied, so it may be null or empty
         * and outside changes show through.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product row; prices, stock and dates are strings, so any arithmetic or comparison
         * needs parsing first, and the reader must handle a null or non-numeric value.
         */
        public static class ProductListBean {
            private String productImageV55;
            private String productName;
            private String carModle;
            private String seatNumber;
            private String outputVolume;
            private String variableBox;
            /**
             * basicsPrice and productPrice are separate strings, and nothing here ties one to the
             * other.
             */
            private String basicsPrice;
            private String productPrice;
            /**
             * May be null; entries are kept in the order they were given.
             */
            private List<String> tabList;
            /**
             * packageId and companyType are ints, so they read 0 when never set and cannot be
             * null.
             */
            private int packageId;
            private int companyType;
            /**
             * stock is a string, not a number, so parse it before comparing it with zero.
             */
            private String stock;
            /**
             * rentableDate is a raw string with no parsing here.
             */
            private String rentableDate;

            public String getProductImageV55() {
                return productImageV55;
            }

            public void setProductImageV55(String productImageV55) {
                this.productImageV55 = productImageV55;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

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

            public String getOutputVolume() {
                return outputVolume;
            }

            public void setOutputVolume(String outputVolume) {
                this.outputVolume = outputVolume;
            }

            public String getVariableBox() {
                return variableBox;
            }

            public void setVariableBox(String variableBox) {
                this.variableBox = variableBox;
            }

            public String getBasicsPrice() {
                return basicsPrice;
            }

            public void setBasicsPrice(String basicsPrice) {
                this.basicsPrice = basicsPrice;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public List<String> getTabList() {
                return tabList;
            }

            public void setTabList(List<String> tabList) {
                this.tabList = tabList;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public int getCompanyType() {
                return companyType;
            }

            public void setCompanyType(int companyType) {
                this.companyType = companyType;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getRentableDate() {
                return rentableDate;
            }

            public void setRentableDate(String rentableDate) {
                this.rentableDate = rentableDate;
            }
        }
    }
}
