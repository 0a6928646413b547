/*
 * Holds the pick-up and return choices shown on a home screen as separate mutable fields. These
 * cover cities, circle and carry-place IDs, addresses and coordinates, several text and numeric
 * forms of the times, picker positions and bounds, and on/off switches. Every accessor reads or
 * writes exactly one field, with no validation, conversion or cross-field update. A caller that
 * changes one form of a time or place (for example begin_time) must update any related fields
 * (beginHour, beginMin, tvTime1) itself. Several fields have non-null defaults, so a new instance
 * already carries a time window and service times before any setter runs.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * No constructor is declared, so the implicit no-argument one is used and every field starts from
 * the value given in its declaration, or from null, 0 or false.
 */
public class HomeAddressBean {

    /**
     * city and backcity are independent: setting one never changes the other, so callers that want
     * them to match must set both.
     */
    private String city;

    private String backcity;

    /**
     * 取车所选的网点商圈 -- ID
     */
    private String getCircleStrategyId = "";

    /**
     * 还车所选的网点商圈 -- ID
     */
    private String backCircleStrategyId = "";

    /**
     * The circle city and circle ID fields start as null, unlike the two strategy IDs above, which
     * start as an empty string. Readers of this object therefore have to handle both null and
     * empty text.
     */
    private String getCircleCity;

    private String backCircleCity;

    private String getCircleId;

    private String backCircleId;

    /**
     * The window bounds are held as text such as "09:30". Setters store any string as given,
     * without parsing it or checking that the minimum comes before the maximum.
     */
    private String minStart = "09:30";

    private String maxStart = "19:15";

    /**
     * minEnd defaults to "07:15", earlier than minStart's "09:30"; nothing in this class ties the
     * end bounds to the start bounds.
     */
    private String minEnd = "07:15";

    private String maxEnd = "22:00";

    private int ckservicing;

    private int rkservicing;

    /**
     * startGroup, endGroup, startChild and endChild are plain ints with no bounds check. They
     * default to 0, so an unset value reads the same as an explicit 0.
     */
    private int startGroup;

    private int endGroup;

    private int startChild;

    private int endChild;

    /**
     * The picker time strings start as null and are never derived from the hour and minute ints
     * below.
     */
    private String startPickerTime;

    private String endPickerTime;

    /**
     * 时间和地点显示
     */
    private String tvTime1;

    private String tvTime2;

    /**
     * The accessors keep the lowercase m after get/set (getmTvSelectedTime), so renaming this
     * field means renaming both accessors to match.
     */
    private String mTvSelectedTime;

    private String mTvSelectedTime2;

    private String locationCity;

    /**
     * All four coordinates are primitive doubles that start at 0.0. No flag records whether they
     * were set, and setters apply no range check on latitude or longitude.
     */
    private double start_longitude;

    private double start_latitude;

    private double end_longitude;

    private double end_latitude;

    /**
     * The address strings are null until set, and no setter fills them from the coordinates or the
     * city fields.
     */
    private String get_address;

    private String back_address;

    /**
     * get_time, back_time, begin_time, end_time, tbegin_time and tend_time are separate strings.
     * No method derives one from another, so each must be set on its own.
     */
    private String get_time;

    private String back_time;

    private String begin_time;

    private String end_time;

    /**
     * 以下有年份信息
     */
    private String start_year;

    private String end_year;

    /**
     * The t-prefixed time strings form a second set alongside begin_time and end_time; writing one
     * set leaves the other unchanged.
     */
    private String tbegin_time;

    private String tend_time;

    /**
     * day starts at 0 and is not computed from any of the time fields; it holds only what setDay
     * stores.
     */
    private int day;

    /**
     * 是否设置取车
     */
    private boolean isSwitchGetAddress;

    /**
     * 是否设置了还车
     */
    private boolean isSwitchBackAddress;

    /**
     * This field is read by both getLatitude and isLatitude, which return the same value;
     * setLatitude is the only method that writes it.
     */
    private double latitude;

    /**
     * This field is read by both getLongitude and isLongitude; setLongitude is the only method
     * that writes it.
     */
    private double longitude;

    /**
     * 取车的上车点 -- ID
     */
    private String pcarryplaceId;

    /**
     * 还车的下车点 -- ID
     */
    private String rcarryplaceId;

    private boolean swSattus;

    /**
     * 开始时间
     */
    private int beginHour = 0;

    /**
     * The hour and minute parts default to 0 and accept any int. Nothing keeps hours within 0–23
     * or minutes within 0–59, so setBeginMin(75) is stored as 75.
     */
    private int beginMin = 0;
    /**
     * 结束时间
     */
    private int endHour = 0;

    private int endMin = 0;
    /**
     * 开始时间
     */
    private int tbeginHour = 0;

