/*
 * Shows the signed-in user's ID card details and lets the user go to the upload screen. onCreate
 * binds the views, registers with EventBus and requests the user's data by the user_id stored in
 * the login_pref preferences. A successful reply fills the name, masked number, expiry date and
 * upload state. It also caches the raw values that the click handler later passes to
 * DistinguishIDCardActivity. An EventFinishActivityInfo event closes the screen, and onDestroy
 * unregisters from EventBus.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 完善证件信息页面
 */
public class CompleteIDCardActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar_rl)
    RelativeLayout toolbarRl;
    @BindView(R.id.rl_id_card)
    RelativeLayout rl_id_card;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_kef)
    TextView tv_kef;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_date)
    TextView tvCardDate;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;

    private Subscription subscription;

    /**
     * Values cached from the last successful reply and forwarded as extras; they stay null until
     * the request succeeds.
     */
    private String name;
    private String idCardNumber;
    private String idExpiryDate;
    private String idFrontBase64;
    private String idBackBase64;
    /**
     * Copied from getIDCardNumNew and passed on as the status extra; it is 0 before any reply
     * arrives.
     */
    private int status;//证件审核状态，2 表示已提交
    private String gender;
    private String ethnic;
    private String address;
    private String birthday;

    SharedPreferences loginPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views in the
        // window's content.
        setContentView(R.layout.activity_complete_i_d_card);
        ButterKnife.bind(this);
        // Registration lets isFinishActivity receive finish events and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // The data is loaded once per creation; onResume only reports a page view and does not
        // reload.
        getUserMsg();

    }

    /**
     * 获取证件照的状态信息改变显示
     */
    private void getUserMsg() {
        // When no user_id is stored, the request is sent with an empty uid.
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("uid", loginPreferences.getString("user_id", ""));
        // The request runs on the io scheduler and is delivered on the main thread, so onNext can
        // update views directly.
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserMessage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {//失败
                // The toast appears for every failure, whether the cause is an HTTP error or
                // something else such as a timeout.
                ToastUtil.showToast("当前网络不可用，请稍后再试");

                // Only an HttpException carries a server response, so only its error body is read
                // and logged under the tag debug00.
                if (e instanceof HttpException) {
                    ResponseBody body;
                    try {
                        body = ((HttpException) e).response().errorBody();
                        Log.e("debug00", body.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNext(UserMessage userMessage) {//成功
                SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                // Only code "0000" fills the screen, "993" is ignored without a message, and any
                // other code shows the server's message.
                if ("0000".equals(userMessage.getCode())) {

                    // The values are cached before the views change, so a click after this reply
                    // forwards the same data the user sees.
                    name = userMessage.getData().getCnName();
                    idCardNumber = userMessage.getData().getIdCardAccount();
                    idExpiryDate = userMessage.getData().getIdCardDate();
                    idFrontBase64 = userMessage.getData().getIdCardPhotoFront();
                    idBackBase64 = userMessage.getData().getIdCardPhotoBack();
                    status = userMessage.getData().getIDCardNumNew();

                    tvName.setText(userMessage.getData().getCnName());
                    // The screen shows the masked number, while the unmasked number stays in
                    // idCardNumber for the next screen.
                    tvCardNumber.setText(NumUtil.maskIdCard(userMessage.getData().getIdCardAccount()));
                    // A null or empty date shows the placeholder in grey; any other value is shown
                    // as is in dark text.
                    if (userMessage.getData().getIdCardDate() == null || userMessage.getData().getIdCardDate().equals("")) {
                        tvCardDate.setText("未获取");
                        tvCardDate.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tvCardDate.setText(userMessage.getData().getIdCardDate());
                        tvCardDate.setTextColor(Color.parseColor("#333333"));
                    }
                    if (userMessage.getData().getIDCardNumNew() == 2) {//证件照已提交
                        tvCardType.setText("已上传");
                        tvCardType.setTextColor(Color.parseColor("#999999"));
                        // The arrow is hidden and the row is disabled, so taps on rl_id_card no
                        // longer reach onClick.
                        ivRight.setVisibility(View.GONE);
                        rl_id_card.setClickable(false);//证件照不可再点击
                        rl_id_card.setEnabled(false);
                        // getIdCardYz decides whether tvOk stays reachable: null, "" or "0" hide
                        // it and grey the text, and any other value, for example "1", shows it
                        // with dark text.
                        if (userMessage.getData().getIdCardYz() == null || userMessage.getData().getIdCardYz().equals("") || userMessage.getData().getIdCardYz().equals("0")) {
                            tvOk.setVisibility(View.GONE);
                            tvName.setTextColor(Color.parseColor("#999999"));
                            tvCardNumber.setTextColor(Color.parseColor("#999999"));
                            // This overrides the date colour set a few lines above, so the grey
                            // wins even when a date exists.
                            tvCardDate.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tvOk.setVisibility(View.VISIBLE);
                            tvName.setTextColor(Color.parseColor("#333333"));
                            tvCardNumber.setTextColor(Color.parseColor("#333333"));
                            tvCardDate.setTextColor(Color.parseColor("#333333"));
                        }
                    } else {
                        // Any status other than 2, for example 0, re-enables the row and shows
                        // tvOk; the date keeps the colour chosen from its own null check.
                        tvCardType.setText("去上传");
                        tvCardType.setTextColor(Color.parseColor("#183270"));
                        ivRight.setVisibility(View.VISIBLE);
                        rl_id_card.setClickable(true);
                        rl_id_card.setEnabled(true);
                        tvOk.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#333333"));
                        tvCardNumber.setTextColor(Color.parseColor("#333333"));
                    }

                } else if ("993".equals(userMessage.getCode())) {
                    // 993 不提示
                } else {
                    ToastUtil.showToast(userMessage.getMessage());//失败提示
                }
            }
        });
    }

    /**
     * All four ids are wired to this method by the binding class through debouncing listeners.
     */
    @OnClick({R.id.btn_back, R.id.rl_id_card, R.id.tv_ok,R.id.tv_kef})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.rl_id_card:
            // The row and the button open the same screen; once status is 2 only tvOk can get
            // here, and only while it is visible.
            case R.id.tv_ok:
                intent = new Intent(this, DistinguishIDCardActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("idCardNumber", idCardNumber);
                intent.putExtra("idExpiryDate", idExpiryDate);
                intent.putExtra("idFrontBase64", idFrontBase64);
                intent.putExtra("idBackBase64", idBackBase64);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.tv_kef:
                //呼叫客服
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:4000000000");
                intent.setData(data);
                startActivity(intent);
                break;
        }
        // The click is reported to analytics after every branch, including the one that finishes
        // the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 收到结束事件时关闭页面
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo event) {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page-view event is sent each time the screen returns to the foreground, not only on
        // first creation.
        BurialPointUtils.fyCarPageView("0022", this);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy ensures a finish event posted later no longer
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
