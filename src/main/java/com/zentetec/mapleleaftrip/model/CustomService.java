/*
 * Extends BaseBean with two strings and a data field of its own type, so a reply can carry a
 * second CustomService whose values are read through getData(), which is null until setData runs.
 * getCustomerService and setCustomerService read and write serviceCenterUrl, while
 * customerServiceNew has its own accessors.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class CustomService extends BaseBean {

    private String customerServiceNew;
    private CustomService data;
    private String serviceCenterUrl;

    public String getCustomerServiceNew() {
        return customerServiceNew;
    }

    public void setCustomerServiceNew(String customerServiceNew) {
        this.customerServiceNew = customerServiceNew;
    }

    public CustomService getData() {
        return data;
    }

    public void setData(CustomService data) {
        this.data = data;
    }

    /**
     * Returns serviceCenterUrl, which is null if setCustomerService was never called.
     */
    public String getCustomerService() {
        return serviceCenterUrl;
    }

    public void setCustomerService(String url) {
        this.serviceCenterUrl = url;
    }
}
