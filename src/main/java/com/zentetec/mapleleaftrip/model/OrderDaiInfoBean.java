/*
 * Holds a reply with the inherited status pair, an ossurl string and a list of entries. Each entry
 * has a slrPhotos string list, an available amount as text, and a list of name-value pairs. The
 * pairs keep capitalised field names, while their getters use the usual case.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getOrderDaiInfo (api/NewOrderList/OrderDaiInfo). code and message are those of
 * BaseBean.
 */
public class OrderDaiInfoBean extends BaseBean {
    private List<DataBean> data;
    /**
     * Lower-case ossurl here versus ossUrl in MyInfoNotice; the two spellings are not
     * interchangeable.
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
        private List<String> slrPhotos;
        private String availableMoney;
        private List<Result2Bean> result2;

        public List<String> getSlrPhotos() {
            return slrPhotos;
        }

        public void setSlrPhotos(List<String> slrPhotos) {
            this.slrPhotos = slrPhotos;
        }

        public String getAvailableMoney() {
            return availableMoney;
        }

        public void setAvailableMoney(String availableMoney) {
            this.availableMoney = availableMoney;
        }

        public List<Result2Bean> getResult2() {
            return result2;
        }

        public void setResult2(List<Result2Bean> result2) {
            this.result2 = result2;
        }

        public static class Result2Bean {
            /**
             * The field DaiName is capitalised, yet the getter getDaiName yields the bean property
             * daiName. A field-based mapping binds DaiName; a property-based one binds daiName.
             */
            private String DaiName;
            private String DaiVal;

            public String getDaiName() {
                return DaiName;
            }

            public void setDaiName(String DaiName) {
                this.DaiName = DaiName;
            }

            public String getDaiVal() {
                return DaiVal;
            }

            public void setDaiVal(String DaiVal) {
                this.DaiVal = DaiVal;
            }
        }
    }
}
