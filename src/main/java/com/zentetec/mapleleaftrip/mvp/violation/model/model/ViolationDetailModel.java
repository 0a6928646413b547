/*
 * Builds the two violation detail requests, one fetching a record's detail and one sending it to
 * the service platform for processing. Each reads "user_token" from the request map and passes it
 * with the full map to the shared Retrofit API.
 */
package com.zentetec.mapleleaftrip.mvp.violation.model.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;

import io.reactivex.Flowable;

import java.util.Map;

public class ViolationDetailModel implements ViolationContract.ViolationDetailM {
    @Override
    public Flowable<ViolationDetailBean> getViolationDetail(Map<String, String> map) {
        // If the map is null, get throws, the empty catch swallows the error and the token stays
        // an empty string.
        String usertoken = "";
        try {
            usertoken = map.get("user_token");
        } catch (Exception e) {

        }
        return RetrofitClient.getInstance().getApi().getViolationDetail(usertoken, map);
    }

    @Override
    public Flowable<BaseBean> sendServicePlatformToProcessing(Map<String, String> map) {
        String usertoken = "";
        try {
            usertoken = map.get("user_token");
        } catch (Exception e) {

        }
        return RetrofitClient.getInstance().getApi().sendServicePlatformToProcessing(usertoken, map);
    }
}
