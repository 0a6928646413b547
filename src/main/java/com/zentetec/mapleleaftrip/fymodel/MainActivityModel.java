/*
 * Wraps a set of HTTP calls as RxJava 2 Observables built on the api held by the HttpRequestClient
 * singleton. Most methods put their arguments into a string map, run the request on the io
 * scheduler and deliver it on the Android main thread. They then filter on the response code, so
 * only responses with code "0000" reach the subscriber, often with a toast of the server message
 * otherwise. A few methods return the raw response unfiltered, two reduce it to a single Integer
 * or Boolean, and getFYIcon subscribes itself and pushes an image into a view. The context is used
 * for Glide, shared preferences and the daily service.
 */
package com.zentetec.mapleleaftrip.fymodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.zentetec.mapleleaftrip.fyhttp.HttpRequestClient;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.Banner;
import com.zentetec.mapleleaftrip.model.BannerStatusBean;
import com.zentetec.mapleleaftrip.model.CZB;
import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.FYActivityBean;
import com.zentetec.mapleleaftrip.model.FYIconModel;
import com.zentetec.mapleleaftrip.model.FriendlyTipsBean;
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
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Apart from the loginPreferences field, no request state is kept between calls: each method
 * builds a fresh map and chain, so calls need no particular order. Nothing is sent until the
 * returned Observable is subscribed, except in getFYIcon, which subscribes at once.
 */
public class MainActivityModel {
    private Context mContext;
    /**
     * Assigned only inside isSatisfyHoliday, from the login_pref file, and only when mContext is
     * non-null; otherwise it keeps whatever value it last had.
     */
    SharedPreferences loginPreferences;

    public MainActivityModel(Context context) {
        this.mContext = context;
    }

    /**
     * The city and time strings are sent unchanged under city_name, startTime and endTime, so
     * their format is whatever the caller passes.
     */
    public Observable<HotCar> getHotVehiclesList(String cityName, String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("city_name", cityName);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // subscribeOn(Schedulers.io()) runs the request off the main thread. Because
        // observeOn(mainThread) comes before filter, the predicate and its ToastUtil call run on
        // the Android main thread. The same io-then-main ordering is used by every request method
        // in this class.
        return HttpRequestClient.getInstance().getmApi().hotCar(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<HotCar>() {
                    @Override
                    public boolean test(HotCar hotCar) throws Exception {
                        // A response whose code is not "0000" is toasted and dropped, so the
                        // Observable completes without emitting and the subscriber gets neither
                        // onNext nor onError for it. A null code makes equals throw, which reaches
                        // the subscriber as onError.
                        if (hotCar.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(hotCar.getMessage());
                        return false;
                    }
                });
    }


    public Observable<FriendlyTipsBean> getFriendlyTips() {
        return HttpRequestClient.getInstance().getmApi().getFriTips()
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FriendlyTipsBean>() {
                    @Override
                    public boolean test(FriendlyTipsBean friendlyTipsBean) throws Exception {
                        // Unlike most methods here, a failing code is dropped silently with no
                        // toast, so the caller only sees completion.
                        if (friendlyTipsBean.getCode().equals("0000"))
                            return true;
                        return false;
                    }
                });
    }

    public Observable<Banner> getBanner() {
        // Sends an empty parameter map. The filter below follows the same toast-and-drop rule as
        // getHotVehiclesList.
        return HttpRequestClient.getInstance().getmApi().banner(new HashMap<String, String>())
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Banner>() {
                    @Override
                    public boolean test(Banner banner) throws Exception {
                        if (banner.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(banner.getMessage());
                        return false;
                    }
                });
    }

