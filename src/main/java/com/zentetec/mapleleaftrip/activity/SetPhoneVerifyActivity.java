/*
 * Confirms that the user still controls the phone number stored at login before letting them
 * change it. The number is read from the "login_pref" preferences, shown masked, and sent to
 * sendingPhone when the code button is tapped. A "0000" reply stores the session value and starts
 * a 60-second countdown on the button. The confirm button checks for a six-character code and
 * calls changePhoneYZ with that session value, opening SetPhoneNewActivity on "0000". The send and
 * verify requests share one subscription field, which onDestroy cancels along with the timer.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更换手机号第二步：给原手机号发短信验证码，验证通过后进入绑定新手机号页面（SetPhoneNewActivity）。
 */
public class SetPhoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvPhone;
    private EditText etChecknum;
    private Button btnChecknum;
    private String phone;
    /** 发验证码时服务端返回的会话，校验验证码时带上 */
    private String sessionId = "";
    /**
     * Holds only the most recent request, send or verify; each call replaces it, so onDestroy
     * cancels that one.
     */
    private Subscription subscription;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone_verify);
        WindowUtils.DarkTitle(this);
        tvPhone = findViewById(R.id.tv_phone);
        etChecknum = findViewById(R.id.et_checknum);
        btnChecknum = findViewById(R.id.btn_checknum);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
        btnChecknum.setOnClickListener(this);
        // A missing "user_tel" gives an empty number, which getCheckNum and verify still send as
        // "mobile".
        phone = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_tel", "");
        tvPhone.setText("验证码将发送至 " + NumUtil.maskTelNum(phone));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_checknum:
                // Disabling before the request blocks repeat sends. The button is enabled again on
                // a failed send or when the countdown ends.
                btnChecknum.setEnabled(false);
                getCheckNum();
                break;
            case R.id.tv_yes:
                // Any six characters after trimming pass, digits or not. Whether the code is right
                // is decided by the server reply in verify.
                if (etChecknum.getText() != null && etChecknum.getText().toString().trim().length() == 6) {
                    verify();
                } else {
                    ToastUtil.showToast("请正确输入验证码");
                }
                break;
        }
    }

    /**
     * 给原手机号发验证码
     */
    private void getCheckNum() {
        Map<String, String> data = new HashMap<>();
        data.put("mobile", phone);
        subscription = ApiManager.getInstence().getDailyService(this).sendingPhone(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnChecknum.setEnabled(true);
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CheckNum entity) {
                        if ("0000".equals(entity.getCode())) {
                            // This prefixed value is what verify later passes as the first
                            // argument of changePhoneYZ.
                            sessionId = "ASP.NET_SessionId=" + entity.getSessionId();
                            startCountDownTime(60);
                        } else {
                            btnChecknum.setEnabled(true);
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                });
    }

    private void startCountDownTime(long time) {
        // For 60 the timer runs 60000 ms with a tick each second. The label is the remaining
        // milliseconds divided by 1000 with truncation, so 59400 ms shows "59S".
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnChecknum.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // After a successful send, the button only becomes usable again here, when the
                // countdown ends.
                btnChecknum.setText("重新发送");
                btnChecknum.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * 校验原手机号的验证码
     */
    private void verify() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> data = new HashMap<>();
        // user_id is read at confirm time from the same preferences, "" if absent.
        data.put("user_id", sp.getString("user_id", ""));
        data.put("mobile", phone);
        data.put("code", etChecknum.getText().toString().trim());
        subscription = ApiManager.getInstence().getDailyService(this).changePhoneYZ(sessionId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The page stays open on error, so the user can tap confirm again with the
                        // same code.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CheckNum entity) {
                        if ("0000".equals(entity.getCode())) {
                            startActivity(new Intent(SetPhoneVerifyActivity.this, SetPhoneNewActivity.class));
                            finish();
                        } else {
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                });
    }
}
