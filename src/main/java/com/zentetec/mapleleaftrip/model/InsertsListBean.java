/*
 * Holds a code and a single display-area record rather than a list. The record gives an id, a
 * title, an image address, a place String, an open address and two int codes, placeType and
 * openType.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of insertsList (manage/fy-client-api/v1/showArea/insertsList). code is 200 on success.
 */
public class InsertsListBean {
    /**
     * data is one object, null when unset, so getData() needs a check before use.
     */
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {
        /**
         * placeType and openType are bare ints with no named values here; both read 0 when unset,
         * which cannot be told from a sent 0.
         */
        private int placeType;
        private String showImgUrl;
        private String showPlace;
        private int openType;
        private String id;
        /**
         * openUrl is kept as a raw String and is not checked against openType, so how the two
         * combine is left to the caller.
         */
        private String openUrl;
        private String showAreaTitle;

        public int getPlaceType() {
            return placeType;
        }

        public void setPlaceType(int placeType) {
            this.placeType = placeType;
        }

        public String getShowImgUrl() {
            return showImgUrl;
        }

        public void setShowImgUrl(String showImgUrl) {
            this.showImgUrl = showImgUrl;
        }

        public String getShowPlace() {
            return showPlace;
        }

        public void setShowPlace(String showPlace) {
            this.showPlace = showPlace;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpenUrl() {
            return openUrl;
        }

        public void setOpenUrl(String openUrl) {
            this.openUrl = openUrl;
        }

        public String getShowAreaTitle() {
            return showAreaTitle;
        }

        public void setShowAreaTitle(String showAreaTitle) {
            this.showAreaTitle = showAreaTitle;
        }
    }
}
