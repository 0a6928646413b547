/*
 * Defines the two MVP contracts for the share feature. In each, a model returns RxJava Flowable
 * responses, a presenter takes request parameters as a string map, and a view receives the parsed
 * result. Share and invite each get their own model, view and presenter interfaces.
 */
package com.zentetec.mapleleaftrip.mvp.share.contract;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseView;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;

import io.reactivex.Flowable;

import java.util.Map;

public interface ShareContract {

    interface ShareM {
        Flowable<ShareInfo> getShareInfo(Map<String,String> params);
        Flowable<ShareInfo> getShareInfo2(Map<String,String> params);
        Flowable<ShareInfo> getInviteNumber(Map<String,String> params);
        /**
         * Returns only a BaseBean, so callers get a status but no share payload.
         */
        Flowable<BaseBean> onShareSuccess(Map<String, String> strMap);
    }

    interface ShareV extends BaseView{
        void onGetShareSuccess(ShareInfo info);
        void onGetInviteNumSuccess(ShareInfo info);
    }

    interface ShareP{
        void getShareInfo(Map<String,String> params);
        void getShareInfo2(Map<String,String> params);
        void getInviteNumber(Map<String,String> params);
        void onShareSuccess(Map<String, String> strMap);
    }

    interface InviteM {
        Flowable<InviteInfo> getInviteInfo(Map<String,String> params);
    }

    interface InviteV extends BaseView{
        void onSuccess(InviteInfo info);
    }

    interface InviteP{
        void getInviteInfo(Map<String,String> params);
    }



}
