/*
 * A plain holder with no logic; a new row has a null title and is not highlighted until a setter
 * is called.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * A row of the wallet detail list: its title, and type true where the row is drawn highlighted.
 */
public class MoneyDetailHighlightBean {
    private String title;
    private boolean type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This boolean getter is named getType rather than isType; bean introspection still accepts
     * it, so the property name stays type.
     */
    public boolean getType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
