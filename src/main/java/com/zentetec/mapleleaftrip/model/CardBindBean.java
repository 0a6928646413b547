package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of cardBind (api/Wallet/CardBind). code and message are those of BaseBean.
 */
public class CardBindBean extends BaseBean {
}
