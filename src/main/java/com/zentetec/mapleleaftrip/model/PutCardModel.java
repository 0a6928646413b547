/*
 * Adds a single verifyKey string to the BaseBean code and message of a user-info submission
 * answer.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of userInfoSubmitForSsq (api/User/UserInfoSubmitForSsq). code and message are those of
 * BaseBean.
 */
public class PutCardModel extends BaseBean {
    /**
     * Null until set; nothing here checks its form.
     */
    private String verifyKey;

    public String getVerifyKey() {
        return verifyKey;
    }

    public void setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
    }
}
