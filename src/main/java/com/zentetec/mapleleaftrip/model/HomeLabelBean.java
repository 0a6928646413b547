/*
 * Holds a status code, a message and a list of labels, each a name with a boolean status. The list
 * reads null when unset, so callers check it before iterating.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of tab_listed (manage/fy-client-api/v1/netOpenApi/tab/listed). code is 200 on success.
 */
public class HomeLabelBean {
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

    public static class DataBean {
        private boolean status;
        private String name;

        /**
         * The boolean getter follows the isX pattern, so bean tools see the property as status;
         * status is false until set.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
