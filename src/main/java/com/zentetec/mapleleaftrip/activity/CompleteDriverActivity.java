/*
 * Shows the user's driving licence details from the user-info endpoint and opens
 * DistinguishDriverActivity to upload or renew them. onCreate registers with EventBus and sends
 * the request. onNext fills the fields, decides whether the licence row and submit button are
 * active, and remembers the name and licence number to forward. After a successful upload, that
 * screen posts EventFinishActivityInfo, and isFinishActivity closes this page too.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 驾驶证信息（认证中心进入）：显示已认证的驾驶证，未上传或要更新时去识别页上传。
 */
public class CompleteDriverActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar_rl)
    RelativeLayout toolbarRl;
    @BindView(R.id.tv_card_lx)
    TextView tvCardLx;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_date)
    TextView tvCardDate;
    @BindView(R.id.tv_da_number)
    TextView tvDaNumber;
    @BindView(R.id.tv_driver_type)
    TextView tvDriverType;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_jsz)
    RelativeLayout rlJsz;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private Subscription subscription;
    /**
     * Taken from the last successful reply and passed to the upload screen as "userName". It is
     * null until the reply arrives.
     */
    private String userName;
    /**
     * Taken from the last successful reply and passed to the upload screen as "cardNum". It is
     * null until the reply arrives.
     */
    private String cardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_driver);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Registered before the request is sent and unregistered in onDestroy, so the finish event
        // can reach this page while it is alive.
        EventBus.getDefault().register(this);
        getUserMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Null or empty values are shown as the not-obtained placeholder.
     */
    private static String showText(String s) {
        return s == null || "".equals(s) ? "未获取" : s;
    }

    /**
     * 获取驾驶证信息
     */
    private void getUserMsg() {
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<String, String>();
        // The user id comes from the login preferences and is empty when none is stored.
        map.put("uid", loginPreferences.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(UserMessage userMessage) {
                        if ("0000".equals(userMessage.getCode())) {
                            UserMessage.DataBean data = userMessage.getData();
                            userName = data.getCnName();
                            cardNum = data.getDriverAccount();
                            // Each field goes through showText, so a field the server leaves empty
                            // still shows a placeholder.
                            tvCardName.setText(showText(data.getCnName()));
                            tvCardNumber.setText(showText(data.getDriverAccount()));
                            tvCardDate.setText(showText(data.getDriverDate()));
                            tvDaNumber.setText(showText(data.getFileNumber()));
                            tvDriverType.setText(showText(data.getDriverType()));
                            // A non-empty electronic licence photo labels the licence as
                            // electronic; otherwise it is labelled as paper.
                            if (data.getElectronicDriverPhoto() != null && !"".equals(data.getElectronicDriverPhoto())) {
                                tvCardLx.setText("电子驾驶证");
                            } else {
                                tvCardLx.setText("驾驶证");
                            }
                            if (data.getDrivericenseNumNew() == 2) {//驾驶证已提交
                                // While submitted, the row is disabled and loses its arrow.
                                // Renewal is then reachable only through tv_ok, and only when an
                                // update is needed.
                                ivRight.setVisibility(View.GONE);
                                rlJsz.setClickable(false);
                                rlJsz.setEnabled(false);
                                // 需要更新（过期等）时仍可重新上传
                                boolean needUpdate = data.getDrivericenseYz() != null && !"".equals(data.getDrivericenseYz())
                                        && !"0".equals(data.getDrivericenseYz());
                                tvOk.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
                                int color = Color.parseColor(needUpdate ? "#333333" : "#999999");
                                tvCardName.setTextColor(color);
                                tvCardNumber.setTextColor(color);
                                tvCardDate.setTextColor(color);
                            } else {
                                // Any status other than submitted keeps both the row and the
                                // button active for a first upload.
                                ivRight.setVisibility(View.VISIBLE);
                                rlJsz.setClickable(true);
                                rlJsz.setEnabled(true);
                                tvOk.setVisibility(View.VISIBLE);
                            }
                        } else if ("993".equals(userMessage.getCode())) {
                            // 993 不提示
                        } else {
                            ToastUtil.showToast(userMessage.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.rl_jsz, R.id.tv_ok, R.id.tv_kef})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_jsz:
            case R.id.tv_ok:
                // The row and the button open the same upload screen, prefilled with the
                // remembered name and number.
                intent = new Intent(this, DistinguishDriverActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("cardNum", cardNum);
                startActivity(intent);
                break;
            case R.id.tv_kef:
                //呼叫客服
                intent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialler with the support number filled in, without placing the call.
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
        }
    }

    // 收到结束事件时关闭页面
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo event) {
        // Closes on any EventFinishActivityInfo, whatever the event's fields say.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view each time the screen becomes visible, not only when it is first
        // created.
        BurialPointUtils.fyCarPageView("0023", this);
    }
}
