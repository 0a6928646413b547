/*
 * Runs the second step of phone login, where the user types the six-digit code sent by SMS, can
 * resend it, and can give an optional inviter phone number. onCreate reads configurable button
 * texts and colours, then reads the phone number from the intent and starts a resend countdown of
 * at most 60 seconds. Typing fills six separate boxes one digit each. The confirm button posts the
 * code to the login endpoint. On success it writes tokens and user data to the "login_pref"
 * preferences, posts refresh events and finishes. The resend button asks the server for a new code
 * and restarts the countdown. Both requests share one Subscription, which onDestroy unsubscribes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.event.EventHomePBL;
import com.zentetec.mapleleaftrip.event.EventSetDate;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.model.StaticConfigureListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.Md5Util;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckNumActivity extends BaseActivity {

    @BindView(R.id.et_checknum)
    EditText etCheckNum;

    @BindView(R.id.tv_cf)
    TextView btnCheckNum;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.top)
    RelativeLayout top;

    @BindView(R.id.dialog_title)
    TextView dialogTitle;

    /**
     * The six boxes that show the typed code one digit per box, in order; afterTextChanged indexes
     * into this list by digit position.
     */
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6})
    List<TextView> tvgCheckNums;

    @BindView(R.id.iv_bi)
    ImageView ivBi;
    @BindView(R.id.btn_checknum)
    TextView btnChecknum;
    @BindView(R.id.ll_checknum)
    LinearLayout llChecknum;

    /**
     * Default resend label and colour; onCreate may replace them from configuration before the
     * countdown first reads them.
     */
    String text = "重发验证码";
    String color = "#999999";
    @BindView(R.id.tv_yqr)
    TextView tv_yqr;
    @BindView(R.id.et_invitation)
    EditText etInvitation;
    @BindView(R.id.ll_yqr)
    LinearLayout ll_yqr;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_hm_mum)
    TextView tv_hm_mum;
    @BindView(R.id.tv_yzm_text)
    TextView tv_yzm_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_num);
        ButterKnife.bind(this);

        AppUtils.setData(CheckNumActivity.this, "LOGIN_BUTTON_DETERMINE", btnChecknum, "确定", "#FFFFFF");
        AppUtils.setData(CheckNumActivity.this, "LOGIN_BUTTON_INVITER_INFORMATION", tv_yqr, "填写邀请人信息", "#999999");
        AppUtils.setData(CheckNumActivity.this, "LOGIN_TEXT_HAS_BEEN_SENT_CODE", tv_hm_mum, "已发送 6 位验证码至 ", "#030303");
        AppUtils.setData(CheckNumActivity.this, "LOGIN_TEXT_INPUT_CODE", tv_yzm_text, "输入验证码", "#030303");
        AppUtils.setData(CheckNumActivity.this, "LOGIN_TEXT_FILL_IN_MOBILE", etInvitation, "填写邀请人手机号(选填)", "#CCCCCC");

        // The resend button's text and colour come from the "LOGIN_BUTTON_RETRANSMISSION" entry;
        // an empty or missing value keeps the default.
        StaticConfigureListBean.DataBean data = AppUtils.getData(CheckNumActivity.this, "LOGIN_BUTTON_RETRANSMISSION");
        if (data != null) {
            if (data.getContent() != null && !(data.getContent().equals(""))) {
                text = data.getContent();
            }
            if (data.getTextColor() != null && !(data.getTextColor().equals(""))) {
                try{
                    // Builds an ARGB string by putting the alpha from the transparency percentage
                    // in front of the configured colour with its '#' removed; if that conversion
                    // throws, the configured colour is used as given.
                    color = "#" + AppUtils.percentToHexAlpha(data.getTextPellucid()) + data.getTextColor().replace(String.valueOf('#'), "");
                }catch (Exception e){
                    color = data.getTextColor();
                }

            }
        }
        btnCheckNum.setTextColor(Color.parseColor(color));
        // init must run before the countdown and any request, since it sets the phone number and
        // the loading dialog they use.
        init();

        // The caller can pass how many seconds remain from an earlier send. Zero or 60 and above
        // gives a full 60-second wait, and anything smaller resumes it, so a value of 25 starts a
        // 25-second countdown.
        datNum = getIntent().getLongExtra("datNum", 0);
        if (datNum == 0) {
            startCountDownTime(60);
        } else {
            if (datNum < 60) {
                startCountDownTime(datNum);
            } else {
                startCountDownTime(60);
            }
        }
    }

    private void init() {
        loadingdialog = new Loadingdialog(CheckNumActivity.this, R.style.loading_dialog);
        phone = getIntent().getStringExtra("tel");
        sessionId = getIntent().getStringExtra("sessionId");
        tvPhone.setText(phone);

        etCheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Input longer than six characters leaves the boxes untouched. For shorter input,
                // all boxes are first reset to empty with the faint colour, then the first n are
                // filled. For "123", boxes 1 to 3 show 1, 2 and 3 in the dark colour, and boxes 4
                // to 6 stay empty.
                if (etCheckNum.getText().length() <= 6) {
                    for (TextView t : tvgCheckNums) {
                        t.setText("");
                        t.setTextColor(Color.parseColor("#0D030303"));
                    }
                    for (int i = 0; i < etCheckNum.getText().length(); i++) {
                        tvgCheckNums.get(i).setText(etCheckNum.getText().toString().substring(i, i + 1));
                        tvgCheckNums.get(i).setTextColor(ContextCompat.getColor(CheckNumActivity.this, R.color.c_030303));
                    }
                    // A full six-digit entry disables the code container.
                    if (etCheckNum.getText().length() == 6) {
                        llChecknum.setEnabled(false);
                    }
                }

            }

        });
    }

    /**
     * One handler for back, confirm, resend and show-inviter. Each path except the early return
     * reaches the tracking call at the end.
     */
    @OnClick({R.id.btn_back, R.id.btn_checknum, R.id.tv_cf, R.id.tv_yqr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_checknum:
                BurialPointUtils.fyCarPageClick("0068");

                ScCarListFilterSureClick(true);
                // The inviter number is optional. If anything is typed it must pass the
                // phone-number check, otherwise login is blocked. This branch returns early, so it
                // records the click itself.
                if (!CommonUtils.isEmpty(etInvitation.getText().toString()) && !CommonUtils.isPhoneNumber(etInvitation.getText().toString())) {
                    ToastUtil.showToast("请输入正确的邀请人手机号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // Only an empty code is rejected here. Any non-empty code, even one shorter than
                // six digits, is sent to the server to judge.
                if (etCheckNum.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入正确验证码");
                } else {
                    login(phone, etCheckNum.getText().toString(), etInvitation.getText().toString());
                }
                break;
            // Resend; getCheckNum disables the button at once so a second tap cannot start a
            // parallel request.
            case R.id.tv_cf:
                getCheckNum();
                BurialPointUtils.fyCarPageClick("0068");
                break;
            case R.id.tv_yqr:
                // Shows the hidden inviter input; the field is read on confirm whether or not it
                // is visible.
                ll_yqr.setVisibility(View.VISIBLE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    long datNum;
    /**
     * Disables resend and counts down in one-second ticks. Integer division shows whole seconds,
     * so 59,400 ms left shows "（59s）". When it ends, onFinish restores the plain label and turns
     * the button back on.
     */
    private void startCountDownTime(long datNum) {

        btnCheckNum.setEnabled(false);
        new CountDownTimer(datNum * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnCheckNum.setText(text + "（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                btnCheckNum.setText(text);
                btnCheckNum.setEnabled(true);
            }
        }.start();

    }

    /**
     * Turns the current milliseconds into whole seconds by cutting the last three digits, so
     * 1234567890123 becomes "1234567890". A string of three digits or fewer gives "".
     */
    public String getTimeStame() {
        String timeStam = String.valueOf(System.currentTimeMillis());
        if (timeStam.length() > 3) {
            return timeStam.substring(0, timeStam.length() - 3);
        }
        return "";
    }

    /**
     * Holds only the most recent request; each new request overwrites it, and onDestroy cancels
     * whichever is stored.
     */
    private Subscription subscription;
    private String sessionId = "";
    //服务器获取验证码
    private void getCheckNum() {
        btnCheckNum.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        // The phone is sent AES-encoded through AESUtils, and the same number is also part of the
        // MD5 signature below.
        map.put("aes_mobile", AESUtils.getAES(phone));
        String timeStame = getTimeStame();
        // The signature is the uppercase 32-character MD5 of the fixed prefix, the seconds
        // timestamp and the plain phone number. The same timestamp goes in "encryption", so both
        // values in the request come from one clock reading.
        String ciphertext = Md5Util.parseStrToMd5U32("YOUR_SIGN_SALT" + timeStame + phone); // 加密字符串 timeStampStr = 时间戳取前十位 md5混合一个固定串
        map.put("ciphertext", ciphertext);
        map.put("encryption", timeStame); // 时间戳取前十位
        map.put("sources", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(CheckNumActivity.this).checknum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckNum>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or HTTP failure lets the user retry right away. For HTTP
                        // errors the error body is written to the log.
                        btnCheckNum.setEnabled(true);
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CheckNum checkNum) {
                        // Only code "200" counts as sent. It restarts the full 60-second wait and
                        // posts the send time in seconds, so other screens can work out the
                        // remaining wait, which comes back in the "datNum" extra. Any other code
                        // re-enables resend and shows the server message.
                        if ("200".equals(checkNum.getCode())) {
                            btnCheckNum.setEnabled(false);
                            startCountDownTime(60);
                            long overtime = System.currentTimeMillis() / 1000; //发送验证码成功 缓存验证码时间戳
                            EventBus.getDefault().post(new EventSetDate(overtime));
                        } else {
                            btnCheckNum.setEnabled(true);
                            ToastUtil.showToast(checkNum.getMsg());
                        }

                    }
                });

    }


    /**
     * Shows the loading dialog for the whole request; every outcome of the request closes it
     * again.
     */
    private void login(String username, String password, String invitationTel) {
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("aes_mobile", AESUtils.getAES(username));
        map.put("check_num", password);
        map.put("invitationTel", invitationTel);
        map.put("distinctId", "");
        map.put("sources", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(CheckNumActivity.this).login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                    }

                    @Override
                    public void onNext(Login login) {
                        // The dialog is closed first so that the 443 dialog and the toasts below
                        // are not hidden behind it.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("200".equals(login.getCode())) {
                            Map<String, Object> user_idmap = new HashMap<>();
                            user_idmap.put("userid", phone);
                            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // The token is stored with a "Bearer " prefix, ready to use as an
                            // Authorization header value. The login token is written only when
                            // present, so a null one leaves any earlier stored value in place.
                            editor.putString("user_id", login.getData().getUser_id()+"");

                            editor.putString("signToken", "Bearer "+login.getData().getSignToken());
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }
                            editor.putString("user_tel", phone);
                            editor.putString("first_login", "1");
                            // The device ID is saved only the first time, so later logins keep the
                            // stored value.
                            if (sharedPreferences.getString("android_id", "") == null || sharedPreferences.getString("android_id", "").equals("")) {
                                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                editor.putString("android_id", android_id);
                            }
                            // commit() writes to disk synchronously, so the saved values exist
                            // before the events below let other screens read them.
                            editor.commit();
                            MyApplication.setJgType(false);
                            Map<String, String> param = new HashMap<>();
                            param.put("channel", "1");
                            param.put("remarks", "");

                            param.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(CheckNumActivity.this, param);
                            // The caller's "from" extra chooses the refresh code: BaseActivity
                            // gives 2, MainActivity gives 1, and any other value gives 0.
                            if (getIntent().getStringExtra("from").equals("BaseActivity")) {     //  2
                                EventBus.getDefault().post(new EventWebLoginRefresh(2));
                            } else if (getIntent().getStringExtra("from").equals("MainActivity")) {  //  1
                                EventBus.getDefault().post(new EventWebLoginRefresh(1));
                            } else {   //0
                                EventBus.getDefault().post(new EventWebLoginRefresh(0));
                            }
                            EventBus.getDefault().post(new EventHomePBL());
                            BindAndUnBoundUtils.loginBinding(CheckNumActivity.this);
                            // Result code 10 tells the starting activity that login succeeded. The
                            // one-key login screen is closed as well, and any failure there is
                            // ignored so this screen still finishes.
                            setResult(10);
                            try {
                                OneKeyLoginManager.getInstance().finishAuthActivity();
                            } catch (Exception e) {
                            }
                            finish();

                        }else if ("443".equals(login.getCode())) {
                            DialogUtil.showTwoBtnNoTitleDialog(CheckNumActivity.this, "您输入的邀请人手机号不正确，是否继续登录", "继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    login(phone, etCheckNum.getText().toString(), "");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            }, "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });

                        }else {
                            // Any other code shows the server's message and leaves the screen
                            // open, so the code can be retyped.
                            ToastUtil.showToast(login.getMessage());
                        }
                    }
                });

    }

    /*
     * 用户确认 隐私条款
     *
     * */
    private void ScCarListFilterSureClick(boolean confirm) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_confirm_agreement", confirm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void Scgg() {
        try {
            JSONObject properties = new JSONObject();

            SharedPreferences pref = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String status = pref.getString("user_id", "");
            if ("".equals(status)) {
                //未登录
                properties.put("is_login", false);
            } else {
                //已登录
                properties.put("is_login", true);
            }

            properties.put("business_platform", "安卓");
            properties.put("Application_version", VersionUtil.getAppVersionName(CheckNumActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Loadingdialog loadingdialog;
    String phone;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the stored request if it is still running, so its callbacks do not touch
        // views after the activity is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        // Records a page view under "0068" each time the screen resumes, the same ID used for the
        // confirm and resend clicks.
        super.onResume();
        //埋点
        BurialPointUtils.fyCarPageView("0068", this);

    }
}
