/*
 * Adds a version record and a URL String to BaseBean's fields. The record holds two version
 * Strings, an int isUpdate, the version text and a privacy version, all returned exactly as set.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of GetVersion (api/Often_Car/GetRegistrationid). code and message are those of
 * BaseBean.
 */
public class GetVersion extends BaseBean {
    private DataBean data;
    private String URL;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public static class DataBean {
        /**
         * Versions are Strings, so comparing them as text misorders numbers, e.g. "10" sorts
         * before "9"; ordering needs parsed numbers.
         */
        private String bigversion;
        private String smallversion;
        /**
         * An int with no named values; it reads 0 when unset, which matches a sent 0.
         */
        private int isUpdate;
        private String versiontext;
        private String privacyversion;

        public String getBigversion() {
            return bigversion;
        }

        public void setBigversion(String bigversion) {
            this.bigversion = bigversion;
        }

        public String getSmallversion() {
            return smallversion;
        }

        public void setSmallversion(String smallversion) {
            this.smallversion = smallversion;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getVersiontext() {
            return versiontext;
        }

        public void setVersiontext(String versiontext) {
            this.versiontext = versiontext;
        }

        public String getPrivacyversion() {
            return privacyversion;
        }

        public void setPrivacyversion(String privacyversion) {
            this.privacyversion = privacyversion;
        }
    }
}
