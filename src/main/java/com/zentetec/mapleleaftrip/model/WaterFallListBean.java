package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class WaterFallListBean {

    public static class DataBean {

        public static class ProductListBean {
            private String productImageV55;
            private String productName;
            private String carModle;
            private String seatNumber;
            private String outputVolume;
            private String variableBox;
            private String basicsPrice;
            private String productPrice;
            private List<String> tabList;
            private int packageId;
            private int companyType;
            private String stock;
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
