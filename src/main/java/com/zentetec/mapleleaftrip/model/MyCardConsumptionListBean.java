/*
 * Holds a card-spending reply with its own status code and message and a nested page object whose
 * records list the individual charges. Reaching the charges takes two steps: getDataBean, then
 * getRecordsBean. Either step may return null when its part is absent.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getMyCardConsumptionList
 * (fy-wrap-api/wrap/api/card/account/v1/getMyCardConsumptionList). code is 200 on success.
 */
public class MyCardConsumptionListBean {
    private int code;
    private String msg;
    /**
     * The field is named data while its accessors say DataBean. A mapping by field name binds the
     * key data, and one by bean property sees dataBean, so renaming either side changes what gets
     * bound.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getDataBean() {
        return data;
    }

    public void setDataBean(DataBean dataBean) {
        this.data = dataBean;
    }

    public static class DataBean {
        /**
         * Same split as the outer class: the field is records, while the accessors are
         * getRecordsBean and setRecordsBean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecordsBean() {
            return records;
        }

        public void setRecordsBean(List<RecordsBean> recordsBean) {
            this.records = recordsBean;
        }

        public static class RecordsBean {
            private String carOrderId;
            private String createTime;
            private String carOrderNumber;
            /**
             * The amount is kept as text as received, so parse it before summing.
             */
            private String operatorAmount;
            private String productName;

            public String getCarOrderId() {
                return carOrderId;
            }

            public void setCarOrderId(String carOrderId) {
                this.carOrderId = carOrderId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCarOrderNumber() {
                return carOrderNumber;
            }

            public void setCarOrderNumber(String carOrderNumber) {
                this.carOrderNumber = carOrderNumber;
            }

            public String getOperatorAmount() {
                return operatorAmount;
            }

            public void setOperatorAmount(String operatorAmount) {
                this.operatorAmount = operatorAmount;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }
}
