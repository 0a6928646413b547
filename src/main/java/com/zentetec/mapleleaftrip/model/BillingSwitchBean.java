/*
 * Carries a single boolean in data; a reply without data leaves it false, so it reads the same as
 * an explicit false.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getBillingSwitch (api/v1/invoice/getBillingSwitch). code and message are those of
 * BaseBean.
 */
public class BillingSwitchBean extends BaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
