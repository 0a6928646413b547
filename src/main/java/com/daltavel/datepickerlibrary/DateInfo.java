/*
 * Holds one month row of the picker list, filled once by DatePopupWindow's initData and read by
 * its month and day adapters.
 */
package com.daltavel.datepickerlibrary;

import java.util.List;

/**
 * One month of the date picker: its title (e.g. "2024年05月") and its cells.
 */
public class DateInfo {
    private String date;
    private List<DayInfo> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DayInfo> getList() {
        return list;
    }

    public void setList(List<DayInfo> list) {
        this.list = list;
    }
}
