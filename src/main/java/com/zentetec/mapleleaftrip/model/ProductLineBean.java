/*
 * Lists product navigation entries: a code and one DataBean per entry. Each entry has an id, a URL
 * to open and two icon URLs, named for the candidate and selected states.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of productLine (manage/fy-client-api/v1/productNavigation/listed). code is 200 on
 * success.
 */
public class ProductLineBean {
    private int code;
    /**
     * Null when never set, so check it before iterating.
     */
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
        /**
         * Passed through as text; nothing here checks that it is a well-formed URL.
         */
        private String openUrl;
        private String navigationId;
        /**
         * Paired with selectedIconDisplayUrl below. Either one is null when never set, so a caller
         * drawing icons needs a fallback.
         */
        private String candidateIconDisplayUrl;
        private String selectedIconDisplayUrl;

        public String getOpenUrl() {
            return openUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public String getNavigationId() {
            return navigationId;
        }

        public void setNavigationId(String navigationId) {
            this.navigationId = navigationId;
        }

        public String getCandidateIconDisplayUrl() {
            return candidateIconDisplayUrl;
        }

        public void setCandidateIconDisplayUrl(String candidateIconDisplayUrl) {
            this.candidateIconDisplayUrl = candidateIconDisplayUrl;
        }

        public String getSelectedIconDisplayUrl() {
            return selectedIconDisplayUrl;
        }

        public void setSelectedIconDisplayUrl(String selectedIconDisplayUrl) {
            this.selectedIconDisplayUrl = selectedIconDisplayUrl;
        }
    }
}
