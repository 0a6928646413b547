/*
 * Holds one date and place selection split into a start or get side and an end or back side: hour
 * and minute ints, time strings, coordinates, cities, place, circle and strategy ids, service ints
 * and switch flags. Every value enters through the single constructor and can be replaced one
 * field at a time through the setters. No method reads one field to compute another, so there is
 * no call order to keep. Related fields, such as an hour and its t-prefixed counterpart, stay in
 * step only if the caller sets both.
 */
package com.zentetec.mapleleaftrip.event;

public class EventDateSelect {
    /**
     * These "" and 0 initializers never survive construction, because the only constructor assigns
     * all 34 fields; a null string argument replaces the "" with null.
     */
    private String getCircleStrategyId = "";//获得去取圈的策略id
    private String backCircleStrategyId = "";//获得回还圈的策略id

    private int beginHour = 0;//开始时间默认时
    private int beginMin = 0;//开始时间默认分
    private int endHour = 0;//结束时间默认时
    private int endMin = 0;//结束时间默认分

    private int tbeginHour = 0;//借后时间在开始时间的基础上
    private int tbeginMin = 0;//借后时间在开始时间的基础上
    private int tendHour = 0;//借后时间在结束时间的基础上
    private int tendMin = 0;//借后时间在结束时间的基础上

    /**
     * Stored as a plain int; nothing here gives it a unit or limits its range.
     */
    private int fetchServiceTime = 0;
    private String pcarryplaceId = "";
    private String rcarryplaceId = "";
    /**
     * Spelled with a lowercase s, unlike rkServicing in EventMarker, so the accessors differ too:
     * getRkservicing here against getRkServicing there.
     */
    private int rkservicing;
    private int ckservicing;
    private String startChooseTime;
    private String endChooseTime;
    /**
     * Because the field starts with is, the getter is isSwitchGetAddress and the setter is
     * setSwitchGetAddress, giving the bean property name switchGetAddress; the back flag follows
     * the same pattern.
     */
    private boolean isSwitchGetAddress;
    private boolean isSwitchBackAddress;
    /**
     * Latitude comes before longitude here and in the constructor, whereas EventMarker takes
     * longitude before latitude, so copying coordinates between the two needs care with argument
     * order. No range check is made, so a latitude of 100.0 is kept.
     */
    private double start_latitude;
    private double start_longitude;
    private double end_latitude;
    private double end_longitude;
    /**
     * text1 and text2 are independent strings with no format imposed; they are returned exactly as
     * set, null included.
     */
    private String text1;
    private String text2;
    private String city;
    private String backCity;
    private String startPickerTime;
    private String endPickerTime;
    private boolean swSattus;

    private String getCircleId;//去取商圈id
    private String backCircleId;//回还商圈id
    private String getCircleCity;//去取商圈所在地
    private String backCircleCity;//回换商圈所在地

    /**
     * The field name begins with get, so its getter reads getGetCircleId; the circle strategy id
     * getters follow the same doubled form.
     */
    public String getGetCircleId() {
        return getCircleId;
    }

    public void setGetCircleId(String getCircleId) {
        this.getCircleId = getCircleId;
    }

    public String getBackCircleId() {
        return backCircleId;
    }

    public void setBackCircleId(String backCircleId) {
        this.backCircleId = backCircleId;
    }

    public String getGetCircleCity() {
        return getCircleCity;
    }

    public void setGetCircleCity(String getCircleCity) {
        this.getCircleCity = getCircleCity;
    }

    public String getBackCircleCity() {
        return backCircleCity;
    }

    public void setBackCircleCity(String backCircleCity) {
        this.backCircleCity = backCircleCity;
    }

    public String getGetCircleStrategyId() {
        return getCircleStrategyId;
    }

    public void setGetCircleStrategyId(String getCircleStrategyId) {
        this.getCircleStrategyId = getCircleStrategyId;
    }

    public String getBackCircleStrategyId() {
        return backCircleStrategyId;
    }

    public void setBackCircleStrategyId(String backCircleStrategyId) {
        this.backCircleStrategyId = backCircleStrategyId;
    }

