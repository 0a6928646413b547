/*
 * Adds a data object holding one url String to BaseBean's fields; data is null until set, so
 * getData().getUrl() needs a null check first.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of fixed (manage/fy-client-api/v1/productNavigation/fixed). code and message are those
 * of BaseBean.
 */
public class GetUrlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
