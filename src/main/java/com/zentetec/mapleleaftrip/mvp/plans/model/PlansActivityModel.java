/*
 * Supplies plans data by passing the request map unchanged to getSetMealList on the RetrofitClient
 * API. The call is deferred until the returned Flowable is subscribed.
 */
package com.zentetec.mapleleaftrip.mvp.plans.model;

import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.plans.contract.PlansActivityContract;

import io.reactivex.Flowable;

import java.util.Map;

public class PlansActivityModel implements PlansActivityContract.IPlansActivityModel {
    
    @Override
    public Flowable<PlansActivityBean> getPlansActivity(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getSetMealList(params);
    }
}
