/*
 * Hosts the bottom tab bar and swaps four fragments in one frame. Each fragment is kept alive and
 * hidden rather than replaced. Radio-group checks drive the fragment switch. EventBus events can
 * also pick a tab or hide the bar, by posting codes to a main-thread Handler that then checks a
 * radio button. On create it seeds login preferences and may jump to the second tab based on a
 * launch extra. Every start checks the server version and may open an update dialog, and every
 * resume caches a holiday list.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavel.datepickerlibrary.HoliDayBean;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventCDTC;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventServiceSx;
import com.zentetec.mapleleaftrip.event.allFinish;
import com.zentetec.mapleleaftrip.fragment.HomeFragment;
import com.zentetec.mapleleaftrip.fragment.MeFragment;
import com.zentetec.mapleleaftrip.fragment.OrderFragment;
import com.zentetec.mapleleaftrip.fragment.ServiceFragment;
import com.zentetec.mapleleaftrip.fragment.SubscribeFragment;
import com.zentetec.mapleleaftrip.model.GetVersion;
import com.zentetec.mapleleaftrip.push.BadgeUtil;
import com.zentetec.mapleleaftrip.push.NotificationUtil;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.OnBtnClickListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import update.UpdateAppUtils;

public class NewMainActivity extends BaseActivity {

    /**
     * view_view is hidden and shown together with the tab group, so both vanish and return as one
     * when message 100 or 200 arrives.
     */
    @BindView(R.id.view_view)
    View view_view;

    @BindView(R.id.main_frame_layout)
    FrameLayout main_frame_layout;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_discover)
    RadioButton rbDiscover;
    @BindView(R.id.rb_cart)
    RadioButton rbCart;
    @BindView(R.id.rb_user)
    RadioButton rbUser;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;


    /**
     * Fragment currently shown in main_frame_layout. showFragment compares against it to skip
     * no-op switches and hides it before showing another. It is null until the first switch.
     */
    private Fragment mCurrentFragment;

    /**
     * Each tab fragment is created lazily on first selection and then kept for the activity's
     * life, so its state survives tab changes.
     */
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    private ServiceFragment serviceFragment;
    private SubscribeFragment subscribeFragment;
    private MeFragment meFragment;


    /**
     * Holds the most recent network subscription; checkVersion and gatData both write to it.
     */
    private Subscription subscription;
    OrderDetailsBottomDialog detailsBottomDialog;

    /**
     * Preferences file "login_pref", shared by onCreate, the JgType jump and gatData. It is opened
     * in onCreate before anything reads it.
     */
    SharedPreferences loginPreferences;
    int position = 0;
    /**
     * Time of the last back press that did not finish the activity. Starting at 0 makes the first
     * press count as more than 2000 ms after the previous one.
     */
    private long exitTime = 0;
    /**
     * Plain handler for delayed UI posts, separate from mHandler.
     */
    Handler handlerView = new Handler();


    /**
     * Turns event codes into UI actions on the main thread. Codes 1-4 check the matching radio
     * button, which fires the checked-change listener and so switches fragments. Code 100 hides
     * the tab bar and its view at once, and 200 shows them again after 500 ms. Any other code is
     * ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    rgGroup.check(rbHome.getId());
                    break;
                case 2:
                    rgGroup.check(rbDiscover.getId());
                    break;
                case 3:
                    rgGroup.check(rbCart.getId());
                    break;
                case 4:
                    rgGroup.check(rbUser.getId());
                    break;
                case 100:
                    rgGroup.setVisibility(View.GONE);
                    view_view.setVisibility(View.GONE);
                    break;
                case 200:
                    handlerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rgGroup.setVisibility(View.VISIBLE);
                            view_view.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者
        }

        BadgeUtil.resetBadgeCount(NewMainActivity.this);

        titleTrans();

        loginPreferences = getSharedPreferences("login_pref",
                MODE_PRIVATE);

        // When no telNo is stored, the current epoch milliseconds are saved as a string in its
        // place. For example, 1234567890123 is stored as "1234567890123".
        if (loginPreferences.getString("telNo", "") == null || loginPreferences.getString("telNo", "").equals("")) {

            long tsLong = System.currentTimeMillis();
            String telNo = tsLong + "";
            SharedPreferences.Editor loginingPerferences = loginPreferences.edit();
            loginingPerferences.putString("telNo", telNo);
            loginingPerferences.commit();
        }
        // The device's ANDROID_ID is stored once; later launches keep the first saved value.
        if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
            String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferences.Editor loginingPerferences = loginPreferences.edit();
            loginingPerferences.putString("android_id", android_id);
            loginingPerferences.commit();
        }

        // A JgType extra from the launching intent is persisted so the check further down can read
        // it from preferences.
        if (getIntent().getStringExtra("JgType") != null) {
            SharedPreferences.Editor loginingPerferences = loginPreferences.edit();
            loginingPerferences.putString("JgType", getIntent().getStringExtra("JgType"));
            loginingPerferences.commit();
        }


        // Contants.position is a shared static tab index (0-3), kept in step with every tab change
        // below.
        Contants.position = 0;
        // This initial state mirrors the rb_home branch of the listener, because the listener is
        // attached afterwards and does not fire for this first selection.
        setSelected();
        rbHome.setSelected(true);
        showHomeFragment();
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch records the index, clears the selected flag on all four buttons,
                // marks the chosen one and shows its fragment. rb_cart maps to the subscribe
                // fragment with index 2.
                switch (checkedId) {
                    case R.id.rb_home:   //首页
                        Contants.position = 0;
                        setSelected();
                        rbHome.setSelected(true);
                        showHomeFragment();
                        break;
                    case R.id.rb_discover: //发现
                        Contants.position = 1;
                        setSelected();
                        rbDiscover.setSelected(true);
                        showOrderFragment();
                        break;
                    case R.id.rb_cart:    //服务
                        Contants.position = 2;
                        setSelected();
                        rbCart.setSelected(true);
                        showSubscribeFragment();
                        break;

                    case R.id.rb_user:   //我的
                        Contants.position = 3;
                        setSelected();
                        rbUser.setSelected(true);
                        showMeFragment();
                        break;
                }
                // The check is reported to the analytics helper after the switch has run.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // A stored JgType of 15, 16 or 17 jumps to the second tab after 500 ms. The check goes
        // through the listener above, and JgType is then cleared so the jump happens only once.
        if (loginPreferences.getString("JgType", "").equals("15") || loginPreferences.getString("JgType", "").equals("16") || loginPreferences.getString("JgType", "").equals("17")) {
            handlerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Log.e("-------", "??");
                    rgGroup.check(rbDiscover.getId());
                    SharedPreferences.Editor loginingPerferences = loginPreferences.edit();
                    loginingPerferences.putString("JgType", "");
                    loginingPerferences.commit();
                }
            }, 500);
        }

        // Any exception from the location library's privacy call is swallowed so startup
        // continues.
        try {
            LocationClient.setAgreePrivacy(true);
        } catch (Exception e) {

        }
    }

    /**
     * The page-view event "0001" is sent only when the fragment already exists, so the first
     * creation from onCreate sends none.
     */
    private void showHomeFragment() {
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        } else {
            //App首页
            BurialPointUtils.fyCarPageView("0001",NewMainActivity.this);
        }

        showFragment(homeFragment, "homeFragment");
    }

    private void showOrderFragment() {
        if (orderFragment == null) {
            orderFragment = new OrderFragment();
        }

        showFragment(orderFragment, "orderFragment");
    }

    private void showServiceFragment() {
        if (serviceFragment == null) {
            serviceFragment = new ServiceFragment();
        }

        showFragment(serviceFragment, "serviceFragment");
    }

    private void showSubscribeFragment() {
        if (subscribeFragment == null) {
            subscribeFragment = new SubscribeFragment();
        }

        showFragment(subscribeFragment, "subscribeFragment");
    }

    /**
     * Same pattern with code "0020": reuse records a page view, first creation does not.
     */
    private void showMeFragment() {
        if (meFragment == null) {
            meFragment = new MeFragment();
        } else {
            BurialPointUtils.fyCarPageView("0020",NewMainActivity.this);
        }
        showFragment(meFragment, "meFragment");
    }

    /**
     * Hides the current fragment and adds or shows the target in one transaction. A new fragment
     * is added under toTag. An already-added one is shown, and for the order, subscribe and home
     * tags an EventBus refresh event is posted. Selecting the current fragment returns before any
     * transaction is begun.
     */
    private void showFragment(Fragment fragment, String toTag) {
        if (fragment == mCurrentFragment) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }

        if (!fragment.isAdded()) {
            transaction.add(R.id.main_frame_layout, fragment, toTag);
        } else {
            transaction.show(fragment);
            // These tag strings must match the ones passed by the show methods, or no refresh
            // event is posted.
            if (toTag.equals("orderFragment")) {
                EventBus.getDefault().post(new EventOrderSx(""));
            } else if (toTag.equals("subscribeFragment")) {
                EventBus.getDefault().post(new EventServiceSx());
            } else if (toTag.equals("homeFragment")) {
                EventBus.getDefault().post(new EventCDTC());
            }

        }
        // Updated before the commit so later calls compare against the fragment just requested.
        mCurrentFragment = fragment;
        // commitAllowingStateLoss lets the switch run even after the activity state was saved. The
        // cost is that the change can be lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stops the given animation and rewinds it to its first frame.
     */
    private void clean(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();//停止动画
        lottieAnimationView.setProgress(0);//重置
    }

    /**
     * On API 21 and up, lets the content lay out under a transparent status bar. The action bar is
     * hidden on every API level.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Any allFinish event posted on EventBus closes this activity on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFinish(allFinish allOffine) {
        finish();
    }


    /**
     * Clears the selected flag on every tab button; callers then set it on exactly one.
     */
    private void setSelected() {
        rbHome.setSelected(false);
        rbDiscover.setSelected(false);
        rbCart.setSelected(false);
        rbUser.setSelected(false);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the DOWN action of the back key is handled here; its UP event falls through to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A first press, or one more than 2000 ms after the last counted press, closes the
            // home side menu if open, else shows the "press again to exit" toast. A press within
            // 2000 ms finishes the activity. Example: presses at 0 and 1500 ms finish; presses at
            // 0 and 2500 ms only restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
                if (homeFragment.isSedOpen()) {//侧滑菜单处于打开状态，点击返回键关闭
                    homeFragment.closeSed();
                } else {
                    ToastUtil.showToast("再按一次返回键退出");
                }

            } else {
                finish();
            }
            // Returning true consumes the back press in both branches, so default back handling
            // does not run.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHomeGo(EventHomeGo event) {
        Log.e("----", "---");
        if (event != null && event.getType() == 1) {
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        } else if (event != null && event.getType() == 2) {
            Message message = new Message();
            message.what = 2;
            mHandler.sendMessage(message);
        } else if (event != null && event.getType() == 3) {
            Message message = new Message();
            message.what = 3;
            mHandler.sendMessage(message);
        } else if (event != null && event.getType() == 4) {
            Message message = new Message();
            message.what = 4;
            mHandler.sendMessage(message);
        } else if (event != null && event.getType() == 100) {
            Message message = new Message();
            message.what = 100;
            mHandler.sendMessage(message);
        } else if (event != null && event.getType() == 200) {
            Message message = new Message();
            message.what = 200;
            mHandler.sendMessage(message);
        }
    }

    /**
     * updateindex keeps the last computed update mode: -1 before any check, 0 for a normal update
     * and 1 for a forced one.
     */
    boolean unusedFlag = false;
    int updateindex = -1;
    boolean showActivity = false;

    /**
     * The version check runs on every start, so coming back to the activity can show the update
     * dialog again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 获取版本信息
        checkVersion();
    }

    /**
     * Requests version info for the stored user_id on an IO thread and handles the result on the
     * main thread.
     */
    private void checkVersion() {
        String userId = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        subscription = ApiManager.getInstence().getDailyService(this)
                .GetVersion(userId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetVersion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are reported: the error body is logged and the
                        // exception message is toasted. Other failures are ignored.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(GetVersion getVersion) {
                        Log.e("debug00", new Gson().toJson(getVersion));
                        // Code "0000" means success; any other code shows the server message as a
                        // toast.
                        if ("0000".equals(getVersion.getCode())) {
                            String app_version_name = VersionUtil.getAppVersionName(NewMainActivity.this);
                            // An update is considered only when compareVersion returns -1 for the
                            // installed version against bigversion.
                            if (VersionUtil.compareVersion(app_version_name, getVersion.getData().getBigversion()) == -1) {
                                //  0 普通更新   1 强制更新
                                boolean activity = false;
                                // The previous mode decides the dialog. -1 (first check) and 1
                                // (forced) show it now. 0 (normal) skips it but flags that it may
                                // still be needed.
                                switch (updateindex) {
                                    case -1:
                                        showUpdateDialog(getVersion);
                                        break;
                                    case 0:
                                        activity = true;
                                        break;
                                    case 1:
                                        showUpdateDialog(getVersion);
                                        break;
                                }
                                // The new mode uses the server's isUpdate if the installed version
                                // compares as 1 against smallversion, otherwise 1. Example: above
                                // smallversion with isUpdate 0 gives 0, so later starts stay
                                // silent; at or below smallversion gives 1, so every start shows
                                // it.
                                updateindex = VersionUtil.compareVersion(VersionUtil.getAppVersionName(NewMainActivity.this), getVersion.getData().getSmallversion()) == 1 ? getVersion.getData().getIsUpdate() : 1; // 0 普通 1 强制
                                // A previously normal update that has now become forced shows the
                                // dialog on this same start.
                                if (updateindex == 1) {
                                    if (activity) {
                                        showUpdateDialog(getVersion);
                                    }
                                }
                            }

                        } else {
                            ToastUtil.showToast(getVersion.getMessage());
                        }


                    }
                });
    }

    private void showUpdateDialog(GetVersion getVersion) {
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        String path;
        // Above API 29 the APK goes to the app-specific external files directory; otherwise it
        // goes to a folder on shared external storage.
        if (Build.VERSION.SDK_INT > 29) {
            path = getExternalFilesDir(null).getAbsolutePath() + "/fyclient";
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/fyclient";
        }
        updateConfig.setApkSavePath(path);

        // Appending the current milliseconds gives each download a different file name.
        updateConfig.setApkSaveName("fyclient_v" + getVersion.getData().getBigversion() + System.currentTimeMillis());
        // Same rule as updateindex: the update is forced unless the installed version is above
        // smallversion and isUpdate is 0.
        boolean Force = (VersionUtil.compareVersion(VersionUtil.getAppVersionName(NewMainActivity.this), getVersion.getData().getSmallversion()) == 1 ? getVersion.getData().getIsUpdate() : 1) != 0;
        updateConfig.setForce(Force);  //  0 普通更新   1 强制更新
        updateConfig.setAlwaysShow(true);
        updateConfig.setShowDownloadingToast(false);
        updateConfig.setAlwaysShowDownLoadDialog(true);

        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("CUSTOM");
        uiConfig.setCustomLayoutId(R.layout.layout_update_new);

        UpdateAppUtils.getInstance()
                .apkUrl(getVersion.getURL())
                .updateTitle("新版本升级 " + getVersion.getData().getBigversion())
                .updateContent(getVersion.getData().getVersiontext())
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                    }
                })
                .setCancelBtnClickListener(new OnBtnClickListener() {
                    // Cancel stores true through MyApplication.setV_SJ before returning false to
                    // the update library.
                    @Override
                    public boolean onClick() {
                        MyApplication.setV_SJ(true);
                        return false;
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    // After a finished download, isFirst is set to true in login_pref.
                    @Override
                    public void onFinish() {
                        SharedPreferences sharedPreferences =
                                getSharedPreferences("login_pref", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putBoolean("isFirst", true);
                        edit.apply();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .update();
    }


    /**
     * Shows a bottom dialog whose confirm button opens this app's system settings page; the back
     * icon only dismisses it.
     */
    private void dialogShow() {
        detailsBottomDialog = new OrderDetailsBottomDialog(NewMainActivity.this, R.layout.dialog_message_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialog.show();

        ImageView iv_back = (ImageView) detailsBottomDialog.findViewById(R.id.iv_back);
        TextView tv_ok = (TextView) detailsBottomDialog.findViewById(R.id.tv_ok);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsBottomDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Each API range uses the settings action it supports. 26 and up open app details.
                // 21-25 use the notification settings action with package and uid extras. 19, and
                // 9-20 otherwise, open app details. 8 and below open the installed-app screen by
                // class name.
                if (Build.VERSION.SDK_INT >= 26) {
                    //8.0手机以上
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT >= 21) {
                    //5.0以上到8.0以下
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                } else if (Build.VERSION.SDK_INT == 19) {
                    //4.4
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                } else if (Build.VERSION.SDK_INT >= 9) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //2.3
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Back presses and taps outside the dialog can both dismiss it.
        detailsBottomDialog.setCancelable(true);
        detailsBottomDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once notifications are enabled, an open notification dialog is dismissed on resume, for
        // example after returning from the settings page.
        if (NotificationUtil.isNotifyEnabled(getApplicationContext())) {
            if (detailsBottomDialog != null && detailsBottomDialog.isShowing()) {
                detailsBottomDialog.dismiss();
            }
        }

        // Holiday data is fetched again on each resume.
        gatData();
    }

    /**
     * Shared formatter, used only from gatData, which runs from onResume on the main thread.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Sends today's date as {"startDate":"yyyy-MM-dd"}. When the response code is 200, the data
     * list is stored as JSON under json_list_holiday in login_pref, replacing the previous cache.
     * Errors are only logged.
     */
    private void gatData() {
        long tsLong = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(tsLong));
        String format = dateFormat.format(calendar.getTime());
        Map<String, Object> map = new HashMap();
        map.put("startDate", format);
        String data = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        subscription = ApiManager.getInstence().getDailyServiceJava(this)
                .holidayList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HoliDayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(HoliDayBean holidayBean) {
                        if (holidayBean.getCode() == 200) {
                            SharedPreferences.Editor loginingPerferences = loginPreferences.edit();
                            loginingPerferences.putString("json_list_holiday", new Gson().toJson(holidayBean.getData()));
                            loginingPerferences.commit();
                        }
                    }
                });
    }

}
