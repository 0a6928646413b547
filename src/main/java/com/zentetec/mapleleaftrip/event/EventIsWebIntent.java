/*
 * Holds one boolean set at construction; the getter isWebIntent and the setter setWebIntent read
 * and replace it.
 */
package com.zentetec.mapleleaftrip.event;

public class EventIsWebIntent {

    private boolean isWebIntent;

    public EventIsWebIntent(boolean isWebIntent) {
        this.isWebIntent = isWebIntent;
    }

    public boolean isWebIntent() {
        return isWebIntent;
    }

    public void setWebIntent(boolean webIntent) {
        isWebIntent = webIntent;
    }
}
