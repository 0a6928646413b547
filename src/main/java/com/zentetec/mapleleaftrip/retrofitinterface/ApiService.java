/*
 * Declares the Retrofit contract for the app's HTTP calls, covering login and SMS codes, cities
 * and shops, products and price calendars, orders and payments, wallet, coupons, cards, invoices,
 * OCR uploads and tracking. Retrofit generates the implementation from the annotations, so each
 * method becomes one HTTP request whose relative path resolves against the base URL of the
 * Retrofit instance that creates it. Older endpoints send form fields taken from a map, newer ones
 * send a RequestBody the caller builds, and GET methods pass query parameters. The configured
 * converter parses each response into the named bean. Each method returns a cold Observable, so
 * nothing is sent until subscription, and each new subscription sends the request again.
 */
package com.zentetec.mapleleaftrip.retrofitinterface;

import com.daltavel.datepickerlibrary.HoliDayBean;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsNumBean;
import com.zentetec.mapleleaftrip.coupons.model.NewMyCouponsNumBean;
import com.zentetec.mapleleaftrip.coupons.model.SelectCouponsBean;
import com.zentetec.mapleleaftrip.model.ActivityDetailesBean;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.AliYunDriverBean;
import com.zentetec.mapleleaftrip.model.AliYunIDCardBean;
import com.zentetec.mapleleaftrip.model.Banner;
import com.zentetec.mapleleaftrip.model.BannerNew;
import com.zentetec.mapleleaftrip.model.BannerShareBean;
import com.zentetec.mapleleaftrip.model.BannerStatusBean;
import com.zentetec.mapleleaftrip.model.BannerToModleBean;
import com.zentetec.mapleleaftrip.model.BillingBean;
import com.zentetec.mapleleaftrip.model.BillingSwitchBean;
import com.zentetec.mapleleaftrip.model.BindBean;
import com.zentetec.mapleleaftrip.model.BookingOrderDetailBean;
import com.zentetec.mapleleaftrip.model.BrandList;
import com.zentetec.mapleleaftrip.model.BxBean;
import com.zentetec.mapleleaftrip.model.ByCityGetIsDistantOpenBean;
import com.zentetec.mapleleaftrip.model.CZB;
import com.zentetec.mapleleaftrip.model.CacnelMessage;
import com.zentetec.mapleleaftrip.model.CancelOrderBean;
import com.zentetec.mapleleaftrip.model.CancelOrderRetentionBean;
import com.zentetec.mapleleaftrip.model.CapitalFlowList;
import com.zentetec.mapleleaftrip.model.CarFxBean;
import com.zentetec.mapleleaftrip.model.CarListBean;
import com.zentetec.mapleleaftrip.model.CarListSedBean;
import com.zentetec.mapleleaftrip.model.CarLocationBean;
import com.zentetec.mapleleaftrip.model.CarModel;
import com.zentetec.mapleleaftrip.model.CardBindBean;
import com.zentetec.mapleleaftrip.model.CardDetailBean;
import com.zentetec.mapleleaftrip.model.CardIdentifyBean;
import com.zentetec.mapleleaftrip.model.CardOrderDetailBean;
import com.zentetec.mapleleaftrip.model.CardQuanBean;
import com.zentetec.mapleleaftrip.model.CardbagGetShopByCityListBean;
import com.zentetec.mapleleaftrip.model.CardbagGetproductListBean;
import com.zentetec.mapleleaftrip.model.CardtimeRemainingBean;
import com.zentetec.mapleleaftrip.model.CenterCarPackageBean;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.model.City;
import com.zentetec.mapleleaftrip.model.CityListSedBean;
import com.zentetec.mapleleaftrip.model.CkOrderDetailBean;
import com.zentetec.mapleleaftrip.model.ContractAddressBean;
import com.zentetec.mapleleaftrip.model.CouponInfoBean;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.CreateCardOrderBean;
import com.zentetec.mapleleaftrip.model.CreateMonthsBean;
import com.zentetec.mapleleaftrip.model.CreatePlansOrderModel;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.CzkAliBean;
import com.zentetec.mapleleaftrip.model.DiscountCenterBean;
import com.zentetec.mapleleaftrip.model.DrivingLicenceDzBean;
import com.zentetec.mapleleaftrip.model.DrivingLicenseBean;
import com.zentetec.mapleleaftrip.model.DrivingLicenseDzBean;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.FYActivityBean;
import com.zentetec.mapleleaftrip.model.FYIconModel;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.model.FloatingLayerBannerBean;
import com.zentetec.mapleleaftrip.model.FloatingLayerBaseBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
import com.zentetec.mapleleaftrip.model.FyCardOrderListBean;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.model.GetOptimalCircleBean;
import com.zentetec.mapleleaftrip.model.GetPreparationTimeBean;
import com.zentetec.mapleleaftrip.model.GetUrlBean;
import com.zentetec.mapleleaftrip.model.GetVersion;
import com.zentetec.mapleleaftrip.model.GrowthValueResultsBean;
import com.zentetec.mapleleaftrip.model.H5UrlBean;
import com.zentetec.mapleleaftrip.model.HomeCouponListBean;
import com.zentetec.mapleleaftrip.model.HomeLabelBean;
import com.zentetec.mapleleaftrip.model.HomeOrderReminderBean;
import com.zentetec.mapleleaftrip.model.HomePblCarListBean;
import com.zentetec.mapleleaftrip.model.HomeStyleBean;
import com.zentetec.mapleleaftrip.model.HomeStyleNewBean;
import com.zentetec.mapleleaftrip.model.HotActivityListBean;
import com.zentetec.mapleleaftrip.model.HotCar;
import com.zentetec.mapleleaftrip.model.IndexActivityABCDBean;
import com.zentetec.mapleleaftrip.model.InsertsListBean;
import com.zentetec.mapleleaftrip.model.InviteDetailsBean;
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;
import com.zentetec.mapleleaftrip.model.InvoiceHistoryListBean;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.model.IsAnyShop;
import com.zentetec.mapleleaftrip.model.IsAnyShopDistribution;
import com.zentetec.mapleleaftrip.model.IsDistributioncircleV3Bean;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.model.JavaBean;
import com.zentetec.mapleleaftrip.model.JavaOrderStatusBean;
import com.zentetec.mapleleaftrip.model.KeySearchListBean;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.LongProductListBean;
import com.zentetec.mapleleaftrip.model.LongSubProductListBean;
import com.zentetec.mapleleaftrip.model.MakerMapBean;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.MessageDetailBean;
import com.zentetec.mapleleaftrip.model.MyCardConsumptionListBean;
import com.zentetec.mapleleaftrip.model.MyCardRechargeListBean;
import com.zentetec.mapleleaftrip.model.MyInfo;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.model.MyOrderList;
import com.zentetec.mapleleaftrip.model.NewCityBean;
import com.zentetec.mapleleaftrip.model.NewDistributionSitesBean;
import com.zentetec.mapleleaftrip.model.NewMessage;
import com.zentetec.mapleleaftrip.model.NewOrderToPayBean;
import com.zentetec.mapleleaftrip.model.NewPeopleCouponBean;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.model.OrTimeoutBean;
import com.zentetec.mapleleaftrip.model.OrderCompleteinformationBean;
import com.zentetec.mapleleaftrip.model.OrderDaiInfoBean;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderDaiPayListBean;
import com.zentetec.mapleleaftrip.model.OrderDailsPayInfoListBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.OrderStatusBean;
import com.zentetec.mapleleaftrip.model.OrderTaoCanBean;
import com.zentetec.mapleleaftrip.model.OrderToInvoiceListBean;
import com.zentetec.mapleleaftrip.model.OrderWanChengListBean;
import com.zentetec.mapleleaftrip.model.PayCardBean;
import com.zentetec.mapleleaftrip.model.PayChanneBean;
import com.zentetec.mapleleaftrip.model.PorcelainListBean;
import com.zentetec.mapleleaftrip.model.PriceCalendarModel;
import com.zentetec.mapleleaftrip.model.PriceCalendarNewModel;
import com.zentetec.mapleleaftrip.model.PriceSelectModel;
import com.zentetec.mapleleaftrip.model.ProductCollectionListBean;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.model.ProductLineBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.model.PutCardModel;
import com.zentetec.mapleleaftrip.model.RandomPayBean;
import com.zentetec.mapleleaftrip.model.RedNumberBean;
import com.zentetec.mapleleaftrip.model.RedPacketChoiceBean;
import com.zentetec.mapleleaftrip.model.RefundDetailBean;
import com.zentetec.mapleleaftrip.model.ReletBindBean;
import com.zentetec.mapleleaftrip.model.ReletBindRuleListBean;
import com.zentetec.mapleleaftrip.model.ReletOverTime;
import com.zentetec.mapleleaftrip.model.RemindBean;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.model.SearchResultBean;
import com.zentetec.mapleleaftrip.model.SearchStoreList;
import com.zentetec.mapleleaftrip.model.SearchStoreListNewBean;
import com.zentetec.mapleleaftrip.model.SedActivityBean;
import com.zentetec.mapleleaftrip.model.SedCKActivityBean;
import com.zentetec.mapleleaftrip.model.SedCKDetailActivityBean;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.model.ServerTime;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;
import com.zentetec.mapleleaftrip.model.ShareInfoBean;
import com.zentetec.mapleleaftrip.model.ShareVersion;
import com.zentetec.mapleleaftrip.model.ShopAddressMrBean;
import com.zentetec.mapleleaftrip.model.ShopByCityBean;
import com.zentetec.mapleleaftrip.model.ShopStatusBean;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.model.SignStatusBean;
import com.zentetec.mapleleaftrip.model.SmsMessageBean;
import com.zentetec.mapleleaftrip.model.StaticConfigureListBean;
import com.zentetec.mapleleaftrip.model.StaticVersionConfigureBean;
import com.zentetec.mapleleaftrip.model.StoreList;
import com.zentetec.mapleleaftrip.model.StoreModel;
import com.zentetec.mapleleaftrip.model.SubscribeBannerListBean;
import com.zentetec.mapleleaftrip.model.TSLBean;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.model.TcImageBean;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.model.UserCardMoneyBean;
import com.zentetec.mapleleaftrip.model.UserCardbacityListBean;
import com.zentetec.mapleleaftrip.model.UserCardbagListBean;
import com.zentetec.mapleleaftrip.model.UserContact;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.model.UserInfoBean;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.model.UserMessageCenterBean;
import com.zentetec.mapleleaftrip.model.WaterFallListBean;
import com.zentetec.mapleleaftrip.model.previouslyAddressBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.CarImageBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;
import com.zentetec.mapleleaftrip.mvp.plans.model.PlansActivityBean;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MoneyDetailBean;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.mywallet.bean.RechargeBean;
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBean;
import com.zentetec.mapleleaftrip.random.bean.MyRandomRentBuyBean;
import com.zentetec.mapleleaftrip.valuecard.bean.MyVipListBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit reads these annotations when a method is first invoked, unless the builder validates
 * eagerly, so a malformed declaration fails at that first call rather than at compile time. A
 * non-2xx reply reaches subscribers as an HttpException through onError instead of as a parsed
 * bean.
 */