    /**
     * The t-prefixed hour and minute fields are an independent set: setBeginHour never changes
     * tbeginHour, and the reverse holds too.
     */
    private int tbeginMin = 0;
    /**
     * 结束时间
     */
    private int tendHour = 0;
    private int tendMin = 0;
    /**
     * 服务时间
     */
    private int fetchServiceTime = 3;

    /**
     * returnServiceTime defaults to 3, like fetchServiceTime; this class defines no unit for
     * either value.
     */
    private int returnServiceTime = 3;

    /**
     * Returns "" rather than null until a setter stores something else; calling
     * setGetCircleStrategyId(null) makes it return null.
     */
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

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public String getmTvSelectedTime() {
        return mTvSelectedTime;
    }

    public void setmTvSelectedTime(String mTvSelectedTime) {
        this.mTvSelectedTime = mTvSelectedTime;
    }

    public String getmTvSelectedTime2() {
        return mTvSelectedTime2;
    }

    public void setmTvSelectedTime2(String mTvSelectedTime2) {
        this.mTvSelectedTime2 = mTvSelectedTime2;
    }

    public String getTvTime1() {
        return tvTime1;
    }

    public void setTvTime1(String tvTime1) {
        this.tvTime1 = tvTime1;
    }

    public String getTvTime2() {
        return tvTime2;
    }

    public void setTvTime2(String tvTime2) {
        this.tvTime2 = tvTime2;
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

    public String getMinStart() {
        return minStart;
    }

    public void setMinStart(String minStart) {
        this.minStart = minStart;
    }

    public String getMaxStart() {
        return maxStart;
    }

    public void setMaxStart(String maxStart) {
        this.maxStart = maxStart;
    }

    public String getMinEnd() {
        return minEnd;
    }

    public void setMinEnd(String minEnd) {
        this.minEnd = minEnd;
    }

    public String getMaxEnd() {
        return maxEnd;
    }

    public void setMaxEnd(String maxEnd) {
        this.maxEnd = maxEnd;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }


    public int getRkservicing() {
        return rkservicing;
    }

    public void setRkservicing(int rkservicing) {
        this.rkservicing = rkservicing;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBackcity() {
        return backcity;
    }

    public void setBackcity(String backcity) {
        this.backcity = backcity;
    }

    public String getGet_address() {
        return get_address;
    }

    public void setGet_address(String get_address) {
        this.get_address = get_address;
    }

    public String getBack_address() {
        return back_address;
    }

    public void setBack_address(String back_address) {
        this.back_address = back_address;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getBack_time() {
        return back_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_year() {
        return start_year;
    }

    public void setStart_year(String start_year) {
        this.start_year = start_year;
    }

    public String getEnd_year() {
        return end_year;
    }

    public void setEnd_year(String end_year) {
        this.end_year = end_year;
    }

    public String getTbegin_time() {
        return tbegin_time;
    }

    public void setTbegin_time(String tbegin_time) {
        this.tbegin_time = tbegin_time;
    }

    public String getTend_time() {
        return tend_time;
    }

    public void setTend_time(String tend_time) {
        this.tend_time = tend_time;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * This getter and its setter follow the boolean bean pattern isX/setX for a property named
     * switchGetAddress, while the field itself keeps the is prefix.
     */
    public boolean isSwitchGetAddress() {
        return isSwitchGetAddress;
    }

    public void setSwitchGetAddress(boolean switchGetAddress) {
        isSwitchGetAddress = switchGetAddress;
    }

    public boolean isSwitchBackAddress() {
        return isSwitchBackAddress;
    }

    public void setSwitchBackAddress(boolean switchBackAddress) {
        isSwitchBackAddress = switchBackAddress;
    }

    /**
     * Reads the same field as getLatitude. Because it returns double, the JavaBeans is-prefix
     * rule, which covers boolean only, does not make it a property getter.
     */
    public double isLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double isLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    public boolean isSwSattus() {
        return swSattus;
    }

    public void setSwSattus(boolean swSattus) {
        this.swSattus = swSattus;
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

    /**
     * Returns 3 until setFetchServiceTime stores another value.
     */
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

    public int getStartGroup() {
        return startGroup;
    }

    public void setStartGroup(int startGroup) {
        this.startGroup = startGroup;
    }

    public int getEndGroup() {
        return endGroup;
    }

    public void setEndGroup(int endGroup) {
        this.endGroup = endGroup;
    }

    public int getStartChild() {
        return startChild;
    }

    public void setStartChild(int startChild) {
        this.startChild = startChild;
    }

    public int getEndChild() {
        return endChild;
    }

    public void setEndChild(int endChild) {
        this.endChild = endChild;
    }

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
}
