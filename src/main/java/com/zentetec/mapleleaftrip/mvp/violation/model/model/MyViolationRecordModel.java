/*
 * Fetches the violation record list: it reads the "user_token" entry from the request map and
 * passes it, together with the whole map, to the shared Retrofit API, returning the response as a
 * Flowable.
 */
package com.zentetec.mapleleaftrip.mvp.violation.model.model;

import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;

import io.reactivex.Flowable;

import java.util.Map;

public class MyViolationRecordModel implements ViolationContract.ViolationRecordListM {



    @Override
    public Flowable<ViolationRecordBean> getViolationRecord(Map<String, String> map) {

        String usertoken = "";
        try {
            usertoken = map.get("user_token");
        } catch (Exception e) {

        }
        return RetrofitClient.getInstance().getApi().getViolationRecord(usertoken, map);

    }
}
