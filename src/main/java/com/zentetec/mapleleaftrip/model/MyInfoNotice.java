/*
 * Holds a notice-list reply: the inherited status pair, an ossUrl string kept beside the list
 * rather than inside any entry, and a list of notices. Each notice carries its own links, titles
 * and several timestamps as raw text, plus an integer end marker. The type only stores these
 * values and leaves combining and interpreting them to callers.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of myInfoNotice (api/UserMessage/MessageList). code and message are those of BaseBean.
 */
public class MyInfoNotice extends BaseBean {
    /**
     * Sits on the reply, not on each entry, so one value serves the whole list; it is null if the
     * reply lacks it.
     */
    private String ossUrl;
    private List<DataBean> data;

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String msgUrl;
        /**
         * An int, not a boolean. 0 is both its default and a value the reply could send, so an
         * absent key and a sent 0 look alike.
         */
        private int isEnd;
        private String newsId;
        private String msgType;
        /**
         * The capitalised URL differs from msgUrl and imgUrl beside it. Keep this exact spelling
         * when editing, because nothing in the class maps it to another name.
         */
        private String noticeURL;
        /**
         * sendTime, activeTime and createTime are all kept as unparsed text; none of them is
         * compared or ordered here.
         */
        private String sendTime;
        private String title;
        private String imgUrl;
        private String subTitle;
        private String activeTime;
        private String createTime;
        private String noticeTitle;

        public String getMsgUrl() {
            return msgUrl;
        }

        public void setMsgUrl(String msgUrl) {
            this.msgUrl = msgUrl;
        }

        public int getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(int isEnd) {
            this.isEnd = isEnd;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getNoticeURL() {
            return noticeURL;
        }

        public void setNoticeURL(String noticeURL) {
            this.noticeURL = noticeURL;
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }
    }
}
