/*
 * Ties the plans screen together in three roles. The model yields a Flowable of PlansActivityBean
 * from a request map, the presenter accepts the same map, and the view receives the parsed bean.
 */
package com.zentetec.mapleleaftrip.mvp.plans.contract;

import com.zentetec.mapleleaftrip.mvp.base.BaseView;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface PlansActivityContract {
    interface IPlansActivityModel{
        Flowable<PlansActivityBean> getPlansActivity(Map<String,String>params);
    }
    interface IPlansActivityPresenter{
        void getPlansActivity(Map<String,String>params);
    }
    /**
     * The error path comes from BaseView; only the success callback is declared here.
     */
    interface IPlansActivityView extends BaseView{
        void onSuccess(PlansActivityBean plansActivityBean);
    }
}
