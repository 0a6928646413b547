/*
 * Handles a tapped push notification whose data URI carries an "extras" JSON object and an
 * optional "title"; the JSON's "intent" field picks how NewMainActivity is started. Both onCreate
 * and onNewIntent call handleOpenClick. When the app's process is not in the foreground, it first
 * starts the package's launch activity and then calls Clicked. Clicked and the static helpers
 * start their targets with FLAG_ACTIVITY_NEW_TASK, so they also work when given a Context that is
 * not an Activity. getUserMsg, getEvent and getCustomUrl each fetch a URL from the service and
 * open a web screen with it once the response is observed on the main thread.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.model.CustomService;
import com.zentetec.mapleleaftrip.model.Event;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.push.BadgeUtil;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";

    /**
     * Built in code and set as the whole content view, so this screen needs no layout resource.
     */
    private TextView mTextView;
    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Log.e(TAG, "用户点击打开了通知1");
        // The new intent is stored with setIntent, so getIntent() returns it below.
        setIntent(intent);
        handleOpenClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "用户点击打开了通知3");
        // Records a page view for this screen before the content view is set up.
        BurialPointUtils.fyCarPageView("0240",this);
        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }


    /**
     * Reads the notification from getIntent().getData() and returns at once without one. Otherwise
     * it parses the "extras" parameter as JSON, and when the object has at least one key, passes
     * its "intent" and "link" strings to Clicked. Example: extras {"intent":"16"} with no title
     * gives Clicked(this, "", "16", ""), which opens NewMainActivity with JgType "16". The outer
     * catch logs any other exception from this path.
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        String mMsg;
        if (null != getIntent().getData()) {
            mMsg = getIntent().getData().toString();
        }else{
            mMsg = null;
        }

        Log.e(TAG, "msg content is " + mMsg);
        // A null mMsg (no data URI) and an empty URI string both stop here.
        if (TextUtils.isEmpty(mMsg)) {
            return;
        }
        try {
            Uri uri = getIntent().getData();

            String udpjson = uri.getQueryParameter("extras");
            String title = uri.getQueryParameter("title");
            // A missing title becomes "", so Clicked never receives null for it.
            if (title != null){
                title = uri.getQueryParameter("title");
            }else {
                title = "";
            }
            Log.e("extras", udpjson);



            // A missing extras parameter skips navigation, and so does an empty object {}, because
            // its length() is 0.
            if (udpjson != null) {
                try {
                    if (new JSONObject(udpjson).length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(udpjson);
                            // Each key that is absent keeps the "" default. getString also accepts
                            // a number, so "intent":16 yields "16".
                            String intent = "";
                            String link = "";
                            if (jsonObject.has("intent")) {
                                intent = jsonObject.getString("intent");
                            }
                            if (jsonObject.has("link")) {
                                link = jsonObject.getString("link");
                            }

                            // When the app's process is not foreground, the package's launch
                            // activity is started before Clicked, so the entry screen starts as
                            // well as the target.
                            if (isBackground(this)) {
                                Log.d(TAG, "[MyReceiver] 2222");
                                Intent mainIntent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                                startActivity(mainIntent); // 启动主程序的主Activity
                            }
                            Clicked(this, title, intent, link);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("nyx", "push json is fail");
                }
            }



        } catch (Exception e) {
            Log.e(TAG, "parse notification error");
        }
    }

    /**
     * Reads title, alert and extras from string extras of the intent instead of the data URI, each
     * defaulting to "". It resets the badge count and applies the same extras-to-Clicked logic. It
     * calls finish at the end whether or not anything was started; alert is only logged.
     */
    private void handleIntent() {
        Log.e(TAG, "用户点击打开了通知2");

        if (getIntent() != null) {
            String title = "";
            String alert = "";
            String extras = "";

            if (getIntent().getStringExtra("title") != null) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().getStringExtra("alert") != null) {
                alert = getIntent().getStringExtra("alert");
            }
            if (getIntent().getStringExtra("extras") != null) {
                extras = getIntent().getStringExtra("extras");
            }

            Log.e(TAG, "title=" + title);
            Log.e(TAG, "alert=" + alert);
            Log.e(TAG, "extras=" + extras);

            BadgeUtil.resetBadgeCount(this);
            if (!TextUtils.isEmpty(extras)) {
                try {
                    if (new JSONObject(extras).length() > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject(extras);
                            String intent = "";
                            String link = "";
                            if (jsonObject.has("intent")) {
                                intent = jsonObject.getString("intent");
                            }
                            if (jsonObject.has("link")) {
                                link = jsonObject.getString("link");
                            }

                            if (isBackground(this)) {
                                Log.d(TAG, "[MyReceiver] 2222");
                                Intent mainIntent = getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                                startActivity(mainIntent); // 启动主程序的主Activity
                            }
                            Clicked(this, title, intent, link);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("nyx", "push json is fail");
                }

            }
        }

        finish();
    }

    //ref 置身后台处理
    private boolean isBackground(Context context) {
        SharedPreferences mLoginPref = context.getSharedPreferences("login_pref", MODE_PRIVATE);
        SharedPreferences.Editor mLoginEditor = mLoginPref.edit();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.e(TAG, "此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.e(TAG, "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.e(TAG, "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 根据不同消息 觸發不同跳转事件
     */
    public static void Clicked(Context context, String title, String msg, String link) {
        SharedPreferences mLoginPref = context.getSharedPreferences("login_pref", MODE_PRIVATE);
        if (msg == null || msg.equals("")) {
            return;
        }
        switch (msg) {
            case "15":
                Intent bt1Intent = new Intent(context, NewMainActivity.class);
                bt1Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bt1Intent.putExtra("JgType", "15");
                context.startActivity(bt1Intent);
                break;
            case "16":
                Intent bt2Intent = new Intent(context, NewMainActivity.class);
                bt2Intent.putExtra("JgType", "16");
                bt2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(bt2Intent);
                break;
            case "17":
                Intent bt3Intent = new Intent(context, NewMainActivity.class);
                bt3Intent.putExtra("JgType", "17");
                bt3Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(bt3Intent);
                break;
            case "18":
                Intent bt4Intent = new Intent(context, NewMainActivity.class);
                bt4Intent.putExtra("JgType", "18");
                bt4Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(bt4Intent);
                break;
            default:
                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
        }
    }


    //会员中心
    public static void getUserMsg(final Context context, String uid, final String type) {

        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        ApiManager.getInstence().getDailyService(context).userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HttpException bodies are logged; other failures end silently, and
                        // no screen opens.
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
                    public void onNext(UserMessage userMessage) {
                        if ("0000".equals(userMessage.getCode())) {
                            Intent intent = new Intent(context, MyVipWebActivity.class);
                            intent.putExtra("url", userMessage.getData().getMemberInfo().getUrlModel().getUserCenterUrl());
                            intent.putExtra("type", 0);
                            intent.putExtra("title", "会员中心");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        } else if ("993".equals(userMessage.getCode())) {
                            ToastUtil.showToast(userMessage.getMessage());
                        } else {
                            ToastUtil.showToast(userMessage.getMessage());
                        }
                    }
                });
    }

    //type 7：特惠长租；type 9：租车指南
    private static void getEvent(final Context context, final String type) {
        ApiManager.getInstence().getDailyService(context).GetEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getUserMsg, only HTTP error bodies are logged, and nothing opens
                        // on failure.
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
                    public void onNext(Event eventBean) {
                        SharedPreferences mLoginPref = context.getSharedPreferences("login_pref", MODE_PRIVATE);
                        switch (type) {
                            case "7":
                                Intent bt1Intent = new Intent(context, WebActivity.class);
                                bt1Intent.putExtra("url", eventBean.getTwo());
                                bt1Intent.putExtra("title", "特惠长租");
                                bt1Intent.putExtra("type", 0);
                                bt1Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(bt1Intent);
                                break;

                            case "9":
                                Intent bt2Intent = new Intent(context, WebActivity.class);
                                bt2Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                bt2Intent.putExtra("url", eventBean.getFour());
                                bt2Intent.putExtra("title", "租车指南");
                                bt2Intent.putExtra("type", 0);
                                context.startActivity(bt2Intent);
                                break;
                        }
                    }
                });
    }

    //客服中心
    private static void getCustomUrl(final Context context) {
        SharedPreferences mLoginPref = context.getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> stringHashMap = new HashMap<>();
        ApiManager.getInstence().getDailyService(context).getCustomUrl(stringHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomService>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures open nothing; only HTTP error bodies reach the log.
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
                    public void onNext(CustomService customService) {
                        if ("0000".equals(customService.getCode())) {
                            Intent intent = new Intent(context, MyCustomerServiceWebActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("url", customService.getData().getCustomerService());
                            intent.putExtra("type", 0);
                            intent.putExtra("title", "客服中心");
                            intent.putExtra("isSendUserId", true);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.showToast(customService.getMessage());
                        }
                    }
                });
    }


    /**
     * Maps a push channel type byte to a label string. 0, and any value with no case such as 6, 7
     * or 9, keep the default assigned before the switch.
     */
    private String getPushSDKName(byte sdk_type) {
        String _jgType = "jpush";
        switch (sdk_type) {
            case 1:
                _jgType = "xiaomi";
                break;

            case 2:
                _jgType = "huawei";
                break;

            case 3:
                _jgType = "meizu";
                break;

            case 4:
                _jgType = "oppo";
                break;

            case 5:
                _jgType = "vivo";
                break;

            case 8:
                _jgType = "fcm";
                break;

            case 0:
                _jgType = "jpush";
                break;
        }

        return _jgType;
    }
}
