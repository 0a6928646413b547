/*
 * Adds an on/off flag and two tip strings to what BaseBean holds. The accessors only store and
 * return values, so the flag is false and both strings are null until set; the flag's bean
 * property is named open.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class FriendlyTipsBean extends BaseBean {
    private boolean isOpen;
    private String listTips;
    private String detailTips;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getListTips() {
        return listTips;
    }

    public void setListTips(String listTips) {
        this.listTips = listTips;
    }

    public String getDetailTips() {
        return detailTips;
    }

    public void setDetailTips(String detailTips) {
        this.detailTips = detailTips;
    }
}
