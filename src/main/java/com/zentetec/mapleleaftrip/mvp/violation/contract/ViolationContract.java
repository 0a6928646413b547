/*
 * Groups the MVP interfaces for the violation record list and for one violation's detail. Each
 * group has a view callback, a model whose calls return RxJava Flowables, and a presenter that
 * takes request parameters as string maps. Presenter methods return nothing, so results reach the
 * view only through onSuccess.
 */
package com.zentetec.mapleleaftrip.mvp.violation.contract;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseView;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 违章记录
 */

public interface ViolationContract {

    interface ViolationRecordListV extends BaseView {
        void onSuccess(ViolationRecordBean infoBean);
    }

    public interface ViolationRecordListM {
        Flowable<ViolationRecordBean> getViolationRecord(Map<String, String> params);
    }

    public interface ViolationRecordListP {
        void getViolationRecordList(Map<String, String> params);
    }

    interface ViolationDetailV extends BaseView {
        void onSuccess(BaseBean infoBean);
    }

    public interface ViolationDetailM {
        Flowable<ViolationDetailBean> getViolationDetail(Map<String, String> params);
        /**
         * Emits a BaseBean, the type the detail view's onSuccess accepts, while getViolationDetail
         * emits a ViolationDetailBean.
         */
        Flowable<BaseBean> sendServicePlatformToProcessing(Map<String, String> params);

    }
    public interface ViolationDetailP {
        void getViolationDetail(Map<String, String> params);
        void sendServicePlatformToProcessing(Map<String, String> params);
        /**
         * Takes multipart RequestBody parts keyed by name plus three separate strings, unlike the
         * other calls, which take string maps.
         */
        void sendDealSelfPics(Map<String, RequestBody> params, String cvID, String car_number, String usedCarViolatComments);
    }
}
