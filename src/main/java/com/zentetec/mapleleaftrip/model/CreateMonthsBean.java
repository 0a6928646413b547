/*
 * Holds a numeric code, a message and a list of options, each a label, a value and a boolean
 * status.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of createMonthsJson (manage/fy-client-api/v1/carSubscribe/product/createMonthsJson).
 * code is 200 on success.
 */
public class CreateMonthsBean {
    /**
     * An unset code is 0, not 200.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One option: label and value are kept apart, and nothing here checks that values are unique
     * across the list.
     */
    public static class DataBean {
        /**
         * Defaults to false when unset.
         */
        private boolean status;
        private String label;
        private String value;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