    /**
     * 获取发云视icon图片
     *
     * @param imageView
     */
    public void getFYIcon(final ImageView imageView) {
        // Subscribes here instead of returning the chain, so the request starts as soon as this is
        // called and the caller gets no handle to dispose it. The result is applied to the given
        // ImageView on the main thread.
        HttpRequestClient.getInstance().getmApi().getFYIcon()
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserve<FYIconModel>() {
                    @Override
                    public void next(FYIconModel o) {
                        // The image address is the two data fields joined with no separator, e.g.
                        // an ossurl of "base/" and a url of "a.png" give "base/a.png", so any
                        // separator must already be in one of them.
                        Glide.with(mContext).load(o.getData().getOssurl() + o.getData().getUrl()).into(imageView);
                    }
                });
    }


    /**
     * 获取发云视Icon状态
     */
    public Observable<Integer> getBannerStatus(String bannerId) {
        Map<String, String> map = new HashMap<>();
        map.put("bannerId", bannerId);
        return HttpRequestClient.getInstance().getmApi().getBannerStatus(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BannerStatusBean>() {
                    @Override
                    public boolean test(BannerStatusBean bannerStatusBean) throws Exception {
                        if (bannerStatusBean.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(bannerStatusBean.getMessage());
                        return false;
                    }
                })
                .flatMap(new Function<BannerStatusBean, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(BannerStatusBean bannerStatusBean) throws Exception {
                        // After the code filter, each accepted response becomes a one-item
                        // Observable of its isUpDown value, so subscribers receive only that
                        // Integer and never the full bean.
                        return Observable.just(bannerStatusBean.getIsUpDown());
                    }
                });
    }

    /**
     * 获取超值包旧
     */
    public Observable<CZB> getCZB(String phone) {
        Map<String, String> map = new HashMap<String, String>();
        // The phone argument is sent under the key userId. Failing codes are dropped without a
        // toast, as in getFriendlyTips.
        map.put("userId", phone);
        return HttpRequestClient.getInstance().getmApi().getCZB(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CZB>() {
                    @Override
                    public boolean test(CZB czb) throws Exception {
                        if (czb.getCode().equals("0000"))
                            return true;
                        return false;
                    }
                });
    }


    /**
     * 车辆详情
     *
     * @param map
     */
    public Observable<ProductDetail> getProductDetails(Map<String, String> map) {
        return HttpRequestClient.getInstance().getmApi().productDetail(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ProductDetail>() {
                    @Override
                    public boolean test(ProductDetail productDetail) throws Exception {
                        if (productDetail.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(productDetail.getMessage());
                        return false;
                    }
                });
    }


    /**
     * 用户信息
     *
     * @param userId
     */
    public Observable<UserMessage> getUserInfo(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        // No code filter is applied: every parsed response, whatever its code, reaches the
        // subscriber, which has to check the code itself.
        return HttpRequestClient.getInstance().getmApi().userMsg(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查版本更新
     */
    public Observable<GetVersion> checkVersion(String phoneTypeCode, String phoneTyep) {
        return HttpRequestClient.getInstance().getmApi().GetVersion(phoneTypeCode, phoneTyep)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<GetVersion>() {
                    @Override
                    public boolean test(GetVersion getVersion) throws Exception {
                        if (getVersion.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(getVersion.getMessage());
                        return false;
                    }
                });
    }

    /**
     * 一键登录
     */
    public Observable<Login> getMobileQuery(Map<String, String> map) {
        return HttpRequestClient.getInstance().getmApi().getMobileQuery(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Login>() {
                    @Override
                    public boolean test(Login login) throws Exception {
                        if (login.getCode().equals("0000"))
                            return true;
                        // On a failing code the one-key login screen is torn down before the
                        // toast. Its loading indicator is hidden, the auth activity is finished,
                        // and all listeners registered with OneKeyLoginManager are removed.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        ToastUtil.showToast(login.getMessage());
                        return false;
                    }
                });
    }

    /**
     * 获取客服连接
     */
    public Observable<CustomService> getCustomerServiceUrl() {
        // Sends an empty map; a failing code is toasted and dropped.
        Map<String, String> map = new HashMap<>();
        return HttpRequestClient.getInstance().getmApi().getCustomUrl(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CustomService>() {
                    @Override
                    public boolean test(CustomService customService) throws Exception {
                        if (customService.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(customService.getMessage());
                        return false;
                    }
                });
    }

    /**
     * 分享海报
     */
    public Observable<ShareVersion> getShareV() {
        // Like getUserInfo, this applies no code filter, and it sends no parameters.
        return HttpRequestClient.getInstance().getmApi().getSharePage()
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 下载图片
     *
     * @param url
     */
    public Observable<ResponseBody> downLoadImg(String url) {
        // Passes url straight to downloadImg and returns the raw ResponseBody without any code
        // check.
        return HttpRequestClient.getInstance().getmApi().downloadImg(url)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 我要分销
     *
     * @param cityName
     */
    public Observable<IsAnyShopDistribution> isAnyShop(String cityName) {
        Map<String, String> map = new HashMap<>();
        map.put("cityName", cityName);
        return HttpRequestClient.getInstance().getmApi().isAnyShop_Distribution(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<IsAnyShopDistribution>() {
                    @Override
                    public boolean test(IsAnyShopDistribution isAnyShopDistribution) throws Exception {
                        if (isAnyShopDistribution.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(isAnyShopDistribution.getMessage());
                        return false;
                    }
                });
    }

    /**
     * 获取默认门店
     *
     * @param map
     */
    public Observable<StoreList> getDefaultAddress(Map<String, String> map) {
        return HttpRequestClient.getInstance().getmApi().storeList(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<StoreList>() {
                    @Override
                    public boolean test(StoreList storeList) throws Exception {
                        if (storeList.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(storeList.getMessage());
                        return false;
                    }
                });
    }


    /**
     * 分享图片
     */
    public Observable<Event> getEvent() {
        // Returns the Event response without a code filter, so every code reaches the subscriber.
        return HttpRequestClient.getInstance().getmApi().GetEvents()
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<SearchStoreList> getSearchShopList(Map<String, String> map) {
        return HttpRequestClient.getInstance().getmApi().searchShopList(map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<SearchStoreList>() {
                    @Override
                    public boolean test(SearchStoreList searchStoreList) throws Exception {
                        if (searchStoreList.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(searchStoreList.getMessage());
                        return false;
                    }
                });
    }

    public Observable<SatisfyHoliday> isSatisfyHoliday(Map<String, String> map) {
        // The preferences handle is refreshed from login_pref on every call when a context exists;
        // with a null context, the field is read as it was last assigned.
        if (mContext != null) {
            loginPreferences = mContext.getSharedPreferences(
                    "login_pref", Context.MODE_PRIVATE);
        }
        // The stored signToken goes as a separate first argument beside the map, and an empty
        // string is sent when none is saved. It is read when this method runs, not when the
        // Observable is subscribed.
        return HttpRequestClient.getInstance().getmApi().isSatisfyHoliday(loginPreferences.getString("signToken", ""),map)
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<SatisfyHoliday>() {
                    @Override
                    public boolean test(SatisfyHoliday event) throws Exception {
                        if (event.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(event.getMessage());
                        return false;
                    }
                });
    }
    /**
     * 是否有未读消息
     */
    public Observable<Boolean> getDataS(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return HttpRequestClient.getInstance().getmApi().newMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<NewMessage>() {
                    @Override
                    public boolean test(NewMessage newMessage) throws Exception {
                        // The literal comes first, so a null code is simply filtered out instead
                        // of throwing. Failing codes are dropped without a toast.
                        return "0000".equals(newMessage.getCode());
                    }
                })
                .map(new Function<NewMessage, Boolean>() {
                    @Override
                    public Boolean apply(NewMessage newMessage) throws Exception {
                        // Only a result of exactly 1 maps to true. 0 or any other value gives
                        // false, e.g. a result of 2 yields false.
                        return newMessage.getResult() == 1;
                    }
                });
    }

    /**
     * 首页活动弹窗列表（接口只在 ApiService 里，RxJava 1 的结果在 io 线程上取出）
     */
    public Observable<FYActivityBean> getFYActivityList() {
        // Bridges an RxJava 1 service into RxJava 2 by running its blocking call inside
        // fromCallable, so the wait happens only once this Observable is subscribed.
        return Observable.fromCallable(new java.util.concurrent.Callable<FYActivityBean>() {
            @Override
            public FYActivityBean call() throws Exception {
                // first() throws when the RxJava 1 source completes without an item, and
                // fromCallable passes any thrown exception, or a null return, downstream as
                // onError.
                return ApiManager.getInstence().getDailyService(mContext).getFYActivity(new HashMap<String, String>()).toBlocking().first();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FYActivityBean>() {
                    @Override
                    public boolean test(FYActivityBean fyActivityBean) throws Exception {
                        // Failing codes are dropped silently and null-safely, as in getDataS.
                        return "0000".equals(fyActivityBean.getCode());
                    }
                });
    }
}
