/*
 * Holds an order-creation reply with the order number and two payment carriers: a nested wxmodel
 * object of signed parameters, and a single alipay string. Both arrive in the same reply object,
 * side by side. The class neither validates nor signs anything and keeps each value exactly as
 * received.
 */
package com.zentetec.mapleleaftrip.model;

import com.google.gson.annotations.SerializedName;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of DaiWalletCreateOrder (api/NewOrderList/DaiWalletCreateOrderZR). code and message
 * are those of BaseBean.
 */
public class NewOrderToPayBean extends BaseBean {
    private WxmodelBean wxmodel;
    /**
     * A single string, not an object like wxmodel; this class does not split or parse it.
     */
    private String alipay;
    private String orderNumber;

    public WxmodelBean getWxmodel() {
        return wxmodel;
    }

    public void setWxmodel(WxmodelBean wxmodel) {
        this.wxmodel = wxmodel;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public static class WxmodelBean {
        /**
         * Every field here is text, timestamp included, so no number formatting touches any of
         * them.
         */
        private String timestamp;
        private String sign;
        /**
         * The getters and setters keep the snake_case of these fields, so getPrepay_id and
         * getNonce_str read oddly but match the field names one to one.
         */
        private String prepay_id;
        private String mch_id;
        private String appid;
        private String nonce_str;
        /**
         * "package" is a Java keyword, so the field takes another name and the annotation keeps the
         * server's key.
         */
        @SerializedName("package")
        private String packageX;

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }
    }
}
