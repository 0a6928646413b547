/*
 * Base screen for the app's activities. On creation it applies the saved language, removes the
 * title bar, locks portrait and darkens the status bar. It also hides the soft keyboard on taps
 * outside a focused EditText, turns Back into finish or a no-op, and lets only one activity launch
 * through until the next resume. openLoginActivity runs one-key login: it shows a loading dialog,
 * sets the login manager's theme and listeners, and opens the auth page. A token from that page
 * goes to getMobileQuery, which posts it and saves the returned session in the login_pref
 * preferences; failures fall back to LoginActivity.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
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
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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

public class BaseActivity extends AppCompatActivity {
    /**
     * Set false in onCreate and true in onDestroy, so subclasses can check whether the page is
     * gone before touching views from late callbacks.
     */
    protected boolean isDestroy;
    /**
     * When true, dispatchKeyEvent swallows Back, so the page cannot be left with the back key.
     */
    public boolean isNeedUpdate = false;
    /**
     * Holds the latest getMobileQuery request; each call replaces it.
     */
    private Subscription subscription;
    /**
     * Gate for startActivityForResult; cleared by the first launch and set again in onResume.
     */
    private boolean clickable = true;
    /**
     * Loading dialog created on a delayed post in openLoginActivity and shared by the login
     * callbacks, getMobileQuery and onDestroy, each of which checks it for null first.
     */
    Loadingdialog loadingLogin;
    /**
     * The auth page activity, captured in onActivityCreated so the agreement dialog can be shown
     * over the auth page instead of over this one.
     */
    Activity activity_dl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any subclass calls setContentView, so the layout inflates with the chosen
        // locale.
        setLanguage(LanguageUtils.getCurrentLanguage(this));
        isDestroy = false;
        // requestWindowFeature only works before content is set, so subclasses must call
        // super.onCreate before setContentView, as BillResultActivity does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowUtils.DarkTitle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms launching once the user is back on this page, e.g. after returning from an
        // activity started earlier.
        clickable = true;
    }


    //点击屏幕隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, once per gesture; the event is always passed on afterwards,
        // so views still get the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds; null or other focused views give false. Both the touch point and getLocationInWindow
     * use window coordinates. Example: an EditText at left 100 with width 200 spans x 100 to 300,
     * so a tap at x 350 hides the keyboard. The comparisons are strict, so a tap exactly on an
     * edge also counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * A null token means no focused window to act on, so nothing is done; HIDE_NOT_ALWAYS leaves a
     * keyboard the user forced open.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on key down: with isNeedUpdate set it does nothing, otherwise the page
        // finishes. Other keys and actions go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isNeedUpdate) {
                return true;
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * isFinishWeb==1 时结束当前页面
     *
     * @param isFinishWeb
     * @param from 来源，非空时记录授权页来源
     */
    public void openLoginActivity(int isFinishWeb, final String from) {
        // Without an accepted agreement, the agreement dialog is shown and no login setup happens.
        if (!AppUtils.isAgreement(getApplicationContext())) {
            AppUtils.showDialogCenter(this, 0);
            return;
        }
        Log.e("VVV---nyx", "---： openLoginActivity");

        // The dialog is built in a post 1 ms later, so loadingLogin can still be null, or hold an
        // older dialog, while the rest of this method runs.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingLogin = new Loadingdialog(BaseActivity.this, R.style.loading_dialog);
                        loadingLogin.show();
                        Log.e("VVV---nyx", "---： loadingLogin.show()111");
                    }
                });
            }
        }, 1);
        Log.e("VVV---nyx", "---： loadingLogin.show()222");

        /**
         * 一键登录 开始
         *
         */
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

        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {

            @Override
            public void ActionListner(int action, int code, String result) {
                //获取运营商信息
                if (action == 3 && code == 0) {
                    ScCarListFilterSureClick(false);
                    String operatorType = OneKeyLoginManager.getInstance().getOperatorInfo(BaseActivity.this);
                    Log.e("-----", "" + operatorType);
                    String callbackJson = operatorType;
                    String protocolUrl = "";
                    String protocolName = "";
                    if (callbackJson != null && !callbackJson.equals("")) {
                        Map<String, String> map = new Gson().fromJson(callbackJson, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map != null) {
                            protocolName = map.get("protocolName");
                            protocolUrl = map.get("protocolUrl");
                        }
                    }
                    Log.e("-----", protocolUrl + "----" + protocolName);
                    DialogUtil.showLoginDialog(activity_dl, protocolName, protocolUrl, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                                    OneKeyLoginManager.getInstance().performLoginClick();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                            }
                    );
                }
            }
        });

        // Takes two callbacks: the first reports whether the auth page opened, the second reports
        // the login attempt made on it.
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {

            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                // With isFinishWeb 1, this page finishes whether or not the auth page opened.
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
                // 1000 means the auth page opened. Any other code sends the user to LoginActivity,
                // then closes the auth page and drops all login listeners so they cannot fire
                // again.
                if (1000 == i) {
                    if (null != from && !from.equals("")) {
                        ScUserinfoPageView(from);
                    }
                    Log.e("VVV", "拉起授权页成功： _code==" + i + "   _result==" + s);
                } else {
                    if (null != from && !from.equals("")) {
                        ScUserinfoPageView(from);
                    }
                    Log.e("VVV", "拉起授权页失败： _code==" + i + "   _result==" + s);
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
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
            public void getOneKeyLoginStatus(int i, String s) {
                try {
                    if (loadingLogin != null && loadingLogin.isShowing()) {
                        loadingLogin.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + e.getMessage());
                }
                // The SDK's own loading indicator is hidden for every outcome before the code is
                // checked.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // 1011 is logged as the user leaving the auth page with Back; the auth page is
                // closed and listeners cleared without opening LoginActivity.
                if (1011 == i) {
                    Log.e("VVV", "用户点击授权页返回： _code==" + i + "   _result==" + s);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == i) {
                    Log.e("VVV", "用户点击登录获取token成功： _code==" + i);
                    long time = System.currentTimeMillis();

                    String token = "";
                    try {
                        // A payload that is not valid JSON throws, which falls back to
                        // LoginActivity. A missing token key gives an empty string, so
                        // getMobileQuery is then called with "".
                        JSONObject jsonObject = new JSONObject(s);
                        token = jsonObject.optString("token");


                        getMobileQuery(token);
                        ScCarListFilterSureClick(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("nyx", "" + s);
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        intent.putExtra("from", "BaseActivity");
                        startActivity(intent);
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }


                } else {
                    // Any other code is a failed token request and falls back to LoginActivity
                    // like a failed page open.
                    Log.e("VVV", "用户点击登录获取token失败： _code==" + i + "   _result==" + s);
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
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
     * Sends the one-key token to the server as JSON and, on a "200" reply, saves the session. In
     * onError and onNext alike, the auth page is closed and all listeners removed, so the one-key
     * flow always ends here.
     */
    public void getMobileQuery(String token) {
        BurialPointUtils.fyCarPageClick("0066");

        // Reuses the dialog from openLoginActivity. Nothing shows if it was never created, or if
        // this page is finishing (isFinishWeb 1 finished it when the auth page opened), as its
        // window is gone.
        if (loadingLogin != null && !isFinishing()) {
            loadingLogin.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("source", "0");
        map.put("flag", "2");
        map.put("token", token);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");
        map.put("distinctId", "");
        // Gson turns the map into a flat JSON object of string fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io scheduler and its results come back on the main thread, where
        // the dialog and toasts are touched.
        subscription = ApiManager.getInstence().getDailyServiceCore(this).getMobileQuery(body)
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
                        // Only HTTP errors carry a body to log; network and other errors just
                        // close the login flow.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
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
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                        // Only code "200" writes preferences; any other code shows the server's
                        // message and leaves the stored session unchanged.
                        if ("200".equals(login.getCode())) {
                            ToastUtil.showToast("登录成功");
                            SharedPreferences sp = getSharedPreferences("login_pref", 0);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            // signToken is stored with the "Bearer " prefix already added.
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }
                            // android_id is written only while none is stored, so the first saved
                            // value is kept across logins.
                            if (sp.getString("android_id", "") == null || sp.getString("android_id", "").equals("")) {
                                editor.putString("android_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            // commit writes synchronously, so the new session is saved before the
                            // refresh event is posted below.
                            editor.commit();

                            MyApplication.setJgType(false);
                            // Tells EventBus subscribers that a login has happened so they can
                            // reload.
                            EventBus.getDefault().post(new EventWebLoginRefresh(2));
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks", "");
                            map.put("userId", login.getData().getUser_id() + "");
                            //上传登录成功
                            AnalysisUtil.openAppRecord(BaseActivity.this, map);
                            BindAndUnBoundUtils.loginBinding(BaseActivity.this);
                        } else {
                            ToastUtil.showToast(login.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any loading dialog still showing is dismissed so it does not outlive this window; errors
        // from the dismiss are only logged.
        isDestroy = true;
        try {
            if (loadingLogin != null && loadingLogin.isShowing()) {
                loadingLogin.dismiss();
            }
        } catch (Exception e) {
            Log.e("nyx", "" + e.getMessage());
        }
    }

    protected boolean isClickable() {

        return clickable;
    }

    protected void lockClick() {
        clickable = false;
    }

    /**
     * Activity routes startActivity through this method too, so the first launch locks the gate
     * and any further launch before the next onResume is dropped without notice. Example: a double
     * tap starts the target activity once.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (isClickable()) {
            lockClick();
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    private void ScUserinfoPageView(String forward_certification_source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("forward_certification_source", forward_certification_source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void Scgg() {
        try {
            JSONObject jsonObject = new JSONObject();
            //是否已登陆
            SharedPreferences sp = getSharedPreferences("login_pref", 0);
            String user_id = sp.getString("user_id", "");
            if ("".equals(user_id)) {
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


    private void ScCarListFilterSureClick(boolean is_confirm_agreement) {

        try {
            JSONObject jsonObject = new JSONObject();
            //协议勾选， 是否已同意协议并勾选
            jsonObject.put("is_confirm_agreement", is_confirm_agreement);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty uses the device default locale, "en" gives English and "zh-rCN" gives
     * Simplified Chinese. Any other value keeps the current configuration locale.
     * updateConfiguration applies the result to this activity's Resources.
     */
    private void setLanguage(String language) {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (language == null || language.equals("")) {
            configuration.setLocale(Locale.getDefault());
        } else {
            if (language.equals("en")) {
                configuration.setLocale(Locale.ENGLISH);
            }
            if (language.equals("zh-rCN")) {
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
            }
        }
        resources.updateConfiguration(configuration, dm);
    }
}
