/*
 * Holds one map point as plain mutable state with no logic: coordinates, distance, place text,
 * business hours, two int servicing values and the type flag. The fields mirror CarryPlaceListBean
 * in IsDistributioncircleV3Bean one for one, but the two classes share no supertype. A field added
 * to one therefore has to be added to the other by hand for the copy to carry it.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * One delivery point as the map screen keeps it: a copy of a carry place from the delivery-circle
 * answer, plus type, the selection flag the list and the markers share.
 */
public class IsDistributioncircleMapBean {
    /**
     * A missing coordinate reads as 0.0, which is itself a valid latitude and longitude. This bean
     * therefore cannot tell an absent position from one at 0, 0.
     */
    private double latitude;
    private double longitude;
    private String carryMoney;
    private int ckServicing;
    private double distance;
    private String endBusiness;
    private String startBusiness;
    private String placeAddress;
    private String placeName;
    private int rkServicing;
    private String placeId;
    /**
     * Defaults to false, so a newly built point stays unselected until setType(true) is called.
     * Nothing here clears the flag on other points, so keeping a single selection is left to
     * whoever sets it.
     */
    private boolean type;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCarryMoney() {
        return carryMoney;
    }

    public void setCarryMoney(String carryMoney) {
        this.carryMoney = carryMoney;
    }

    public int getCkServicing() {
        return ckServicing;
    }

    public void setCkServicing(int ckServicing) {
        this.ckServicing = ckServicing;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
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

    public int getRkServicing() {
        return rkServicing;
    }

    public void setRkServicing(int rkServicing) {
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
