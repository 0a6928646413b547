/*
 * Pairs a name with its letters string. Neither is derived from the other here, so the caller sets
 * both and keeps them consistent.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * A city in the city list: its name and the initial letters it is sorted and indexed by.
 */
public class SortModel {
    private String name;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
