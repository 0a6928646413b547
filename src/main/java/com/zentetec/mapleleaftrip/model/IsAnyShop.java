package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of isAnyShop (api/Citys/IsAnyShop). code and message are those of BaseBean.
 */
public class IsAnyShop extends BaseBean {
}
