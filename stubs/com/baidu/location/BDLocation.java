// Stand-in for the Baidu Location SDK (not served by any registry): one position fix as
// LocationClient delivers it.
package com.baidu.location;

public class BDLocation {

    /** Fix type of a position found from the network (the only kind this stand-in gives). */
    public static final int TypeNetWorkLocation = 161;

    /**
     * Package-private fields set from inside this package. The SDK's BDLocation exposes public
     * setters for these values.
     */
    double latitude;
    double longitude;
    float radius;
    String coorType;
    int locType;
    String province;
    String city;
    String adCode;

    public BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
