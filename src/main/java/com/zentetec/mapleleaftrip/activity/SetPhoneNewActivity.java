/*
 * Lets the user bind a new phone number in two steps: request an SMS code for the typed number,
 * then submit the number with that code. A successful code request stores a session value from the
 * response in sessionId and starts a 60-second countdown on the send button. The bind request
 * later sends that value back together with the user id read in onCreate. On a successful bind,
 * the local login data is removed and the app restarts at NewMainActivity in a fresh task. Both
 * requests share the subscription field, so onDestroy cancels only the one started last.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新手机
 */

public class SetPhoneNewActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_checknum)
    EditText etChecknum;
    @BindView(R.id.btn_checknum)
    Button btnChecknum;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private Subscription subscription;
    /**
     * Null until a code request succeeds; a bind submitted before that passes null.
     */
    String sessionId;
    /**
     * Read from "login_pref" in onCreate; an empty string when no user is stored.
     */
    String userId = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from touching views of a destroyed screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone_new);
        // Must follow setContentView, because the bound views live in that layout.
        ButterKnife.bind(this);
        WindowUtils.DarkTitle(this);
        userId = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");
    }


    @OnClick({R.id.btn_back, R.id.btn_checknum, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_checknum: //获取验证码
                // The trimmed length must be exactly 11: "12345678901" passes, while a 10-digit
                // entry shows the error toast. The request itself sends the untrimmed text.
                if (etPhone.getText() != null && etPhone.getText().toString().trim().length() == 11) {
                    getCheckNum();
                } else {
                    ToastUtil.showToast("请正确输入手机号");
                }
                break;
            case R.id.tv_yes: //确认修改手机号
                if (etPhone.getText() != null && etPhone.getText().toString().trim().length() == 11) {
                    // The phone is checked before the code, so when both are wrong only the phone
                    // message appears; the code must be exactly 6 characters after trimming.
                    if (etChecknum.getText() != null && etChecknum.getText().toString().trim().length() == 6) {
                        getBindANewPhone();
                    } else {
                        ToastUtil.showToast("请正确输入验证码");
                    }
                } else {
                    ToastUtil.showToast("请正确输入手机号");
                }
                break;
        }
    }


    /**
     * 获取短信验证码
     */
    private void getCheckNum() {
        Map<String, String> data = new HashMap<>();
        data.put("mobile", etPhone.getText().toString());
        subscription = ApiManager.getInstence().getDailyService(this).sendingPhone(data).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Re-enables the send button after a failed request so the user can try
                        // again; non-HTTP failures show no message.
                        btnChecknum.setEnabled(true);
                    }

                    @Override
                    public void onNext(CheckNum entity) {
                        // Code "0000" is the success case: the button stays disabled until the
                        // countdown's onFinish enables it again. Other codes leave it enabled and
                        // show the server's message.
                        if ("0000".equals(entity.getCode())) {
                            btnChecknum.setEnabled(false);
                            startCountDownTime(60);
                            // The response's session id is stored with the "ASP.NET_SessionId="
                            // prefix and passed unchanged as the first argument of bindANewPhone.
                            sessionId = "ASP.NET_SessionId=" + entity.getSessionId();
                        } else {
                            btnChecknum.setEnabled(true);
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                });
    }

    /**
     * 短信验证码倒计时（秒）
     */
    private void startCountDownTime(long time) {
        // Counts down from time seconds in 1-second ticks; with time 60 the timer runs 60000 ms.
        CountDownTimer mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates the remaining milliseconds, so 42300 ms left shows
                // "42S".
                btnChecknum.setText(millisUntilFinished / 1000 + "S");

            }

            @Override
            public void onFinish() {
                // After the countdown ends, the button offers a resend and accepts clicks again.
                btnChecknum.setText("重新发送");
                btnChecknum.setEnabled(true);
            }
        };
        mCountDownTimer.start();

    }

    /**
     * 绑定一个新电话号码
     */
    private void getBindANewPhone() {
        Map<String, String> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("mobile", etPhone.getText().toString());
        data.put("code", etChecknum.getText().toString());
        // Sends user_id, mobile and code in the body, along with the session value stored by the
        // last successful code request.
        subscription = ApiManager.getInstence().getDailyService(this).bindANewPhone(sessionId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        btnChecknum.setEnabled(true);
                    }

                    @Override
                    public void onNext(CheckNum entity) {
                        // Anything other than "0000" leaves the user on this screen with the
                        // server's message.
                        if ("0000".equals(entity.getCode())) {
                            //解除登录绑定
                            BindAndUnBoundUtils.loginBindingRelieve(SetPhoneNewActivity.this);
                            ToastUtil.showToast("绑定成功，请重新登录");
                            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.remove("user_id");
                            editor.remove("user_tel");
                            editor.remove("first_login");
                            editor.remove("signToken");
                            // commit writes synchronously, so the login keys are gone before the
                            // new task starts and the next screen sees no stored user.
                            editor.commit();
                            Intent intent = new Intent(SetPhoneNewActivity.this, NewMainActivity.class);
                            //跳转到NewMainActivity，并清空原有任务栈
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(entity.getMessage());
                        }
                    }
                });
    }

    /**
     * 组装登录状态、平台和版本信息
     */
    private void Scgg() {
        try {
            JSONObject jsonObject = new JSONObject();
            if ("".equals(getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""))) {
                jsonObject.put("is_login", false);
            } else {
                jsonObject.put("is_login", true);
            }
            jsonObject.put("business_platform", "安卓");
            jsonObject.put("Application_version", VersionUtil.getAppVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view with this screen's code on every resume.
        BurialPointUtils.fyCarPageView("0036", this);
    }
}
