/*
 * Holds a message-list reply: the inherited status pair plus entries that carry only a creation
 * time and a title, with no body or id.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of myInfo (api/Message/MessageList). code and message are those of BaseBean.
 */
public class MyInfo extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The time is kept as the raw text received; no parsing or time zone is applied here.
         */
        private String createTime;
        private String messageTitle;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }
    }
}
