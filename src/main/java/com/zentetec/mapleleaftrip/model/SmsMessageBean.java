/*
 * Holds a code, a message text and a list of DataBean items, each a title, content, send time and
 * content URL kept as text. The list reference is stored and returned without copying. sendTime is
 * not parsed here, so ordering or formatting by time falls to the caller.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getSmsMessage (manage/fy-client-api/v1/sms/getSmsMessage). code is 200 on success.
 */
public class SmsMessageBean {
    private int code;
    private List<DataBean> data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field is a string and null until set, so a caller displaying an item must allow for
     * any of them being missing.
     */
    public static class DataBean {
        private String contentUrl;
        private String sendTime;
        private String title;
        private String content;

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