public interface ApiService {
    /**
     * 登录
     *
     * @param body
     * @return
     */
    @POST("manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/netUserLogin")
    Observable<Login> login(@Body RequestBody body);

    /**
     * This getMobileQuery overload writes a caller-built RequestBody unchanged. The form-field
     * overload at the end of the interface posts to a different path and also returns Login. Java
     * picks the overload from the argument's static type, so a Map argument never reaches this
     * endpoint.
     */
    @POST("manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/netOneCheckLoginIntegration")
    Observable<Login> getMobileQuery(@Body RequestBody body);

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Login/SendingPhone")
    Observable<CheckNum> sendingPhone(@FieldMap Map<String, String> map);

    /**
     * 获取验证码
     *
     * @param body
     * @return
     */
    @POST("manage/fy-client-api/v1/netUserCoreOpenApi/userLogin/appSendingSmsNew")
    Observable<CheckNum> checknum(@Body RequestBody body);


    /**
     * 修改手机号验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Login/ChangePhoneYZ")
    Observable<CheckNum> changePhoneYZ(@Header("Cookie") String cookie, @FieldMap Map<String, String> map);

    /**
     * 更换手机号
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Login/BindANewPhone")
    Observable<CheckNum> bindANewPhone(@Header("Cookie") String cookie, @FieldMap Map<String, String> map);

    /**
     * 获取更换手机号验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Login/ReplacementVerification")
    Observable<CheckNum> replacementVerification(@FieldMap Map<String, String> map);

    /**
     * 获取省市区
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Citys/citysNew")
    Observable<City> getCity(@FieldMap Map<String, String> params);

    /**
     * 后台获取城市列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/Citys/DifferentAreaCityListAll")
    Observable<City> getBackCity(@FieldMap Map<String, String> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderNewDetails")
    Observable<OrderDetail> OrderNewDetails(@FieldMap Map<String, String> map);

    /**
     * Form-encoded POST: each map entry becomes one name=value field, in the map's iteration
     * order. For example, {userId=5, page=1} produces the body userId=5&page=1. Retrofit throws
     * IllegalArgumentException for a null key or value when it builds the request.
     */
    @FormUrlEncoded
    @POST("api/Enjoyment/EnjoymentList")
    Observable<Enjoyment> enjoymentList(@FieldMap Map<String, String> params);

