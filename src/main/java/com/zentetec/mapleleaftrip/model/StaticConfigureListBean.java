/*
 * Holds a code and a list of DataBean entries, each pairing a content text with display settings:
 * a textColor string, an int textPellucid and a mapCode string. Values are stored and returned
 * unchanged; nothing here checks the colour format or the range of textPellucid.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of staticConfigureList (manage/fy-client-api/v1/staticTextConfigure/listed). code is
 * 200 on success.
 */
public class StaticConfigureListBean {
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
        private String content;
        private String textColor;
        /**
         * textPellucid is an int defaulting to 0, so an entry whose value was never set reads as
         * 0.
         */
        private int textPellucid;
        private String mapCode;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public int getTextPellucid() {
            return textPellucid;
        }

        public void setTextPellucid(int textPellucid) {
            this.textPellucid = textPellucid;
        }

        public String getMapCode() {
            return mapCode;
        }

        public void setMapCode(String mapCode) {
            this.mapCode = mapCode;
        }
    }
}
