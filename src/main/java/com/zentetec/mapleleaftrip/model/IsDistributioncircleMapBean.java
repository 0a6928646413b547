package com.zentetec.mapleleaftrip.model;

public class IsDistributioncircleMapBean {
    private String latitude;
    private String longitude;
    private String carryMoney;
    private String ckServicing;
    private String distance;
    private String endBusiness;
    private String startBusiness;
    private String placeAddress;
    private String placeName;
    private String rkServicing;
    private String placeId;
    private boolean type;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCarryMoney() {
        return carryMoney;
    }

    public void setCarryMoney(String carryMoney) {
        this.carryMoney = carryMoney;
    }

    public String getCkServicing() {
        return ckServicing;
    }

    public void setCkServicing(String ckServicing) {
        this.ckServicing = ckServicing;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndBusiness() {
        return endBusiness;
    }

    public void setEndBusiness(String endBusiness) {
        this.endBusiness = endBusiness;
    }

    public String getStartBusiness() {
        return startBusiness;
    }

    public void setStartBusiness(String startBusiness) {
        this.startBusiness = startBusiness;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getRkServicing() {
        return rkServicing;
    }

    public void setRkServicing(String rkServicing) {
        this.rkServicing = rkServicing;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
