/*
 * Holds which online pay channel is configured: an int code and a DataBean with one channelCode
 * string. Unlike most answers here, it has no message field.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of queryOnlinePayChannel (manage/finance/sysPayChannelConfig/queryOnlinePayChannel).
 * code is 200 on success.
 */
public class PayChanneBean {
    private int code;
    private DataBean data;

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

    public static class DataBean {
        /**
         * Reached through getData(), which is null when never set, so check that before reading
         * this.
         */
        private String channelCode;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }
    }
}
