/*
 * Adds one int, isusable, to BaseBean's code and message for a holiday eligibility check.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of isSatisfyHoliday (api/SetMeal/Is_SatisfyHoliday). code and message are those of
 * BaseBean.
 */
public class SatisfyHoliday extends BaseBean {
    /**
     * An int, not a boolean. It reads 0 both when never set and when the answer gives 0.
     */
    private int isusable;

    public int getIsusable() {
        return isusable;
    }

    public void setIsusable(int isusable) {
        this.isusable = isusable;
    }
}
