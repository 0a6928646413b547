/*
 * Holds the state of one cell as plain fields, with no logic; whoever reads it decides how type,
 * ishighlight, end and the flags combine.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * One day cell of a date picker: date is the day of the month, parentPos the index of its month,
 * price the rent shown under it. type 1 is a blank cell before the first day; ishighlight 1 draws
 * the day highlighted.
 */
public class DateEntity {
    /**
     * An int, so values other than the blank-cell 1 are open; unset it reads 0.
     */
    private int type;
    /**
     * Only the day number; finding the full date needs parentPos to pick the month.
     */
    private int date;
    private int parentPos;
    private String price;
    private boolean today;
    /**
     * An int flag rather than a boolean; unset it is 0, so it draws plain.
     */
    private int ishighlight;
    /**
     * end is an int and desc a string with no rule here; they default to 0 and null.
     */
    private int end;
    private String desc;
    /**
     * today and scheduling both default to false.
     */
    private boolean scheduling;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public int getIshighlight() {
        return ishighlight;
    }

    public void setIshighlight(int ishighlight) {
        this.ishighlight = ishighlight;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isScheduling() {
        return scheduling;
    }

    public void setScheduling(boolean scheduling) {
        this.scheduling = scheduling;
    }
}
