/*
 * Wraps four account-related HttpApi calls in one pipeline: the request runs on the I/O scheduler,
 * results arrive on the main thread, a filter keeps only responses whose code is "0000", and
 * doOnError logs failures. Rejected responses end the stream without an item. Network or parse
 * errors still reach the subscriber, because doOnError only observes them. Each method returns an
 * ObservableSource, so callers can chain these calls with other RxJava operators.
 */
package com.zentetec.mapleleaftrip.fymodel;

import android.content.Context;

import com.zentetec.mapleleaftrip.fybean.LogoutInstructionsBean;
import com.zentetec.mapleleaftrip.fyhttp.HttpRequestClient;
import com.zentetec.mapleleaftrip.fypredicate.BaseHttpPredicate;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LogoutModel {
    private Context mContext;

    public LogoutModel(Context context) {
        mContext = context;
    }

    /**
     * When the code is not "0000", the server's message is toasted on the main thread before the
     * item is dropped.
     */
    public ObservableSource<BaseBean> isLogoutCheck(Map<String, String> hashMap) {
        return HttpRequestClient.getInstance().getmApi().isLogoutCheck(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new BaseHttpPredicate<BaseBean>() {
                    @Override
                    public boolean test(BaseBean baseBean) throws Exception {
                        // If getCode() returns null, this call throws inside filter and the stream
                        // ends with onError, which doOnError then logs.
                        if (baseBean.getCode().equals("0000")) {
                            return true;
                        }
                        ToastUtil.showToast(baseBean.getMessage());
                        return false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs; the error passes on unchanged, so subscribers still need
                        // their own error handler.
                        GLog.GLogV("getOPenScreenUrl异常信息:" + throwable.getMessage());
                    }
                })
                ;
    }

    /**
     * 注销须知
     */
    public ObservableSource<LogoutInstructionsBean> logoutInstructions(String user_token) {
        // Unlike the other three methods, a rejected response here is dropped silently with no
        // toast.
        return HttpRequestClient.getInstance().getmApi().logoutInstructions(user_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new BaseHttpPredicate<LogoutInstructionsBean>() {
                    @Override
                    public boolean test(LogoutInstructionsBean instructionsBean) throws Exception {
                        if (instructionsBean.getCode().equals("0000")) {
                            return true;
                        }
                        return false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        GLog.GLogV("getOPenScreenUrl异常信息:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 发送验证码
     */
    public ObservableSource<CheckNum> sendingSMSPub(Map<String, String> hashMap, String token) {
        // The argument order flips: the token is the second parameter here but is passed first, as
        // the user_token header, with the map sent as form fields.
        return HttpRequestClient.getInstance().getmApi().sendingSMSPub(token,hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new BaseHttpPredicate<CheckNum>() {
                    @Override
                    public boolean test(CheckNum baseBean) throws Exception {
                        if (baseBean.getCode().equals("0000")) {
                            return true;
                        }
                        ToastUtil.showToast(baseBean.getMessage());
                        return false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        GLog.GLogV("getOPenScreenUrl异常信息:" + throwable.getMessage());
                    }
                })
                ;
    }

    /**
     * 退出
     */
    public ObservableSource<BaseBean>  logout(String token, String token2,Map<String, String> hashMap) {
        // token is sent as the user_token header and token2 as the Cookie header value, alongside
        // the form map.
        return HttpRequestClient.getInstance().getmApi().logout(token,token2,hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new BaseHttpPredicate<BaseBean>() {
                    @Override
                    public boolean test(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode().equals("0000")) {
                            return true;
                        }
                        ToastUtil.showToast(baseBean.getMessage());
                        return false;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        GLog.GLogV("getOPenScreenUrl异常信息:" + throwable.getMessage());
                    }
                })
                ;
    }
}
