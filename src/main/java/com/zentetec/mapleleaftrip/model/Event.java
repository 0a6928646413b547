/*
 * Holds four independent String slots named one, two, four and five, with no slot named three;
 * each value is returned exactly as set and is null until assigned.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of GetEvents (FourAddress/GetFourAddress).
 */
public class Event {
    private String two;
    private String four;
    private String one;
    private String five;

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getFive() {
        return five;
    }

    public void setFive(String five) {
        this.five = five;
    }
}
