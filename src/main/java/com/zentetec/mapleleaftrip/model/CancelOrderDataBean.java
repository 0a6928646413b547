/*
 * Collects order facts for the cancel flow in one flat object: ids, locations, cities and places,
 * car details, labels, money, times and status. Every field is a String except skupackageId, which
 * is an int. Since String and int both serialize, the whole object passes through a Bundle with no
 * extra types, and an unset number arrives as 0.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;

/**
 * What the cancel screens need to know of an order. The list or detail screen fills it and hands it
 * on in a Bundle, so it is Serializable.
 */
public class CancelOrderDataBean implements Serializable {
    /**
     * long_id, orderId and suborderId are three separate strings. The class neither links nor
     * checks them, so the sender must set each one the receiver needs.
     */
    private String long_id;
    private String orderId;
    private String type;
    private String suborderId;
    /**
     * cancel_type and type are both plain strings, and no allowed values are checked here.
     */
    private String cancel_type;
    private String product_id;
    /**
     * pick_location and return_location use snake_case, while pickupCity and the other place
     * fields use camelCase. Each is its own field, so setting one never fills another.
     */
    private String pick_location;
    private String return_location;
    private String orderNo;
    private String pickupCity;
    private String pickupPlace;
    private String returnCity;
    private String returnPlace;
    private String day;
    /**
     * cost_detail and totalMoney are strings, so any amount shown is passed as text, and any
     * comparison needs a parse first.
     */
    private String cost_detail;
    private String blindboxkeyId;
    private String totalMoney;
    private String carName;
    /**
     * These are three fixed label slots rather than a list, with longLabel further down; a fourth
     * label would need a new field and accessors.
     */
    private String label1;
    private String label2;
    private String label3;
    /**
     * The only non-String field: an int, so a sender that never sets it passes 0, not null.
     */
    private int skupackageId;
    private String carImg;
    private String product_city;
    private String product_name;
    /**
     * Kept as a string; no unit or format is enforced here.
     */
    private String cancel_pickup_time_interval;
    private String leaseterm;
    private String order_status;
    private String longLabel;
    /**
     * The accessors for fStartTime and fEndTime are named getfStartTime and setfStartTime, with a
     * lowercase f after get and set; any reader that finds them by name must match that spelling.
     */
    private String fStartTime;
    private String fEndTime;

    public String getLong_id() {
        return long_id;
    }

    public void setLong_id(String long_id) {
        this.long_id = long_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSuborderId() {
        return suborderId;
    }

    public void setSuborderId(String suborderId) {
        this.suborderId = suborderId;
    }

    public String getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(String cancel_type) {
        this.cancel_type = cancel_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPick_location() {
        return pick_location;
    }

    public void setPick_location(String pick_location) {
        this.pick_location = pick_location;
    }

    public String getReturn_location() {
        return return_location;
    }

    public void setReturn_location(String return_location) {
        this.return_location = return_location;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPickupCity() {
        return pickupCity;
    }

    public void setPickupCity(String pickupCity) {
        this.pickupCity = pickupCity;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public String getReturnCity() {
        return returnCity;
    }

    public void setReturnCity(String returnCity) {
        this.returnCity = returnCity;
    }

    public String getReturnPlace() {
        return returnPlace;
    }

    public void setReturnPlace(String returnPlace) {
        this.returnPlace = returnPlace;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCost_detail() {
        return cost_detail;
    }

    public void setCost_detail(String cost_detail) {
        this.cost_detail = cost_detail;
    }

    public String getBlindboxkeyId() {
        return blindboxkeyId;
    }

    public void setBlindboxkeyId(String blindboxkeyId) {
        this.blindboxkeyId = blindboxkeyId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getLabel1() {
        return label1;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public String getLabel3() {
        return label3;
    }

    public void setLabel3(String label3) {
        this.label3 = label3;
    }

    public int getSkupackageId() {
        return skupackageId;
    }

    public void setSkupackageId(int skupackageId) {
        this.skupackageId = skupackageId;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getProduct_city() {
        return product_city;
    }

    public void setProduct_city(String product_city) {
        this.product_city = product_city;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCancel_pickup_time_interval() {
        return cancel_pickup_time_interval;
    }

    public void setCancel_pickup_time_interval(String cancel_pickup_time_interval) {
        this.cancel_pickup_time_interval = cancel_pickup_time_interval;
    }

    public String getLeaseterm() {
        return leaseterm;
    }

    public void setLeaseterm(String leaseterm) {
        this.leaseterm = leaseterm;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getLongLabel() {
        return longLabel;
    }

    public void setLongLabel(String longLabel) {
        this.longLabel = longLabel;
    }

    public String getfStartTime() {
        return fStartTime;
    }

    public void setfStartTime(String fStartTime) {
        this.fStartTime = fStartTime;
    }

    public String getfEndTime() {
        return fEndTime;
    }

    public void setfEndTime(String fEndTime) {
        this.fEndTime = fEndTime;
    }
}
