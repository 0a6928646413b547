/*
 * Holds a list response: a status code and message plus a list of DataBean rows. Each row carries
 * Id, OId, OrderNumber and DaiPayNumber, planned and actual pickup and return times, a double
 * total, a status string and an int DaiType. Everything is plain storage with no logic or call
 * order. Unlike NewProductDetailBean, neither class here implements Serializable, and both files
 * declare a nested DataBean, so code using both must qualify at least one of them.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class OrderDaiPayListBean {

    private String code;
    private String message;
    /**
     * Held and returned by reference, not copied. It reads null when never set and may also be
     * empty.
     */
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

    public static class DataBean {

        private String Id;
        private String OId;
        private String OrderNumber;
        private String DaiPayNumber;
        private String ProductName;
        private String YPickupCarTime;
        private String YReturnCarTime;
        private String ActualPickupCarTime;
        private String ActualReturnCarTime;
        /**
         * A binary double, so decimal fractions are not exact. Round or format it before display.
         */
        private double TotalMoney;
        /**
         * Stored under DaiorderStatus but exposed only through getOrderStatus and setOrderStatus.
         * Bean-property tools therefore see orderStatus, while anything binding fields by name
         * sees DaiorderStatus.
         */
        private String DaiorderStatus;
        private int DaiType;

        public String getDaiPayNumber() {
            return DaiPayNumber;
        }

        public void setDaiPayNumber(String daiPayNumber) {
            DaiPayNumber = daiPayNumber;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOId() {
            return OId;
        }

        public void setOId(String OId) {
            this.OId = OId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getOrderStatus() {
            return DaiorderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.DaiorderStatus = orderStatus;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }


        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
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

        /**
         * Declared to return Object even though the field is a String, so callers need a cast or
         * toString. The matching setter still takes a String, and the same applies to
         * getActualReturnCarTime.
         */
        public Object getActualPickupCarTime() {
            return ActualPickupCarTime;
        }

        public void setActualPickupCarTime(String ActualPickupCarTime) {
            this.ActualPickupCarTime = ActualPickupCarTime;
        }

        public Object getActualReturnCarTime() {
            return ActualReturnCarTime;
        }

        public void setActualReturnCarTime(String ActualReturnCarTime) {
            this.ActualReturnCarTime = ActualReturnCarTime;
        }

        /**
         * Reads 0 when never set, the same as an explicit 0.
         */
        public int getDaiType() {
            return DaiType;
        }

        public void setDaiType(int daiType) {
            DaiType = daiType;
        }
    }
}
