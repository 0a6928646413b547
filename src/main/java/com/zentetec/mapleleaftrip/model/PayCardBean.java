/*
 * Holds the result of a mall order payment call. It has a code and a msg, plus a DataBean that
 * names the pay channel and carries an alipay string or a WaChatMiniProgramInfoBean of payment
 * fields. The nested bean keeps its values as plain strings to be handed to a later payment step.
 * This class neither builds nor checks them.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of pay (fy-wrap-api/wrap/api/mall/order/v1/pay). code is 200 on success.
 */
public class PayCardBean {
    private int code;
    /**
     * Null when never set, so check getData() before reaching the channel or either payment part.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * The channel as text. This class does not tie its value to which of alipay or
         * waChatMiniProgramInfo is filled, so both may need a null check.
         */
        private String payChannel;
        private WaChatMiniProgramInfoBean waChatMiniProgramInfo;
        private String alipay;

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public WaChatMiniProgramInfoBean getWaChatMiniProgramInfo() {
            return waChatMiniProgramInfo;
        }

        public void setWaChatMiniProgramInfo(WaChatMiniProgramInfoBean waChatMiniProgramInfo) {
            this.waChatMiniProgramInfo = waChatMiniProgramInfo;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public static class WaChatMiniProgramInfoBean {
            private String timeStamp;
            private String paySign;
            /**
             * Underscore names such as prepay_id and mch_id carry into the accessors as
             * getPrepay_id and getMch_id, unlike the camelCase appId and nonceStr beside them.
             */
            private String prepay_id;
            private String mch_id;
            private String appId;
            private String nonceStr;
            /**
             * Carries no SerializedName annotation, unlike packageX in RandomPayBean, so a mapper
             * that reads field names looks for packageStr rather than package.
             */
            private String packageStr;

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }

            public void setPaySign(String paySign) {
                this.paySign = paySign;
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

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getPackageStr() {
                return packageStr;
            }

            public void setPackageStr(String packageStr) {
                this.packageStr = packageStr;
            }
        }
    }
}
