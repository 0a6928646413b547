/*
 * Holds a code and a list of DataBean entries, each a type string with a version string. Versions
 * stay text and nothing here compares them. Comparing them as strings would put "10" before "9",
 * so a caller comparing versions must parse them.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of staticVersionConfigure (manage/fy-client-api/v1/staticVersionConfigure/listed).
 * code is 200 on success.
 */
public class StaticVersionConfigureBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        private String version;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
