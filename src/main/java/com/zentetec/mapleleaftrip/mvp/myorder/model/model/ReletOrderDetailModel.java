/*
 * Exposes two network calls for a relet order, each passing the caller's parameter map unchanged
 * to the shared Retrofit API. One fetches the order detail, and the other asks
 * PrepayReletFormWallet for payment data. ReletOrderDetailPresenter subscribes to both.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.model.model;

import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class ReletOrderDetailModel implements MOContract.ReletOrderDetailM {
    @Override
    public Flowable<OrderDetailBean> getReletOrderDetail(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getXZOrderDetail(map);
    }

    @Override
    public Flowable<CreatOrderBean> getPayInfo(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().PrepayReletFormWallet(map);
    }
}
