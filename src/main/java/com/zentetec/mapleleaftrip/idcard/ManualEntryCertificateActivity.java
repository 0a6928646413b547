/*
 * Lets a signed-in user enter their name, ID number and ID expiry date by hand and submit them
 * with an SMS code. The code is requested first (getCodeData), which returns a verifyKey and
 * starts a 60-second resend countdown. The submit (commitData) then sends the fields, the code and
 * that verifyKey. Both requests AES-encrypt the ID number and the phone number stored in the
 * "login_pref" preferences, and both share one subscription slot that onDestroy cancels. A
 * successful submit posts an EventBus event and closes the screen.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.ShowTextActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.PutCardModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManualEntryCertificateActivity extends BaseActivity {


    @BindView(R.id.btn_checknum)
    Button btnChecknum;
    @BindView(R.id.checkbox_code)
    CheckBox checkboxCode;
    @BindView(R.id.code_digital_tv)
    TextView codeDigitalTv;
    /**
     * Holds whichever request started last, because getCodeData and commitData both overwrite it;
     * onDestroy can only cancel that latest one.
     */
    private Subscription subscription;
    /**
     * Set only by a successful code request. commitData adds it to "" before sending, so if no
     * code request has succeeded the server receives the text "null".
     */
    private String verifyKey;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_card_date)
    TextView expiryDate;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_checknum)
    EditText etChecknum;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    /**
     * A new picker is built on every tap of the date row, so its range is always taken from
     * beginTime and endTime as they stand at that moment.
     */
    private CustomDatePickerT mTimerPickerEnd;
    private Loadingdialog loadingdialog;
    /**
     * The picker's range, as "yyyy-MM-dd HH:mm" strings. It is filled on the first open and then
     * reused, so later opens keep the range from that first open.
     */
    private String beginTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_entry_certificate);
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initData();


    }

    /**
     * Styles the agreement link and sets up the date row; the field bindings must already exist,
     * which is why onCreate calls this after ButterKnife.bind.
     */
    private void initData() {
        SpannableString ss = new SpannableString("《数字证书使用协议》");
        //添加下划线
        ss.setSpan(new UnderlineSpan(), 1, ss.length() - 1, 0);
        //文字颜色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_4785C6)), 1, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        codeDigitalTv.setText(ss);
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before show, because it assigns mTimerPickerEnd and fills beginTime on
                // the first tap.
                initEndTimerPicker();
                mTimerPickerEnd.show(beginTime);
                // Reports the click to the analytics library; it does not change how the screen
                // behaves.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initEndTimerPicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Recomputes only when either bound is null or empty, which in practice means the first
        // open.
        if (beginTime == null || beginTime.equals("") || endTime == null || endTime.equals("")) {
            Calendar in = Calendar.getInstance();
            //增加30天
            in.add(Calendar.DATE, 30);
            beginTime = format.format(in.getTime());

            Calendar out = Calendar.getInstance();
            //增加50年
            out.add(Calendar.DATE, 365 * 50);
            endTime = format.format(out.getTime());

        }
        // Either callback writes the chosen value into expiryDate, and commitData later sends that
        // visible text as IdCardDate: a formatted date, or "长期" when the long-term option is
        // picked.
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onCq() {
                expiryDate.setText("长期");
            }

        }, beginTime, endTime);

        //允许点击屏幕或物理返回键关闭
        mTimerPickerEnd.setCancelable(true);
        // 不显示时和分
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @OnClick({R.id.btn_back, R.id.btn_checknum, R.id.btn_commit, R.id.code_digital_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_checknum:
                // Requesting a code needs only the name and the ID number. Only an exactly empty
                // string is rejected, so input of spaces alone passes.
                if ("".equals(etUsername.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if ("".equals(etCardNumber.getText().toString())) {
                    ToastUtil.showToast("请输入证件号");
                    return;
                }
                getCodeData();
                break;
            case R.id.btn_commit:
                if ("".equals(etUsername.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if ("".equals(etCardNumber.getText().toString())) {
                    ToastUtil.showToast("请输入证件号");
                    return;
                }
                // The placeholder text counts as no selection, so the check works whether the view
                // starts empty or shows its hint text.
                if ("".equals(expiryDate.getText().toString()) || "请选择有效期".equals(expiryDate.getText().toString())) {
                    ToastUtil.showToast("请选择有效期");
                    return;
                }
                if ("".equals(etChecknum.getText().toString())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // If the agreement box is unticked, a dialog is shown and the submit stops. Both
                // dialog buttons only record the click, so the user must tick the box and press
                // submit again.
                if (!checkboxCode.isChecked()) {
                    DialogUtil.showTwoBtnHaveTitleDialog(ManualEntryCertificateActivity.this, "提示", "请先阅读《数字证书使用协议》", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    return;
                }

                commitData();
                break;
            case R.id.code_digital_tv:
                Intent intent = new Intent(this, ShowTextActivity.class);
                // Opens the agreement page in ShowTextActivity, passing a URL built on the shared
                // web base address and a title.
                intent.putExtra("url", Contants.WEB_HTTP+"xieyi/ssq.html");
                intent.putExtra("title", "数字证书使用协议");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request so its callbacks cannot touch views or dialogs after the
        // screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void getCodeData() {
        loadingdialog.show();
        // The button stays disabled until the request fails, the server returns a code other than
        // "0000", or the countdown that follows a success ends.
        btnChecknum.setEnabled(false);
        SharedPreferences login_pref = getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<String, String>();
        map.put("guarantorname", "" + etUsername.getText().toString());
        String str1 = AESUtils.getAES(etCardNumber.getText().toString());
        // The phone number comes from preferences, not from the screen, and an empty string is
        // encrypted if none was saved.
        String str2 = AESUtils.getAES(login_pref.getString("user_tel", ""));

        map.put("aes_idcard", str1);
        map.put("aes_mobile", str2);

        Observable<PutCardModel> orderListObservable = ApiManager.getInstence().getDailyService(this).getFirstSignUpRegisterCode(map);
        // The network call runs on the IO scheduler and the callbacks on the main thread, because
        // they update dialogs, buttons and toasts.
        subscription = orderListObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<PutCardModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the error body is read and logged. Reading it with
                        // string() uses the body up, so it can be read only once.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }


                        btnChecknum.setEnabled(true);
                        loadingdialog.dismiss();
                        // A toast appears only when the device has no connection; any other error
                        // just re-enables the button, with no message to the user.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PutCardModel modelParameter) {
                        loadingdialog.dismiss();
                        // The code treats "0000" as success: it starts a 60-second countdown and
                        // keeps the verifyKey that commitData will need.
                        if ("0000".equals(modelParameter.getCode())) {
                            startCountDownTime(60);
                            verifyKey = modelParameter.getVerifyKey();
                        } else {
                            ToastUtil.showToast(modelParameter.getMessage());
                            btnChecknum.setEnabled(true);
                        }
                    }
                });

    }

    private void commitData() {
        loadingdialog.show();
        btnCommit.setEnabled(false);
        SharedPreferences login_pref = getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<String, String>();
        // Always sent as "0" from this screen.
        map.put("credentialsType", "0");
        map.put("guarantorname", "" + etUsername.getText().toString());
        String str1 = AESUtils.getAES(etCardNumber.getText().toString());
        String str2 = AESUtils.getAES(login_pref.getString("user_tel", ""));

        map.put("aes_idcard", str1);
        map.put("aes_mobile", str2);
        map.put("vcode", "" + etChecknum.getText().toString());
        map.put("verifyKey", "" + verifyKey);
        // Sends the displayed text as it is, in whatever format DateFormatUtils produced or as
        // "长期".
        map.put("IdCardDate", expiryDate.getText().toString());


        Observable<PutCardModel> orderListObservable = ApiManager.getInstence().getDailyService(this).userInfoSubmitForSsq(map);
        subscription = orderListObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<PutCardModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {


                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }


                        // Re-enabled on failure so the user can try submitting again.
                        btnCommit.setEnabled(true);
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PutCardModel modelParameter) {
                        loadingdialog.dismiss();
                        if ("0000".equals(modelParameter.getCode())) {
                            // Other screens listening on EventBus get the true flag with this
                            // class name before this screen closes.
                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "ManualEntryCertificateActivity"));
                            finish();
                        } else {
                            btnCommit.setEnabled(true);
                            ToastUtil.showToast(modelParameter.getMessage());
                        }
                    }
                });
    }

    private void startCountDownTime(long maxTime) {
        // With maxTime 60 the timer runs 60,000 ms and ticks about every 1,000 ms. The timer is
        // not kept in a field, so nothing cancels it if the screen closes early.
        CountDownTimer countDownTimer = new CountDownTimer(maxTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown by integer division; for example, 42,300 ms left shows
                // "42s".
                btnChecknum.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                //倒计时结束时处理UI回调
                btnChecknum.setText("重新发送");
                // The code button is enabled again only here after a successful request, which
                // sets the minimum time between resends.
                btnChecknum.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view with the analytics helper each time the screen comes to the front.
        BurialPointUtils.fyCarPageView("0025", this);

    }
}
