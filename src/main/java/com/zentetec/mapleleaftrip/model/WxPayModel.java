package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of prepayForm (api/WxPay/PrepayReletForm). code and message are those of BaseBean.
 */
public class WxPayModel extends BaseBean {
}
