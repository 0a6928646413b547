/*
 * Shows the launch screen, then picks the next screen through a race between two delayed Handler
 * messages. init posts GO_HOME for 2000 ms and starts the open-screen ad request. If that request
 * returns code "0000" with a non-empty list while GO_HOME is still pending, GO_HOME is removed and
 * GO_GUIDE is posted 1000 ms later, which opens StartPageActivity with the ad URL and list; in
 * every other case GO_HOME opens NewMainActivity. onDestroy cancels the request and every pending
 * message.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewSplashActivity extends BaseActivity {
    /**
     * 欢迎时间
     */
    private static final long SPLASH_DELAY_MILLIS = 2000;
    /**
     * Delay for GO_GUIDE, counted from when the ad list arrives, not from launch.
     */
    private static final long SPLASH_DELAY_GLIDE = 1000;
    /**
     * 标识符
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;

    boolean isFirstIn = false;
    private boolean isLogin = false;
    /**
     * Created during field initialisation on the main thread, so this Handler runs both routes on
     * the UI thread; a message code other than the two known ones also goes home.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    // Exceptions from goStartPage are caught and printed here so they never escape
                    // handleMessage.
                    try {
                        goStartPage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    goHome();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String ossurl;
    private Subscription subscription;
    private List<GetOpenScreenUrlBean.DataBean> beanList;
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 应用从后台被带到前台时，直接销毁当前启动页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash_new);
        WindowUtils.DarkTitle(this);
        init();
        SharedPreferences p1 = getSharedPreferences("login_pref", MODE_PRIVATE);

        // The open-app record is sent only when login_pref holds a non-empty user_id; with nothing
        // stored, the "" default makes the empty branch run.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "1");//1:android 2:ios 3:PC
        map.put("remarks", "");
        map.put("userId", p1.getString("user_id", ""));
        if (map.get("userId").equals("")) {

        } else {
            AnalysisUtil.openAppRecord(this, map);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps onNext from posting GO_GUIDE after destruction, and the null token
        // removes every pending message, GO_HOME and GO_GUIDE alike.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    private void init() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME, MODE_PRIVATE);
        // Defaults to true when the key has never been written.
        isFirstIn = preferences.getBoolean("isFirstIn", true);
        // The request starts before GO_HOME is posted, but onNext is delivered on the main thread
        // and cannot run until onCreate returns, so removeMessages in onNext always finds the
        // message posted next.
        getFYActivity();
        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
    }

    private void goStartPage() {
        Intent intent = new Intent(NewSplashActivity.this, StartPageActivity.class);
        intent.putExtra("Ossurl", ossurl);
        // The cast requires the list from getData to be an ArrayList whose items are Parcelable.
        intent.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) beanList);
        startActivity(intent);
        finish();
    }

    private void goHome() {
        Intent intent = new Intent(NewSplashActivity.this, NewMainActivity.class);
        startActivity(intent);
        // Zero for both animation resources suppresses the transition into the main screen.
        NewSplashActivity.this.overridePendingTransition(0, 0);
        NewSplashActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is consumed, so the user cannot leave the launch screen
        // early; repeated events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 表示按返回键 时的操作
            //启动页禁用返回键
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * <p>
     * 接口名称：查询开屏页广告列表
     * 接口说明：查询开屏页广告列表</p>
     */
    private void getFYActivity() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        subscription = ApiManager.getInstence().getDailyService(NewSplashActivity.this).getOpenScreenUrl(stringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetOpenScreenUrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors have their body logged. Any failure leaves GO_HOME
                        // pending, so the main screen still opens after 2000 ms.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                        // Another code or an empty list also leaves GO_HOME pending. Example: a
                        // list arriving at 400 ms cancels GO_HOME, and StartPageActivity opens at
                        // about 1400 ms; a list arriving at 2500 ms comes after GO_HOME has
                        // already run.
                        if ("0000".equals(getOpenScreenUrlBean.getCode())) {
                            if (getOpenScreenUrlBean.getData().size() > 0) {
                                mHandler.removeMessages(GO_HOME);
                                ossurl = getOpenScreenUrlBean.getOssurl();
                                beanList = getOpenScreenUrlBean.getData();
                                mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_GLIDE);
                            }
                        }

                    }
                });
    }
}
