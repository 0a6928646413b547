package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of ComboImageUrl (api/Banner/ComboImageUrl). code and message are those of BaseBean.
 */
public class TcImageBean extends BaseBean {
}
