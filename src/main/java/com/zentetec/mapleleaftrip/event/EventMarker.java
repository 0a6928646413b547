/*
 * Holds one place record: id, name, address, fee text, distance, coordinates, two int service
 * values, opening hour strings, classification strings, city, circle id and city, and a strategy
 * id. The constructor sets all 18 fields, and each setter replaces just one. Nothing here computes
 * across fields, so distance is stored as passed, not derived from the coordinates.
 */
package com.zentetec.mapleleaftrip.event;

public class EventMarker {
    private String Id;//商家（商圈或服务网点）Id
    private String Name;//商家（商圈或服务网点）名称
    private String Address;//商家（商圈或服务网点）地址
    private String carryMoney;//商家（商圈或服务网点）服务费用
    /**
     * No unit is fixed by this class; the value is whatever the caller passed.
     */
    private double distance;//商家（商圈或服务网点）距离用户距离
    private double longitude;//商家（商圈或服务网点）经度
    private double latitude;//商家（商圈或服务网点）纬度
    /**
     * Plain ints: nothing here limits them to 0 or 1.
     */
    private int rkServicing;//商家（商圈或服务网点）是否支持还车
    private int ckServicing;//商家（商圈或服务网点）是否支持取车
    /**
     * Opening hours stay as text and are never parsed or compared here, so an end earlier than the
     * start is accepted.
     */
    private String startBusiness;//商家（商圈或服务网点）开始营业时间
    private String endBusiness;//商家（商圈或服务网点）结束营业时间
    private String shopType;//商家（商圈或服务网点）商户分类组
    private String cla;//商家（商圈或服务网点）商户分类
    private String type;//商家（商圈或服务网点）类型
    private String city;//商家（商圈或服务网点）城市

    /**
     * These "" defaults are overwritten by the constructor, so a null circleId or circleCity
     * argument is kept as null.
     */
    private String circleId = "";//所在商圈的id
    private String circleCity = "";//所在商圈的所在地

    /**
     * Stored and returned unchanged; EventDateSelect holds similar strategy, circle and coordinate
     * fields for both sides, but nothing here copies values into it.
     */
    private String strategyId;

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Takes longitude before latitude, the reverse of the latitude-then-longitude order in
     * EventDateSelect; since both are doubles, a swap compiles silently. None of the 18 arguments
     * is checked.
     */
    public EventMarker(String id, String name, String address, String carryMoney,
                       double distance, double longitude, double latitude,
                       int rkServicing, int ckServicing, String startBusiness, String endBusiness,
                       String shopType, String cla, String type,
                       String city, String circleId, String circleCity,
                       String strategyId) {
        Id = id;
        Name = name;
        Address = address;
        this.carryMoney = carryMoney;
        this.distance = distance;
        this.longitude = longitude;
        this.latitude = latitude;
        this.rkServicing = rkServicing;
        this.ckServicing = ckServicing;
        this.startBusiness = startBusiness;
        this.endBusiness = endBusiness;
        this.shopType = shopType;
        this.cla = cla;
        this.type = type;
        this.city = city;
        this.circleId = circleId;
        this.circleCity = circleCity;

        this.strategyId = strategyId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleCity() {
        return circleCity;
    }

    public void setCircleCity(String circleCity) {
        this.circleCity = circleCity;
    }

    /**
     * The Id and Name fields start with capitals, yet the accessors are the usual getId and
     * getName.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCarryMoney() {
        return carryMoney;
    }

    public void setCarryMoney(String carryMoney) {
        this.carryMoney = carryMoney;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Capital S here, getRkServicing, while EventDateSelect uses getRkservicing for its similarly
     * named field.
     */
    public int getRkServicing() {
        return rkServicing;
    }

    public void setRkServicing(int rkServicing) {
        this.rkServicing = rkServicing;
    }

    public int getCkServicing() {
        return ckServicing;
    }

    public void setCkServicing(int ckServicing) {
        this.ckServicing = ckServicing;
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

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getCla() {
        return cla;
    }

    public void setCla(String cla) {
        this.cla = cla;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
