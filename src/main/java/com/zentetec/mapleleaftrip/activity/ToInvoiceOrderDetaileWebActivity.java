/*
 * Opens the booking-order detail web page, building its address from the launching intent's extras
 * plus the stored login id. Loading, errors and back-history behaviour all come from the base web
 * screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;

/**
 * 行程计划（预订单）详情H5页面："bookingOrderId" 为预订单号，另带车型和取还车时间。
 */
public class ToInvoiceOrderDetaileWebActivity extends WebActivity {

    /** 预订单详情 */
    private static final String BOOKING_ORDER_URL = Contants.WEB_HTTP + "h5/bookingOrder/detail.html";

    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_invoice_order_detaile_web;
    }

    @Override
    protected String getPageTitle() {
        String title = super.getPageTitle();
        // The base turns a missing "title" extra into "", so both a missing and an empty title
        // fall back to the fixed trip-details title.
        return "".equals(title) ? "行程详情" : title;
    }

    @Override
    protected String getLoadUrl() {
        // appendParam drops each missing or empty value, so an intent without "order" just has no
        // order parameter. Some extras are sent under other names, for example "get_time" as
        // startTime and "back_time" as endTime.
        String url = appendParam(BOOKING_ORDER_URL, "bookingOrderId", getIntent().getStringExtra("bookingOrderId"));
        url = appendParam(url, "productId", getIntent().getStringExtra("product_id"));
        url = appendParam(url, "startTime", getIntent().getStringExtra("get_time"));
        url = appendParam(url, "endTime", getIntent().getStringExtra("back_time"));
        url = appendParam(url, "order", getIntent().getStringExtra("order"));
        return appendParam(url, "uid", getLoginUserId());
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Uses the base history-first back, so earlier pages in the WebView are shown again before
        // the screen closes.
        back(llBack);
    }
}
