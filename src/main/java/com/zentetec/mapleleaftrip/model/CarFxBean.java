/*
 * Holds a response with a code, a message, a date-time string, two QR code strings, a double
 * price, a list of CalendarBean day entries and a tab list. Each of these sits behind a plain
 * getter and setter.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CarFxBean {

    private String dateTime;
    private String code;
    private String message;
    private String wxQRCode;
    private String appQRCode;
    /**
     * The field price is exposed as getMinPrice and setMinPrice, so accessor-based tools see a
     * minPrice property, not price.
     */
    private double price;
    /**
     * Calendar and tabList start as null until set.
     */
    private List<CalendarBean> Calendar;
    private List<String>   tabList;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWxQRCode() {
        return wxQRCode;
    }

    public void setWxQRCode(String wxQRCode) {
        this.wxQRCode = wxQRCode;
    }

    public String getAppQRCode() {
        return appQRCode;
    }

    public void setAppQRCode(String appQRCode) {
        this.appQRCode = appQRCode;
    }

    public double getMinPrice() {
        return price;
    }

    public void setMinPrice(double price) {
        this.price = price;
    }

    public List<CalendarBean> getCalendar() {
        return Calendar;
    }

    public void setCalendar(List<CalendarBean> Calendar) {
        this.Calendar = Calendar;
    }
    public List<String> getTabList() {
        return tabList;
    }

    public void setTabList(List<String> tabList) {
        this.tabList = tabList;
    }

    public static class CalendarBean {

        private String ProductTime;
        /**
         * Price here is an int while the outer price is a double, so a day entry can hold 199 but
         * not 199.5.
         */
        private int Price;
        private String DayOfWeek;

        public int getPrice() {
            return Price;
        }

        /**
         * The parameter price differs from the field Price only by case, so no this prefix is
         * needed.
         */
        public void setPrice(int price) {
            Price = price;
        }

        public String getProductTime() {
            return ProductTime;
        }

        public void setProductTime(String ProductTime) {
            this.ProductTime = ProductTime;
        }

        public String getDayOfWeek() {
            return DayOfWeek;
        }

        public void setDayOfWeek(String DayOfWeek) {
            this.DayOfWeek = DayOfWeek;
        }
    }
}
