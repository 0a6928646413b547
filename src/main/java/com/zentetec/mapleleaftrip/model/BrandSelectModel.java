/*
 * The constructor sets select once, but setSelect can change it afterwards, so a receiver reads
 * whatever value was last set.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * Posted on the EventBus when the brand filter is reset; the filter fragments then clear their own
 * selections.
 */
public class BrandSelectModel {
    private boolean select;

    public BrandSelectModel(boolean select) {
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
