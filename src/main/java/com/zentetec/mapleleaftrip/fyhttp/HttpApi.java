/*
 * Declares the server endpoints as a Retrofit service interface; HttpRequestClient turns it into a
 * working implementation with mRetrofit.create and hands it out through getmApi. Each method's
 * path is resolved against the client's base URL. Each return value is an RxJava Observable that
 * performs the request when subscribed and emits the body converted by Gson into the named bean.
 * Most calls are form-encoded POSTs whose fields come from a map the caller builds, and calls that
 * need the login token take it as a user_token header parameter.
 */
package com.zentetec.mapleleaftrip.fyhttp;

import com.zentetec.mapleleaftrip.fybean.LogoutInstructionsBean;
import com.zentetec.mapleleaftrip.model.Banner;
import com.zentetec.mapleleaftrip.model.BannerStatusBean;
import com.zentetec.mapleleaftrip.model.CZB;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.FYIconModel;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.model.GetVersion;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.NewMessage;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.ShareVersion;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {
    //数据模型请查看model包中对应的bean
    //用户消息
    @FormUrlEncoded
    @POST("api/User/UserMessage_new")
    Observable<UserMessage> userMsg(@FieldMap Map<String, String> list);

    //新消息
    @FormUrlEncoded
    @POST("api/Message/NewMessage")
    Observable<NewMessage> newMsg(@FieldMap Map<String, String> list);


    /**
     * Returns the generic BaseBean; LogoutModel.isLogoutCheck keeps the response only when its
     * code is "0000" and otherwise toasts its message.
     */
    @FormUrlEncoded
    @POST("api/Login/LogoutCheck")
    Observable<BaseBean> isLogoutCheck(@FieldMap Map<String, String> maps);
    //自助柜
    @FormUrlEncoded
    @POST("api/ShopList/DistributionSites")
    Observable<StoreList> storeList(@FieldMap Map<String, String> maps);
    @POST("api/Often_Car/ActivityIcon")
    Observable<FYIconModel> getFYIcon();

    @POST("api/Product/FriendlyTips")
    Observable<FriendlyTipsBean> getFriTips();
    //获取广告连接
    @FormUrlEncoded
    @POST("api/Banner/GetImageUrl")
    Observable<Banner> banner(@FieldMap Map<String, String> maps);

    //获取车主帮链接
    @FormUrlEncoded
    @POST("api/Banner/GetChezhubangUrl")
    Observable<CZB> getCZB(@FieldMap Map<String, String> maps);

    //热门车辆
    @FormUrlEncoded
    @POST("api/Often_Car/HotVehiclesList")
    Observable<HotCar> hotCar(@FieldMap Map<String, String> maps);
    @POST("api/Banner/GetOpenScreenUrl")
    @FormUrlEncoded
    Observable<GetOpenScreenUrlBean> getOpenScreenUrl(@Header("user_token") String token, @FieldMap Map<String, String> maps);

    //查询某个门店是否有自助配送
    @FormUrlEncoded
    @POST("api/Citys/IsAnyShop_Distribution")
    Observable<IsAnyShopDistribution> isAnyShop_Distribution(@FieldMap Map<String, String> maps);

    /**
     * A GET with no query or body, so the user is identified only by the user_token header.
     * LogoutModel.logoutInstructions drops a response whose code is not "0000" without showing
     * anything.
     */
    @GET("api/Login/LogoutInstructions")
    Observable<LogoutInstructionsBean> logoutInstructions(@Header("user_token") String user_token);

    /**
     * Unlike the other paths this one has no api/ segment, so it resolves directly under the base
     * URL.
     */
    @POST("FourAddress/GetFourAddress")
    Observable<Event> GetEvents();
    //获取客服链接
    @FormUrlEncoded
    @POST("api/user/GetCustomerServiceUrl")
    Observable<CustomService> getCustomUrl(@FieldMap Map<String, String> list);

    //判断门店 套餐是否在时间段内
    @FormUrlEncoded
    @POST("api/SetMeal/Is_SatisfyHoliday")
    Observable<SatisfyHoliday> isSatisfyHoliday(@Header("user_token") String token, @FieldMap Map<String, String> maps);

    /**
     * Both values travel as URL query parameters named exactly user_id and Registration_id;
     * Retrofit leaves a parameter out of the URL when its argument is null.
     */
    @GET("api/Often_Car/GetRegistrationid")
    Observable<GetVersion> GetVersion(@Query("user_id") String user_id, @Query("Registration_id") String Registration_id);

    //广告状态
    @FormUrlEncoded
    @POST("api/Banner/IsUpperShelf")
    Observable<BannerStatusBean> getBannerStatus(@FieldMap Map<String,String> maps);

    //门店列表
    @FormUrlEncoded
    @POST("api/ShopList/ShopLists")
    Observable<SearchStoreList> searchShopList(@FieldMap Map<String,String> maps);

    //商品详情
    @FormUrlEncoded
    @POST("api/Product/ProductDetails")
    Observable<ProductDetail> productDetail(@FieldMap Map<String,String> maps);

    //发送短信验证码
    @FormUrlEncoded
    @POST("api/Login/SendingSMSPub")
    Observable<CheckNum> sendingSMSPub(@Header("user_token")String token, @FieldMap Map<String,String> maps);

    //一键登录
    //匹配临时码/获取用户手机号码
    @FormUrlEncoded
    @POST("api/OneClickLogin/mobileQuery")
    Observable<Login> getMobileQuery(@FieldMap Map<String,String> maps);

    //  客户端退出登录
    @FormUrlEncoded
    @POST("api/Login/Logout")
    Observable<BaseBean> logout(@Header("user_token") String user_token, @Header("Cookie") String Cookie, @FieldMap Map<String,String> maps);

    //  分享主页
    @POST("api/Shareinvitation/AppSharePage")
    Observable<ShareVersion> getSharePage();


    //下载图片
    @Streaming
    @GET
    Observable<ResponseBody> downloadImg(@Url String fileUrl);
}
