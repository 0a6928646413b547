package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of storeLocation (api/Product/StoreLocation). code and message are those of BaseBean.
 */
public class ShopAddressMrBean extends BaseBean {
}
