/*
 * Drives the plans request. When a view is attached, it gets the Flowable from its own
 * PlansActivityModel, applies RxScheduler's transformer and ties the subscription to the view
 * through bindAutoDispose. It then delivers either the bean to onSuccess or the error message to
 * showError. Each presenter instance creates its own model.
 */
package com.zentetec.mapleleaftrip.mvp.plans.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;
import com.zentetec.mapleleaftrip.mvp.plans.contract.PlansActivityContract;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityBean;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityModel;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class PlansActivityPresenter extends BasePresenter<PlansActivityContract.IPlansActivityView> implements
        PlansActivityContract.IPlansActivityPresenter {
    PlansActivityContract.IPlansActivityModel model = new PlansActivityModel();
    
    @Override
    public void getPlansActivity(Map<String, String> params) {
        // A call made while no view is attached returns here without sending anything, so it is
        // dropped silently rather than queued.
        if (!isViewAttached()) {
            return;
        }
        // compose runs before as, so the auto-dispose binding wraps the already-scheduled stream.
        // If the binding disposes the subscription, neither callback fires.
        model.getPlansActivity(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<PlansActivityBean>() {
                    @Override
                    public void accept(PlansActivityBean plansActivityBean) throws Exception {
                        mView.onSuccess(plansActivityBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage can return null, so showError may receive null.
                        mView.showError(throwable.getMessage());
                    }
                });
                
    }
}
