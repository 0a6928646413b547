/*
 * Has no parent class and no code or message. It is a plain holder whose five fields are set one
 * by one through setters and read back unchanged.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * A place the user picked on the map search, kept to offer again: its name, city, address and
 * position.
 */
public class SearchCommonBean {
    /**
     * cityAddress and cityName are separate strings; nothing here joins them or checks them
     * against each other.
     */
    private String cityAddress;
    private String cityName;
    private String name;
    /**
     * Latitude and longitude are doubles that default to 0.0, so an unset position reads as 0, 0
     * rather than as missing.
     */
    private double latitude;
    private double longitude;

    public String getCityAddress() {
        return cityAddress;
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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
}
