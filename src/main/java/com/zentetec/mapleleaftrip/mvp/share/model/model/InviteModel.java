/*
 * Fetches invite records by passing the parameter map unchanged to getInviteInfo on the shared
 * Retrofit API, returning the Flowable without scheduling or subscribing.
 */
package com.zentetec.mapleleaftrip.mvp.share.model.model;

import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class InviteModel implements ShareContract.InviteM {
    @Override
    public Flowable<InviteInfo> getInviteInfo(Map<String,String> params) {
        return RetrofitClient.getInstance().getApi().getInviteInfo(params);
    }
}
