/*
 * Shows the user's order list screen. onCreate builds the layout, attaches a MyOrderPresenter with
 * this activity as its view, and sets up a status view with an empty layout. Each onStart and each
 * getDatas call asks the presenter for the list with a null argument. Replies come back through
 * onSuccess, which keeps the first bean with code "0000" as the holder and appends later data into
 * it. dataClear and onStart empty that holder's list beforehand, so appends don't stack duplicate
 * copies.
 */
package com.zentetec.mapleleaftrip.mvp.common;

import android.os.Bundle;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.presenter.MyOrderPresenter;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

public class CommonActivity extends BaseMvpActivity<MyOrderPresenter> implements MOContract.OrderListV {
    MyOrderPresenter presenter;
    OrderBean orderBean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder_new);
        ButterKnife.bind(this);
        // The presenter is created and attached here, before onStart runs, because onStart calls
        // getOrderList on it.
        presenter = new MyOrderPresenter();
        presenter.attachView(this);
        initTitle("我的订单");
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // The status view wraps the refreshView layout; the empty-view listener does nothing, so
        // the empty layout shows unchanged.
        statusView = StatusView.init(this,R.id.refreshView);
        statusView.setEmptyView(R.layout.layout_myorder_empty);
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible. When orderBean already exists, onSuccess
        // appends, so the held list is emptied first to receive the full list again.
        if (orderBean != null) {
            orderBean.getData().clear();
        }
        presenter.getOrderList(null);
    }

    @Override
    public void dataClear() {
        super.dataClear();
        if (orderBean != null) {
            orderBean.getData().clear();
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        presenter.getOrderList(null);
    }

    @Override
    public void onSuccess(OrderBean bean) {
        if ("0000".equals(bean.getCode())) {
            // The first successful response becomes the list holder
            if (orderBean == null) {
                orderBean = bean;
            } else {
                orderBean.getData().addAll(bean.getData());
            }
        } else {
            // Any code other than "0000" leaves the held list untouched and only shows the
            // server's message.
            ToastUtil.showToast(bean.getMessage());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
    }
}
