/*
 * Holds one order-list response as two lists of plain rows: data carries the regular orders and
 * PostPonedNoPay carries rows of a second, narrower shape. Both lists start empty, so callers can
 * loop over them without a null check unless a setter is handed null. Each row type has an
 * isNormal flag with a different default, true for DataBean and false for XZDataBean, so while
 * neither setter has changed it, the flag alone tells a row of one type from the other.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class OrderBean extends BaseBean {
    /**
     * Starts as an empty ArrayList rather than null; setData replaces the reference, so passing
     * null there removes that guarantee.
     */
    private List<DataBean> data = new ArrayList<>();
    /**
     * Same empty-list default as data; the capitalised field name stays as it is, and its
     * accessors are getPostPonedNoPay and setPostPonedNoPay.
     */
    private List<XZDataBean> PostPonedNoPay = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<XZDataBean> getPostPonedNoPay() {
        return PostPonedNoPay;
    }

    public void setPostPonedNoPay(List<XZDataBean> postPonedNoPay) {
        PostPonedNoPay = postPonedNoPay;
    }

    /**
     * One row of the regular order list; every field is a String except isNormal, so amounts such
     * as TotalMoney and nightMoney must be parsed before any arithmetic.
     */
    public static class DataBean {
        private String Id;
        private String CreateTime;
        /**
         * Defaults to true, the opposite of XZDataBean; the field is isNormal but the accessors
         * are isNormal and setNormal, so the bean property is named normal.
         */
        private boolean isNormal = true;
        /**
         * Starts as an empty string, as orderStatus does, so its getter returns non-null until a
         * setter passes null; every other String field here starts null.
         */
        private String orderStatusTwo = "";
        /**
         * 是否支付
         */
        private String IsPay;
        /**
         * 车型改变的名字
         */
        private String ProductName;
        private String TotalMoney;
        /**
         * The empty-string default means a call such as getOrderStatus().equals(...) on a freshly
         * built row does not throw.
         */
        private String orderStatus = "";
        private String PickupCity;
        private String PickupPlace;
        private String YPickupCarTime;
        private String ReturnCity;
        private String ReturnPlace;
        private String YReturnCarTime;
        private String nightMoney;
        private String useCarNum;
        /**
         * Held as a String, not a boolean, so its value is compared as text.
         */
        private String is_comment;//是否已评论


        public String getOrderStatusTwo() {
            return orderStatusTwo;
        }

        public void setOrderStatusTwo(String orderStatusTwo) {
            this.orderStatusTwo = orderStatusTwo;
        }

        public boolean isNormal() {
            return isNormal;
        }

        public void setNormal(boolean normal) {
            isNormal = normal;
        }


        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }


        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            TotalMoney = totalMoney;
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

        public void setPickupCity(String pickupCity) {
            PickupCity = pickupCity;
        }

        public String getPickupPlace() {
            return PickupPlace;
        }

        public void setPickupPlace(String pickupPlace) {
            PickupPlace = pickupPlace;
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

        public void setReturnCity(String returnCity) {
            ReturnCity = returnCity;
        }

        public String getReturnPlace() {
            return ReturnPlace;
        }

        public void setReturnPlace(String returnPlace) {
            ReturnPlace = returnPlace;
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

        /**
         * Returns the payment flag as raw text; the field has no default, so this is null until
         * setIsPay is called.
         */
        public String getIsPay() {
            return IsPay;
        }

        public void setIsPay(String IsPay) {
            this.IsPay = IsPay;
        }
    }

    /**
     * One row of the PostPonedNoPay list, with OrderNumber but no Id, city, place or creation
     * time; every value except isNormal is a String that starts null.
     */
    public static class XZDataBean {
        private String ProductName;
        private String OrderNumber;
        private String YPickupCarTime;
        /**
         * Unlike DataBean.orderStatus this has no empty-string default, so it is null until set.
         */
        private String orderStatus;
        private String YReturnCarTime;
        private String TotalMoney;
        /**
         * Defaults to false, the opposite of DataBean, so a row of this type keeps that value
         * until setNormal changes it.
         */
        private boolean isNormal = false;

        public boolean isNormal() {
            return isNormal;
        }

        public void setNormal(boolean normal) {
            isNormal = normal;
        }


        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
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

        public void setTotalMoney(String TotalMoney) {
            this.TotalMoney = TotalMoney;
        }
    }


}
