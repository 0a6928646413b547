/*
 * Connects the violation record list view to MyViolationRecordModel. getViolationRecordList sends
 * the request map through the model and applies the shared RxScheduler transformer. It ties the
 * subscription to the view via bindAutoDispose, then passes the response bean to onSuccess or the
 * error's message to showError. attachView must be called first, or the request is silently
 * skipped.
 */
package com.zentetec.mapleleaftrip.mvp.violation.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;
import com.zentetec.mapleleaftrip.mvp.violation.model.model.MyViolationRecordModel;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class MyViolationRecordPresenter extends BasePresenter<ViolationContract.ViolationRecordListV> implements ViolationContract.ViolationRecordListP {

    MyViolationRecordModel model = new MyViolationRecordModel();

    @Override
    public void getViolationRecordList(Map<String, String> map) {
        // With no view attached nothing is requested, since both callbacks and bindAutoDispose
        // dereference mView.
        if (!isViewAttached()) {
            return;
        }
        model.getViolationRecord(map)
                .compose(RxScheduler.<ViolationRecordBean>Flo_io_main())
                .as(mView.<ViolationRecordBean>bindAutoDispose())
                .subscribe(new Consumer<ViolationRecordBean>() {
                    @Override
                    public void accept(ViolationRecordBean myOrderDataBean) throws Exception {
                        mView.onSuccess(myOrderDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showError(throwable.getMessage());
                    }
                });
    }
}
