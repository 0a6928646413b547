/*
 * Drives the relet order detail screen through two independent requests to ReletOrderDetailModel.
 * getReletOrderDetail loads the detail, and postToPay asks for payment data. Both follow the same
 * path: return at once if no view is attached, apply the RxScheduler Flo_io_main transformer, pass
 * the stream through the view's bindAutoDispose converter, then subscribe. Results reach different
 * view callbacks, while failures from either call both go to showError.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.presenter;

import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.myorder.contract.MOContract;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.model.ReletOrderDetailModel;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ReletOrderDetailPresenter extends BasePresenter<MOContract.ReletOrderDetailV> implements MOContract.ReletOrderDetailP {

    /**
     * One model instance per presenter serves both requests, and the model keeps no fields of its
     * own.
     */
    private ReletOrderDetailModel model = new ReletOrderDetailModel();


    @Override
    public void getReletOrderDetail(Map<String, String> map) {
        // This check comes before any use of mView, because the chain below calls
        // mView.bindAutoDispose.
        if (!isViewAttached())
            return;
        model.getReletOrderDetail(map).compose(RxScheduler.<OrderDetailBean>Flo_io_main()).as(mView.<OrderDetailBean>bindAutoDispose())
                .subscribe(new Consumer<OrderDetailBean>() {
                    @Override
                    public void accept(OrderDetailBean bean) throws Exception {
                        mView.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void postToPay(Map<String, String> map) {
        if (!isViewAttached()){
            return;
        }
        // Payment data comes back as a CreatOrderBean and goes to getPayInfoSuccecss rather than
        // onSuccess, so the view can tell it apart from the detail load.
        model.getPayInfo(map).compose(RxScheduler.<CreatOrderBean>Flo_io_main()).as(mView.<CreatOrderBean>bindAutoDispose())
                .subscribe(new Consumer<CreatOrderBean>() {
                    @Override
                    public void accept(CreatOrderBean bean) throws Exception {
                        mView.getPayInfoSuccecss(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showError(e.getMessage());
                    }
                });
    }
}
