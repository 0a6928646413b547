package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of createQRcode (api/Shareinvitation/CreateQRcode). code and message are those of
 * BaseBean.
 */
public class ShareInfoBean extends BaseBean {
}
