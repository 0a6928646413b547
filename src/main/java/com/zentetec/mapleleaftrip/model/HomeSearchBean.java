/*
 * Pairs a name with an id, both Strings with no checks; two entries with the same name stay
 * distinct objects, as equals is not overridden.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * One entry of the search history: the words searched and the id of what they found.
 */
public class HomeSearchBean {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
