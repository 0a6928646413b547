/*
 * Adds a single int, isUpDown, to what BaseBean holds, with a plain getter and setter; the value
 * reads 0 until set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class BannerStatusBean extends BaseBean {

    private int isUpDown;

    public int getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }
}
