/*
 * Holds an order-list response: a String code and message, a list of DataBean orders and a
 * PostPonedNoPay list of XZDataBean entries. Each XZDataBean carries an order number, product
 * name, total, and pickup and return times. Each DataBean adds ids, cities, places, extra charges
 * and status flags. The classes only store values: getters return fields as held and setters
 * overwrite them. Apart from orderStatus and isRelet, fields start as null.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class MyOrderList {

    /**
     * code is a String here, unlike the int code in the card response beans, so it is compared as
     * text.
     */
    private String code;
    /**
     * The field name starts with a capital letter, while the accessors getPostPonedNoPay and
     * setPostPonedNoPay give the JavaBeans property postPonedNoPay.
     */
    private List<XZDataBean> PostPonedNoPay;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<XZDataBean> getPostPonedNoPay() {
        return PostPonedNoPay;
    }

    public void setPostPonedNoPay(List<XZDataBean> postPonedNoPay) {
        // The parameter differs from the field only in case, so the plain assignment targets the
        // field without needing this.
        PostPonedNoPay = postPonedNoPay;
    }

    /**
     * Entry type of the PostPonedNoPay list. Money and times are Strings, so any sum or date
     * comparison needs parsing by the caller.
     */
    public static class XZDataBean {
        private String OrderNumber;
        private String ProductName;
        private String TotalMoney;
        private String YPickupCarTime;
        private String YReturnCarTime;

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            OrderNumber = orderNumber;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String YPickupCarTime) {
            this.YPickupCarTime = YPickupCarTime;
        }

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String YReturnCarTime) {
            this.YReturnCarTime = YReturnCarTime;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            TotalMoney = totalMoney;
        }
    }

    /**
     * One order. Fields such as Id and CreateTime start with capitals, while getId, getCreateTime
     * and the like give lower-case property names such as id and createTime.
     */
    public static class DataBean {

        private String Id;
        private String CreateTime;
        private String ProductName;
        private String TotalMoney;
        /**
         * Starts as "", so getOrderStatus returns an empty string rather than null for a new bean,
         * though setOrderStatus(null) can still make it null.
         */
        private String orderStatus = "";
        private String PickupCity;
        private String PickupPlace;
        private String YPickupCarTime;
        private String ReturnCity;
        private String ReturnPlace;
        private String YReturnCarTime;
        /**
         * nightMoney and useCarNum are Strings, like TotalMoney, so charges and counts need
         * parsing before any arithmetic.
         */
        private String nightMoney;
        private String useCarNum;
        /**
         * is_comment and IsPay are String flags, not booleans, so checks on them compare text
         * values.
         */
        private String is_comment;
        private String IsPay;
        /**
         * The accessors are isRelet and setRelet, which give the JavaBeans property relet. isRelet
         * returns false until setRelet(true) is called.
         */
        private boolean isRelet = false;

        public boolean isRelet() {
            return isRelet;
        }

        public void setRelet(boolean relet) {
            isRelet = relet;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPickupCity() {
            return PickupCity;
        }

        public void setPickupCity(String PickupCity) {
            this.PickupCity = PickupCity;
        }

        public String getPickupPlace() {
            return PickupPlace;
        }

        public void setPickupPlace(String PickupPlace) {
            this.PickupPlace = PickupPlace;
        }

        public String getYPickupCarTime() {
            return YPickupCarTime;
        }

        public void setYPickupCarTime(String YPickupCarTime) {
            this.YPickupCarTime = YPickupCarTime;
        }

        public String getReturnCity() {
            return ReturnCity;
        }

        public void setReturnCity(String ReturnCity) {
            this.ReturnCity = ReturnCity;
        }

        public String getReturnPlace() {
            return ReturnPlace;
        }

        public void setReturnPlace(String ReturnPlace) {
            this.ReturnPlace = ReturnPlace;
        }

        public String getYReturnCarTime() {
            return YReturnCarTime;
        }

        public void setYReturnCarTime(String YReturnCarTime) {
            this.YReturnCarTime = YReturnCarTime;
        }

        public String getNightMoney() {
            return nightMoney;
        }

        public void setNightMoney(String nightMoney) {
            this.nightMoney = nightMoney;
        }

        public String getUseCarNum() {
            return useCarNum;
        }

        public void setUseCarNum(String useCarNum) {
            this.useCarNum = useCarNum;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getIsPay() {
            return IsPay;
        }

        /**
         * Assigns without this because the parameter isPay differs in case from the field IsPay.
         */
        public void setIsPay(String isPay) {
            IsPay = isPay;
        }
    }
}