    /**
     * 夜间服务
     */
    @FormUrlEncoded
    @POST("api/Relet/NightService")
    Observable<Enjoyment> nightServer(@FieldMap Map<String, String> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/Cancelorder/ReturnMoney")
    Observable<FreeModel> cancelOrder(@FieldMap Map<String, String> map);

    /**
     * getAliAuthInfo, getAliAuthInfoTwo, UsesesamefreeChargeThree and the two blind-box variants
     * all return AliPayModel, so one result handler can serve all five.
     */
    @FormUrlEncoded
    @POST("api/OrderList/UsesesamefreeCharge")
    Observable<AliPayModel> getAliAuthInfo(@FieldMap Map<String, String> map);

    /**
     * Same parameter shape and reply bean as getAliAuthInfo; only the path suffix differs, so the
     * caller chooses which endpoint a flow uses.
     */
    @FormUrlEncoded
    @POST("api/OrderList/UsesesamefreeChargeTwo")
    Observable<AliPayModel> getAliAuthInfoTwo(@FieldMap Map<String, String> map);

    /**
     * 进行中订单
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderOngoingList")
    Observable<OrderJXZListBean> OrderOngoingList(@FieldMap Map<String, String> map);

    /*
     * 查询交易记录
     * */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderDailsPayInfoList")
    Observable<OrderDailsPayInfoListBean> OrderDailsPayInfoList(@FieldMap Map<String, String> map);


    /**
     * Detail call in the same NewOrderList group as OrderDaiList and PrepayDaiWallet, parsed into
     * OrderDaiInfoBean.
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderDaiInfo")
    Observable<OrderDaiInfoBean> getOrderDaiInfo(@FieldMap Map<String, String> map);

    /*
     * 待支付列表
     **/
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderDaiList")
    Observable<OrderDaiPayListBean> OrderDaiList(@FieldMap Map<String, String> map);

    /**
     * Returns FreeModel, as do cancelOrder(Map), newCancelOrderMain and newCancelOrderRelet, so
     * their results can share one handler even though the paths differ.
     */
    @FormUrlEncoded
    @POST("api/Chancel/ChancelOrder")
    Observable<FreeModel> newCancelOrder(@FieldMap Map<String, String> map);

    /**
     * Coupon-group call answered with NewPeopleCouponBean. Whatever the params map holds goes out
     * as form fields.
     */
    @FormUrlEncoded
    @POST("api/Coupon/NewPeopleCoupon")
    Observable<NewPeopleCouponBean> getNewPeopleCoupon(@FieldMap Map<String, String> params);

    /**
     * List counterpart of payCouponsNum. Both hit api/Coupon paths with the Ex suffix, but this
     * one returns SelectCouponsBean and the other returns counts only.
     */
    @FormUrlEncoded
    @POST("api/Coupon/SelectCouponNewEx")
    Observable<SelectCouponsBean> selectCouponsList(@FieldMap Map<String, String> params);

    /**
     * Invitation-record list from the Shareinvitation group, parsed into InviteDetailsBean.
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/InvitedRecordNew")
    Observable<InviteDetailsBean> invitedRecordNew(@FieldMap Map<String, String> map);

    /**
     * Returns MyCouponsNumBean, the same type redEnvelopeCount returns, so count displays can
     * reuse one binding.
     */
    @FormUrlEncoded
    @POST("api/Coupon/MineCouponCount")
    Observable<MyCouponsNumBean> myCouponsNum(@FieldMap Map<String, String> map);

    /**
     * Its reply type is NewMyCouponsNumBean, not the MyCouponsNumBean that myCouponsNum returns.
     */
    @FormUrlEncoded
    @POST("api/Coupon/SelectCouponNewNumEx")
    Observable<NewMyCouponsNumBean> payCouponsNum(@FieldMap Map<String, String> map);

    /**
     * List companion of myCouponsNum. myRedEnvelope parses into the same MyCouponsBean.
     */
    @FormUrlEncoded
    @POST("api/Coupon/MineCouponNewest")
    Observable<MyCouponsBean> myCouponsList(@FieldMap Map<String, String> params);

    /**
     * The interface puts no rule on the form keys, so the caller's map alone decides which message
     * is requested.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/MessageDetail")
    Observable<MessageDetailBean> messageDetail(@FieldMap Map<String, String> params);

    /**
     * Collection list. doProductForCollection, the matching write call, returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductCollectionList")
    Observable<ProductCollectionListBean> productCollectionList(@FieldMap Map<String, String> params);

    /**
     * productList, productListChange and similarProduct all parse into ProductList, so one adapter
     * can show any of their results.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductList")
    Observable<ProductList> productList(@FieldMap Map<String, String> params);

    /**
     * Same bean as productList, but a different server path.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductListChangeNew")
    Observable<ProductList> productListChange(@FieldMap Map<String, String> params);

    //根据地区的车型筛选
    @FormUrlEncoded
    @POST("api/ProduScreen/GetProduScreen")
    Observable<BaseBean> carScreening(@FieldMap Map<String, String> params);

    //根据品牌的筛选
    @FormUrlEncoded
    @POST("api/Brand/GetBrandImgUrl")
    Observable<BrandList> brandList(@FieldMap Map<String, String> params);

    //根据价格的筛选
    @FormUrlEncoded
    @POST("api/Brand/GetPickPrice")
    Observable<PriceSelectModel> priceList(@FieldMap Map<String, String> params);

    //根据派车点的筛选
    @FormUrlEncoded
    @POST("api/ShopList/ShopLists")
    Observable<SearchStoreList> searchShopList(@FieldMap Map<String, String> params);

    //热门车型
    @FormUrlEncoded
    @POST("api/Often_Car/HotVehiclesList")
    Observable<HotCar> hotCar(@FieldMap Map<String, String> params);

    /**
     * The parameter is named signMap, as in several other form calls. Retrofit sends exactly the
     * entries the caller puts in it, so any signing entry must already be present.
     */
    @FormUrlEncoded
    @POST("api/ShopList/DistributionSites")
    Observable<StoreList> storeList(@FieldMap Map<String, String> signMap);

    /**
     * POST with no parameters and no body annotation, so Retrofit sends an empty request body.
     */
    @POST("api/Banner/ComboImageUrl")
    Observable<TcImageBean> ComboImageUrl();

    /**
     * Object-valued field map: Retrofit turns each value into text through the converter's string
     * conversion, which by default is toString(), so a Boolean true is sent as the field value
     * true.
     */
    @FormUrlEncoded
    @POST("api/ShopList/ByCityGetIsDistantOpen")
    Observable<ByCityGetIsDistantOpenBean> ByCityGetIsDistantOpen(@FieldMap Map<String, Object> signMap);

    /**
     * Also takes Object values; the reply is parsed into MakerMapBean.
     */
    @FormUrlEncoded
    @POST("api/ShopList/ShopByCity")
    Observable<MakerMapBean> ShopByCity(@FieldMap Map<String, Object> params);

    /**
     * Reply type is ShopAddressMrBean; the params map is the only input.
     */
    @FormUrlEncoded
    @POST("api/Product/StoreLocation")
    Observable<ShopAddressMrBean> storeLocation(@FieldMap Map<String, String> params);

    /**
     * Path under api/v2, unlike most form calls here, which sit directly under api/.
     */
    @FormUrlEncoded
    @POST("api/v2/getSignStatus")
    Observable<SignStatusBean> getSignStatus(@FieldMap Map<String, String> map);

    /**
     * Detail counterpart of ShopByCity, but it takes String values only and returns
     * ShopByCityBean.
     */
    @FormUrlEncoded
    @POST("api/ShopList/ShopByCityDetails")
    Observable<ShopByCityBean> ShopByCityDetails(@FieldMap Map<String, String> map);

    /**
     * Area lookup under api/Citys, parsed into StoreModel.
     */
    @FormUrlEncoded
    @POST("api/Citys/Areas")
    Observable<StoreModel> storeModel(@FieldMap Map<String, String> map);

    /**
     * GET with no query parameters, so every subscription sends an identical request to this fixed
     * path.
     */
    @GET("api/Product/GetPreparationTime")
    Observable<GetPreparationTimeBean> getPreparationTime();

    /**
     * Older banner endpoint; bannerList further down posts a body to a different path and returns
     * BannerNew.
     */
    @FormUrlEncoded
    @POST("api/Banner/GetImageUrl")
    Observable<Banner> banner(@FieldMap Map<String, String> map);

    /**
     * Returns the generic BaseBean shared by many write-style calls here, so no product data comes
     * back.
     */
    @FormUrlEncoded
    @POST("api/Product/DoProductForCollection")
    Observable<BaseBean> doProductForCollection(@FieldMap Map<String, String> map);

    /**
     * Reply type is BannerToModleBean, although the path is in the Brand group.
     */
    @FormUrlEncoded
    @POST("api/Brand/getBrand")
    Observable<BannerToModleBean> getBrand(@FieldMap Map<String, String> map);

    /**
     * GET with two query parameters. A null argument is left out of the query string, so
     * GetVersion("42", null) sends only user_id=42.
     */
    @GET("api/Often_Car/GetRegistrationid")
    Observable<GetVersion> GetVersion(@Query("user_id") String userId, @Query("Registration_id") String JpushId);

    /**
     * Evaluation submit returning BaseBean. getGetOrderNotEvaluated reads the list of orders still
     * awaiting it.
     */
    @FormUrlEncoded
    @POST("api/OrderEvaluate/AddOrderEvaluated")
    Observable<BaseBean> getAddOrderEvaluated(@FieldMap Map<String, String> signMap);

    /**
     * Posts to the same path as productDetail but parses the reply as NewProductDetailBean, so the
     * two methods give different typed views of one response.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductDetailsNew_q")
    Observable<NewProductDetailBean> NewProductDetail(@FieldMap Map<String, String> map);

    /**
     * Blind-box detail path, parsed into ProductDetail like productDetail.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductDetailsBlindbox_q")
    Observable<ProductDetail> productDetailsBlindbox(@FieldMap Map<String, String> map);

    /**
     * getPriceCalendarNews and getP_Calendar both return PriceCalendarModel. productPriceCalendar
     * uses PriceCalendarNewModel and a body instead.
     */
    @FormUrlEncoded
    @POST("api/Product/GetPriceCalendarNews")
    Observable<PriceCalendarModel> getPriceCalendarNews(@FieldMap Map<String, String> map);

    /**
     * Same reply type as getPriceCalendarNews, but a different path.
     */
    @FormUrlEncoded
    @POST("api/Product/GetPriceCalendar")
    Observable<PriceCalendarModel> getP_Calendar(@FieldMap Map<String, String> map);

    /**
     * Parameterless GET for agreement content.
     */
    @GET("api/Login/Agreement")
    Observable<AgreementModel> getAgreements();

    /**
     * Reminder shown on the home screen, parsed into HomeOrderReminderBean.
     */
    @FormUrlEncoded
    @POST("api/Banner/HomeOrderReminder")
    Observable<HomeOrderReminderBean> homeOrderReminder(@FieldMap Map<String, String> params);

    //清除Token
    @FormUrlEncoded
    @POST("api/Login/ClearToken")
    Observable<BaseBean> clearToken(@FieldMap Map<String, String> map);

    /**
     * Body-style call: the RequestBody, with its own media type, is written as is, so the caller
     * sets the content type when building it.
     */
    @POST("api/Product/GetProductListForAppV3")
    Observable<CarListBean> getProductListForAppV3(@Body RequestBody body);

    //车型列表
    @POST("manage/fy-client-api/v1/netOpenApi/product/listPage")
    Observable<CarListBean> productListPage(@Body RequestBody body);

    //车型列表_价格日历
    @POST("manage/fy-client-api/v1/netOpenApi/productPriceCalendar/listed")
    Observable<PriceCalendarNewModel> productPriceCalendar(@Body RequestBody body);

    /**
     * Reads the unread state. clearUnRead, just below, resets it.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/HasUnReadMessage")
    Observable<NewMessage> newMsg(@FieldMap Map<String, String> map);

    /**
     * Clears unread state; returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/ClearUnRead")
    Observable<BaseBean> clearUnRead(@FieldMap Map<String, String> map);

    /**
     * myInfo and myInfoNotice post to MessageList paths in different groups and parse into
     * different beans.
     */
    @FormUrlEncoded
    @POST("api/Message/MessageList")
    Observable<MyInfo> myInfo(@FieldMap Map<String, String> map);

    /**
     * Same path name as myInfo but under api/UserMessage, returning MyInfoNotice.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/MessageList")
    Observable<MyInfoNotice> myInfoNotice(@FieldMap Map<String, String> map);

    /**
     * Share data for a product, parsed into CarFxBean.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductShare")
    Observable<CarFxBean> ProductShare(@FieldMap Map<String, String> map);

    /**
     * POST with no parameters, so the request body is empty.
     */
    @POST("api/Shareinvitation/AppSharePage")
    Observable<ShareVersion> getSharePage();

    /**
     * Returns ShareInfo from the mvp.share package, not the ShareInfoBean that createQRcode
     * returns.
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/InvitationisOpen")
    Observable<ShareInfo> getShareIsOpen(@FieldMap Map<String, String> map);

    /**
     * Share payload for a banner, parsed into BannerShareBean.
     */
    @FormUrlEncoded
    @POST("api/Banner/BannerShare")
    Observable<BannerShareBean> bannerShare(@FieldMap Map<String, String> map);

    /**
     * Write counterpart of getUserContact; returns FreeModel.
     */
    @FormUrlEncoded
    @POST("api/User/UserEmerContModify")
    Observable<FreeModel> editUserContact(@FieldMap Map<String, String> map);

    /**
     * Reads the emergency contact into UserContact.
     */
    @FormUrlEncoded
    @POST("api/User/UserEmergContact")
    Observable<UserContact> getUserContact(@FieldMap Map<String, String> map);

    /**
     * Returns HoliDayBean from the date picker library's package, so the library can consume the
     * parsed reply type directly.
     */
    @POST("manage/fy-client-api/v1/holiday/list")
    Observable<HoliDayBean> holidayList(@Body RequestBody body);

    /**
     * waterfallFlowForAppV3 and waterfallListPage both parse into WaterFallListBean despite
     * different paths.
     */
    @POST("api/Product/GetWaterfallFlowForAppV3")
    Observable<WaterFallListBean> waterfallFlowForAppV3(@Body RequestBody body);

    /**
     * Reply type name CacnelMessage is spelled as declared.
     */
    @FormUrlEncoded
    @POST("api/Chancel/ChancelMessage")
    Observable<CacnelMessage> cancelMessage(@FieldMap Map<String, String> map);

    /**
     * The reply is an untyped Map, so callers must look up keys and cast values themselves.
     * isDistributioncircleV3 returns a typed bean instead.
     */
    @FormUrlEncoded
    @POST("api/Product/IsDistributioncircle")
    Observable<Map<String, Object>> IsDistributioncircle(@FieldMap Map<String, Object> map);

    /**
     * Body-based V3 call under api/Product.
     */
    @POST("api/Product/GetOptimalCircleV3")
    Observable<GetOptimalCircleBean> gtOptimalCircleV3(@Body RequestBody body);

    /**
     * Typed V3 counterpart of IsDistributioncircle, sent as a RequestBody.
     */
    @POST("api/Product/IsDistributioncircleV3")
    Observable<IsDistributioncircleV3Bean> isDistributioncircleV3(@Body RequestBody body);

    /**
     * Relet price calculation, parsed into ReletBindBean.
     */
    @FormUrlEncoded
    @POST("api/Relet/ReletPriceCalculation")
    Observable<ReletBindBean> reletPriceCalculation(@FieldMap Map<String, String> map);

    /**
     * Parsed into ReletOverTime, although the path is in the VehicleScreening_V group.
     */
    @FormUrlEncoded
    @POST("api/VehicleScreening_V/DelayOrderScheduling")
    Observable<ReletOverTime> getReletTime(@FieldMap Map<String, String> map);

    /**
     * CreatOrderBean is shared by createOrder, createOrderBlindBox, PrepayFormWallet,
     * PrepayReletFormWallet and the three Relet create calls, seven methods in all.
     */
    @FormUrlEncoded
    @POST("api/OrderList/CreateOrderNewestByWallet_q")
    Observable<CreatOrderBean> createOrder(@FieldMap Map<String, Object> map);

    /**
     * Blind-box create; same Object-map input and reply bean as createOrder.
     */
    @FormUrlEncoded
    @POST("api/OrderList/CreateOrderBlindBox_q")
    Observable<CreatOrderBean> createOrderBlindBox(@FieldMap Map<String, Object> map);

    /**
     * GET with no arguments, returning ServerTime.
     */
    @GET("api/ServerTime/GetServerTime")
    Observable<ServerTime> getServerTime();

    /**
     * Completed-order list, parsed into OrderWanChengListBean.
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderCompleteList")
    Observable<OrderWanChengListBean> OrderCompleteList(@FieldMap Map<String, String> map);

    /**
     * 我的订单-待支付详情页接口
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/OrderNoPayDetails")
    Observable<OrderDetailBean> getXZOrderDetail(@FieldMap Map<String, String> map);

    //查询车型信息
    @POST("manage/fy-client-api/v1/product/config/list")
    Observable<CarImageBean> getConfigList(@Body RequestBody body);

    /**
     * POST with no parameters, so the request body is empty.
     */
    @POST("api/Often_Car/ActivityIcon")
    Observable<FYIconModel> getFYIcon();

    /**
     * Path api/setActivityBuried; returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/setActivityBuried")
    Observable<BaseBean> getFYM(@FieldMap Map<String, String> map);

    /**
     * Form call parsed into TSLBean.
     */
    @FormUrlEncoded
    @POST("api/Product/GetTeslaFactoryInfo")
    Observable<TSLBean> GetTeslaFactoryInfo(@FieldMap Map<String, String> map);


    /**
     * Activity data parsed into FYActivityBean.
     */
    @FormUrlEncoded
    @POST("api/Banner/GetActivity")
    Observable<FYActivityBean> getFYActivity(@FieldMap Map<String, String> map);

    /**
     * userInfoSubmitForSsq, userMailboxModify and getFirstSignUpRegisterCode all return
     * PutCardModel.
     */
    @FormUrlEncoded
    @POST("api/User/UserInfoSubmitForSsq")
    Observable<PutCardModel> userInfoSubmitForSsq(@FieldMap Map<String, String> map);

    /**
     * Same reply type as userInfoSubmitForSsq.
     */
    @FormUrlEncoded
    @POST("api/User/UserMailboxModify")
    Observable<PutCardModel> userMailboxModify(@FieldMap Map<String, String> map);

    /**
     * Third call returning PutCardModel.
     */
    @FormUrlEncoded
    @POST("api/User/GetFirstSignUpRegisterCode")
    Observable<PutCardModel> getFirstSignUpRegisterCode(@FieldMap Map<String, String> map);

    /**
     * Rule check under api/SetMeal; returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/SetMeal/JudgeRule")
    Observable<BaseBean> getJudgeRule(@FieldMap Map<String, String> map);

    /**
     * Contract address lookup, parsed into ContractAddressBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/GetContractAddr")
    Observable<ContractAddressBean> getContractAddr(@FieldMap Map<String, String> map);

    //订单评价列表
    @FormUrlEncoded
    @POST("api/OrderComment/OrderCommentList")
    Observable<EvaluationBean> getOrderCommentList(@FieldMap Map<String, String> map);

    /**
     * Form call parsed into HomePblCarListBean.
     */
    @FormUrlEncoded
    @POST("api/Product/productWaterfall")
    Observable<HomePblCarListBean> productWaterfall(@FieldMap Map<String, String> map);

    /**
     * orderCancelRecord and openAppRecord both post to OpenAppRecord paths and return BaseBean.
     */
    @FormUrlEncoded
    @POST("api/OpenAppRecord/OrderCancelRecord")
    Observable<BaseBean> orderCancelRecord(@FieldMap Map<String, String> map);

    /**
     * Same group and reply type as orderCancelRecord.
     */
    @FormUrlEncoded
    @POST("api/OpenAppRecord/AddOpenAppRecord")
    Observable<BaseBean> openAppRecord(@FieldMap Map<String, String> map);


    /**
     * Path UserJoinCallBack; returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/Often_Car/UserJoinCallBack")
    Observable<BaseBean> onShareSuccess(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into GetOpenScreenUrlBean.
     */
    @FormUrlEncoded
    @POST("api/Banner/GetOpenScreenUrl")
    Observable<GetOpenScreenUrlBean> getOpenScreenUrl(@FieldMap Map<String, String> map);

    /**
     * isAnyShop and isAnyShop_Distribution share the form shape but return different beans.
     */
    @FormUrlEncoded
    @POST("api/Citys/IsAnyShop")
    Observable<IsAnyShop> isAnyShop(@FieldMap Map<String, String> map);

    /**
     * Distribution variant of isAnyShop, parsed into IsAnyShopDistribution.
     */
    @FormUrlEncoded
    @POST("api/Citys/IsAnyShop_Distribution")
    Observable<IsAnyShopDistribution> isAnyShop_Distribution(@FieldMap Map<String, String> map);

    /**
     * SetMeal list, parsed into PlansActivityBean.
     */
    @FormUrlEncoded
    @POST("api/SetMeal/GetSetMealList")
    Observable<PlansActivityBean> getSetMealList(@FieldMap Map<String, String> map);

    /**
     * Object-valued signMap; values are stringified before sending. Returns CreatePlansOrderModel.
     */
    @FormUrlEncoded
    @POST("api/OrderList/PriceCalculation")
    Observable<CreatePlansOrderModel> priceCalculation(@FieldMap Map<String, Object> signMap);

    /**
     * Returns io.reactivex.Observable instead of rx.Observable, unlike the rest of the interface,
     * so the Retrofit instance must have a call adapter factory for that type, or the call fails
     * when invoked.
     */
    @FormUrlEncoded
    @POST("api/SetMeal/Is_SatisfyHoliday")
    io.reactivex.Observable<SatisfyHoliday> isSatisfyHoliday(@FieldMap Map<String, String> map);

    /**
     * Reply type ChangeOState; path ends in Is_Clickable.
     */
    @FormUrlEncoded
    @POST("api/OrderList/Is_Clickable")
    Observable<ChangeOState> getChangeOState(@FieldMap Map<String, String> map);

    /**
     * Returns MyCouponsNumBean, like myCouponsNum.
     */
    @FormUrlEncoded
    @POST("api/Coupon/RedEnvelopeCount")
    Observable<MyCouponsNumBean> redEnvelopeCount(@FieldMap Map<String, String> map);

    /**
     * Returns MyCouponsBean, like myCouponsList.
     */
    @FormUrlEncoded
    @POST("api/Coupon/MyRedEnvelope")
    Observable<MyCouponsBean> myRedEnvelope(@FieldMap Map<String, String> map);

    /**
     * Object-valued form map posted to TakeCarApplying; returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/TakeCarApply/TakeCarApplying")
    Observable<BaseBean> changeOTime(@FieldMap Map<String, Object> map);

    /**
     * Parsed into ProductList, so results fit the same model as productList.
     */
    @FormUrlEncoded
    @POST("api/Product/SimilarProduct")
    Observable<ProductList> similarProduct(@FieldMap Map<String, String> map);

    /**
     * Despite the name, the reply is FilterCriteriaBean, not ProductList.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductListNew")
    Observable<FilterCriteriaBean> newProductList(@FieldMap Map<String, String> map);

    /**
     * getMyRandomRentBuyDataList and getMyRandomRentDataList hit two Coupon paths with separate
     * reply beans.
     */
    @FormUrlEncoded
    @POST("api/Coupon/PleasedLeaseBuyList")
    Observable<MyRandomRentBuyBean> getMyRandomRentBuyDataList(@FieldMap Map<String, String> map);

    /**
     * Reply type is MyRandomRentBean.
     */
    @FormUrlEncoded
    @POST("api/Coupon/MinePleasedLease")
    Observable<MyRandomRentBean> getMyRandomRentDataList(@FieldMap Map<String, String> map);

    /**
     * SelectRedEnvelopeNum takes String values; SelectRedEnvelope, below, takes Object values.
     */
    @FormUrlEncoded
    @POST("api/Coupon/SelectRedEnvelopeNum")
    Observable<RedNumberBean> SelectRedEnvelopeNum(@FieldMap Map<String, String> map);

    /**
     * Object-valued map, so numbers or booleans can be put in without converting them by hand.
     */
    @FormUrlEncoded
    @POST("api/Coupon/SelectRedEnvelope")
    Observable<RedPacketChoiceBean> SelectRedEnvelope(@FieldMap Map<String, Object> map);

    /**
     * Form call parsed into CarModel.
     */
    @FormUrlEncoded
    @POST("api/CarModel/GetCarModelName")
    Observable<CarModel> carModel(@FieldMap Map<String, String> map);

    /**
     * 购买随心租
     *
     * @param signMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/Coupon/PleasedBuyRecordOrder")
    Observable<RandomPayBean> PleasedBuyRecordOrder(@FieldMap Map<String, Object> signMap);

    /**
     * Path starts with FourAddress, outside the api/ and manage/ prefixes, so it still resolves
     * against the same base URL. POST with no parameters sends an empty body.
     */
    @POST("FourAddress/GetFourAddress")
    Observable<Event> GetEvents();

    /**
     * First of four UserCardbag and Product card-bag calls, each with its own reply bean.
     */
    @FormUrlEncoded
    @POST("api/UserCardbag/UserCardbagList")
    Observable<UserCardbagListBean> userCardbagList(@FieldMap Map<String, String> map);

    /**
     * Shop list for a city in the card-bag flow.
     */
    @FormUrlEncoded
    @POST("api/Product/CardbagGetShopByCityList")
    Observable<CardbagGetShopByCityListBean> CardbagGetShopByCityList(@FieldMap Map<String, String> map);

    /**
     * Product list in the card-bag flow.
     */
    @FormUrlEncoded
    @POST("api/Product/CardbagGetproductList")
    Observable<CardbagGetproductListBean> CardbagGetproductList(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into CardtimeRemainingBean.
     */
    @FormUrlEncoded
    @POST("api/UserCardbag/CardtimeRemaining")
    Observable<CardtimeRemainingBean> CardtimeRemaining(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into UserCardbacityListBean; the path keeps the same spelling.
     */
    @FormUrlEncoded
    @POST("api/UserCardbag/UserCardbacityList")
    Observable<UserCardbacityListBean> UserCardbacityList(@FieldMap Map<String, String> map);

    /**
     * Banner status check, parsed into BannerStatusBean.
     */
    @FormUrlEncoded
    @POST("api/Banner/IsUpperShelf")
    Observable<BannerStatusBean> getBannerStatus(@FieldMap Map<String, String> map);

    /**
     * Wallet card bind, parsed into CardBindBean.
     */
    @FormUrlEncoded
    @POST("api/Wallet/CardBind")
    Observable<CardBindBean> cardBind(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into CancelOrderRetentionBean.
     */
    @FormUrlEncoded
    @POST("api/Cancelorder/CancelOrderRetention")
    Observable<CancelOrderRetentionBean> CancelOrderRetention(@FieldMap Map<String, String> map);

    /**
     * Capital flow list, parsed into CapitalFlowList.
     */
    @FormUrlEncoded
    @POST("api/CapitalFlow/CapitalFlowList")
    Observable<CapitalFlowList> capitalFlowList(@FieldMap Map<String, String> map);

    /**
     * Object-valued prepay call; returns CreatOrderBean.
     */
    @FormUrlEncoded
    @POST("api/WxPay/PrepayFormWallet")
    Observable<CreatOrderBean> PrepayFormWallet(@FieldMap Map<String, Object> map);

    /**
     * Reply parsed into CenterCarPackageBean.
     */
    @FormUrlEncoded
    @POST("api/UserCardbag/UserDiscountCenterCarPackage")
    Observable<CenterCarPackageBean> getCenterCarPackage(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into DiscountCenterBean.
     */
    @FormUrlEncoded
    @POST("api/Product/DiscountCenter")
    Observable<DiscountCenterBean> getDiscountCenter(@FieldMap Map<String, String> map);

    /**
     * One of the few v3 paths under manage/fy-client-api; sends a caller-built body.
     */
    @POST("manage/fy-client-api/v3/hotActivity/hotActivityList")
    Observable<HotActivityListBean> hotActivityList(@Body RequestBody body);

    /**
     * Form call returning CZB.
     */
    @FormUrlEncoded
    @POST("api/Banner/GetChezhubangUrl")
    Observable<CZB> getCZB(@FieldMap Map<String, String> map);

    /**
     * Code check under api/Coupon, parsed into CardQuanBean.
     */
    @FormUrlEncoded
    @POST("api/Coupon/CDK_Check")
    Observable<CardQuanBean> CDKCheck(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into MapleLeafGiftBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/MapleLeafGift")
    Observable<MapleLeafGiftBean> MapleLeafGift(@FieldMap Map<String, String> map);

    /**
     * getCardList, getAccountInfo and getCardDetail all send userId as a query parameter on GET
     * paths under fy-wrap-api.
     */
    @GET("fy-wrap-api/wrap/api/card/account/v1/getCardList")
    Observable<MapleCardListBean> getCardList(@Query("userId") String userId);

    /* 温馨提示*/
    @POST("api/Product/FriendlyTips")
    Observable<FriendlyTipsBean> getFriTips();

    /**
     * getAppTheme is a form call under api/v2. getStyleTheme posts a body and returns
     * HomeStyleNewBean.
     */
    @FormUrlEncoded
    @POST("api/v2/getAppTheme")
    Observable<HomeStyleBean> getAppTheme(@FieldMap Map<String, String> map);

    /**
     * NewOrderToPayBean is returned by this method, CreatePayBlindBoxZR, CreatePayByWalletZR and
     * XcreatePayByWallet.
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/DaiWalletCreateOrderZR")
    Observable<NewOrderToPayBean> DaiWalletCreateOrder(@FieldMap Map<String, Object> map);

    /**
     * Returns OrderDetail, like OrderNewDetails, but through a different path.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderDetails_new")
    Observable<OrderDetail> orderDetail(@FieldMap Map<String, String> map);

    /**
     * Recharge options, parsed into RechargeBean.
     */
    @FormUrlEncoded
    @POST("api/Wallet/WalletRechargeList")
    Observable<RechargeBean> getWalletRechargeList(@FieldMap Map<String, String> map);

    /* 我的钱包*/
    @FormUrlEncoded
    @POST("api/Wallet/MyWalletDataDiscountRestrictions")
    Observable<MyWalletBean> getMyWalletDataDiscountRestrictions(@FieldMap Map<String, String> map);

    /*钱包充值*/
    @FormUrlEncoded
    @POST("api/Wallet/WalletRechargeOrderZR")
    Observable<RandomPayBean> WalletRechargeOrder(@FieldMap Map<String, Object> map);

    /**
     * 我的提现记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Wallet/MyWithDrawRecord")
    Observable<FreeModel> MyWithDrawRecord(@FieldMap Map<String, String> map);

    /**
     * 我的钱包查询余额
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/Wallet/MyWalletData")
    Observable<MyWalletBean> getMyWalletData(@FieldMap Map<String, String> map);

    /**
     * Wallet money detail list, parsed into MoneyDetailBean.
     */
    @FormUrlEncoded
    @POST("api/Wallet/MyWalletMoneyDetailed")
    Observable<MoneyDetailBean> getMyWalletMoneyDetailedDataList(@FieldMap Map<String, String> map);

    /**
     * Third AliPayModel variant; same input shape as getAliAuthInfo.
     */
    @FormUrlEncoded
    @POST("api/OrderList/UsesesamefreeChargeThree")
    Observable<AliPayModel> UsesesamefreeChargeThree(@FieldMap Map<String, String> map);

    /**
     * Untyped Map reply. dataSave posts to a different burialPointData path and returns BaseBean.
     */
    @POST("manage/fy-client-bp/v1/burialPointData/insertData")
    Observable<Map<String, Object>> insertData(@Body RequestBody body);

    /**
     * Side bar configuration, sent as a body.
     */
    @POST("manage/fy-client-api/v1/sideBarManage/listed")
    Observable<SideBarListBean> sideBarManageList(@Body RequestBody body);

    /**
     * 获取配置数据
     */
    @GET("manage/fy-client-api/v1/staticTextConfigure/listed")
    Observable<StaticConfigureListBean> staticConfigureList();

    /**
     * Path starts with plat/openApi, unlike the other groups here.
     */
    @POST("plat/openApi/getCarLocation")
    Observable<CarLocationBean> getCarLocation(@Body RequestBody body);

    /**
     * Blind-box pay create with Object-valued fields.
     */
    @FormUrlEncoded
    @POST("api/OrderList/CreatePayBlindBoxZR")
    Observable<NewOrderToPayBean> CreatePayBlindBoxZR(@FieldMap Map<String, Object> map);

    /**
     * Wallet pay create; Relet's XcreatePayByWallet uses the same path tail under api/Relet.
     */
    @FormUrlEncoded
    @POST("api/OrderList/CreatePayByWalletZR")
    Observable<NewOrderToPayBean> CreatePayByWalletZR(@FieldMap Map<String, Object> map);

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/OrderList/DoubleFreeVerification")
    Observable<BaseBean> DoubleFreeVerification(@FieldMap Map<String, String> map);

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/Coupon/FirstPopup")
    Observable<BaseBean> FirstPopup(@FieldMap Map<String, String> map);

    /**
     * POST with no parameters, so the request body is empty; returns H5UrlBean.
     */
    @POST("api/UserCardbag/GetPurchaseNotes")
    Observable<H5UrlBean> GetPurchaseNotes();

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/OrderList/GiftMessage")
    Observable<BaseBean> GiftMessage(@FieldMap Map<String, String> map);

    /**
     * Two query parameters; IndexActivityABCD("X", "1") sends CityName=X&VersionCompatible=1, and
     * a null argument is left out.
     */
    @GET("api/Banner/IndexActivityABCD")
    Observable<IndexActivityABCDBean> IndexActivityABCD(@Query("CityName") String cityName,
            @Query("VersionCompatible") String versionCompatible);

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/User/ManualRequestDriverSave")
    Observable<BaseBean> ManualRequestDriverSave(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning NewDistributionSitesBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/product/popularAddress")
    Observable<NewDistributionSitesBean> NewDistributionSites(@Body RequestBody body);

    /**
     * Reply parsed into OrderTaoCanBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrBindRuleList")
    Observable<OrderTaoCanBean> OrBindRuleList(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into OrTimeoutBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrTimeout")
    Observable<OrTimeoutBean> OrTimeout(@FieldMap Map<String, String> map);

    /**
     * Reply parsed into OrderCompleteinformationBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderCompleteinformation")
    Observable<OrderCompleteinformationBean> OrderCompleteinformation(@FieldMap Map<String, String> map);

    /**
     * OrderEvaluationNew and evaluation both return FreeModel from separate paths.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderEvaluationNew")
    Observable<FreeModel> OrderEvaluationNew(@FieldMap Map<String, String> map);

    /**
     * Wallet prepay, parsed into OrderDaiPayBean.
     */
    @FormUrlEncoded
    @POST("api/NewOrderList/PrepayDaiWallet")
    Observable<OrderDaiPayBean> PrepayDaiWallet(@FieldMap Map<String, String> map);

    /**
     * Relet prepay; String-valued map, unlike PrepayFormWallet.
     */
    @FormUrlEncoded
    @POST("api/WxPay/PrepayReletFormWallet")
    Observable<CreatOrderBean> PrepayReletFormWallet(@FieldMap Map<String, String> map);

    /**
     * ReletCreateOrderBlindBox, ReletCreateOrderNewestByWallet and
     * ReletOrderCreatetBindRuleByWallet take String maps and return CreatOrderBean.
     */
    @FormUrlEncoded
    @POST("api/Relet/ReletCreateOrderBlindBox")
    Observable<CreatOrderBean> ReletCreateOrderBlindBox(@FieldMap Map<String, String> map);

    /**
     * Second of the three Relet create calls.
     */
    @FormUrlEncoded
    @POST("api/Relet/ReletCreateOrderNewestByWallet")
    Observable<CreatOrderBean> ReletCreateOrderNewestByWallet(@FieldMap Map<String, String> map);

    /**
     * Third Relet create call; the path keeps the spelling Createt.
     */
    @FormUrlEncoded
    @POST("api/Relet/ReletOrderCreatetBindRuleByWallet")
    Observable<CreatOrderBean> ReletOrderCreatetBindRuleByWallet(@FieldMap Map<String, String> map);

    /**
     * The method name differs from the path, which ends in UserMessageSendEmail.
     */
    @FormUrlEncoded
    @POST("api/UserSendEmail/UserMessageSendEmail")
    Observable<BaseBean> UserMessageDownload(@FieldMap Map<String, String> map);

    /**
     * Blind-box AliPayModel variant.
     */
    @FormUrlEncoded
    @POST("api/OrderList/UsesesamefreeChargeBlindBox")
    Observable<AliPayModel> UsesesamefreeChargeBlindBox(@FieldMap Map<String, String> map);

    /**
     * Three-suffix blind-box AliPayModel variant.
     */
    @FormUrlEncoded
    @POST("api/OrderList/UsesesamefreeChargeThreeBlindBox")
    Observable<AliPayModel> UsesesamefreeChargeThreeBlindBox(@FieldMap Map<String, String> map);

    /**
     * Same path tail as CreatePayByWalletZR, but under api/Relet.
     */
    @FormUrlEncoded
    @POST("api/Relet/CreatePayByWalletZR")
    Observable<NewOrderToPayBean> XcreatePayByWallet(@FieldMap Map<String, Object> map);

    /**
     * Invoice group call, form-encoded and parsed into BillingBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/invoiceorders/getOrderDetails")
    Observable<BillingBean> addOrderBilling(@FieldMap Map<String, String> map);

    /**
     * Invoice submit sent as a body; returns JavaBaseBean, as do most invoice-management-app calls
     * here.
     */
    @POST("invoice-management-app/blue/submitApply")
    Observable<JavaBaseBean> addOrderSave(@Body RequestBody body);

    /**
     * Body-based company add; updateUserCompany sends the same kind of body to another path.
     */
    @POST("invoice-management-app/userCompany/addUserCompany")
    Observable<JavaBaseBean> addUserCompany(@Body RequestBody body);

    /**
     * v2 path; returns JavaBaseBean.
     */
    @POST("invoice-management-app/common/v2/againInvoicing")
    Observable<JavaBaseBean> againInvoicing(@Body RequestBody body);

    /**
     * Body-based call returning LongProductListBean.
     */
    @POST("manage/fy-client-api/v1/carSubscribe/product/appLongTermLeaseWaterfallFlow")
    Observable<LongProductListBean> appLongTermLeaseWaterfallFlow(@Body RequestBody body);

    /**
     * GET with orderId and isIncludeUnPay query parameters.
     */
    @GET("vendor-platform-app/v1/insurance/show")
    Observable<BxBean> bXShow(@Query("orderId") String orderId, @Query("isIncludeUnPay") String isIncludeUnPay);

    /**
     * Body-based banner list returning BannerNew.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/banner/listed")
    Observable<BannerNew> bannerList(@Body RequestBody body);

    /**
     * bind and unbound share BindBean. This one posts a body; unbound sends DELETE with query
     * parameters.
     */
    @POST("notice-api/device/bind")
    Observable<BindBean> bind(@Body RequestBody body);

    /**
     * Body-based detail returning BookingOrderDetailBean.
     */
    @POST("manage/fy-client-api/v1/bookingOrder/bookingOrderDetail")
    Observable<BookingOrderDetailBean> bookingOrderDetail(@Body RequestBody body);

    /**
     * brandScreening, carTypeScreening and priceScreening post to api/action paths and return
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("api/action/brand")
    Observable<BaseBean> brandScreening(@FieldMap Map<String, String> map);

    /**
     * Overload of cancelOrder(Map): this one is a GET with an orderId query and returns JavaBean.
     * Java picks the overload from the argument type.
     */
    @GET("fy-wrap-api/wrap/api/fyRidePassOrder/v1/cancelOrder")
    Observable<JavaBean> cancelOrder(@Query("orderId") String orderId);

    /**
     * Path template: cancelOrderCallBack("123") posts to .../cancelOrderCallBack/123. Retrofit
     * URL-encodes the value, so "a/b" becomes a%2Fb, and a null value throws.
     */
    @POST("fy-wrap-api/wrap/api/mall/order/v1/cancelOrderCallBack/{orderId}")
    Observable<JavaBean> cancelOrderCallBack(@Path("orderId") String orderId);

    /**
     * Second api/action screening call.
     */
    @FormUrlEncoded
    @POST("api/action/carType")
    Observable<BaseBean> carTypeScreening(@FieldMap Map<String, String> map);

    /**
     * Part of the mall order group with pay and refund; each takes a caller-built body.
     */
    @POST("fy-wrap-api/wrap/api/mall/order/v1/create")
    Observable<CreateCardOrderBean> cardCreate(@Body RequestBody body);

    @Multipart
    @POST("manage/fy-client-api/v1/OcrIdentify/ocr/idCardIdentify")
    Observable<CardIdentifyBean> cardIdentify(@Header("enctype") String enctype, @PartMap Map<String, RequestBody> params);

    /**
     * Same multipart shape as cardIdentify, parsed into DrivingLicenseDzBean.
     */
    @Multipart
    @POST("manage/fy-client-api/v1/OcrIdentify/ocr/certificate")
    Observable<DrivingLicenseDzBean> certificate(@Header("enctype") String enctype, @PartMap Map<String, RequestBody> params);

    /**
     * Form call parsed into InvoiceParticularsBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/blue/invoiceDetail")
    Observable<InvoiceParticularsBean> checkInvoice(@FieldMap Map<String, String> map);

    /**
     * Body-based coupon list, parsed into HomeCouponListBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/coupon/listed")
    Observable<HomeCouponListBean> couponList(@Body RequestBody body);

    /**
     * Parameterless GET; subscribeBuyLeaseTermList also returns CreateMonthsBean, but by POST.
     */
    @GET("manage/fy-client-api/v1/carSubscribe/product/createMonthsJson")
    Observable<CreateMonthsBean> createMonthsJson();

    /**
     * Returns ShareInfoBean, not the ShareInfo that getShareIsOpen returns.
     */
    @FormUrlEncoded
    @POST("api/Shareinvitation/CreateQRcode")
    Observable<ShareInfoBean> createQRcode(@FieldMap Map<String, String> map);

    /**
     * Returns BaseBean; compare insertData, which returns a Map.
     */
    @POST("manage/fy-client-api/v1/burialPointData/save")
    Observable<BaseBean> dataSave(@Body RequestBody body);

    /**
     * dealByFY and dealByOneself post to sibling UserCarViolation paths and return BaseBean.
     */
    @FormUrlEncoded
    @POST("api/UserCarViolation/CarVioToprocessed")
    Observable<BaseBean> dealByFY(@FieldMap Map<String, String> map);

    /**
     * Sibling of dealByFY.
     */
    @FormUrlEncoded
    @POST("api/UserCarViolation/CarVioProcessmode")
    Observable<BaseBean> dealByOneself(@FieldMap Map<String, String> map);

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/OrderList/DelClientOrder")
    Observable<BaseBean> delClientOrder(@FieldMap Map<String, String> map);

    /**
     * The method name differs from the path, which ends in updateUserCompanyEnable.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/userCompany/updateUserCompanyEnable")
    Observable<JavaBaseBean> delInvoiceInfo(@FieldMap Map<String, String> map);

    @GET
    @Streaming
    Observable<ResponseBody> downloadImg(@Url String url);

    /**
     * drivingLicenceCzk and drivingLicenceDz post to the same path and parse the reply into
     * different beans.
     */
    @POST("api/predict/ocr_sdt")
    Observable<CzkAliBean> drivingLicenceCzk(@Body RequestBody body);

    /**
     * Same endpoint as drivingLicenceCzk, read as DrivingLicenceDzBean.
     */
    @POST("api/predict/ocr_sdt")
    Observable<DrivingLicenceDzBean> drivingLicenceDz(@Body RequestBody body);

    /**
     * Same multipart shape as cardIdentify, parsed into DrivingLicenseBean.
     */
    @Multipart
    @POST("manage/fy-client-api/v1/OcrIdentify/ocr/drivingLicense")
    Observable<DrivingLicenseBean> drivingLicense(@Header("enctype") String enctype, @PartMap Map<String, RequestBody> params);

    /**
     * Path starts with mktapi; sends a caller-built body.
     */
    @POST("mktapi/sell/act/effectiveActivity")
    Observable<SedActivityBean> effectiveActivity(@Body RequestBody body);

    /**
     * Returns FreeModel, like OrderEvaluationNew.
     */
    @FormUrlEncoded
    @POST("api/OrderList/OrderEvaluation")
    Observable<FreeModel> evaluation(@FieldMap Map<String, String> map);

    /**
     * Multipart upload under api/User, with the same header and part map shape as the OCR calls.
     */
    @Multipart
    @POST("api/User/Feedback")
    Observable<BaseBean> feedback(@Header("enctype") String enctype, @PartMap Map<String, RequestBody> params);

    /**
     * Parameterless GET returning GetUrlBean.
     */
    @GET("manage/fy-client-api/v1/productNavigation/fixed")
    Observable<GetUrlBean> fixed();

    /**
     * Query-only GET keyed by userId.
     */
    @GET("fy-wrap-api/wrap/api/card/account/v1/getAccountInfo")
    Observable<UserCardMoneyBean> getAccountInfo(@Query("userId") String userId);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment in the base URL.
     */
    @POST("/rest/160601/ocr/ocr_driver_license.json")
    Observable<AliYunDriverBean> getAliYunOCRJsz(@Body RequestBody body);

    /**
     * Same root-relative resolution as getAliYunOCRJsz.
     */
    @POST("/rest/160601/ocr/ocr_idcard.json")
    Observable<AliYunIDCardBean> getAliYunOCRSfz(@Body RequestBody body);

    /**
     * POST with no parameters, so the request body is empty.
     */
    @POST("api/v1/invoice/getBillingSwitch")
    Observable<BillingSwitchBean> getBillingSwitch();

    /**
     * POST with no parameters; returns CancelOrderBean.
     */
    @POST("api/Cancelorder/CancelReason")
    Observable<CancelOrderBean> getCancelResons();

    /**
     * Two query parameters; a null mallGoodsId is left out.
     */
    @GET("fy-wrap-api/wrap/api/card/account/v1/getCardDetail")
    Observable<CardDetailBean> getCardDetail(@Query("userId") String userId, @Query("mallGoodsId") String mallGoodsId);

    /**
     * Parameterless GET.
     */
    @GET("fy-wrap-api/wrap/api/reach/getCouponInfo")
    Observable<CouponInfoBean> getCouponInfo();

    /**
     * Form call returning CustomService.
     */
    @FormUrlEncoded
    @POST("api/user/GetCustomerServiceUrl")
    Observable<CustomService> getCustomUrl(@FieldMap Map<String, String> map);

    /**
     * Untyped Map reply; callers must read keys and cast values.
     */
    @POST("fy-wrap-api/wrap/api/card/account/v1/getFyCardInfoPrice")
    Observable<Map<String, Object>> getFyCardInfoPrice(@Body RequestBody body);

    /**
     * Body-based detail returning CardOrderDetailBean.
     */
    @POST("fy-wrap-api/wrap/api/card/account/v1/getFyCardOrderDetail")
    Observable<CardOrderDetailBean> getFyCardOrderDetail(@Body RequestBody body);

    /**
     * Single-query GET.
     */
    @GET("fy-wrap-api/wrap/api/card/account/v1/getFyCardRefundDetail")
    Observable<RefundDetailBean> getFyCardRefundDetail(@Query("fyCardAccountDetailId") String fyCardAccountDetailId);

    /**
     * getFyOrderPayStatus returns JavaOrderStatusBean; getOrderPayStatus, below, returns
     * OrderStatusBean.
     */
    @GET("fy-wrap-api/wrap/api/fyRidePassOrder/v1/getOrderPayStatus")
    Observable<JavaOrderStatusBean> getFyOrderPayStatus(@Query("orderId") String orderId);

    /**
     * Reads orders still awaiting evaluation; getAddOrderEvaluated submits one.
     */
    @FormUrlEncoded
    @POST("api/OrderEvaluate/GetOrderNotEvaluated")
    Observable<OrderHomeEvaluatedBean> getGetOrderNotEvaluated(@FieldMap Map<String, String> map);

    /**
     * Form call parsed into InvoiceHistoryListBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/blue/invoicedList")
    Observable<InvoiceHistoryListBean> getHistorical(@FieldMap Map<String, String> map);

    /**
     * Form call parsed into InvoiceHeadListBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/userCompany/getUserCompanyPage")
    Observable<InvoiceHeadListBean> getInvoiceList(@FieldMap Map<String, String> map);

    /**
     * Consumption and recharge lists share the card account path and take bodies.
     */
    @POST("fy-wrap-api/wrap/api/card/account/v1/getMyCardConsumptionList")
    Observable<MyCardConsumptionListBean> getMyCardConsumptionList(@Body RequestBody body);

    /**
     * Recharge counterpart of getMyCardConsumptionList.
     */
    @POST("fy-wrap-api/wrap/api/card/account/v1/getMyCardRechargeList")
    Observable<MyCardRechargeListBean> getMyCardRechargeList(@Body RequestBody body);

    /**
     * Body-based city list; getCity and getBackCity use form calls under api/Citys.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/city/list")
    Observable<NewCityBean> getNewCity(@Body RequestBody body);

    /**
     * getOrderList and unInvoiceList both return OrderToInvoiceListBean; this one sends form
     * fields, and the v2 call sends a body.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/invoiceorders/uninvoiceList")
    Observable<OrderToInvoiceListBean> getOrderList(@FieldMap Map<String, String> map);

    /**
     * getOrderPayStatus and getRenewalPayStatus share OrderStatusBean but take different query
     * keys.
     */
    @GET("manage/fy-client-api/v1/orderCenter/getOrderPayStatus")
    Observable<OrderStatusBean> getOrderPayStatus(@Query("orderId") String orderId);

    /**
     * Query key is renewalId.
     */
    @GET("manage/fy-client-api/v1/orderCenterOpenApi/renewalOrder/getRenewalPayStatus")
    Observable<OrderStatusBean> getRenewalPayStatus(@Query("renewalId") String renewalId);

    /**
     * First of the ride pass calls; a null cityName or passId is left out of the query.
     */
    @GET("fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassCityList")
    Observable<CityListSedBean> getRidePassCityList(@Query("cityName") String cityName, @Query("passId") String passId);

    /**
     * Path template with passId; a null value throws.
     */
    @POST("fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassDetail/{passId}")
    Observable<SedCKDetailActivityBean> getRidePassDetail(@Path("passId") String passId);

    /**
     * Body-based ride pass list.
     */
    @POST("fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassList")
    Observable<SedCKActivityBean> getRidePassList(@Body RequestBody body);

    /**
     * Single-query GET.
     */
    @GET("fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderDetail")
    Observable<CkOrderDetailBean> getRidePassOrderDetail(@Query("orderId") String orderId);

    /**
     * Body-based order list.
     */
    @POST("fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderList")
    Observable<FyCardOrderListBean> getRidePassOrderList(@Body RequestBody body);

    /**
     * Two query parameters, cityId and passId.
     */
    @GET("fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassProductList")
    Observable<CarListSedBean> getRidePassProductList(@Query("cityId") String cityId, @Query("passId") String passId);

    /**
     * All three queries are Strings; getSmsMessage("r", "1", "10") sends
     * receiver=r&current=1&size=10.
     */
    @GET("manage/fy-client-api/v1/sms/getSmsMessage")
    Observable<SmsMessageBean> getSmsMessage(@Query("receiver") String receiver, @Query("current") String current,
            @Query("size") String size);

    /**
     * Body-based theme call returning HomeStyleNewBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/brand/getStyleTheme")
    Observable<HomeStyleNewBean> getStyleTheme(@Body RequestBody body);

    /**
     * Returns CityListSedBean, like getRidePassCityList.
     */
    @GET("fy-wrap-api/wrap/api/tailwindCarApi/v1/getTailwindCarCityList")
    Observable<CityListSedBean> getTailwindCarCityList(@Query("cityName") String cityName);

    /**
     * Body-based page call.
     */
    @POST("fy-wrap-api/wrap/api/tailwindCarApi/v1/getTailwindCarClientPage")
    Observable<TailwindCarClientBaseBean> getTailwindCarClientPage(@Body RequestBody body);

    /**
     * Form call returning JavaBaseBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/blue/getUserEmail")
    Observable<JavaBaseBean> getUserEmail(@FieldMap Map<String, String> map);

    /**
     * Form call returning ViolationDetailBean.
     */
    @FormUrlEncoded
    @POST("api/UserCarViolation/CarViolationDetails")
    Observable<ViolationDetailBean> getViolationDetail(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning JavaBean.
     */
    @POST("fy-wrap-api/wrap/api/app/CardGrabbing/v1/grabCard")
    Observable<JavaBean> grabCard(@Body RequestBody body);

    /**
     * Single-query GET keyed by cityName.
     */
    @GET("manage/fy-client-api/v1/showArea/insertsList")
    Observable<InsertsListBean> insertsList(@Query("cityName") String cityName);

    /**
     * Body-based call returning GrowthValueResultsBean.
     */
    @POST("manage/fy-client-api/v1/memberCenter/info/order/integral")
    Observable<GrowthValueResultsBean> integral(@Body RequestBody body);

    /**
     * Returns BaseBean only.
     */
    @FormUrlEncoded
    @POST("api/Login/LogoutCheck")
    Observable<BaseBean> isLogoutCheck(@FieldMap Map<String, String> map);

    /**
     * Body-based keyword list.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/keyword/listed")
    Observable<KeySearchListBean> keywordList(@Body RequestBody body);

    /**
     * middleList, porcelainList and windowLis share the same query keys and PorcelainListBean,
     * differing only in path.
     */
    @GET("manage/fy-client-api/v1/showArea/middleList")
    Observable<PorcelainListBean> middleList(@Query("cityName") String cityName, @Query("navigationId") String navigationId);

    /**
     * Form call returning MyVipListBean.
     */
    @FormUrlEncoded
    @POST("api/Wallet/MyVipList")
    Observable<MyVipListBean> myVipList(@FieldMap Map<String, String> map);

    /**
     * newCancelOrderMain and newCancelOrderRelet cancel through separate paths and both return
     * FreeModel.
     */
    @FormUrlEncoded
    @POST("api/OrderList/CancelUnpaidOrder")
    Observable<FreeModel> newCancelOrderMain(@FieldMap Map<String, String> map);

    /**
     * Relet counterpart of newCancelOrderMain.
     */
    @FormUrlEncoded
    @POST("api/Relet/CancelUnpaidReletOrder")
    Observable<FreeModel> newCancelOrderRelet(@FieldMap Map<String, String> map);

    /**
     * Single-query GET keyed by userTel.
     */
    @GET("manage/fy-client-api/v1/orderCenter/longLeas/pageRemind")
    Observable<RemindBean> pageRemind(@Query("userTel") String userTel);

    /**
     * Mall order pay; the reply is PayCardBean.
     */
    @POST("fy-wrap-api/wrap/api/mall/order/v1/pay")
    Observable<PayCardBean> pay(@Body RequestBody body);

    /**
     * GET with one query; returns BaseBean.
     */
    @GET("fy-wrap-api/wrap/api/reach/point")
    Observable<BaseBean> point(@Query("reachStrategyId") String reachStrategyId);

    /**
     * Same signature as middleList.
     */
    @GET("manage/fy-client-api/v1/showArea/porcelainList")
    Observable<PorcelainListBean> porcelainList(@Query("cityName") String cityName, @Query("navigationId") String navigationId);

    /**
     * Single-query GET keyed by userId.
     */
    @GET("manage/fy-client-api/v1/previouslyAddress/listed")
    Observable<previouslyAddressBean> previouslyAddress(@Query("userId") String userId);

    /**
     * Third api/action screening call.
     */
    @FormUrlEncoded
    @POST("api/action/price")
    Observable<BaseBean> priceScreening(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning ActivityDetailesBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/productActivity/detail")
    Observable<ActivityDetailesBean> productActivity(@Body RequestBody body);

    /**
     * Same path as NewProductDetail, but the reply is parsed as ProductDetail.
     */
    @FormUrlEncoded
    @POST("api/Product/ProductDetailsNew_q")
    Observable<ProductDetail> productDetail(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning ProductLineBean.
     */
    @POST("manage/fy-client-api/v1/productNavigation/listed")
    Observable<ProductLineBean> productLine(@Body RequestBody body);

    /**
     * Path under manage/finance; two String query parameters.
     */
    @GET("manage/finance/sysPayChannelConfig/queryOnlinePayChannel")
    Observable<PayChanneBean> queryOnlinePayChannel(@Query("paymentScene") String paymentScene, @Query("payMethodCode") String payMethodCode);

    /**
     * Mall order refund; returns JavaBean.
     */
    @POST("fy-wrap-api/wrap/api/mall/order/v1/refund")
    Observable<JavaBean> refund(@Body RequestBody body);

    /**
     * Form call returning ReletBindRuleListBean.
     */
    @FormUrlEncoded
    @POST("api/OrderList/ReletBindRuleList")
    Observable<ReletBindRuleListBean> reletBindRuleList(@FieldMap Map<String, String> map);

    /**
     * Form call returning JavaBaseBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/common/resendEmail")
    Observable<JavaBaseBean> resendInvoice(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning JavaBean.
     */
    @POST("fy-wrap-api/wrap/api/tailwindCarApi/v1/reserve")
    Observable<JavaBean> reserve(@Body RequestBody body);

    /**
     * searchResult and shopList post bodies to sibling shop paths.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/shop/listed")
    Observable<SearchResultBean> searchResult(@Body RequestBody body);

    /**
     * searchUserDriverCard and searchUserIdCardInfo both return UserIdCardBean.
     */
    @FormUrlEncoded
    @POST("api/User/SearchUserDriverCardInfoById")
    Observable<UserIdCardBean> searchUserDriverCard(@FieldMap Map<String, String> map);

    /**
     * Same reply type as searchUserDriverCard.
     */
    @FormUrlEncoded
    @POST("api/User/SearchUserIdCardInfoById")
    Observable<UserIdCardBean> searchUserIdCardInfo(@FieldMap Map<String, String> map);

    /**
     * First of three body-based fy-wrap-api app calls.
     */
    @POST("fy-wrap-api/wrap/api/app/Banner/v1/selectBannerForApp")
    Observable<FloatingLayerBannerBean> selectBannerForApp(@Body RequestBody body);

    /**
     * Body-based card grabbing list.
     */
    @POST("fy-wrap-api/wrap/api/app/CardGrabbing/v1/selectCardGrabbing")
    Observable<SedGrabTicketsListBean> selectCardGrabbing(@Body RequestBody body);

    /**
     * Body-based floating layer call.
     */
    @POST("fy-wrap-api/wrap/api/app/FloatingLayer/v1/selectFloatingLayer")
    Observable<FloatingLayerBaseBean> selectFloatingLayer(@Body RequestBody body);

    /**
     * Form call returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/ErrorLog/ErrorLog")
    Observable<BaseBean> sendError(@FieldMap Map<String, String> map);

    /**
     * Returns CheckNum, like sendingPhone and checknum.
     */
    @FormUrlEncoded
    @POST("api/Login/SendingSMSPub")
    Observable<CheckNum> sendingSMSPub(@FieldMap Map<String, String> map);

    /**
     * Form call returning JavaBaseBean.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/userCompany/updateUserCompanyIsDefault")
    Observable<JavaBaseBean> setInvoiceDefault(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning ShopStatusBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/store/shopIsShelves")
    Observable<ShopStatusBean> shopIsShelves(@Body RequestBody body);

    /**
     * Returns SearchStoreListNewBean, while searchShopList returns SearchStoreList.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/shop/listForApp")
    Observable<SearchStoreListNewBean> shopList(@Body RequestBody body);

    /**
     * Parameterless GET.
     */
    @GET("manage/fy-client-api/v1/staticVersionConfigure/listed")
    Observable<StaticVersionConfigureBean> staticVersionConfigure();

    /**
     * Posts form fields to red/submitApply, while addOrderSave posts a body to blue/submitApply.
     */
    @FormUrlEncoded
    @POST("invoice-management-app/red/submitApply")
    Observable<JavaBaseBean> submitApply(@FieldMap Map<String, String> map);

    /**
     * Single-query GET keyed by cityName.
     */
    @GET("manage/fy-client-api/v1/showArea/subscribeBannerList")
    Observable<SubscribeBannerListBean> subscribeBannerList(@Query("cityName") String cityName);

    /**
     * POST with no body, so the request body is empty; returns CreateMonthsBean, like
     * createMonthsJson.
     */
    @POST("manage/fy-client-api/v3/netOpenApi/subscribeBuyLeaseTermList")
    Observable<CreateMonthsBean> subscribeBuyLeaseTermList();

    /**
     * Body-based v3 call.
     */
    @POST("manage/fy-client-api/v3/netOpenApi/subscribeBuyRecommendProductList")
    Observable<LongSubProductListBean> subscribeBuyRecommendProductList(@Body RequestBody body);

    /**
     * Body-based call returning HomeLabelBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/tab/listed")
    Observable<HomeLabelBean> tab_listed(@Body RequestBody body);

    /**
     * Body-based call returning TravelPlanListBean.
     */
    @POST("manage/fy-client-api/v1/bookingOrder/travelPlanList")
    Observable<TravelPlanListBean> travelPlanList(@Body RequestBody body);

    /**
     * v2 body form of getOrderList.
     */
    @POST("invoice-management-app/invoiceorders/v2/unInvoiceList")
    Observable<OrderToInvoiceListBean> unInvoiceList(@Body RequestBody body);

    /**
     * DELETE carrying six query parameters; any null argument is left out, and the query key
     * identifie is sent as spelled.
     */
    @DELETE("notice-api/device/unbind")
    Observable<BindBean> unbound(@Query("userId") String userId, @Query("userType") String userType,
            @Query("identifie") String identifie, @Query("traceID") String traceId, @Query("provider") String provider,
            @Query("platform") String platform);

    /**
     * updateDriverMessage and updateIdMessage post to sibling UserMessage paths and return
     * FreeModel.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/DriverMessage_new")
    Observable<FreeModel> updateDriverMessage(@FieldMap Map<String, String> map);

    /**
     * Sibling of updateDriverMessage.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/IdcardMessage_new")
    Observable<FreeModel> updateIdMessage(@FieldMap Map<String, String> map);

    /**
     * Body-based update; returns JavaBaseBean.
     */
    @POST("invoice-management-app/userCompany/updateUserCompany")
    Observable<JavaBaseBean> updateUserCompany(@Body RequestBody body);

    /**
     * Form call returning FreeModel.
     */
    @FormUrlEncoded
    @POST("api/ChangeCar/UserChangeCar")
    Observable<FreeModel> userChangeCar(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning UserInfoBean.
     */
    @POST("manage/fy-client-api/v1/memberCenter/info/userInfo")
    Observable<UserInfoBean> userInfo(@Body RequestBody body);

    /**
     * Form call returning UserMessageCenterBean.
     */
    @FormUrlEncoded
    @POST("api/UserMessage/UserMessageCenter")
    Observable<UserMessageCenterBean> userMessageCenter(@FieldMap Map<String, String> map);

    /**
     * Form call returning UserMessage.
     */
    @FormUrlEncoded
    @POST("api/User/UserMessage_new")
    Observable<UserMessage> userMsg(@FieldMap Map<String, String> map);

    /**
     * Body-based call returning JavaBean.
     */
    @POST("manage/fy-client-api/v1/sms/verificationCode")
    Observable<JavaBean> verificationCode(@Body RequestBody body);

    /**
     * Body-based page call returning WaterFallListBean.
     */
    @POST("manage/fy-client-api/v1/netOpenApi/waterfallFlow/listPage")
    Observable<WaterFallListBean> waterfallListPage(@Body RequestBody body);

    /**
     * Same signature as middleList; the method name windowLis is as declared.
     */
    @GET("manage/fy-client-api/v1/showArea/windowList")
    Observable<PorcelainListBean> windowLis(@Query("cityName") String cityName, @Query("navigationId") String navigationId);

    /** 我的订单（旧版列表） */
    @FormUrlEncoded
    @POST("api/OrderList/OrderList")
    Observable<MyOrderList> myOrderList(@FieldMap Map<String, String> map);

    /** 发票重新申请：修改抬头信息 */
    @FormUrlEncoded
    @POST("api/v1/invoice/changeMessageApply")
    Observable<BaseBean> changeMessageApply(@FieldMap Map<String, String> map);

    /** 发票重新申请：重新选择订单 */
    @FormUrlEncoded
    @POST("api/v1/invoice/reselectOrderApply")
    Observable<BaseBean> reselectOrderApply(@FieldMap Map<String, String> map);

    /** 一键登录取号（表单版，旧首页使用） */
    @FormUrlEncoded
    @POST("api/OneClickLogin/mobileQuery")
    Observable<Login> getMobileQuery(@FieldMap Map<String, String> map);

}
