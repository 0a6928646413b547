/*
 * Supplies the order list as a Flowable by passing the caller's parameter map unchanged to the
 * shared Retrofit API's getMyOrderList call; MyOrderPresenter subscribes to it.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.model.model;

import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class MyOrderModel implements MOContract.OrderListM {
    @Override
    public Flowable<OrderBean> getOrderList(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getMyOrderList(map);
    }
}
