/*
 * Connects the evaluation view to the model. A request with the caller's parameters is run through
 * the RxScheduler Flo_io_main transformer and bound to the view with bindAutoDispose. Its result
 * is handed to the view's onSuccess and any error message to showError.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.evaluation.contract.EvaluationContract;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.model.EvaluationListModel;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class EvaluationListPresenter extends BasePresenter<EvaluationContract.IEvaluationListView> implements EvaluationContract.IEvaluationListPresenter  {

    EvaluationContract.IEvaluationListModel model = new EvaluationListModel();

    @Override
    public void getEvaluationList(Map<String, String> parames) {
        // With no attached view there is nobody to report to, and mView would be used below, so
        // the call quietly does nothing.
        if (!isViewAttached()) return;
        model.getEvaluationList(parames).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<EvaluationBean>() {
                    @Override
                    public void accept(EvaluationBean evaluationBean) throws Exception {
                        mView.onSuccess(evaluationBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                });
    }
}
