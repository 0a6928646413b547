/*
 * Declares the three roles of the evaluation-list screen: the view receives a loaded
 * EvaluationBean, the presenter starts a load from a parameter map, and the model returns that
 * load as a Flowable.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.contract;

import com.zentetec.mapleleaftrip.mvp.base.BaseView;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface EvaluationContract {

    interface IEvaluationListView extends BaseView {
        void onSuccess(EvaluationBean evaluationBean);
    }

    interface IEvaluationListPresenter {
        void getEvaluationList(Map<String, String> parames);
    }

    interface IEvaluationListModel {
        Flowable<EvaluationBean> getEvaluationList(Map<String, String> parames);
    }
}
