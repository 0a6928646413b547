/*
 * Implements the share model as four one-line delegations to the same-named methods of the shared
 * Retrofit API, each passing its parameter map through unchanged. No threading or subscription
 * happens here; nothing is requested until the presenter subscribes.
 */
package com.zentetec.mapleleaftrip.mvp.share.model.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;

import io.reactivex.Flowable;

import java.util.Map;

public class ShareModel implements ShareContract.ShareM {

    @Override
    public Flowable<ShareInfo> getShareInfo(Map<String,String> params) {
        return RetrofitClient.getInstance().getApi().getShareInfo(params);
    }

    @Override
    public Flowable<ShareInfo> getShareInfo2(Map<String,String> params) {
        return RetrofitClient.getInstance().getApi().getShareInfo2(params);
    }

    @Override
    public Flowable<ShareInfo> getInviteNumber(Map<String,String> params) {
        return RetrofitClient.getInstance().getApi().getInviteNumber(params);
    }

    /**
     * The response type is BaseBean only, so no share data comes back from this call.
     */
    @Override
    public Flowable<BaseBean> onShareSuccess(Map<String, String> strMap) {
        return RetrofitClient.getInstance().getApi().onShareSuccess(strMap);
    }
}
