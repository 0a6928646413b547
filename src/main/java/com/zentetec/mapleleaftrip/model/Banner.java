/*
 * Wraps the banner list reply: a list of DataBean entries plus one ossurl string beside them. Each
 * entry carries an image reference, an in-app link, a name and an id.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of banner (api/Banner/GetImageUrl). code and message are those of BaseBean.
 */
public class Banner extends BaseBean {
    /**
     * Stays null when the reply has no data key. The getter hands back this same list, so edits
     * made through it change the bean.
     */
    private List<DataBean> data;
    /**
     * Held once for the whole reply rather than per entry; nothing in this class joins it to any
     * entry's imgUrls.
     */
    private String ossurl;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public static class DataBean {
        private String imgUrls;
        private String APPUrl;
        private String name;
        private String imgId;

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getAPPUrl() {
            return APPUrl;
        }

        public void setAPPUrl(String APPUrl) {
            this.APPUrl = APPUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }
    }
}
