/*
 * Carries the list for the middle show area: code, msg and one DataBean per area. Each area has
 * two image URLs, a title and a description, all strings passed through as received.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of middleList (manage/fy-client-api/v1/showArea/middleList). code is 200 on success.
 */
public class PorcelainListBean {
    private int code;
    private String msg;
    /**
     * Null when never set. The getter returns this same list, so edits by a caller change the
     * bean.
     */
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
        /**
         * Paired with waitShowImgUrl. This class holds both without choosing, so which one to
         * display is left to the caller.
         */
        private String showImgUrl;
        private String waitShowImgUrl;
        private String showAreaTitle;
        /**
         * Free text; nothing here trims it or limits its length.
         */
        private String showAreaDescription;

        public String getShowImgUrl() {
            return showImgUrl;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        public String getWaitShowImgUrl() {
            return waitShowImgUrl;
        }

        public void setWaitShowImgUrl(String waitShowImgUrl) {
            this.waitShowImgUrl = waitShowImgUrl;
        }

        public String getShowAreaTitle() {
            return showAreaTitle;
        }

        public void setShowAreaTitle(String showAreaTitle) {
            this.showAreaTitle = showAreaTitle;
        }

        public String getShowAreaDescription() {
            return showAreaDescription;
        }

        public void setShowAreaDescription(String showAreaDescription) {
            this.showAreaDescription = showAreaDescription;
        }
    }
}
