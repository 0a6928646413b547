/*
 * Shows the signed-in user's identity-card or driver's-licence details, fetched from the server,
 * and lets the user go on to screens that change them. The "type" intent extra picks the mode: "2"
 * selects the driver-card layout and request, and any other value selects identity-card data. The
 * same choice is made again on reload and on the commit button. Both loaders read user_id from the
 * "login_pref" preferences, fetch on the io scheduler, handle results on the main thread, keep a
 * successful response in myData and switch the no-data and no-network panels. Commit asks for
 * confirmation and then starts an edit screen, or for driver cards first offers a chooser. An
 * EventBus event carrying finish=true closes the screen.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.DriveCardActivity;
import com.zentetec.mapleleaftrip.activity.NewDriveCardActivity;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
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

public class ManualEntryShowActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.car_over_time_tv)
    TextView carOverTimeTv;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_drive_card)
    ImageView ivDriveCard;
    @BindView(R.id.drive_card_ll)
    LinearLayout driveCardLl;
    @BindView(R.id.drive_card_prompt_tv)
    TextView driveCardPromptTv;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.card_type_ll)
    LinearLayout cardTypeLl;
    @BindView(R.id.status_ll)
    LinearLayout statusLl;
    @BindView(R.id.card_img_status_tv)
    TextView cardImgStatusTv;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.tv_identity_card)
    TextView tv_identity_card;
    /**
     * Shown once in onCreate before the first request and dismissed by whichever subscriber
     * callback runs; a reload does not show it again.
     */
    private Loadingdialog loadingdialog;

    /**
     * Null until a response with code "0000" arrives; the confirm handlers check it, so no edit
     * screen is started from an empty screen.
     */
    UserIdCardBean myData;
    /**
     * Holds the most recent request only, because each loader overwrites it; onDestroy
     * unsubscribes it so late callbacks do not reach the views.
     */
    private Subscription subscription;
    private String imgUrl;
    /**
     * Read from the intent with default 0 and passed on unchanged to every edit screen this
     * activity starts.
     */
    private int approvalStatus;//修改资料用的字段

    /**
     * Retry button on the no-network panel; it repeats the mode choice from onCreate, so a missing
     * "type" extra falls to the identity path because "2".equals(null) is false.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view){
        if("2".equals(getIntent().getStringExtra("type"))){
            getDriverCardData();
        }else {
            getData();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_entry_show);
        // Binding must come before the loaders below, since they write text and visibility into
        // the bound views straight away.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it isFinishActivity
        // would never receive events.
        EventBus.getDefault().register(this);
        approvalStatus = getIntent().getIntExtra("approvalStatus",0);
        loadingdialog = new Loadingdialog(ManualEntryShowActivity.this, R.style.loading_dialog);
        // The dialog stays up until onNext, onError or onCompleted dismisses it.
        loadingdialog.show();
        if("2".equals(getIntent().getStringExtra("type"))){
            getDriverCardData();
        }else {
            getData();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Driver-card mode: confirming opens the chooser dialog instead of going straight
                // to an edit screen.
                if("2".equals(getIntent().getStringExtra("type"))){
                    DialogUtil.showTwoBtnNoTitleDialog(ManualEntryShowActivity.this, "您确定去修改驾驶证信息？", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no data loaded, confirming does nothing but record the click.
                            if (myData != null) {
                                dialogShow();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }else {
                    DialogUtil.showTwoBtnNoTitleDialog(ManualEntryShowActivity.this, "您确定去修改身份信息？", "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Identity mode returns early when nothing was loaded, so the extras
                            // below never read a null bean.
                            if (myData == null) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // The edit screen gets approvalStatus plus the loaded name and
                            // identity-card number as its starting values.
                            Intent intent = new Intent(ManualEntryShowActivity.this, UpdateIDCardActivity.class);
                            intent.putExtra("approvalStatus",approvalStatus);//修改资料用的字段
                            intent.putExtra("userName",myData.getCnName());//修改资料用的字段
                            intent.putExtra("cardNum",myData.getIdCardAccount());//修改资料用的字段
                            startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
                break;
        }
    }
    /**
     * 选择dialog
     */
    RandomRentIntroDialog randomRentIntroDialog;
    /**
     * Builds a chooser with two options and a cancel. Each option picks its target by the
     * "DriverType" extra: null or "0" counts as one case and any other value as the other.
     * Example: with "1", tv_jz starts DriveCardActivity with the identity-card number and
     * "status", and tv_jz_dz starts NewUpdateDriveCardActivity with the licence number. With "0"
     * or no extra, tv_jz starts UpdateDriveCardActivity with the licence number, and tv_jz_dz
     * starts NewDriveCardActivity with the identity-card number and "status". It reads myData
     * without a check and is only called after the caller's non-null test.
     */
    private void dialogShow(){
        randomRentIntroDialog = new RandomRentIntroDialog(ManualEntryShowActivity.this, R.style.SelectChangeCarDialog, R.layout.dialog_select);
        TextView tv_jz = (TextView) randomRentIntroDialog.findViewById(R.id.tv_jz);
        TextView tv_jz_dz = (TextView) randomRentIntroDialog.findViewById(R.id.tv_jz_dz);
        TextView tv_cancel = (TextView) randomRentIntroDialog.findViewById(R.id.tv_cancel);
        // Only the cancel button dismisses the chooser; the two option listeners start an activity
        // and leave it open.
        randomRentIntroDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomRentIntroDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_jz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check must come first, because equals on a missing extra would throw.
                if(getIntent().getStringExtra("DriverType") !=null&& !getIntent().getStringExtra("DriverType").equals("0")){
                    Intent intent = new Intent(ManualEntryShowActivity.this, DriveCardActivity.class);
                    intent.putExtra("approvalStatus",approvalStatus);//修改资料用的字段
                    intent.putExtra("userName",myData.getCnName());//修改资料用的字段
                    intent.putExtra("cardNum",myData.getIdCardAccount());//修改资料用的字段
                    intent.putExtra("status",getIntent().getStringExtra("status"));//修改资料用的字段
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ManualEntryShowActivity.this, UpdateDriveCardActivity.class);
                    intent.putExtra("approvalStatus",approvalStatus);//修改资料用的字段
                    intent.putExtra("userName",myData.getCnName());//修改资料用的字段
                    intent.putExtra("cardNum",myData.getDriverAccount());//修改资料用的字段
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_jz_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same DriverType test as the first option, but here the cases lead to the other
                // pair of screens.
                if(getIntent().getStringExtra("DriverType") !=null&& !getIntent().getStringExtra("DriverType").equals("0")){
                    Intent intent = new Intent(ManualEntryShowActivity.this, NewUpdateDriveCardActivity.class);
                    intent.putExtra("approvalStatus",approvalStatus);//修改资料用的字段
                    intent.putExtra("userName",myData.getCnName());//修改资料用的字段
                    intent.putExtra("cardNum",myData.getDriverAccount());//修改资料用的字段
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ManualEntryShowActivity.this, NewDriveCardActivity.class);
                    intent.putExtra("approvalStatus",approvalStatus);//修改资料用的字段
                    intent.putExtra("userName",myData.getCnName());//修改资料用的字段
                    intent.putExtra("cardNum",myData.getIdCardAccount());//修改资料用的字段
                    intent.putExtra("status",getIntent().getStringExtra("status"));//修改资料用的字段
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        randomRentIntroDialog.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the pending request from calling back into a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {// 解除订阅
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Identity mode sets its labels and visibility before the request: it shows the identity
     * label, card-type and status rows and hides the licence photo and its prompt. The three text
     * fields are filled only on a "0000" response.
     */
    private void getData() {
        cardImgStatusTv.setText("已上传");
        titleTv.setText("基本信息");
        cardNameTv.setText("真实姓名");
        tv_identity_card.setVisibility(View.VISIBLE);
        driveCardLl.setVisibility(View.GONE);
        driveCardPromptTv.setVisibility(View.GONE);
        cardTypeLl.setVisibility(View.VISIBLE);
        statusLl.setVisibility(View.VISIBLE);
        // A missing stored user_id becomes an empty string, and the request is still sent with it.
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sp.getString("user_id", ""));
        // The network call runs on the io scheduler while every callback runs on the main thread,
        // which lets them touch views directly.
        subscription = ApiManager.getInstence().getDailyService(this).searchUserIdCardInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the no-data frame with the no-network panel, which
                        // carries the reload button, and hides the no-order panel.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        // Only HTTP errors carry a response body, so only they have it logged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        // The toast appears only when the device reports no connection; other
                        // failures show just the panel.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }

                    }

                    @Override
                    public void onNext(UserIdCardBean cardBean) {
                        loadingdialog.dismiss();
                        // Only code "0000" counts as success; any other code shows the same panels
                        // as onError plus the server's message.
                        if ("0000".equals(cardBean.getCode())) {
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                            myData = cardBean;
                            // Identity mode takes the front photo URL, while the driver loader
                            // takes the licence photo.
                            imgUrl = cardBean.getIdCardPhotoFront();
                            // Both branches show the field as given, so an empty value leaves the
                            // view blank.
                            if ("".equals(cardBean.getCnName())) {
                                tvUserName.setText("");
                            } else {
                                tvUserName.setText(cardBean.getCnName());
                            }
                            if ("".equals(cardBean.getIdCardAccount())) {
                                carNumberTv.setText("");
                            } else {
                                carNumberTv.setText(cardBean.getIdCardAccount());
                            }
                            if ("".equals(cardBean.getIdCardDate())) {
                                carOverTimeTv.setText("");
                            } else {
                                carOverTimeTv.setText(cardBean.getIdCardDate());
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(cardBean.getMessage());
                        }
                    }
                });
    }
    /**
     * Mirrors getData for the licence: it shows the photo area and prompt, hides the identity
     * label, card-type and status rows, and calls searchUserDriverCard. On success it fills the
     * number and date from the driver fields instead of the identity ones.
     */
    private void getDriverCardData() {
        titleTv.setText("驾驶证资格认证");
        cardNameTv.setText("证件姓名");
        driveCardLl.setVisibility(View.VISIBLE);
        driveCardPromptTv.setVisibility(View.VISIBLE);
        tv_identity_card.setVisibility(View.GONE);
        cardTypeLl.setVisibility(View.GONE);
        statusLl.setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sp.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).searchUserDriverCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure handling matches getData: the same panel switch, the error-body
                        // log for HTTP errors and the no-connection toast.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(ManualEntryShowActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean empty) {
                        loadingdialog.dismiss();
                        // Success again depends on code "0000"; any other code gives the error
                        // panels and the server message.
                        if ("0000".equals(empty.getCode())) {
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                            myData = empty;
                            imgUrl = empty.getDriverPhoto();
                            // Glide loads the licence photo asynchronously into ivDriveCard, and
                            // is tied to this activity's lifecycle.
                            Glide.with(ManualEntryShowActivity.this).load(empty.getDriverPhoto()).into(ivDriveCard);

                            if ("".equals(empty.getCnName())) {
                                tvUserName.setText("");
                            } else {
                                tvUserName.setText(empty.getCnName());
                            }
                            // The licence number and expiry date go into the same views that
                            // identity mode uses for the card number and date.
                            if ("".equals(empty.getDriverAccount())) {
                                carNumberTv.setText("");
                            } else {
                                carNumberTv.setText(empty.getDriverAccount());
                            }
                            if ("".equals(empty.getDriverDate())) {
                                carOverTimeTv.setText("");
                            } else {
                                carOverTimeTv.setText(empty.getDriverDate());
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(empty.getMessage());
                        }

                    }
                });

    }

    /**
     * POSTING delivers on whatever thread posts the event; the event closes this screen only when
     * its flag is true, and does nothing otherwise.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)//接收
    public void isFinishActivity(EventFinishActivityInfo info) {
        if (info.getFinish()) {
            finish();
        }
    }
}
