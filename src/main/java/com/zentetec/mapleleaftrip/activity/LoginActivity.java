/*
 * Drives a phone-number login screen: it checks the typed number, requires the agreement tick (or
 * acceptance in a dialog that sets it), then posts an encrypted number with a timestamp digest to
 * a code-sending endpoint and opens CheckNumActivity for a result. The newDate field holds the
 * last send time in seconds; within 60 seconds of it, getCheckNum skips the network and reopens
 * the code screen with the seconds left. newDate is set by a successful send or by an EventSetDate
 * event. The two agreement links fetch their URLs from the server before opening ShowTextActivity.
 * All three requests share one subscription field, so onDestroy cancels whichever was started
 * last.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventSetDate;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.Md5Util;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.VerificationSeekBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class LoginActivity extends PorscheBaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_sb_gg)
    TextView tv_sb_gg;
    @BindView(R.id.tv_ge_kg)
    TextView tv_ge_kg;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.et_username)
    EditText etUserName;
    @BindView(R.id.btn_checknum)
    TextView btnCheckNum;
    /**
     * Agreement tick state, false on entry; when true, getCheckNum sends directly instead of first
     * showing the agreement dialog. The iv_status listener and the dialog's accept button change
     * it.
     */
    private boolean status = false; //每个页面的协议选择
    private boolean kg = false;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Empty until a send succeeds in this instance, then "ASP.NET_SessionId=" plus the server's
     * id. If newDate came only from an EventSetDate event, the cooldown path passes this empty
     * value on.
     */
    private String sessionId = "";
    @BindView(R.id.ll_below)
    LinearLayout ll_below;

    @BindView(R.id.bg_main)
    RelativeLayout bg_main;
    private final static String NAVIGATION_BAR_HEIGHT = "navigation_bar_height";
    private final static String NAVIGATION_BAR_HEIGHT_LANDSCAPE = "navigation_bar_height_landscape";
    /**
     * Seconds since the epoch of the last successful send, or 0 when none is known, which turns
     * the 60-second cooldown check off.
     */
    long newDate; //点击获取验证码的时间

    /**
     * 获取验证码
     *
     * @param view
     */
    @OnClick({R.id.btn_checknum})
    public void getCheckNum(final View view) {
        // Empty input and input that is not exactly 11 characters get separate toasts; only the
        // length is checked, not the characters.
        if (!(etUserName.getText().toString()).equals("")) {
            if (etUserName.getText().toString().length() == 11) {
                if (status) {
                    getCheckNum();
                } else {
                    // The first listener is the accept action: it ticks the box and sets status,
                    // so later taps skip this dialog, then sends the code request. The second
                    // listener only records the click, leaving status false.
                    DialogUtil.showLoginDialog(LoginActivity.this, "", "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            status = true;
                            iv_status.setImageResource(R.drawable.login_true);
                            getCheckNum();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                ToastUtil.showToast("请输入正确手机号");
            }
        } else {
            ToastUtil.showToast("请输入手机号");
        }
    }
    /**
     * 弹出验证屏
     */
    AlertDialog dialog;
    TextView tv_text;
    VerificationSeekBar verificationSeekBar;

    /**
     * Builds a slider check dialog whose success path calls getCheckNum. The dialog field is
     * replaced on each call, so the slider's listener and the back icon act on the newest dialog.
     */
    public void showDialog() {
        getLayoutInflater();
        View inflate = LayoutInflater.from(this).inflate(R.layout.slide_dialog, null);
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(inflate);
        verificationSeekBar = (VerificationSeekBar) inflate.findViewById(R.id.sb_progress);
        tv_text = (TextView) inflate.findViewById(R.id.tv_text);
        ImageView bank = (ImageView) inflate.findViewById(R.id.bank);
        bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        verificationSeekBar.setNoClickSeekBarChangeListener(new VerificationSeekBar.OnNoClickSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both branches show the hint; only a slider at its maximum changes the text to
                // the passed message.
                if (progress != seekBar.getMax()) {
                    tv_text.setVisibility(View.VISIBLE);
                } else {
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText("验证通过");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the slider below 10 resets it to 0 and shows the drag hint. At 10 or
                // more the dialog closes and the code request starts even if the slider is not at
                // its maximum. For example, a release at 9 resets, and a release at 10 sends.
                if (seekBar.getProgress() < 10) {
                    verificationSeekBar.setProgress(0);
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText("拖动滑块至最右侧");
                } else {
                    dialog.dismiss();
                    getCheckNum();
                }
            }
        });
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick({R.id.btn_back, R.id.tv_sb_gg})
    public void back(View view) {
        // The look-around button also closes the one-key auth screen. Any exception from that is
        // swallowed so the screen still closes and the click is still recorded.
        if (view.getId() == R.id.tv_sb_gg) {
            try {
                OneKeyLoginManager.getInstance().finishAuthActivity();
            } catch (Exception e) {
            }
            BurialPointUtils.fyCarPageClick("0067");
        }
        super.finish();
        // Called after finish, so only the back button leaves with no exit animation.
        if (view.getId() == R.id.btn_back) {
            overridePendingTransition(0, 0);
        }
        // A non-null "type" extra also triggers the 0066 page-view event, as onBackPressed does.
        if (getIntent().getStringExtra("type") != null) {
            BurialPointUtils.fyCarPageView("0066", this);
        }
    }

    private Subscription subscription;

    @OnClick({R.id.toLoginInfo})
    public void toLoginInfo(View view) {
        // Fetches the agreement URLs on each tap instead of caching them. Only code "0000" opens
        // the page; any other code, and any network error, leaves the screen unchanged with just a
        // log entry.
        subscription = ApiManager.getInstence()
                .getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // An error body can be read only once, so string() is called a single
                            // time and only its log output is kept.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        Log.e("======", new Gson().toJson(agreementModel));
                        if ("0000".equals(agreementModel.getCode())) {
                            Intent intent = new Intent(LoginActivity.this, ShowTextActivity.class);
                            intent.putExtra("url", agreementModel.getRegister_agreement());
                            intent.putExtra("title", "示例出行登录注册协议");
                            startActivity(intent);
                        }
                    }
                });

    }

    @OnClick({R.id.toPrivacyInfo})
    public void toPrivacyInfo(View view) {
        // Same request as toLoginInfo, but it opens the privacy URL and also shows a network toast
        // on failure.
        subscription = ApiManager.getInstence()
                .getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        if ("0000".equals(agreementModel.getCode())) {
                            Intent intent = new Intent(LoginActivity.this, ShowTextActivity.class);
                            intent.putExtra("url", agreementModel.getPrivacy_agreement());
                            intent.putExtra("title", "示例出行隐私政策");
                            startActivity(intent);
                            Log.e("getPrivacy_agreement", agreementModel.getPrivacy_agreement());
                        }
                    }
                });
    }


    /**
     * Reads the platform status_bar_height dimen in pixels. It is used as top padding so the
     * header clears the transparent status bar set by titleTrans.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    int randomNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        titleTrans();
        EventBus.getDefault().register(this);
        // An absent extra gives 0, which picks a random index 0 to 4 and uses it directly. A
        // nonzero value is treated as 1-based, so 3 shows imageID[2]. After a random pick the
        // field holds the 0-based index.
        randomNumber = getIntent().getIntExtra("randomNumber", 0);
        int[] imageID = new int[]{R.drawable.image_login_one, R.drawable.image_login_two, R.drawable.image_login_three, R.drawable.image_login_four, R.drawable.image_login_five};
        if (randomNumber == 0) {
            randomNumber = new Random().nextInt(5);
            iv_image.setImageResource(imageID[randomNumber]);
        } else {
            iv_image.setImageResource(imageID[randomNumber - 1]);
        }
        // Top and bottom padding make room for the system bars, because titleTrans lets the layout
        // draw behind them.
        ll_back.setPadding(0, getStatusBarHeight(), 0, 0);

        ll_below.setPadding(0, 0, 0, getNavigationBarHeight(this));
        // Each tap flips the agreement tick and its icon, so a second tap undoes a tick set by the
        // dialog.
        iv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status) {
                    status = false;
                    iv_status.setImageResource(R.drawable.login_false);
                } else {
                    status = true;
                    iv_status.setImageResource(R.drawable.login_true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Loads a font from the APK assets for the number field only; the other labels keep the
        // layout's font.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Reducto SSi.ttf");
        etUserName.setTypeface(typeface);

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        AppUtils.setData(this, "LOGIN_BUTTON_OBTAIN_CODE", btnCheckNum, "获取验证码", "#FFFFFF");
        AppUtils.setData(this, "LOGIN_BUTTON_LOOK_AROUND", tv_sb_gg, "随便逛逛", "#FFFFFF");
        AppUtils.setData(this, "LOGIN_TEXT_WELCOME", tv_text_1, "您好，欢迎使用示例出行", "#CCFFFFFF");
        AppUtils.setData(this, "LOGIN_TEXT_MOBILE_LOGIN", tv_title, "手机号登录/注册", "#FFFFFF");
        AppUtils.setData(this, "LOGIN_TEXT_INPUT_MOBILE", etUserName, "请输入手机号码", "#CCFFFFFF");
        if (!AppUtils.isAgreement(this)) {
            AppUtils.showDialogCenter(this, 1);
        }
    }

    /**
     * 验证码页返回结果码10时关闭登录页
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both startActivityForResult calls use request code 0; result code 10 from the code
        // screen closes this screen as well.
        if (requestCode == 0 && resultCode == 10) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its callbacks do not touch views of a destroyed
        // activity. Only the last stored request is covered.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
        // Pairs with the register in onCreate; leaving it out would keep this activity referenced
        // by EventBus after destruction.
        EventBus.getDefault().unregister(this);
    }

    private Loadingdialog loadingdialog;

    //post 请求
    private void getCheckNum() {
        BurialPointUtils.fyCarPageClick("0067");
        // With no recorded send time, the cooldown check is skipped and a new code is requested.
        if (newDate == 0) {
        } else {
            // Worked example: sent at 1000 s, now 1045 s, the difference is 45, which is within
            // 60, so 15 seconds remain and the code screen reopens with datNum 15 without a new
            // request. At a difference of exactly 60 the remainder is 0, so a new request is sent.
            long customTime = System.currentTimeMillis() / 1000;
            if (customTime - newDate <= 60) {
                customTime = 60 - (customTime - newDate);
                if (customTime > 0) {
                    Intent intent = new Intent(this, CheckNumActivity.class);
                    intent.putExtra("tel", etUserName.getText().toString());
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("from", getIntent().getStringExtra("from"));
                    intent.putExtra("datNum", customTime);
                    startActivityForResult(intent,0);
                    return;
                }
            }
        }
        // Blocks repeat taps while the request is pending. Both onError and both onNext branches
        // enable it again; onCompleted does not.
        btnCheckNum.setEnabled(false);

        Map<String, String> params = new HashMap<>();
        params.put("aes_mobile", AESUtils.getAES(etUserName.getText().toString()));
        // The timestamp is read once because the same value must appear both inside the digest and
        // in the encryption field.
        String timeStame = getTimeStame();
        // The digest input is a fixed secret, the seconds timestamp and the plain number joined in
        // that order, while the number itself is sent only in AES form.
        params.put("ciphertext", Md5Util.parseStrToMd5U32("APP_SECRET_PLACEHOLDER" + timeStame + etUserName.getText().toString()));
        params.put("encryption", timeStame);
        params.put("sources", "0");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(this).checknum(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.zentetec.mapleleaftrip.model.CheckNum>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnCheckNum.setEnabled(true);
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CheckNum checkNum) {
                        // Success is the string "200"; any other code shows the server's message
                        // and records no send time.
                        if ("200".equals(checkNum.getCode())) {
                            sessionId = "ASP.NET_SessionId=" + checkNum.getSessionId();
                            Intent intent = new Intent(LoginActivity.this, CheckNumActivity.class);
                            intent.putExtra("tel", etUserName.getText().toString());
                            intent.putExtra("sessionId", sessionId);
                            intent.putExtra("from", getIntent().getStringExtra("from"));
                            startActivityForResult(intent,0);
                            btnCheckNum.setEnabled(true);

                            // The send time is recorded only after a successful send, so a failed
                            // attempt never starts the cooldown.
                            newDate = System.currentTimeMillis() / 1000;
                        } else {
                            btnCheckNum.setEnabled(true);
                            ToastUtil.showToast(checkNum.getMsg());
                        }
                    }
                });
    }


    /**
     * Takes a duration in seconds and shows the whole seconds left each second, then re-enables
     * the button with plain resend text. For example, millisUntilFinished 42500 shows 42s, because
     * integer division drops the rest.
     */
    private void startCountDownTime(long time) {
        /**
         * 最简单的倒计时类，实现了毫秒为单位的定时通知回调
         * @param millisInFuture    The number of millis in the future from the call
         *   {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        CountDownTimer timer = new CountDownTimer(time * 1000, 1000) {
            /**
             * Callback fired on regular interval.
             * @param millisUntilFinished The amount of time until finished.
             */
            @Override
            public void onTick(long millisUntilFinished) {
                btnCheckNum.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
            }

            /**
             * Callback fired when the time is up.
             */
            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish -- 倒计时结束");
                btnCheckNum.setText("重新发送");
                btnCheckNum.setEnabled(true);
            }
        }.start();

    }

    /**
     * Cuts the last three digits from the millisecond clock to get whole seconds as a string, e.g.
     * "1234567890123" gives "1234567890". The empty branch is taken only for a clock value of
     * three digits or fewer.
     */
    public String getTimeStame() {
        String timeStameNum = String.valueOf(System.currentTimeMillis());
        if (timeStameNum.length() > 3) {
            return timeStameNum.substring(0, timeStameNum.length() - 3);
        } else {
            return "";
        }
    }


    /**
     * 微信跳小程序的方法
     */
    public void goXcx() {
        // Builds a new WeChat API object on every call and sends a mini program launch request
        // with an empty path and type 0.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
        // 填小程序原始id
        req.path = "";
        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;
        // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /******************************神策埋点*************************************/
    private void registerSensorsSuperProperties() {
        try {
            JSONObject properties = new JSONObject();
            // is_login is false when "login_pref" has no user_id or an empty one, and true
            // otherwise.
            String user_id = getSharedPreferences("login_pref", 0).getString("user_id", "");
            if ("".equals(user_id)) {
                properties.put("is_login", false);
            } else {
                properties.put("is_login", true);
            }
            properties.put("business_platform", "安卓");
            properties.put("Application_version", VersionUtil.getAppVersionName(this));

            // Super properties are attached by the analytics SDK to every event tracked after this
            // call.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListFilterSureClick(boolean isClick) {
        try {
            JSONObject properties = new JSONObject();
            // Records only whether the agreement was confirmed, under the CarListFilterSureClick
            // event name.
            properties.put("is_confirm_agreement", isClick);
            SensorsDataAPI.sharedInstance().track("CarListFilterSureClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21 and above the window draws under transparent status and navigation bars in
     * immersive sticky mode; the action bar is hidden on every version.
     */
    public void titleTrans() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared first because they would otherwise override the
            // transparent bar colors set below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 获取导航栏高度
     *
     * @param context 上下文
     * @return 导航栏高度，取不到时为0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(NAVIGATION_BAR_HEIGHT, "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimen, so that case pads by 0
        // instead of failing the lookup.
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Runs on the main thread so newDate changes on the same thread that reads it in getCheckNum.
     * The new value makes the cooldown follow a send recorded elsewhere. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventSetDate(EventSetDate eventSetDate) {
        if (eventSetDate != null) {
            newDate = eventSetDate.getNewDate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the 0067 page view on every resume, including a return from the code screen.
        BurialPointUtils.fyCarPageView("0067", this);
    }

    @Override
    public void onBackPressed() {
        // The system back key sends the same 0066 event as the on-screen back button when the
        // "type" extra is present.
        if (getIntent().getStringExtra("type") != null) {
            BurialPointUtils.fyCarPageView("0066", this);
        }
        super.onBackPressed();
    }
}
