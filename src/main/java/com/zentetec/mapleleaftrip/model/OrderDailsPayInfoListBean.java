/*
 * Holds a reply that lists payment details: the inherited status pair, an ossurl string, and
 * entries. Each entry carries slrPhotos, name-value pairs, a deal time, a total, an integer
 * daiType and a text daiPayType. It mirrors OrderDaiInfoBean's layout but declares its own nested
 * types, so values cannot pass between the two without copying.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of OrderDailsPayInfoList (api/NewOrderList/OrderDailsPayInfoList). code and message
 * are those of BaseBean.
 */
public class OrderDailsPayInfoListBean extends BaseBean {
    private List<DataBean> data;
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
        private List<Result2Bean> result2;
        private String dealTime;
        private String totalMoney;
        /**
         * daiType is an int while daiPayType beside it is a String; for the int, 0 is both the
         * default and a value the reply could send.
         */
        private int daiType;
        private String daiPayType;

        public List<String> getSlrPhotos() {
            return slrPhotos;
        }

        public void setSlrPhotos(List<String> slrPhotos) {
            this.slrPhotos = slrPhotos;
        }

        public List<Result2Bean> getResult2() {
            return result2;
        }

        public void setResult2(List<Result2Bean> result2) {
            this.result2 = result2;
        }

        public String getDealTime() {
            return dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getDaiType() {
            return daiType;
        }

        public void setDaiType(int daiType) {
            this.daiType = daiType;
        }

        public String getDaiPayType() {
            return daiPayType;
        }

        public void setDaiPayType(String daiPayType) {
            this.daiPayType = daiPayType;
        }

        /**
         * A separate class from OrderDaiInfoBean.DataBean.Result2Bean despite identical fields, so
         * the compiler treats the two as unrelated types.
         */
        public static class Result2Bean {
            /**
             * A capitalised field whose getDaiName getter gives the bean property daiName; keep
             * both spellings in mind when renaming.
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
