/*
 * Holds the list of order ids from the not-evaluated-orders answer, each id wrapped in a DataBean,
 * on top of the code and message inherited from BaseBean.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getGetOrderNotEvaluated (api/OrderEvaluate/GetOrderNotEvaluated). code and message
 * are those of BaseBean.
 */
public class OrderHomeEvaluatedBean extends BaseBean {
    /**
     * Null until set, and the getter hands back this same list, so changes a caller makes to it
     * show here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String oid;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
