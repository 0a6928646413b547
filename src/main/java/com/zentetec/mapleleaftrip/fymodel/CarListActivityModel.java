/*
 * Wraps the holiday-package check. isSatisfyHoliday reads the saved signToken and sends it with
 * the caller's map. It runs the request on the I/O scheduler, delivers on the main thread, and
 * passes on only responses whose code is "0000".
 */
package com.zentetec.mapleleaftrip.fymodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentetec.mapleleaftrip.fyhttp.HttpRequestClient;
import com.zentetec.mapleleaftrip.model.SatisfyHoliday;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CarListActivityModel {

    /**
     * Assigned from the login_pref file on every isSatisfyHoliday call when a context was
     * supplied.
     */
    SharedPreferences loginPreferences;
    private Context mContext;

    public CarListActivityModel(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 判断门店 套餐是否在时间段内
     */
    public Observable<SatisfyHoliday> isSatisfyHoliday( Map<String,String> maps){
        if (mContext != null){
            loginPreferences = mContext.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        }
        // An empty string is sent as the token when none has been saved.
        return HttpRequestClient.getInstance().getmApi().isSatisfyHoliday(loginPreferences.getString("signToken", ""),maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<SatisfyHoliday>() {
                    @Override
                    public boolean test(SatisfyHoliday satisfyHoliday) throws Exception {
                        // A rejected response is toasted and dropped, so the stream completes
                        // without emitting rather than failing. Because filter sits after
                        // observeOn, the toast runs on the main thread.
                        if (satisfyHoliday.getCode().equals("0000")){
                            return true;
                        }
                        ToastUtil.showToast(satisfyHoliday.getMessage());
                        return false;
                    }
                });

    }
}