    /**
     * Assigns each parameter to the field of the same name, in an order unrelated to the parameter
     * list, and checks none of them, so beginMin 75 or endHour -1 is stored unchanged. Eight int
     * parameters run in a row, beginHour through tendMin, and several strings sit side by side, so
     * swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public EventDateSelect(String startChooseTime, String endChooseTime, String text1, String text2,
                           int beginHour, int beginMin, int endHour, int endMin,
                           int tbeginHour, int tbeginMin, int tendHour, int tendMin,
                           String startPickerTime, String endPickerTime,
                           double start_latitude, double start_longitude, double end_latitude, double end_longitude,
                           String city, String backCity,
                           boolean isSwitchGetAddress, boolean isSwitchBackAddress,
                           String pcarryplaceId, String rcarryplaceId,
                           int fetchServiceTime, int rkservicing, int ckservicing, boolean swSattus,
                           String getCircleId, String backCircleId, String getCircleCity, String backCircleCity,
                           String getCircleStrategyId, String backCircleStrategyId) {
        this.backCircleStrategyId = backCircleStrategyId;
        this.getCircleStrategyId = getCircleStrategyId;
        this.fetchServiceTime = fetchServiceTime;
        this.rkservicing = rkservicing;
        this.ckservicing = ckservicing;
        this.startChooseTime = startChooseTime;
        this.endChooseTime = endChooseTime;
        this.pcarryplaceId = pcarryplaceId;
        this.rcarryplaceId = rcarryplaceId;
        this.isSwitchGetAddress = isSwitchGetAddress;
        this.isSwitchBackAddress = isSwitchBackAddress;
        this.start_latitude = start_latitude;
        this.start_longitude = start_longitude;
        this.end_latitude = end_latitude;
        this.end_longitude = end_longitude;
        this.text1 = text1;
        this.text2 = text2;
        this.city = city;
        this.backCity = backCity;
        this.startPickerTime = startPickerTime;
        this.endPickerTime = endPickerTime;
        this.swSattus = swSattus;
        this.beginHour = beginHour;
        this.beginMin = beginMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.tbeginHour = tbeginHour;
        this.tbeginMin = tbeginMin;
        this.tendHour = tendHour;
        this.tendMin = tendMin;
        this.getCircleId = getCircleId;
        this.backCircleId = backCircleId;
        this.getCircleCity = getCircleCity;
        this.backCircleCity = backCircleCity;
    }

    /**
     * Returns the stored hour as passed; nothing keeps it within 0 to 23.
     */
    public int getBeginHour() {
        return beginHour;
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

    /**
     * Sets only beginHour; beginMin, tbeginHour and tbeginMin are separate fields and keep their
     * old values, so they are not recalculated from the new hour.
     */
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

    /**
     * Like setBeginHour, this leaves tendHour and tendMin untouched.
     */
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

    /**
     * Named after the field, so the bean property name is swSattus.
     */
    public boolean isSwSattus() {
        return swSattus;
    }

    public void setSwSattus(boolean swSattus) {
        this.swSattus = swSattus;
    }

    public int getFetchServiceTime() {
        return fetchServiceTime;
    }

    public void setFetchServiceTime(int fetchServiceTime) {
        this.fetchServiceTime = fetchServiceTime;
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

    public boolean isSwitchGetAddress() {
        return isSwitchGetAddress;
    }

    /**
     * Takes switchGetAddress without the is prefix, but writes the same isSwitchGetAddress field
     * the constructor sets.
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBackCity() {
        return backCity;
    }

    public void setBackCity(String backCity) {
        this.backCity = backCity;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    /**
     * Picker and choose time strings are stored as text and never parsed or compared here, so a
     * start later than the end is accepted.
     */
    public String getStartPickerTime() {
        return startPickerTime;
    }

    public void setStartPickerTime(String startPickerTime) {
        this.startPickerTime = startPickerTime;
    }

    public String getEndPickerTime() {
        return endPickerTime;
    }

    public void setEndPickerTime(String endPickerTime) {
        this.endPickerTime = endPickerTime;
    }

    public String getStartChooseTime() {
        return startChooseTime;
    }

    public void setStartChooseTime(String startChooseTime) {
        this.startChooseTime = startChooseTime;
    }

    public String getEndChooseTime() {
        return endChooseTime;
    }

    public void setEndChooseTime(String endChooseTime) {
        this.endChooseTime = endChooseTime;
    }
}
