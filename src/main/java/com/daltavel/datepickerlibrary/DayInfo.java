/*
 * Holds one cell's display and selection state; DatePopupWindow's initData sets name, date and
 * enable once, while markRange rewrites status and select on every change.
 */
package com.daltavel.datepickerlibrary;

/**
 * One cell of a month grid: the day's number as shown (name, "" for the blank cells before day 1),
 * its date as "yyyy-M-d", whether it may be picked, and its state in the selection (status:
 * 0 none, 1 start, 2 end, 3 between; select marks a chosen cell).
 */
public class DayInfo {
    private String name;
    private boolean enable;
    private String date;
    /**
     * Always equal to status being 1 or 2; the day adapter colours cells by status and does not
     * read this flag.
     */
    private boolean select;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
