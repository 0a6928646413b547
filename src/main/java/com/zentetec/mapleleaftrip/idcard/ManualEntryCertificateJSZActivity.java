/*
 * Screen for entering a driver's licence by hand: the name and card number can arrive prefilled
 * from intent extras, the expiry comes from a date picker, and the commit button validates the
 * form and sends it through ManualRequestDriverSave. Input moves from the bound views into
 * onClick, then getCodeData builds the request map and shows the loading dialog until the Rx call
 * ends. On a "0000" reply it posts an EventFinishActivityInfo naming DriveCardActivity and closes
 * itself. The stored subscription is unsubscribed in onDestroy, so a late reply is no longer
 * delivered to this screen's subscriber.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManualEntryCertificateJSZActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar_rl)
    RelativeLayout toolbarRl;
    @BindView(R.id.prompt_tv)
    TextView promptTv;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_checknum)
    EditText etChecknum;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.center_ll)
    LinearLayout centerLl;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_card_date)
    TextView expiryDate;
    /**
     * Picker bounds in "yyyy-MM-dd HH:mm" form; they stay null until the first tap on the date row
     * and are then reused on every later tap.
     */
    private String beginTime, endTime;
    private CustomDatePickerT mTimerPickerEnd;
    /**
     * Holds the pending save request so onDestroy can cancel it.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_entry_certificate_jsz);
        // Must run after setContentView, because the binding looks up every required view in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        loadingdialog=new Loadingdialog(this,R.style.loading_dialog);
        initData();
    }

    private void initData() {
        if (getIntent().getStringExtra("nameC")!=null){
            etUsername.setText(getIntent().getStringExtra("nameC"));
        }
        if (getIntent().getStringExtra("cardNumberC")!=null){
            etCardNumber.setText(getIntent().getStringExtra("cardNumberC"));
        }
        // A fresh picker is built on each tap, so the callbacks always write into the current
        // expiryDate view.
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEndTimerPicker();
                mTimerPickerEnd.show(beginTime);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }
    /**
     * 初始化结束时间选择器
     */
    private void initEndTimerPicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The range is computed only when either bound is missing. For example, opened on 1 March,
        // the earliest selectable date is 90 days later, near 30 May, and the latest is 18250 days
        // (about 50 years) ahead.
        if (beginTime == null || beginTime.equals("") || endTime == null || endTime.equals("")) {
            Calendar curDate = Calendar.getInstance();
            curDate.add(Calendar.DAY_OF_MONTH, 90);
            beginTime = format.format(curDate.getTime());
            Calendar endate = Calendar.getInstance();
            endate.add(Calendar.DAY_OF_MONTH, 18250);
            endTime = format.format(endate.getTime());
        }
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The value shown in expiryDate is sent later as driverDate, so whatever long2Str
                // produces here is what the server receives.
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false
                ) );
            }

            @Override
            public void onCq() {
                // The picker's long-term option stores the literal "长期" in place of a date, and
                // the commit check accepts it as a chosen expiry.
                expiryDate.setText("长期");
            }
        }, beginTime, endTime);
        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    /**
     * Called only from onClick after the name, card number and expiry checks pass; the file number
     * field may be empty.
     */
    private void getCodeData() {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // Falls back to an empty uid when no user_id is stored under login_pref.
        map.put("uid", sharedPreferences.getString("user_id", ""));
        map.put("driverName", etUsername.getText().toString()+"");
        // Only the card number is passed through AESUtils.getAES, under the aes_driverId key; the
        // other fields go as typed.
        map.put("aes_driverId", AESUtils.getAES(etCardNumber.getText().toString()));
        map.put("FileNumber", etChecknum.getText().toString());
        map.put("driverDate", expiryDate.getText().toString());

        Log.e("----",new Gson().toJson(map));

        // The network call runs on the io scheduler and its callbacks run on the main thread, so
        // the dialog and toasts can be touched from them.
        subscription = ApiManager.getInstence().getDailyService(this).ManualRequestDriverSave(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the error body is only logged; the user gets no message
                        // for it.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response()
                                    .errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        loadingdialog.dismiss();
                        // A toast appears only when the device has no network; other failures just
                        // close the dialog.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        loadingdialog.dismiss();
                        // Any other code leaves the screen open and shows the server's message.
                        if ("0000".equals(bean.getCode())) {
                            EventBus.getDefault().post(new EventFinishActivityInfo(true,
                                    "DriveCardActivity"));
                            finish();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }
    /**
     * The switch exits early through break when a check fails, so the tracking call at the end
     * still runs for every click.
     */
    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                if ("".equals(etUsername.getText().toString())) {
                    ToastUtil.showToast("请输入姓名");
                    break;
                }
                if ("".equals(etCardNumber.getText().toString())) {
                    ToastUtil.showToast("请输入证件号");
                    break;
                }
                // The expiry text is either empty or the "请选择有效期" prompt until the picker sets a
                // date or "长期".
                if ("".equals(expiryDate.getText().toString()) || "请选择有效期".equals(expiryDate.getText().toString())) {
                    ToastUtil.showToast("请选择有效期");
                    break;
                }
                getCodeData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0027",this);
    }
}
