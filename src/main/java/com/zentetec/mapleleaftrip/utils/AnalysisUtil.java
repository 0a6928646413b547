/*
 * Sends user-behaviour reports through the daily service from ApiManager. Each public method
 * builds one request Observable from its map and passes it to send. send subscribes on the RxJava
 * io scheduler and only logs the reply code or the error. The subscription is never kept, so a
 * report can't be cancelled and its outcome never reaches the caller. Only openAppRecord accepts
 * values of any type, and it first flattens them to strings through toStringMap.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 行为记录：打开 App、取消订单、各种筛选，上报到自己的服务器。
 * 只上报，不关心结果，失败只记日志。
 */
public class AnalysisUtil {

    /** 打开 App / 登录成功 */
    public static void openAppRecord(Context context, Map<String, ?> map) {
        send(ApiManager.getInstence().getDailyService(context).openAppRecord(toStringMap(map)), "openAppRecord");
    }

    /** 取消订单原因 */
    public static void orderCancelRecord(Context context, Map<String, String> map) {
        send(ApiManager.getInstence().getDailyService(context).orderCancelRecord(map), "orderCancelRecord");
    }

    /** 车型筛选 */
    public static void carScreening(Context context, Map<String, String> map) {
        send(ApiManager.getInstence().getDailyService(context).carScreening(map), "carScreening");
    }

    /** 价格筛选 */
    public static void priceScreening(Context context, Map<String, String> map) {
        send(ApiManager.getInstence().getDailyService(context).priceScreening(map), "priceScreening");
    }

    /** 品牌筛选 */
    public static void brandScreening(Context context, Map<String, String> map) {
        send(ApiManager.getInstence().getDailyService(context).brandScreening(map), "brandScreening");
    }

    /** 车辆类型筛选 */
    public static void carTypeScreening(Context context, Map<String, String> map) {
        send(ApiManager.getInstence().getDailyService(context).carTypeScreening(map), "carTypeScreening");
    }

    /**
     * Copies the map into a new HashMap, turning null values into "" and others into
     * String.valueOf: {count=3, from=null} becomes {count="3", from=""}. A null map yields an
     * empty map, not null.
     */
    private static Map<String, String> toStringMap(Map<String, ?> map) {
        Map<String, String> result = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                result.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        return result;
    }

    private static void send(Observable<BaseBean> observable, final String name) {
        // There is no observeOn, so the callbacks below run on an io thread and must not touch
        // views.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GLog.GLogE(name + ":" + e.toString());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        GLog.GLogV(name + ":" + baseBean.getCode());
                    }
                });
    }
}
