package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getSignStatus (api/v2/getSignStatus). code and message are those of BaseBean.
 */
public class SignStatusBean extends BaseBean {
}
