/*
 * These are the HTTP endpoints the app calls, declared as a Retrofit interface. Each method sends
 * a POST and returns an RxJava Flowable that emits the response body as the declared bean type.
 * The form-encoded methods send every map entry as a form field. The one multipart method sends
 * the map entries as parts, plus two named string parts. Some calls also add a user_token header.
 * Relative paths are resolved against the base URL of the Retrofit instance that RetrofitClient
 * builds. The plans model reaches getSetMealList through RetrofitClient.getInstance().getApi().
 */
package com.zentetec.mapleleaftrip.mvp.net;

import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.WxPayModel;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityBean;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationRecordBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit supplies the implementation at runtime, so adding an endpoint only takes a new
 * annotated method. No request goes out until the returned Flowable is subscribed.
 */
public interface APIService {
    /***
     * 提交错误信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/ErrorLog/ErrorLog")
    Flowable<BaseBean>getError(@FieldMap Map<String,String>params);

    /***
     * 获取分享信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/ShareConfig")
    Flowable<ShareInfo>getShareInfo2(@FieldMap Map<String,String>params);
    /***
     * 获取分享信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/CreateQRcode")
    Flowable<ShareInfo>getShareInfo(@FieldMap Map<String,String>params);
    /***
     * 分享成功的接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Often_Car/UserJoinCallBack")
    Flowable<BaseBean>onShareSuccess(@FieldMap Map<String,String>params);

    /***
     * 获取计划活动
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/SetMeal/GetSetMealList")
    Flowable<PlansActivityBean> getSetMealList(@FieldMap Map<String,String> params);
    /***
     * 获取评价信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/OrderComment/OrderCommentList")
    Flowable<EvaluationBean> getOrderCommentList(@FieldMap Map<String,String> params);
    /***
     * 获取违章详情
     * @param header
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("")
    Flowable<ViolationDetailBean> getViolationDetail(@Header("user_token") String header, @FieldMap Map<String,String> params);
    /***
     * 上传违章小票图片
     */
    @Multipart
    @POST("api/UserCarViolation/GetCarViolationTicket")
    Flowable<BaseBean>sendViolationPics(@Header("user_token") String header, @Header("enctype") String head1, @PartMap Map<String, RequestBody> params, @Part("us_id") String us_id, @Part("CarVio_id") String CarVio_id);
    /***
     * 将服务窗口的状态改为"处理中"
     * @param header
     * @return
     */
    @FormUrlEncoded
    @POST("")
    Flowable<BaseBean>sendServicePlatformToProcessing(@Header("user_token") String header,@FieldMap Map<String,String> params);

    /***
     * 获取违章记录
     * @param header
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/UserCarViolation/UserCarViolation")
    Flowable<ViolationRecordBean>getViolationRecord(@Header("user_token") String header,@FieldMap Map<String,String> params);
/***
     * 获取订单详情
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderNoPayDetails")
    Flowable<OrderDetailBean>getXZOrderDetail(@FieldMap Map<String,String>params);
    /***
     * 获取订单列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderList")
    Flowable<OrderBean>getMyOrderList(@FieldMap Map<String,String> params);
    /**
     * Uses the ShareInfo response type, the same as the two share-config calls, so callers read
     * the invitation count through that bean's fields.
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/InvitationNumber")
    Flowable<ShareInfo>getInviteNumber(@FieldMap Map<String,String>params);

    /**
     * Loads the invited-record list as InviteInfo. It has the same form-map input as the other
     * share calls and no token header.
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/InvitedRecord")
    Flowable<InviteInfo>getInviteInfo(@FieldMap Map<String,String>params);


    /***
     * 获取微信支付参数
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/WxPay/PrepayReletForm")
    Flowable<WxPayModel>prepayForm(@FieldMap Map<String,String> params);

    /**
     * Takes the same form map as prepayForm, but the response is parsed as CreatOrderBean rather
     * than WxPayModel, so callers must read different fields.
     */
    @FormUrlEncoded
    @POST("api/WxPay/PrepayReletFormWallet")
    Flowable<CreatOrderBean>PrepayReletFormWallet(@FieldMap Map<String,String> params);
}
