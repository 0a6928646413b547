package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of bannerShare (api/Banner/BannerShare). code and message are those of BaseBean.
 */
public class BannerShareBean extends BaseBean {
}
