/*
 * Holds one long value, set at construction and replaceable through setNewDate, with no conversion
 * or check.
 */
package com.zentetec.mapleleaftrip.event;

public class EventSetDate {
    long newDate;

    public EventSetDate(long newDate) {
        this.newDate = newDate;
    }

    public long getNewDate() {
        return newDate;
    }

    public void setNewDate(long newDate) {
        this.newDate = newDate;
    }
}
