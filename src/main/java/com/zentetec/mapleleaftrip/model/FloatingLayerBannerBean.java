/*
 * Wraps a status code, a message and a list of banner entries, each holding an image address, a
 * target address and a title. The list reads null rather than empty when unset, and code reads 0,
 * so a caller checks code and nulls before showing entries.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of selectBannerForApp (fy-wrap-api/wrap/api/app/Banner/v1/selectBannerForApp). code is
 * 200 on success.
 */
public class FloatingLayerBannerBean {
    private int code;
    private List<DataBean> data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Plain holder; imgUrl and jumpUrl are kept as raw Strings with no URL parsing or validation.
     */
    public static class DataBean {
        private String imgUrl;
        private String jumpUrl;
        private String title;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
