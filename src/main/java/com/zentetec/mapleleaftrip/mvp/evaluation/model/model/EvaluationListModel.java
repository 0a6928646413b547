/*
 * Supplies the evaluation list by passing the caller's parameter map unchanged to the API's
 * getOrderCommentList call and returning its Flowable as is; threading and subscription are left
 * to the presenter.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.model.model;

import com.zentetec.mapleleaftrip.mvp.evaluation.contract.EvaluationContract;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class EvaluationListModel implements EvaluationContract.IEvaluationListModel {

    @Override
    public Flowable<EvaluationBean> getEvaluationList(Map<String, String> parames) {
        return RetrofitClient.getInstance().getApi().getOrderCommentList(parames);
    }
}
