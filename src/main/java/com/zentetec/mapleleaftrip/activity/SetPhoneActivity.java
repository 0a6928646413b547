/*
 * Shows the signed-in user's stored phone number in masked form. When the user confirms, it asks
 * the server to check that number before opening SetPhoneVerifyActivity. The number is read once
 * from the "login_pref" preferences in onCreate and kept in phone, which
 * getReplacementVerification sends as "mobile". The request's Subscription is held so onDestroy
 * can cancel it and no callback runs against a finished screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 原来手机
 */

public class SetPhoneActivity extends BaseActivity {


    /**
     * Fields are package-private because SetPhoneActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private Subscription subscription;
    /**
     * Starts empty and stays empty if no "user_tel" is stored, in which case an empty mobile is
     * sent.
     */
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        WindowUtils.DarkTitle(this);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // tvPhone is used right after.
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        phone = sharedPreferences.getString("user_tel", "");
        tvPhone.setText(NumUtil.maskTelNum(phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the latest request only if it is still running; a completed or already cancelled
        // one is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    @OnClick({R.id.btn_back, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_yes: //校验原手机号
                getReplacementVerification();
                break;
        }
    }

    /**
     * 校验原手机号，通过后进入验证页面
     */
    private void getReplacementVerification(){
        Map<String,String> data = new HashMap<>();
        data.put("mobile",phone);
        // The network call runs on the io scheduler and results arrive on the main thread, where
        // the toast and startActivity calls are made.
        subscription = ApiManager.getInstence().getDailyService(this).replacementVerification(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their error body logged; any other failure, such
                        // as no network, ends with no message to the user.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CheckNum entity) {
                        // Code "0000" is the only case that moves on to the verify screen. This
                        // screen is not finished, so back from the verify screen returns here. Any
                        // other code shows the server's message.
                        if ("0000".equals(entity.getCode())){
                            Intent intent = new Intent(SetPhoneActivity.this,SetPhoneVerifyActivity.class);
                            startActivity(intent);
                        }else {
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view with this screen's code on every resume, including when returning
        // from the verify screen.
        BurialPointUtils.fyCarPageView("0034", this);
    }
}
