/*
 * Customer-service web screen that reuses WebActivity unchanged except for supplying its own
 * layout.
 */
package com.zentetec.mapleleaftrip.activity;

import com.zentetec.mapleleaftrip.R;

/**
 * 客服中心H5页面："url" 是服务端给的客服地址，"isSendUserId" 为 true 时带上用户id。
 */
public class MyCustomerServiceWebActivity extends WebActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer_service_web;
    }
}
