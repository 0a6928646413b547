/*
 * A plain mutable holder for a "get" side and a "back" side: two switch flags and a status flag,
 * city and address strings, two place ids, start and end coordinates, two independent sets of
 * begin/end hour and minute, two service times and two servicing ints. Each field has a getter and
 * setter that store and return the value as given, with no checks and no derived values. Instances
 * share no state, and the calls can come in any order.
 */
package com.zentetec.mapleleaftrip.model;

public class AddressLsBean {
    /**
     * The accessors are isSwitchGetAddress and setSwitchGetAddress, so JavaBeans introspection
     * names this property switchGetAddress. Renaming the methods changes that name, but renaming
     * the field does not.
     */
    private boolean isSwitchGetAddress;

    private boolean isSwitchBackAddress;

    /**
     * The field name swSattus is kept as spelled, and its accessors isSwSattus and setSwSattus
     * match it, so correcting the spelling means changing all three together.
     */
    private boolean swSattus;

    /**
     * City and address strings start as empty strings, so their getters on a fresh instance return
     * "" rather than null; a setter can still store null.
     */
    private String getCity = "";

    private String backCity = "";

    private String getAddress = "";

    private String backAddress = "";

    /**
     * These have no initializer, so both place ids read as null until set, unlike the city and
     * address strings.
     */
    private String pcarryplaceId;

    private String rcarryplaceId;

    /**
     * Primitive doubles default to 0.0, so an unset coordinate cannot be told apart from a point
     * set to 0.0.
     */
    private double start_latitude;

    private double start_longitude;

    private double end_latitude;

    private double end_longitude;

    /**
     * Hour and minute are stored apart with no range check: 9:30 is beginHour 9 and beginMin 30,
     * and setBeginHour(25) keeps 25 as given.
     */
    private int beginHour = 0;
    private int beginMin = 0;

    private int endHour = 0;
    private int endMin = 0;
    /**
     * The t-prefixed begin/end pair is separate storage; setting it leaves beginHour, endHour and
     * their minutes unchanged.
     */
    private int tbeginHour = 0;
    private int tbeginMin = 0;

    private int tendHour = 0;
    private int tendMin = 0;

    private int fetchServiceTime = 0;
    private int returnServiceTime = 0;

    /**
     * These are held as ints defaulting to 0, while BookingInfo keeps ckServicing and rkServicing
     * as Strings, so copying a value between the two needs a conversion.
     */
    private int ckservicing;
    private int rkservicing;


    public boolean isSwitchGetAddress() {
        return isSwitchGetAddress;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setSwitchGetAddress(boolean switchGetAddress) {
        isSwitchGetAddress = switchGetAddress;
    }

    public boolean isSwitchBackAddress() {
        return isSwitchBackAddress;
    }

    public void setSwitchBackAddress(boolean switchBackAddress) {
        isSwitchBackAddress = switchBackAddress;
    }
    public boolean isSwSattus() {
        return swSattus;
    }

    public void setSwSattus(boolean swSattus) {
        this.swSattus = swSattus;
    }


    public double getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public double getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(double start_longitude) {
        this.start_longitude = start_longitude;
    }

    public double getEnd_latitude() {
        return end_latitude;
    }

    public void setEnd_latitude(double end_latitude) {
        this.end_latitude = end_latitude;
    }

    public double getEnd_longitude() {
        return end_longitude;
    }

    public void setEnd_longitude(double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public String getPcarryplaceId() {
        return pcarryplaceId;
    }

    public void setPcarryplaceId(String pcarryplaceId) {
        this.pcarryplaceId = pcarryplaceId;
    }

    public String getRcarryplaceId() {
        return rcarryplaceId;
    }

    public void setRcarryplaceId(String rcarryplaceId) {
        this.rcarryplaceId = rcarryplaceId;
    }

    public String getGetCity() {
        return getCity;
    }

    public void setGetCity(String getCity) {
        this.getCity = getCity;
    }

    public String getBackCity() {
        return backCity;
    }

    public void setBackCity(String backCity) {
        this.backCity = backCity;
    }

    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
    }

    public String getBackAddress() {
        return backAddress;
    }

    public void setBackAddress(String backAddress) {
        this.backAddress = backAddress;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public int getBeginMin() {
        return beginMin;
    }

    public void setBeginMin(int beginMin) {
        this.beginMin = beginMin;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMin() {
        return endMin;
    }

    public void setEndMin(int endMin) {
        this.endMin = endMin;
    }

    public int getTbeginHour() {
        return tbeginHour;
    }

    public void setTbeginHour(int tbeginHour) {
        this.tbeginHour = tbeginHour;
    }

    public int getTbeginMin() {
        return tbeginMin;
    }

    public void setTbeginMin(int tbeginMin) {
        this.tbeginMin = tbeginMin;
    }

    public int getTendHour() {
        return tendHour;
    }

    public void setTendHour(int tendHour) {
        this.tendHour = tendHour;
    }

    public int getTendMin() {
        return tendMin;
    }

    public void setTendMin(int tendMin) {
        this.tendMin = tendMin;
    }

    public int getFetchServiceTime() {
        return fetchServiceTime;
    }

    public void setFetchServiceTime(int fetchServiceTime) {
        this.fetchServiceTime = fetchServiceTime;
    }

    public int getReturnServiceTime() {
        return returnServiceTime;
    }

    public void setReturnServiceTime(int returnServiceTime) {
        this.returnServiceTime = returnServiceTime;
    }

    public int getCkservicing() {
        return ckservicing;
    }

    public void setCkservicing(int ckservicing) {
        this.ckservicing = ckservicing;
    }

    public int getRkservicing() {
        return rkservicing;
    }

    public void setRkservicing(int rkservicing) {
        this.rkservicing = rkservicing;
    }
}
