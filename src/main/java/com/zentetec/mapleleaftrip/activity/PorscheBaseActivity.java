/*
 * Base activity that sets up every screen with no title bar, portrait orientation and the saved
 * app language. It hides the soft keyboard when a touch lands outside the focused EditText, and it
 * blocks repeated activity launches until the next onResume. Subclasses call openLoginActivity to
 * start one-key login through OneKeyLoginManager: it shows a loading dialog and opens the auth
 * page, and when a token comes back it calls getMobileQuery. getMobileQuery posts that token to
 * the server and, on reply code "200", stores the session in the login_pref preferences. The
 * loadingLogin dialog is shared by both methods and is dismissed in each callback and in
 * onDestroy.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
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

public class PorscheBaseActivity extends AppCompatActivity {
    public boolean isNeedUpdate = false;
    /**
     * Set false in onCreate and true in onDestroy, so subclasses can check whether the activity is
     * gone before touching views from async callbacks.
     */
    protected boolean isDestroy;
    /**
     * Created only inside a delayed post in openLoginActivity, so SDK callbacks can run while it
     * is still null or still the dialog from an earlier call; every use checks for null first.
     */
    Loadingdialog loadingLogin;
    /**
     * Holds the Rx subscription of the latest getMobileQuery request.
     */
    private Subscription subscription;
    /**
     * Launch gate: lockClick clears it when an activity is started and onResume sets it again, so
     * a second launch before this screen resumes is dropped.
     */
    private boolean clickable = true;

    /**
     * The SDK's authorization activity, captured in onActivityCreated and used as the host of the
     * protocol dialog so the dialog appears over the auth page.
     */
    Activity activity_dl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is applied before the window is set up, so resources loaded afterwards use
        // it.
        setLanguage(LanguageUtils.getCurrentLanguage(this));
        // requestWindowFeature below must run before any setContentView, so subclasses have to
        // call super.onCreate before setting their layout.
        isDestroy = false;
        //去除原生导航栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //强制竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 黑色标题文字
        WindowUtils.DarkTitle(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reopens the launch gate closed by startActivityForResult, so returning to this screen
        // allows one new launch.
        clickable = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a tap; the event is
        // passed on to the views either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // The field's window position is compared with the event's coordinates, which
            // dispatchTouchEvent reports relative to the activity's root view.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Edges are exclusive. A field at left 100, top 200, width 300 and height 50 spans x
            // 100..400 and y 200..250: a tap at (250, 220) keeps the keyboard, while (250, 260) or
            // a tap exactly on x=100 returns true and hides it.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Focus on any non-EditText view, or no focus at all, never hides the keyboard.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides a keyboard opened implicitly, but not one shown with
            // SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Starts the one-key login flow. If isFinishWeb is 1, this activity finishes once the
     * auth-page open result arrives, whatever that result is. source is sent as
     * forward_certification_source in the UserinfoPageView event, for both open outcomes.
     */
    public void openLoginActivity(int isFinishWeb, String source) {
        Log.e("VVV---nyx", "---\uff1a openLoginActivity");
        // The dialog is shown from a 1 ms delayed post, so openLoginAuth below starts before
        // loadingLogin is assigned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLogin = new Loadingdialog(PorscheBaseActivity.this, R.style.loading_dialog);
                        loadingLogin.show();
                        Log.e("VVV---nyx", "---\uff1a loadingLogin.show()111");
                    }
                });
            }
        }, 1);
        Log.e("VVV---nyx", "---\uff1a loadingLogin.show()222");

        // Theme and listeners are set before openLoginAuth, so the auth page is built with them.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext()));
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                activity_dl = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // code == 3 && flag == 0：协议未勾选时点击登录，弹出协议确认框
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int code, int flag, String msg) {
                // The tracking event is sent with false first. The protocol name and URL come from
                // the SDK's operator info JSON and stay empty strings when that info is null or
                // blank.
                if (code == 3 && flag == 0) {
                    ScCarListFilterSureClick(false);
                    String operatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(PorscheBaseActivity.this);
                    Log.e("-----", "" + operatorInfo);

                    String protocolName = "";
                    String protocolUrl = "";
                    if (operatorInfo != null && !operatorInfo.equals("")) {
                        // Parsed as a flat string map; a key absent from the JSON leaves that
                        // value null.
                        Map<String, String> listMap = new Gson().fromJson(operatorInfo, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (listMap != null) {
                            protocolName = listMap.get("protocolName");
                            protocolUrl = listMap.get("protocolUrl");
                        }
                    }

                    Log.e("-----", protocolUrl + "----" + protocolName);
                    // The confirm button ticks the agreement box and replays the login click,
                    // which re-enters the SDK login flow; the cancel button only records the
                    // click.
                    DialogUtil.showLoginDialog(activity_dl, protocolName, protocolUrl, view -> {
                        OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                        OneKeyLoginManager.getInstance().performLoginClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }, view -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                }
            }
        });
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {

            @Override
            public void getOpenLoginAuthStatus(int code, String result) {

                // This runs before the code check, so with isFinishWeb 1 the activity finishes
                // even when the code below falls back to LoginActivity.
                if (isFinishWeb == 1) {
                    finish();
                }
                try {
                    if (loadingLogin != null && loadingLogin.isShowing()) {
                        loadingLogin.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + e.getMessage());
                }

                // Both branches send the same tracking event. Only a code other than 1000 opens
                // LoginActivity with from=BaseActivity and tears down the SDK auth page and all
                // its listeners.
                if (1000 == code) {
                    ScUserinfoPageView(source);
                    Log.e("VVV", "\u62c9\u8d77\u6388\u6743\u9875\u6210\u529f\uff1a _code==" + code + "   _result==" + result);
                } else {
                    ScUserinfoPageView(source);
                    Log.e("VVV", "\u62c9\u8d77\u6388\u6743\u9875\u5931\u8d25\uff1a _code==" + code + "   _result==" + result);

                    Intent intent = new Intent(PorscheBaseActivity.this, LoginActivity.class);
                    intent.putExtra("from", "BaseActivity");
                    startActivity(intent);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();

                }
                if (loadingLogin != null && loadingLogin.isShowing()) {
                    loadingLogin.dismiss();
                }

            }

        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                try {
                    if (loadingLogin != null && loadingLogin.isShowing()) {
                        loadingLogin.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + e.getMessage());
                }

                // Hides the SDK's own loading indicator on the auth page, which is separate from
                // loadingLogin.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                // Code 1011 only closes the auth page and clears listeners, without opening
                // LoginActivity. Code 1000 reads the token from the result JSON. Any other code
                // falls back to LoginActivity.
                if (1011 == code) {
                    Log.e("VVV", "\u7528\u6237\u70b9\u51fb\u6388\u6743\u9875\u8fd4\u56de\uff1a _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == code) {
                    Log.e("VVV", "\u7528\u6237\u70b9\u51fb\u767b\u5f55\u83b7\u53d6token\u6210\u529f\uff1a _code==" + code);
                    long time = System.currentTimeMillis();
                    try {
                        // Only a null result or one that is not a JSON object reaches the catch. A
                        // missing token field gives an empty string, which is still sent to
                        // getMobileQuery.
                        JSONObject object = new JSONObject(result);
                        String token = object.optString("token");
                        getMobileQuery(token);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Log.e("nyx", "" + result);

                        Intent intent_no = new Intent(PorscheBaseActivity.this, LoginActivity.class);
                        intent_no.putExtra("from", "BaseActivity");
                        startActivity(intent_no);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();

                    }
                } else {
                    Log.e("VVV", "\u7528\u6237\u70b9\u51fb\u767b\u5f55\u83b7\u53d6token\u5931\u8d25\uff1a _code==" + code + "   _result==" + result);

                    Intent intent = new Intent(PorscheBaseActivity.this, LoginActivity.class);
                    intent.putExtra("from", "BaseActivity");
                    startActivity(intent);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();


                }
                if (loadingLogin != null && loadingLogin.isShowing()) {
                    loadingLogin.dismiss();
                }

            }

        });
    }

    /**
     * Exchanges the SDK token for a user session. The body is a JSON object of string fields with
     * flag "2" and source "0". The reply is handled on the main thread, and every outcome closes
     * the SDK auth page.
     */
    public void getMobileQuery(String token) {
        // Reuses the dialog from openLoginActivity; if none was created, no progress is shown.
        if (loadingLogin != null) {
            loadingLogin.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("flag", "2");
        map.put("token", token);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");
        map.put("source", "0");
        String distinctId = SensorsDataAPI.sharedInstance().getAnonymousId();
        // distinctId is sent only when the analytics SDK returns an anonymous id.
        if (distinctId != null)
            map.put("distinctId", distinctId);

        // Gson turns the map into a flat JSON object such as
        // {"flag":"2","token":"…","source":"0",…}; HashMap gives no fixed key order.
        RequestBody bodyCount = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Network I/O runs on the io scheduler and the callbacks on the main thread, so the dialog
        // and the UI are touched only from the UI thread.
        subscription = ApiManager.getInstence()
                .getDailyServiceCore(PorscheBaseActivity.this)
                .getMobileQuery(bodyCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingLogin != null && loadingLogin.isShowing()) {
                            loadingLogin.dismiss();
                        }
                        // For HTTP errors the server's error body is only logged. Both error paths
                        // then hide the SDK loading indicator, close the auth page and remove
                        // listeners, with no fallback screen.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }


                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();

                    }

                    @Override
                    public void onNext(Login login) {
                        if (loadingLogin != null && loadingLogin.isShowing()) {
                            loadingLogin.dismiss();
                        }
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);

                        // The auth page is closed before the code check, so a rejected login also
                        // ends the one-key flow and only shows the server message.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        // On "200" the session goes to login_pref: user_id, signToken prefixed
                        // with "Bearer ", the login token only when present, the mobile number,
                        // and first_login "1".
                        if ("200".equals(login.getCode())) {
                            ToastUtil.showToast("\u767b\u5f55\u6210\u529f");
                            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());

                            if (login.getData().getLoginToken() != null)
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            // commit() writes synchronously, so the values are stored before the
                            // refresh event is posted and its subscribers read them.
                            editor.commit();
                            MyApplication.setJgType(false);
                            EventBus.getDefault().post(new EventWebLoginRefresh(0));
                            Map<String, String> map_open_record = new HashMap<>();
                            map_open_record.put("channel", "1");
                            map_open_record.put("remarks", "");
                            map_open_record.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(PorscheBaseActivity.this, map_open_record);
                            BindAndUnBoundUtils.loginBinding(PorscheBaseActivity.this);
                        } else {
                            ToastUtil.showToast(login.getMessage());
                        }
                    }

                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it is not left attached to a destroyed window;
        // exceptions from dismissal are only logged.
        isDestroy = true;
        try {
            if (loadingLogin != null && loadingLogin.isShowing()) {
                loadingLogin.dismiss();
            }
        } catch (Exception e) {
            Log.e("nyx", "" + e.getMessage());
        }
    }

    /**
     * Subclasses can read this gate, and close it with lockClick, for their own taps.
     */
    protected boolean isClickable() {
        return clickable;
    }

    protected void lockClick() {
        clickable = false;
    }

    // 防止快速重复点击多次启动页面，onResume 时恢复
    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        // startActivity(Intent) also ends up in this override, so every launch from this activity
        // passes the gate; a call made while the gate is locked is dropped silently until
        // onResume.
        if (isClickable()) {
            lockClick();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Sends the UserinfoPageView event with the given source; a JSON error only prints a stack
     * trace.
     */
    private void ScUserinfoPageView(String forwardcerSource) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forward_certification_source", forwardcerSource);
            SensorsDataAPI.sharedInstance().track("UserinfoPageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void registerSensorsSuperProperties() {
        try {
            JSONObject superProperties = new JSONObject();
            SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            String user_nickname = sp.getString("user_id", "");
            if ("".equals(user_nickname)) {
                superProperties.put("is_login", false);
            } else {
                superProperties.put("is_login", true);
            }
            superProperties.put("business_platform", "\u5b89\u5353");
            superProperties.put("Application_version", VersionUtil.getAppVersionName(this));
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScCarListFilterSureClick(boolean isAgreement) {
        // No event is sent unless AppUtils.isAgreement returns true.
        if (!AppUtils.isAgreement(this)) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_confirm_agreement", isAgreement);
            SensorsDataAPI.sharedInstance().track("CarListFilterSureClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored code to a locale: null or empty uses the device default, "en" uses English
     * and "zh-rCN" uses simplified Chinese. Any other value keeps the current locale but still
     * calls updateConfiguration.
     */
    private void setLanguage(String lang) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (null == lang || lang.equals("")) {
            configuration.setLocale(Locale.getDefault());
        } else if (lang.equals("en")) {
            configuration.setLocale(Locale.ENGLISH);
        } else if (lang.equals("zh-rCN")) {
            configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        }
        resources.updateConfiguration(configuration, dm);
    }
}
