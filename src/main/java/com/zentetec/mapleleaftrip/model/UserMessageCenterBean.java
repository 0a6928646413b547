package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of userMessageCenter (api/UserMessage/UserMessageCenter). code and message are those
 * of BaseBean.
 */
public class UserMessageCenterBean extends BaseBean {
}
