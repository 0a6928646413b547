/*
 * Launch screen that decides where the app opens and warms several local caches on the way.
 * onCreate clears the md_id preference, starts background requests for the preparation time and
 * the static configuration, and stores any push "intent" value as JgType. It then takes one of
 * three routes: users who already accepted the agreement get a privacy-version check, users with
 * the appJLL flag skip straight to routing, and everyone else sees the agreement dialog. Each
 * route ends in the same choice: NewFYStartPageActivity on a first launch, FYStartPageActivity
 * when the open-screen request returned items, otherwise NewMainActivity. Persistent state lives
 * in the "login_pref" preferences, and mList, mUrl and privacyversion_mr carry request results
 * between callbacks.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.fymodel.SplashActivityModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.model.GetPreparationTimeBean;
import com.zentetec.mapleleaftrip.model.GetVersion;
import com.zentetec.mapleleaftrip.model.StaticConfigureListBean;
import com.zentetec.mapleleaftrip.model.StaticVersionConfigureBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.GStringUtils;
import com.zentetec.mapleleaftrip.utils.SharedPreferencesUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CenterFullNoAnimationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FYNewSplashActivity extends AppCompatActivity {
    /**
     * Starts true but is overwritten in onCreate from the "isFirst" preference before any routing
     * reads it. No code in this class writes that preference back.
     */
    boolean isFirst = true;
    private SplashActivityModel mModel;
    /**
     * Filled only by open-screen responses. A null or empty list sends routing to NewMainActivity
     * instead of FYStartPageActivity.
     */
    private List<GetOpenScreenUrlBean.DataBean> mList;
    private String mUrl;
    private static final String PROCESS = "com.zentetec.mapleleaftrip.activity.web";
    /**
     * Handle for the 500 ms ticker in intentMain. It is kept so the ticker can cancel itself after
     * routing and so onDestroy can cancel it if the activity closes first.
     */
    private io.reactivex.disposables.Disposable mTimer;
    /**
     * Fallback privacy-agreement version. A successful GetVersion response replaces it, and the
     * result is the value later written to the "privacyversion" preference.
     */
    String privacyversion_mr = "1.0.0";
    /**
     * Collects every Retrofit/RxJava 1 request started here (version, configuration and
     * preparation time) so onDestroy can drop them together.
     */
    private CompositeSubscription subscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task was only brought
        // forward. The splash closes without running any startup work, so none of the requests or
        // dialogs start.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash_new);
        // commit() writes synchronously, so md_id is already gone from disk before any request
        // below reads these preferences.
        final SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
        SharedPreferences.Editor edmd_idxe = settings.edit();
        edmd_idxe.remove("md_id");
        edmd_idxe.commit();
        // Read before any routing branch, because every branch consults the field to choose
        // NewFYStartPageActivity.
        isFirst = settings.getBoolean("isFirst", true);


        // Runs on every non-finished launch regardless of agreement state. Its result only updates
        // the "fetchServiceTime" preference.
        getPreparationTime();

        //从ext内容"{"intent":"xxx"}"中读取intent并保存为JgType
        String extraContent = getIntent().getStringExtra("ext");
        // Expects an "ext" extra shaped like {"intent":"value"}. Only the "intent" key is stored,
        // as JgType.
        if (extraContent != null) {
            try {
                JSONObject jsonData = new JSONObject(extraContent);
                // The analytics page-view event fires only when the key exists. If "ext" is
                // missing, has no "intent" key, or is malformed JSON, nothing is stored or
                // tracked.
                if (jsonData.has("intent")) {
                    String jgIntent = jsonData.getString("intent");
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("JgType", jgIntent);
                    editor.commit();
                    //神策事件;fy_car_page_view
                    BurialPointUtils.fyCarPageView("0240", FYNewSplashActivity.this);
                }
            } catch (JSONException e) {
                // A malformed "ext" value is only printed, so launch continues normally.
                e.printStackTrace();
            }
        }
        // An empty string here means no configuration has been cached yet. getConfigure uses that
        // to choose between a full store and a version comparison.
        String configureData = settings.getString("configureVersion", "");
        getConfigure(configureData);

        // The model must exist before the branches below, because they and the dialog callbacks
        // call getOPenScreenUrl and openAppRecord on it.
        mModel = new SplashActivityModel(this);

        // The agreement flag is read through SharedPreferencesUtils with the application context,
        // not through the login_pref instance used elsewhere in this method.
        if (SharedPreferencesUtils.getBoolean(getApplicationContext(), "isAgreement", false)) {
            //getOPenScreenUrl
            mModel.getOPenScreenUrl(settings.getString("signToken", ""))
                    .subscribe(new BaseObserve<GetOpenScreenUrlBean>() {
                        @Override
                        public void next(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                            // In this branch the response is only stored, not acted on. Navigation
                            // waits for checkVersion(1) and the intentMain ticker, which read
                            // mList and mUrl about 1.5 s later.
                            mUrl = getOpenScreenUrlBean.getOssurl();
                            mList = getOpenScreenUrlBean.getData();
                        }
                    });
            // Type 1 makes checkVersion both compare the stored privacy version and perform the
            // navigation. This branch does not leave the screen in any other way.
            checkVersion(1);
        } else {
            //获取极理论
            boolean appJLL = settings.getBoolean("appJLL", false);
            // appJLL is set by the "continue" button on the refusal panel. Users with it bypass
            // the agreement dialog but still get "permission" set to "1".
            if (appJLL) {
                SharedPreferences.Editor edits = settings.edit();
                edits.putString("permission", "1");
                edits.commit();
                if (isFirst) {
                    isFirst();
                } else {
                    mModel.getOPenScreenUrl(settings.getString("signToken", ""))
                            .subscribe(new BaseObserve<GetOpenScreenUrlBean>() {
                                @Override
                                public void next(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                                    mUrl = getOpenScreenUrlBean.getOssurl();
                                    mList = getOpenScreenUrlBean.getData();
                                    // Routing happens as soon as the response arrives, with no
                                    // splash delay. The list is handed on as a Parcelable
                                    // ArrayList under "beanList", with the URL under "Ossurl".
                                    if (mList != null && mList.size() > 0) {
                                        Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                                        goToTest.putExtra("Ossurl", mUrl);
                                        goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                                        goToActivity(goToTest, true);
                                    } else
                                        goToActivity(NewMainActivity.class, true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed open-screen request still leaves the splash and
                                    // opens the main screen.
                                    goToActivity(NewMainActivity.class, true);
                                }
                            });
                }
            } else {
                // Zero marks the first-time agreement flow. In that flow the agree button also
                // sets "permission" to "1" before routing.
                showDialogCenter(0);
            }
        }
    }

    /**
     * Delays navigation until the third tick of a 500 ms interval. It also records a daily launch,
     * but only for logged-in users. mList and mUrl are read when the timer fires, not when
     * intentMain is called, so an open-screen response arriving within that window is still used.
     */
    private void intentMain() {

        mTimer = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        // interval emits 0 at 500 ms, 1 at 1000 ms and 2 at 1500 ms, so routing
                        // runs about one and a half seconds after intentMain starts.
                        if (i == 2) {

                            // Disposing first stops further ticks, so navigation and finish() run
                            // only once.
                            mTimer.dispose();
                            if (isFirst) {
                                isFirst();
                            } else {
                                if (mList != null && mList.size() > 0) {
                                    Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                                    goToTest.putExtra("Ossurl", mUrl);
                                    goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                                    goToActivity(goToTest, true);
                                } else
                                    goToActivity(NewMainActivity.class, true);
                            }
                        }

                    }
                });
        // The launch record is skipped when user_id is empty, that is, for users without a stored
        // login.
        SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
        String user_id = settings.getString("user_id", "");
        if (GStringUtils.isEmpty(user_id))
            return;
        //上传app每日启动信息
        mModel.openAppRecord(this, settings);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a ticker that has not yet fired, so no navigation is started from a destroyed
        // activity.
        if (mTimer != null) {
            if (!mTimer.isDisposed()) {
                mTimer.dispose();
            }
        }
        // Pending requests are dropped here, so a late answer cannot run intentMain after mModel
        // is cleared.
        subscription.unsubscribe();
        // Cleared after the request subscription is dropped.
        mModel = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed, so the splash cannot be closed with back while it
        // routes or shows the dialog. Held-key repeats fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // do nothing
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the non-cancelable agreement dialog, which has two panels in one layout: the
     * agreement text with disagree/agree, and a second panel for refusal. come is 0 when opened
     * from onCreate for users who have not agreed. It is 1 when opened because the stored privacy
     * version compared as older.
     */
    private void showDialogCenter(int come) {

        final CenterFullNoAnimationDialog dialog_front = new CenterFullNoAnimationDialog(this, R.style.AgreementSDialogNoAnimation, R.layout.dialog_title_yes_no_2, false);
        LinearLayout ll_setting_update_dialog = dialog_front.findViewById(R.id.ll_setting_update_dialog);
        TextView titleTextView = dialog_front.findViewById(R.id.dialog_title_tv);
        TextView contentTextView = dialog_front.findViewById(R.id.tv_title);


        TextView leftTextView = dialog_front.findViewById(R.id.tv_left_text);
        TextView rightTextView = dialog_front.findViewById(R.id.tv_right_text);

        TextView tv_jin_ll = dialog_front.findViewById(R.id.tv_jin_ll);

        LinearLayout ll_setting_update_dialog_2 = dialog_front.findViewById(R.id.ll_setting_update_dialog_2);
        // The refusal panel starts hidden. Only the disagree button reveals it.
        ll_setting_update_dialog_2.setVisibility(View.GONE);
        TextView left_2 = dialog_front.findViewById(R.id.tv_left_text_2);
        TextView right_2 = dialog_front.findViewById(R.id.tv_right_text_2);
        Log.e("-----", ".....");
        //拒绝
        left_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing again from the second panel closes the dialog and finishes the splash,
                // leaving the app without routing anywhere.
                dialog_front.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //继续使用
        tv_jin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuing without agreeing sets appJLL, so later launches skip this dialog via
                // the onCreate branch. It also removes user_id, user_tel and first_login, which
                // makes the launch-record steps that check user_id skip.
                dialog_front.dismiss();
                final SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                //设置使用极理论标志
                SharedPreferences.Editor edits = settings.edit();
                edits.putString("permission", "1");
                edits.putBoolean("appJLL", true);
                edits.remove("user_id");
                edits.remove("user_tel");
                edits.remove("first_login");
                edits.commit();
                // Routing mirrors the appJLL branch of onCreate: first launch goes to the intro
                // page, otherwise open-screen data is fetched and used immediately.
                if (isFirst) {
                    isFirst();
                } else {
                    mModel.getOPenScreenUrl(settings.getString("signToken", ""))
                            .subscribe(new BaseObserve<GetOpenScreenUrlBean>() {
                                @Override
                                public void next(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                                    mUrl = getOpenScreenUrlBean.getOssurl();
                                    mList = getOpenScreenUrlBean.getData();
                                    if (mList != null && mList.size() > 0) {
                                        Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                                        goToTest.putExtra("Ossurl", mUrl);
                                        goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                                        goToActivity(goToTest, true);
                                    } else
                                        goToActivity(NewMainActivity.class, true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    goToActivity(NewMainActivity.class, true);
                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        //关闭
        right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭
                ll_setting_update_dialog.setVisibility(View.VISIBLE);
                ll_setting_update_dialog_2.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //修改同意框内容
        //标题
        titleTextView.setText("请阅读相关协议");


        //不同意
        leftTextView.setText("不同意");
        //同意并继续
        rightTextView.setText("同意并继续");
        //用户协议
        SpannableStringBuilder ss = new SpannableStringBuilder();
        // The clickable spans below mark fixed character ranges of this text (306–314 and
        // 315–323). Any edit to the wording before or inside those ranges moves which characters
        // are clickable.
        ss.append("感谢下载青松出行！我们非常重视您的个人信息和隐私保护，根据《常见类型移动互联网应用程序必要个" +
                "人信息范围规定》本APP属于用车服务类，基本功能服务提供车辆租赁服务，必要信息为：注册用户移动电" +
                "话号码，必须需要您提供您的移动电话号码方可注册并使用车辆租赁服务。为了更好地保护您的权益，同时遵守相" +
                "关监管要求，在使用“青松出行”产品前，请您认真阅：\n" +
                "\n" +
                "1、我们对您的个人信息收集/保存/使用/对外提供/保护等规则条款；\n" +
                "2、用户权力相关条款；\n" +
                "3、约定我们的限制责任、免责条款；\n" +
                "4、其它、颜色加粗进行标识的重要条款。\n" +
                "\n" +
                "如果同意上述协议及声明中的内容，请点击“同意并继续”开始使用。如后续再次使用青松出行，即表示您已同意" +
                "《用户服务协议》与《隐私保护政策》。\n" +
                "\n" +
                "我们将严格按照政策内容向您提供最优质的产品和服务。");

        //用户服务协议
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentWeb("http://h5.example/link/xieyi/registe-agr.html"
                        , "用户服务协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colors the span text and removes the default underline. The color is resolved on
                // every redraw.
                ds.setColor(getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 306, 314, 0);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentWeb("http://h5.example/link/xieyi/registe-agr.html"
                        , "用户服务协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 306, 314, 0);
        //隐私保护政策
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentWeb("http://h5.example/link/xieyi/privacyagreement.html"
                        , "隐私保护政策");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 315, 323, 0);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentWeb("http://h5.example/link/xieyi/privacyagreement.html"
                        , "隐私保护政策");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 315, 323, 0);
        // LinkMovementMethod is required for ClickableSpan.onClick to receive touches. Without it
        // the text would only be colored.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        contentTextView.setText(ss, TextView.BufferType.SPANNABLE);
        //不同意
        leftTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps to the refusal panel and makes the continue-without-agreeing option
                // visible.
                ll_setting_update_dialog.setVisibility(View.GONE);
                ll_setting_update_dialog_2.setVisibility(View.VISIBLE);
                tv_jin_ll.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //同意并继续
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //同意协议
                SharedPreferencesUtils.putBoolean(getApplicationContext(), "isAgreement", true);
                //初始化 SDK
                new Handler().postDelayed(new Runnable() {
                    // A zero delay still posts the SDK initialization to the main looper, so it
                    // runs after this click handler returns.
                    public void run() {
                        //延迟执行
                        MyApplication.initSdk();
                    }
                }, 0);
                // The login binding is deferred by three seconds, after initSdk has been posted.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //延迟执行
                        //一键登录初始化
                        BindAndUnBoundUtils.loginBinding(FYNewSplashActivity.this);
                    }
                }, 3000);
                //检查版本
                checkVersion(0);
                // Both cases refresh the stored privacy version through checkVersion(0) and then
                // route the same way. Only the first-time case (come 0) also writes "permission" =
                // "1".
                if (come == 0) {
                    SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putString("permission", "1");
                    edit.commit();
                    // On the open-screen path, navigation waits for the network response, so the
                    // dismissed dialog leaves the splash visible until then.
                    dialog_front.dismiss();
                    //跳过启动页
                    if (isFirst)
                        isFirst();
                    else
                        mModel.getOPenScreenUrl(settings.getString("signToken", ""))
                                .subscribe(new BaseObserve<GetOpenScreenUrlBean>() {
                                    @Override
                                    public void next(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                                        mUrl = getOpenScreenUrlBean.getOssurl();
                                        mList = getOpenScreenUrlBean.getData();
                                        if (mList != null && mList.size() > 0) {
                                            Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                                            goToTest.putExtra("Ossurl", mUrl);
                                            goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                                            goToActivity(goToTest, true);
                                        } else
                                            goToActivity(NewMainActivity.class, true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        goToActivity(NewMainActivity.class, true);
                                    }
                                });
                } else {
                    // For come 1 the user had already agreed earlier, so routing goes directly
                    // from this second acceptance.
                    if (isFirst) {
                        isFirst();
                    } else {
                        SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                        //getOPenScreenUrl
                        mModel.getOPenScreenUrl(settings.getString("signToken", ""))
                                .subscribe(new BaseObserve<GetOpenScreenUrlBean>() {
                                    @Override
                                    public void next(GetOpenScreenUrlBean getOpenScreenUrlBean) {
                                        mUrl = getOpenScreenUrlBean.getOssurl();
                                        mList = getOpenScreenUrlBean.getData();
                                        if (mList != null && mList.size() > 0) {
                                            Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                                            goToTest.putExtra("Ossurl", mUrl);
                                            goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                                            goToActivity(goToTest, true);
                                        } else
                                            goToActivity(NewMainActivity.class, true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        goToActivity(NewMainActivity.class, true);
                                    }
                                });
                    }
                }
                // Runs for both come values, so the dialog is closed even on the branch that did
                // not dismiss it above.
                dialog_front.dismiss();
                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                String user_id = settings.getString("user_id", "");
                // Each return path calls trackViewOnClick itself, so the analytics click is
                // recorded whether or not a daily launch record is sent.
                if (GStringUtils.isEmpty(user_id)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                //上传app每日启动信息
                mModel.openAppRecord(FYNewSplashActivity.this, settings);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Back and outside touches cannot close the dialog, so one of its buttons must be used.
        dialog_front.setCancelable(false);
        dialog_front.setCanceledOnTouchOutside(false);
        dialog_front.show();
    }

    /**
     * Opens WebActivity with the given url, type 0 and title without finishing the splash.
     * Pressing back there returns to the still-open agreement dialog.
     */
    public void IntentWeb(String url, String title) {

        Intent goToTest = new Intent(FYNewSplashActivity.this, WebActivity.class);
        goToTest.putExtra("url", url);
        goToTest.putExtra("type", 0);
        goToTest.putExtra("title", title);
        startActivity(goToTest);
    }

    /**
     * Confirmation dialog whose close icon and confirm button both set "permission" to "1" and
     * route immediately. They use whatever mList already holds, with no wait and no new request.
     */
    private void showDialogQX() {

        final CenterFullNoAnimationDialog dialog_front = new CenterFullNoAnimationDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_qx_qd, false);
        TextView qd = dialog_front.findViewById(R.id.tv_ok);
        ImageView qx = dialog_front.findViewById(R.id.iv_back);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                SharedPreferences.Editor edits = settings.edit();
                edits.putString("permission", "1");
                edits.commit();
                dialog_front.dismiss();
                if (isFirst) {
                    isFirst();
                } else {
                    if (mList != null && mList.size() > 0) {
                        Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                        goToTest.putExtra("Ossurl", mUrl);
                        goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                        goToActivity(goToTest, true);
                    } else
                        goToActivity(NewMainActivity.class, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                SharedPreferences.Editor edits = settings.edit();
                edits.putString("permission", "1");
                edits.commit();
                dialog_front.dismiss();
                if (isFirst) {
                    isFirst();
                } else {
                    if (mList != null && mList.size() > 0) {
                        Intent goToTest = new Intent(FYNewSplashActivity.this, FYStartPageActivity.class);
                        goToTest.putExtra("Ossurl", mUrl);
                        goToTest.putParcelableArrayListExtra("beanList", (ArrayList<? extends Parcelable>) mList);
                        goToActivity(goToTest, true);
                    } else
                        goToActivity(NewMainActivity.class, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog_front.setCancelable(false);
        dialog_front.setCanceledOnTouchOutside(false);
        dialog_front.show();
    }

    /**
     * Opens NewFYStartPageActivity and finishes the splash. It does not change the "isFirst"
     * preference.
     */
    public void isFirst() {
        Intent goToTest = new Intent(FYNewSplashActivity.this, NewFYStartPageActivity.class);
        goToActivity(goToTest, true);
    }

    //获取版本信息
    private void checkVersion(final int type) {

        // type 1 is the startup check for users who already agreed: it compares privacy versions
        // and is responsible for navigation. type 0 only stores the server's privacy version. The
        // request is keyed by the stored user_id, which may be empty.
        final SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
        String user_id = settings.getString("user_id", "");
        subscription.add(ApiManager.getInstence().getDailyService(this)
                .GetVersion(user_id,
                        "")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetVersion>() {

                    @Override
                    public void onError(Throwable e) {
                        // Even when the version cannot be fetched, a type 1 call still enters the
                        // app so the user is not stuck on the splash.
                        if (type == 1) {
                            //版本获取失败则依然进入app
                            intentMain();
                            //一键登录初始化
                            BindAndUnBoundUtils.loginBinding(FYNewSplashActivity.this);
                        } else if (type == 0) {
                            // On failure, type 0 stores privacyversion_mr as it is, which is
                            // "1.0.0" unless an earlier success replaced it.
                            SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = settings.edit();
                            edit2.putString("privacyversion", privacyversion_mr);
                            edit2.commit();
                        }
                        // For HTTP errors the error body is logged and the exception message is
                        // shown as a toast. Other failures, such as no network, only take the
                        // routing step above.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            {
                                try {
                                    Log.e("debug00", responseBody.string());
                                    ToastUtil.showToast(e.getMessage());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetVersion uploadBean) {
                        // Only a "0000" code is acted on. Any other code leaves preferences
                        // unchanged and performs no navigation.
                        if ("0000".equals(uploadBean.getCode())) {
                            if (uploadBean.getData() != null) {
                                // Updated before the type checks, so both the comparison and the
                                // stored value use the server version.
                                privacyversion_mr = uploadBean.getData().getPrivacyversion();
                            }
                            if (type == 1) {
                                //比较本地与服务端的隐私协议版本
                                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                                String privacyversion = settings.getString("privacyversion", "");
                                // An empty stored version counts as "never recorded". The app is
                                // entered, and checkVersion(0) then issues a second request to
                                // store the server version.
                                if (privacyversion != null && !privacyversion.equals("")) {
                                    try {
                                        // A result of -1 from compareVersion(local, server) is
                                        // treated as the stored version being behind, for example
                                        // "1.0.0" against "1.1.0", and reopens the agreement with
                                        // come 1. Any other result, or an exception while
                                        // comparing, enters the app.
                                        if (VersionUtil.compareVersion(privacyversion, privacyversion_mr) == -1) {
                                            showDialogCenter(1);
                                        } else {
                                            //进入app
                                            intentMain();
                                            //一键登录初始化
                                            BindAndUnBoundUtils.loginBinding(FYNewSplashActivity.this);
                                        }
                                    } catch (Exception e) {
                                        //进入app
                                        intentMain();
                                        //一键登录初始化
                                        BindAndUnBoundUtils.loginBinding(FYNewSplashActivity.this);
                                    }
                                } else {
                                    //进入app
                                    intentMain();
                                    //一键登录初始化
                                    BindAndUnBoundUtils.loginBinding(FYNewSplashActivity.this);
                                    checkVersion(0);
                                }
                            } else if (type == 0) {
                                // Type 0 records the server version as the one the user has now
                                // agreed to.
                                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = settings.edit();
                                edit2.putString("privacyversion", privacyversion_mr);
                                edit2.commit();
                            }
                        }

                    }
                }));
    }

    /**
     * isKill finishes the splash after starting the target, so it leaves the back stack.
     */
    public void goToActivity(Intent intent, boolean isKill) {
        startActivity(intent);
        if (isKill) {
            finish();
        }
    }

    /**
     * Delegates with no extras.
     */
    public void goToActivity(Class<?> intent, boolean isKill) {
        goToActivity(intent, isKill, null);
    }

    /**
     * Copies map entries into extras by runtime type. Only String, Integer, Boolean, Float, Byte
     * and List values are copied, and entries of any other type are skipped without notice.
     */
    public void goToActivity(Class<?> intent, boolean isKill, Map<String, ?> param) {
        Intent intentTo = new Intent(this, intent);
        if (param != null) {
            for (Map.Entry<String, ?> entry : param.entrySet()) {
                if (entry.getValue() instanceof String) {
                    intentTo.putExtra(entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    intentTo.putExtra(entry.getKey(), (int) entry.getValue());
                } else if (entry.getValue() instanceof Boolean) {
                    intentTo.putExtra(entry.getKey(), (boolean) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    intentTo.putExtra(entry.getKey(), (float) entry.getValue());
                } else if (entry.getValue() instanceof Byte) {
                    intentTo.putExtra(entry.getKey(), (Byte) entry.getValue());
                } else if (entry.getValue() instanceof List) {
                    // List values are cast to ArrayList of Parcelable, so they must be ArrayLists
                    // whose elements are Parcelable.
                    intentTo.putParcelableArrayListExtra(entry.getKey(), (ArrayList<? extends Parcelable>) entry.getValue());
                }
            }
        }
        startActivity(intentTo);
        if (isKill) {
            finish();
        }
    }

    /**
     * Refreshes the cached static configuration. configureData is the JSON cached in
     * "configureVersion", or an empty string when nothing is cached. Only a response code of 200
     * is acted on.
     */
    private void getConfigure(final String configureData) {
        subscription.add(ApiManager.getInstence().getDailyServiceCore(FYNewSplashActivity.this)
                .staticVersionConfigure()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StaticVersionConfigureBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            {
                                try {
                                    Log.e("debug00", responseBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(StaticVersionConfigureBean uploadBean) {
                        Log.e("debug00000", new Gson().toJson(uploadBean));
                        if (uploadBean.getCode() == 200) {
                            // With nothing cached, the server data becomes the cache and the full
                            // list is always fetched.
                            if (configureData.equals("")) {
                                SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = settings.edit();
                                edit2.putString("configureVersion", new Gson().toJson(uploadBean.getData()));
                                edit2.commit();
                                getConfigureList();
                            } else {
                                // The cached string is parsed back into the same DataBean list
                                // type that was serialized into it.
                                List<StaticVersionConfigureBean.DataBean> dataBeans = new Gson().fromJson(configureData, new TypeToken<List<StaticVersionConfigureBean.DataBean>>() {
                                }.getType());
                                if (dataBeans != null) {
                                    if (dataBeans.size() > 0) {
                                        for (int i = 0; i < dataBeans.size(); i++) {
                                            if (dataBeans.get(i).getType() != null) {
                                                // Only entries whose type is "1" are compared. Every
                                                // cached type-"1" entry is checked against every
                                                // server type-"1" entry.
                                                if (dataBeans.get(i).getType().equals("1")) {
                                                    for (int i1 = 0; i1 < uploadBean.getData().size(); i1++) {
                                                        if (uploadBean.getData().get(i1).getType() != null) {
                                                            if (uploadBean.getData().get(i1).getType().equals("1")) {
                                                                // For example, cached "1.0" against server "1.2"
                                                                // gives -1 and triggers a list refresh. With several
                                                                // type-"1" pairs behind, getConfigureList can be
                                                                // called more than once.
                                                                if (VersionUtil.compareVersion(dataBeans.get(i).getVersion(), uploadBean.getData().get(i1).getVersion()) == -1) {
                                                                    getConfigureList();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Fetches the full static configuration list and caches its data as JSON under
     * "configureList". Only code 200 is stored, and failures are only logged.
     */
    private void getConfigureList() {
        subscription.add(ApiManager.getInstence().getDailyServiceCore(FYNewSplashActivity.this)
                .staticConfigureList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StaticConfigureListBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            {
                                try {
                                    Log.e("debug00", responseBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(StaticConfigureListBean uploadBean) {
                        Log.e("debug00000", new Gson().toJson(uploadBean));
                        if (uploadBean.getCode() == 200) {
                            SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = settings.edit();
                            edit2.putString("configureList", new Gson().toJson(uploadBean.getData()));
                            edit2.commit();
                        }
                    }
                }));
    }


    /**
     * Stores the server's integer preparation time under "fetchServiceTime" when the response code
     * is 200. Failures are only logged, so the previously stored value, if any, stays.
     */
    private void getPreparationTime() {
        subscription.add(ApiManager.getInstence().getDailyService(FYNewSplashActivity.this)
                .getPreparationTime()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPreparationTimeBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            {
                                try {
                                    Log.e("debug00", responseBody.string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GetPreparationTimeBean uploadBean) {
                        // This endpoint signals success with the integer 200, unlike GetVersion,
                        // which uses the string "0000".
                        if (uploadBean.getCode() == 200) {
                            SharedPreferences settings = getSharedPreferences("login_pref", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = settings.edit();
                            edit2.putInt("fetchServiceTime", uploadBean.getData());
                            edit2.commit();
                        }
                    }
                }));
    }

}
