/*
 * Adds msg and sessionId strings to BaseBean. msg is a field of its own beside BaseBean's message,
 * and neither accessor pair touches the other.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of sendingPhone (api/Login/SendingPhone). code and message are those of BaseBean.
 */
public class CheckNum extends BaseBean {
    private String msg;
    private String sessionId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
