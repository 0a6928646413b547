/*
 * Packs one navigation choice: whether it is offered, and the start and end points as text. The
 * constructor is the only place numbers come in. The setters take text, so later changes skip the
 * number-to-text conversion.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * One map app the user may navigate with: show tells whether it is installed. The points arrive as
 * numbers and are kept as the strings the map apps' links take.
 */
public class NavigationBean {
    private boolean show;
    private String startLat;
    private String startLng;
    private String endLat;
    private String endLng;

    /**
     * The class has no no-argument constructor, so every instance starts here. String.valueOf on a
     * double uses Double.toString: 31.2 becomes "31.2" and 0.0 becomes "0.0", but 0.0005 becomes
     * "5.0E-4".
     */
    public NavigationBean(boolean show, double startLat, double startLng, double endLat, double endLng) {
        this.show = show;
        this.startLat = String.valueOf(startLat);
        this.startLng = String.valueOf(startLng);
        this.endLat = String.valueOf(endLat);
        this.endLng = String.valueOf(endLng);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }
}
