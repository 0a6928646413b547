/*
 * Holds one decoded reply: a status code and message kept on the object itself rather than
 * inherited, plus a list of recommended products. Each product entry carries a flag, two media
 * links, a name, a price text and its tags. Nothing here checks or converts values, so callers
 * read code before they trust data.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of subscribeBuyRecommendProductList
 * (manage/fy-client-api/v3/netOpenApi/subscribeBuyRecommendProductList). code is 200 on success.
 */
public class LongSubProductListBean {
    /**
     * An unset int holds 0, so a reply without this key reads as code 0 and not as 200.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so a reply without the list leaves getData returning null rather than an
     * empty list.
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
        private boolean status;
        private String videoUrl;
        private String videoImageUrl;
        private String productName;
        /**
         * The price is kept as the text received, so any arithmetic on it must parse it first.
         */
        private String money;
        private List<String> labelList;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoImageUrl() {
            return videoImageUrl;
        }

        public void setVideoImageUrl(String videoImageUrl) {
            this.videoImageUrl = videoImageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }
    }
}
