/*
 * Shows the signed-in user's membership grade, growth value, distance to the next grade and grade
 * recalculation date, and links to the VIP center. onCreate looks up the views and starts a single
 * userInfo request at once. The response is handled on the main thread and fills all four texts
 * and the progress bar in one pass. The user id comes from the login preferences and is sent as a
 * JSON body. The subscription is kept so onDestroy can cancel a request still in flight.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.UserInfoBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 成长值：会员等级、当前成长值、距下一等级还差多少、等级重新计算日期；可进入会员中心（MyVipWebActivity）。
 */
public class GrowthValueActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvGradeName;
    private TextView tvGrowthValue;
    private TextView tvNextGrowth;
    private TextView tvRecalculateDate;
    private ProgressBar pbGrowth;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_value);
        WindowUtils.DarkTitle(this);
        tvGradeName = findViewById(R.id.tv_grade_name);
        tvGrowthValue = findViewById(R.id.tv_growth_value);
        tvNextGrowth = findViewById(R.id.tv_next_growth);
        tvRecalculateDate = findViewById(R.id.tv_recalculate_date);
        pbGrowth = findViewById(R.id.pb_growth);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_vip_center).setOnClickListener(this);
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still running so its callbacks do not touch the views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_vip_center:
                startActivity(new Intent(this, MyVipWebActivity.class));
                break;
        }
    }

    /**
     * Parses through double so decimal strings are accepted and truncated, e.g. "123.9" gives 123.
     * Null, empty or non-numeric input makes parseDouble throw, and the result is 0.
     */
    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private void getUserInfo() {
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> maps = new HashMap<>();
        // With no login the user id is empty; the request is still sent and the server reply
        // decides what is shown.
        maps.put("userId", loginPreferences.getString("user_id", ""));
        maps.put("source", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        // Network work runs on the io scheduler and results arrive on the main thread, so onNext
        // and onError may set views directly.
        subscription = ApiManager.getInstence().getDailyServiceJava(this).userInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // A code other than 200, or any missing level of the data, stops the
                        // update and leaves the layout's default texts in place.
                        if (bean.getCode() != 200 || bean.getData() == null || bean.getData().getUserInfoVO() == null) {
                            // Uses a fixed message when the server sends none.
                            ToastUtil.showToast(bean.getMsg() == null ? "获取会员信息失败" : bean.getMsg().toString());
                            return;
                        }
                        UserInfoBean.DataBean.UserInfoVOBean info = bean.getData().getUserInfoVO();
                        int growth = toInt(info.getGrowthValue());
                        int next = toInt(info.getNextGrowthValue());
                        tvGradeName.setText(TextUtils.isEmpty(info.getGradeName()) ? "普通会员" : info.getGradeName());
                        tvGrowthValue.setText(growth + "");
                        // With growth 300 and next 500, the text says 200 more are needed and the
                        // bar shows 300 of 500. When next is not above growth, including a next of
                        // 0 from a missing or unparseable field, the top-grade text is shown
                        // instead.
                        if (next > growth) {
                            tvNextGrowth.setText("距下一等级还需 " + (next - growth) + " 成长值");
                            pbGrowth.setMax(next);
                            pbGrowth.setProgress(growth);
                        } else {
                            tvNextGrowth.setText("已达到最高等级");
                            // Max 1 with progress 1 fills the bar completely whatever the real
                            // numbers are.
                            pbGrowth.setMax(1);
                            pbGrowth.setProgress(1);
                        }
                        // An empty date blanks the line rather than showing a sentence with no
                        // date in it.
                        tvRecalculateDate.setText(TextUtils.isEmpty(info.getRecalculateDate()) ? "" : "等级将于 " + info.getRecalculateDate() + " 重新计算");
                    }
                });
    }
}
