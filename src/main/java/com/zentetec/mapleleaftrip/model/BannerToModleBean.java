package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getBrand (api/Brand/getBrand). code and message are those of BaseBean.
 */
public class BannerToModleBean extends BaseBean {
}
