/*
 * A plain holder with no checks. Nothing ties year and month to the title or to the day cells, so
 * callers must keep all four consistent themselves.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * One month of a date picker: its title, year and month (1-12), and the day cells shown under it.
 */
public class MonthEntity {
    private List<DateEntity> list;
    private String title;
    private int year;
    /**
     * Not range-checked; 0 means unset, since an int field starts there.
     */
    private int month;

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
