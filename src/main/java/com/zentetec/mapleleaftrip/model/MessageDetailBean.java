package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of messageDetail (api/UserMessage/MessageDetail). code and message are those of
 * BaseBean.
 */
public class MessageDetailBean extends BaseBean {
}
