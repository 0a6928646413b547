/*
 * Holds an int and a name string, both set by the constructor and each replaceable through its
 * setter.
 */
package com.zentetec.mapleleaftrip.event;

public class EventLogin {
    /**
     * An int, not a boolean, so any value is stored.
     */
    int isFinishWeb;
    String name;

    public EventLogin(int isFinishWeb, String name) {
        this.isFinishWeb = isFinishWeb;
        this.name = name;
    }

    public int getIsFinishWeb() {
        return isFinishWeb;
    }

    public void setIsFinishWeb(int isFinishWeb) {
        this.isFinishWeb = isFinishWeb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
