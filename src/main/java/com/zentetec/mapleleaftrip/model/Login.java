/*
 * Holds a login answer. BaseBean supplies code and message, and user_id and mobile appear twice:
 * once on the outer bean and once inside DataBean beside signToken and loginToken. The two copies
 * are separate fields, so setting one leaves the other unchanged, and a reader must choose which
 * level to read.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of login (manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/netUserLogin). code and
 * message are those of BaseBean.
 */
public class Login extends BaseBean {
    /**
     * Null when never set, so the two tokens can be reached only through a non-null data.
     */
    private DataBean data;
    private String user_id;
    private String mobile;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public static class DataBean {
        private String user_id;
        private String signToken;
        private String loginToken;
        private String mobile;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSignToken() {
            return signToken;
        }

        public void setSignToken(String signToken) {
            this.signToken = signToken;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public void setLoginToken(String loginToken) {
            this.loginToken = loginToken;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
