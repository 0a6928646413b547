/*
 * Models a price calendar whose entries are instances of the same class. An outer instance carries
 * highlight settings, year, month and the day lists data and p_calendar, and each entry carries a
 * dayofmonth and a rent.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * 价格日历
 **/

public class PriceCalendarModel extends BaseBean {

    /**
     * 1: 高亮显示
     */
    private int ishighlight;
    /**
     * 高亮显示的时候的本年
     */
    private int year;
    /**
     * 高亮显示的时候的本月
     */
    private int month;
    /**
     * 要显示的日期
     */
    private List<PriceCalendarModel> data;
    /**
     * p_calendar has the same element type as data but is held independently; both start null.
     */
    private List<PriceCalendarModel> p_calendar;

    /**
     * 日
     */
    private int dayofmonth;

    /**
     * 价格
     */
    private Double rent;

    /**
     * ishighlight is a plain int, so an instance that was never set reads 0, not 1.
     */
    public int getIshighlight() {
        return ishighlight;
    }

    public void setIshighlight(int ishighlight) {
        this.ishighlight = ishighlight;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<PriceCalendarModel> getData() {
        return data;
    }

    public void setData(List<PriceCalendarModel> data) {
        this.data = data;
    }

    public List<PriceCalendarModel> getP_calendar() {
        return p_calendar;
    }

    public void setP_calendar(List<PriceCalendarModel> p_calendar) {
        this.p_calendar = p_calendar;
    }

    public int getDayofmonth() {
        return dayofmonth;
    }

    public void setDayofmonth(int dayofmonth) {
        this.dayofmonth = dayofmonth;
    }

    /**
     * rent is a boxed Double, so an unset price is null rather than 0.0, and unboxing it into a
     * double throws NullPointerException.
     */
    public Double getRent() {
        return rent;
    }

    public void setRent(Double rent) {
        this.rent = rent;
    }
}
