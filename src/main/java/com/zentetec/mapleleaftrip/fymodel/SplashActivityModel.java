/*
 * Provides two start-up helpers. getOPenScreenUrl returns a request for the open-screen URL that
 * runs on the io scheduler and is observed on the main thread. It keeps only responses with code
 * "0000", toasting the message otherwise, and logs any error. openAppRecord builds a map recording
 * an app open and hands it to AnalysisUtil at once.
 */
package com.zentetec.mapleleaftrip.fymodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentetec.mapleleaftrip.fyhttp.HttpRequestClient;
import com.zentetec.mapleleaftrip.fypredicate.BaseHttpPredicate;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SplashActivityModel {
    private Context mContext;

    public SplashActivityModel(Context mContext) {
        this.mContext = mContext;
    }


    public ObservableSource<GetOpenScreenUrlBean> getOPenScreenUrl(String openId) {
        Map<String, String> map = new HashMap<String, String>();
        // openId goes as its own argument beside an empty map. Because the return type is
        // ObservableSource, callers can subscribe or pass it to an operator such as flatMap, but
        // cannot chain Observable operators on it directly.
        return HttpRequestClient.getInstance().getmApi().getOpenScreenUrl(openId, map)
                //切换到io线程加载网络请求数据
                .subscribeOn(Schedulers.io())
                //事件在哪一个线程内进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new BaseHttpPredicate<GetOpenScreenUrlBean>() {
                    @Override
                    public boolean test(GetOpenScreenUrlBean getOpenScreenUrlBean) throws Exception {
                        if (getOpenScreenUrlBean.getCode().equals("0000"))
                            return true;
                        ToastUtil.showToast(getOpenScreenUrlBean.getMessage());
                        return false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs through GLog; the error still continues to the subscriber. An
                        // exception thrown in the filter above, such as from a null code, also
                        // passes through here.
                        GLog.GLogV("getOPenScreenUrl异常信息:"+throwable.getMessage());
                    }
                });
    }

    /**
     * 打开App进行当前统计
     */
    public void openAppRecord(Context context,SharedPreferences loginPreferences){
        // The record always carries channel "1" and an empty remarks value. userId comes from the
        // given preferences and is sent as an empty string when no user_id is stored.
        Map<String, String> map = new HashMap<String, String>();
        map.put("channel", "1");
        map.put("remarks", "");
        map.put("userId",loginPreferences.getString("user_id", ""));
        AnalysisUtil.openAppRecord(context,map);
    }
}
