/*
 * Shows an order's detail page in WebActivity. It builds the address itself from a fixed path plus
 * the order id and the logged-in user id. The title has a default when the base title is empty.
 * finish always reports RESULT_OK, even when the user just backs out.
 */
package com.zentetec.mapleleaftrip.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;

/**
 * 订单详情H5页面：订单号不是10位的订单（"order_id"）用网页展示详情。
 */
public class OrderDetailWebActivity extends WebActivity {

    /** 网页订单详情 */
    private static final String ORDER_DETAIL_URL = Contants.WEB_HTTP + "h5/orderDetail/index.html";

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_web;
    }

    @Override
    protected String getPageTitle() {
        String title = super.getPageTitle();
        return "".equals(title) ? "订单详情" : title;
    }

    @Override
    protected String getLoadUrl() {
        // Parameters are added in turn: orderId first, then uid onto that result.
        String url = appendParam(ORDER_DETAIL_URL, "orderId", getIntent().getStringExtra("order_id"));
        return appendParam(url, "uid", getLoginUserId());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        back(llBack);
    }

    @Override
    public void finish() {
        // 行程页用 launcher 打开本页，返回后刷新列表
        setResult(RESULT_OK);
        super.finish();
    }
}
