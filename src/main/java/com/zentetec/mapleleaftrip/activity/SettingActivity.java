/*
 * Runs the account settings screen. It reads the login_pref preferences to fill the consent and
 * language labels, sends each row tap to another screen, a bottom dialog or the system settings,
 * and handles sign-out. Sign-out reads the stored sign token, asks the server to drop it, removes
 * the local account keys, posts EventLogout and closes the screen. The language picker saves the
 * locale, posts allFinish on EventBus and starts NewMainActivity 300 ms later. The two agreement
 * links fetch agreement URLs with Retrofit and RxJava on the io scheduler, then open
 * ShowTextActivity with the returned URL on the main thread.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.zentetec.mapleleaftrip.activity.fyactivity.FYLogoutActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.event.EventLogout;
import com.zentetec.mapleleaftrip.event.allFinish;
import com.zentetec.mapleleaftrip.fymodel.LogoutModel;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.utils.CommonUtils;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppMarketUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.LanguageUtils;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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

/**
 * Settings screen. It is an EventBus subscriber from onCreate to onDestroy, and every agreement
 * request it starts is stored in the single subscription field.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Shows the consent state held under the "status" preference. init and the bottom dialog keep
     * it in step: "开启" when the value is non-empty and "关闭" when it is empty.
     */
    @BindView(R.id.tv_yx_status)
    TextView tv_yx_status;
    @BindView(R.id.tv_id_status)
    TextView tvIdStatus;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    /**
     * Language label. onCreate sets it from the current locale, and the language dialog rewrites
     * it when the user picks a language.
     */
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    /**
     * Copy of the "status" preference, read once in onCreate; the empty string means off. The
     * bottom dialog writes the preference and the label but does not update this field.
     */
    private String status;
    /**
     * onDestroy cancels this subscription if it is still active, so a late agreement response
     * cannot start ShowTextActivity after the screen is gone.
     */
    private Subscription subscription;
    /**
     * A new dialog is built on each tap of the language row. The option listeners read this field
     * to dismiss it.
     */
    OrderDetailsBottomDialog dialogLanguage;
    /**
     * A new dialog is built on each tap of the consent row and kept here so its two buttons can
     * dismiss it.
     */
    OrderDetailsBottomDialog bottomDialog;
    private Loadingdialog loadingdialog;
    private LogoutModel logoutModel;
    private IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        WindowUtils.DarkTitle(this);
        // ButterKnife.bind must run after setContentView so the @BindView lookups find the
        // inflated views. It must also run before the label writes below and before init, which
        // all use those fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        // A missing "status" key reads as the empty string, so a fresh install starts with consent
        // off and status is never null when init calls equals on it.
        status = sharedPreferences.getString("status", "");
        String currentLanguage = LanguageUtils.getCurrentLanguage(SettingActivity.this);
        // Only "en" and "zh-rCN" are recognised. Any other non-empty code leaves the label at its
        // layout default, while a null or empty code falls back to "简体中文".
        if(currentLanguage != null && !currentLanguage.equals("")){
           if(currentLanguage.equals("en")){
               tv_yy.setText("English");
           }else if (currentLanguage.equals("zh-rCN")) {
               tv_yy.setText("简体中文");

           }
        }else{
            tv_yy.setText("简体中文");
        }
        // init reads status, so it has to come after the preference read above.
        init();
    }

    /**
     * Fills the version and consent labels from status and creates the loading dialog that
     * onDestroy checks. It relies on status already being set.
     */
    private void init() {
        tvVersion.setText("version " + VersionUtil.getAppVersionName(this));
        if (status.equals("")) {
            tv_yx_status.setText("关闭");
        } else {
            tv_yx_status.setText("开启");
        }
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        logoutModel = new LogoutModel(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo info){
        // The literal comes first in equals, so an event with a null activity name cannot throw.
        // Both the name match and the finish flag are needed to close the screen. POSTING mode
        // runs this on the thread that posted the event.
        if ("SettingActivity".equals(info.getFinishActivity())&&info.getFinish()){
            finish();
        }

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // loadingdialog is always created in init, so it is non-null here. Dismissing a dialog
        // that is still showing keeps its window from outliving the activity.
        if (loadingdialog.isShowing()){
            loadingdialog.dismiss();
        }

        // Unsubscribing drops any pending agreement response, so its onNext cannot start
        // ShowTextActivity from a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFinish(allFinish allfinish) {

    }

    /**
     * One dispatcher handles every id in the annotation, and each id maps to one case. A view
     * whose id is not listed never reaches this method.
     */
    @OnClick({R.id.btn_logout, R.id.rl_score, R.id.rl_zl, R.id.rl_xtqx,
            R.id.rl_yxts, R.id.rl_xz_grxx, R.id.btn_back, R.id.rl_yszc,
            R.id.rl_grqd, R.id.rl_phone, R.id.rl_qh, R.id.rl_push_setting,
            R.id.rl_cancellation_account, R.id.rl_dsf})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_cancellation_account:
               Intent intentFY = new Intent(this, FYLogoutActivity.class);
                startActivity(intentFY);
                break;
            case R.id.rl_dsf:
                // All three web rows open YsWebActivity with a URL constant and a type number: 1
                // for rl_yszc, 2 for rl_grqd and 3 for rl_dsf.
                Intent intentdsf = new Intent(SettingActivity.this, YsWebActivity.class);
                intentdsf.putExtra("url", Contants.YSZC_DSF_URL_H5);
                intentdsf.putExtra("type", 3);
                startActivity(intentdsf);
                break;
            case R.id.rl_push_setting:
                //跳转设置界面管理推送
                intent = new Intent();
                // NEW_TASK starts the system settings screen in its own task rather than on top of
                // this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //判断安卓系统版本
                if (Build.VERSION.SDK_INT >= 9) {
                    // The app-details screen is chosen by a package-scheme URI built from this
                    // app's own package name, so it opens this app's page, where notifications can
                    // be managed.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
                break;
            case R.id.rl_qh:
                // Opens the language picker. The locale changes only if the user picks an option
                // in it.
                dialogLanguageShow();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_grqd:
                intent = new Intent(SettingActivity.this, YsWebActivity.class);
                intent.putExtra("url", Contants.YSZC_ZY_URL_H5);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_yszc:
                //跳转隐私政策界面
                intent = new Intent(SettingActivity.this, YsWebActivity.class);
                intent.putExtra("url", Contants.YSZC_URL_H5);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_yxts:
                dialogShow();
                break;
            case R.id.rl_phone:
                //跳转绑定修改手机号界面
                startActivity(new Intent(this, SetPhoneActivity.class));
                break;
            case R.id.rl_score:
                // If gotoMarket returns true, the case ends here. If it returns false, control
                // falls through to the generic market intent below.
                if (AppMarketUtils.gotoMarket(getApplicationContext())) {
                    break;
                }
                // The market scheme opens the store listing for this package. startActivity throws
                // ActivityNotFoundException when no installed app handles it, so that is caught.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_zl:
                //跳转个人认证界面
                startActivity(new Intent(this, AuthenticationCenterActivity.class));
                break;
            case R.id.rl_xz_grxx:
                //跳转下载个人信息界面
                startActivity(new Intent(this, DownloadPersonalInformationActivity.class));
                break;
            case R.id.rl_xtqx:
                //跳转系统权限界面
                startActivity(new Intent(this, SystemPermissionsActivity.class));
                break;
            case R.id.btn_logout:
                //清除本地存储的用户信息并退出当前账号

                DialogUtil.showTwoBtnNoTitleDialog(SettingActivity.this,"退出当前账号?", "确定退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                        // The token is read before the keys are removed below. clearToken needs
                        // it, and after the removal only the empty default would remain.
                        String signToken = sharedPreferences.getString("signToken", "");
                        clearToken(signToken);
                        BindAndUnBoundUtils.loginBindingRelieve(SettingActivity.this);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.remove("user_id");
                        edit.remove("user_tel");
                        edit.remove("first_login");
                        edit.remove("signToken");
                        // commit writes synchronously, so the keys are gone before EventLogout
                        // reaches its subscribers. Other keys, such as "status", are kept.
                        edit.commit();
                        //通知退出登录
                        EventBus.getDefault().post(new EventLogout());

                        // The clearToken request is not stored in the subscription field, so
                        // onDestroy does not cancel it and the server call can finish after this
                        // screen closes.
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
        }


    }

    @OnClick(R.id.tv_login_info)
    public void toLoginInfo(View view) {
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread)
        // brings the callbacks back so startActivity runs on the main thread.
        subscription = ApiManager.getInstence().getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are logged, together with the server's error body.
                        // Other failures, such as no connection or a parse error, end here without
                        // any message to the user.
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
                        // The screen opens only when the response code is exactly "0000"; any
                        // other code does nothing. The title passed here is one of the two titles
                        // ShowTextActivity matches in onCreate to record a page view.
                        if ("0000".equals(agreementModel.getCode())) {
                            Intent intent = new Intent(SettingActivity.this, ShowTextActivity.class);
                            intent.putExtra("url", agreementModel.getRegister_agreement());
                            intent.putExtra("title", "枫叶租车登录注册协议");
                            startActivity(intent);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_privacy_info)
    public void toPrivacyInfo(View view) {
        // This is the same request and error handling as toLoginInfo. Only the AgreementModel
        // field read and the title differ, and this title matches neither title ShowTextActivity
        // checks, so that screen records no page view for it.
        subscription = ApiManager.getInstence().getDailyService(this).getAgreements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                            Intent intent = new Intent(SettingActivity.this, ShowTextActivity.class);
                            intent.putExtra("url", agreementModel.getPrivacy_agreement());
                            intent.putExtra("title", "枫叶租车隐私政策");
                            startActivity(intent);
                        }
                    }
                });

    }


    /**
     * 注册神策超级属性
     */
    private void registerSensorsSuperProperties() {
        try {
            JSONObject superProperties = new JSONObject();
            SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
            String userId = sharedPreferences.getString("user_id", "");
            if ("".equals(userId)) {
                superProperties.put("is_login", false);
            } else {
                superProperties.put("is_login", true);
            }
            superProperties.put("business_platform", "安卓");
            superProperties.put("Application_version", VersionUtil.getAppVersionName(this));
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //注册到微信
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(APP_ID);
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //分享小程序
    private void shareMiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "";            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "小程序消息Title";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_touxiang03);
        msg.thumbData = CommonUtils.bmpToByteArray(bmp, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "2";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话场景
        api.sendReq(req);
    }


    /**
     * 弹出底部框
     */

    private void dialogShow() {
        // A new dialog is built on each call and kept in bottomDialog so the button listeners can
        // dismiss it.
        bottomDialog = new OrderDetailsBottomDialog(this, R.layout.dialog_yx_ts_bottom, R.style.SelectChangeCarDialog);
        bottomDialog.show();
        TextView tv_ok = bottomDialog.findViewById(R.id.tv_ok);
        TextView tv_no = bottomDialog.findViewById(R.id.tv_no);

        // The on button stores "1" under "status". The off button below stores the empty string,
        // which onCreate and init read as off the next time the screen opens.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("status", "1");
                // commit writes synchronously, so the preference is already saved when the label
                // changes and the dialog closes.
                edit.commit();
                tv_yx_status.setText("开启");
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("status", "");
                edit.commit();
                tv_yx_status.setText("关闭");
                bottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Back or a tap outside the dialog closes it and leaves the preference unchanged.
        bottomDialog.setCancelable(true);
        bottomDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from any screen opened here records another
        // page view.
        BurialPointUtils.fyCarPageView("0033",this);
    }

    /**
     * 切换语言
     */
    Handler handlerView = new Handler();
    /**
     * Builds the language picker. Both options use the same order: save the locale, update the
     * label, dismiss the dialog, post allFinish, then start NewMainActivity after 300 ms.
     */
    private void dialogLanguageShow(){
        dialogLanguage = new OrderDetailsBottomDialog(this, R.layout.dialog_language_bottom, R.style.SelectChangeCarDialog);
        dialogLanguage.show();
        LinearLayout ll_zhCn = dialogLanguage.findViewById(R.id.ll_zh);
        LinearLayout ll_en = dialogLanguage.findViewById(R.id.ll_en);
        ImageView iv_back = dialogLanguage.findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLanguage.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ll_zhCn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale is saved before allFinish is posted and before NewMainActivity is
                // started, so the new activity is created after the change.
                LanguageUtils.setLocale(SettingActivity.this,"zh-rCN");
                tv_yy.setText("简体中文");
                dialogLanguage.dismiss();
                EventBus.getDefault().post(new allFinish());
                // handlerView was created with the no-argument constructor while this activity was
                // being built on the main thread, so the delayed start runs on the main thread.
                handlerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            Intent intent = new Intent(SettingActivity.this, NewMainActivity.class);
                            startActivity(intent);
                    }
                },300);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Chinese option with the "en" code, the same code onCreate maps back
                // to "English".
                LanguageUtils.setLocale(SettingActivity.this,"en");
                dialogLanguage.dismiss();
                tv_yy.setText("English");
                EventBus.getDefault().post(new allFinish());
                handlerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SettingActivity.this, NewMainActivity.class);
                        startActivity(intent);
                    }
                },300);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Dismissing the picker with back or an outside tap keeps the current locale and does not
        // restart anything.
        dialogLanguage.setCancelable(true);
        dialogLanguage.setCanceledOnTouchOutside(true);
    }

    //通知服务端清除token
    public void clearToken(String token) {
        Map<String, String> stringStringMap = new HashMap<>();
        // The token is sent in a one-entry map under "TokenId". An empty token, from a missing
        // signToken, is still sent.
        stringStringMap.put("TokenId", token);
        // The result is ignored: onNext does nothing and only HTTP failures are logged. The caller
        // goes on clearing local data without waiting for this call.
        ApiManager.getInstence().getDailyService(this)
                .clearToken(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                    public void onNext(BaseBean baseBean) {

                    }
                });
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };
}
