package com.zentetec.mapleleaftrip.model;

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
