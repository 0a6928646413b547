/*
 * Loads the order list for an attached view. getOrderList calls MyOrderModel, applies the
 * RxScheduler Flo_io_main transformer, passes the stream through the view's bindAutoDispose
 * converter and subscribes. A result goes to the view's onSuccess, and an error's message goes to
 * showError.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.model.MyOrderModel;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyOrderPresenter extends BasePresenter<MOContract.OrderListV> implements MOContract.OrderListP {
    private MyOrderModel model = new MyOrderModel();

    @Override
    public void getOrderList(Map<String, String> map) {
        // With no view attached the request is never started, so mView is not dereferenced and
        // neither callback can run.
        if (!isViewAttached()){
            return;
        }
        model.getOrderList(map).compose(RxScheduler.<OrderBean>Flo_io_main()).as(mView.<OrderBean>bindAutoDispose())
                .subscribe(new Consumer<OrderBean>() {
                    @Override
                    public void accept(OrderBean bean) throws Exception {
                        mView.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // getMessage can return null, and that null is passed to the view as is.
                        mView.showError(e.getMessage());
                    }
                });

    }
}
