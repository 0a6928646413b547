package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of GetTeslaFactoryInfo (api/Product/GetTeslaFactoryInfo). code and message are those
 * of BaseBean.
 */
public class TSLBean extends BaseBean {
}
