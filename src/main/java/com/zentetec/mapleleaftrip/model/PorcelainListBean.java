package com.zentetec.mapleleaftrip.model;

public class PorcelainListBean {

    public static class DataBean {
        private String showImgUrl;
        private String waitShowImgUrl;
        private String showAreaTitle;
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
