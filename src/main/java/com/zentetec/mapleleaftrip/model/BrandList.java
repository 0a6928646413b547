package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of brandList (api/Brand/GetBrandImgUrl). code and message are those of BaseBean.
 */
public class BrandList extends BaseBean {
}
