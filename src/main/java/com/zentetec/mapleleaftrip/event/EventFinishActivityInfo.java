/*
 * Holds a finish flag and a string, both set by the constructor and replaceable through setters.
 */
package com.zentetec.mapleleaftrip.event;

public class EventFinishActivityInfo {
    /**
     * A boxed Boolean, so it may be null; unboxing a null getFinish result throws
     * NullPointerException.
     */
    private Boolean isFinish;
    private String finishActivity;

    public EventFinishActivityInfo(Boolean isFinish, String finishActivity) {
        this.isFinish = isFinish;
        this.finishActivity = finishActivity;
    }

    public Boolean getFinish() {
        return isFinish;
    }

    public void setFinish(Boolean finish) {
        isFinish = finish;
    }

    public String getFinishActivity() {
        return finishActivity;
    }

    public void setFinishActivity(String finishActivity) {
        this.finishActivity = finishActivity;
    }
}
