/*
 * Lets a user photograph a driving licence, send the photo to a remote recognition service, review
 * the recognised name, licence number and expiry, and upload them to the server. On creation it
 * requests an OCR access token, loads any licence already on file into the fields, and then locks
 * or unlocks editing from the "approvalStatus" intent extra. Tapping the image opens the camera
 * activity, which writes a file; onActivityResult decodes it, verify() posts it as base64 JSON,
 * and verifyInit() copies the recognised values into both the views and the member strings.
 * toNext() re-reads the views, checks them against the identity-card name and number passed in the
 * intent, and postPersonMessage() uploads. The single subscription field is reassigned by every
 * request, so onDestroy cancels only the most recent one.
 */
package com.zentetec.mapleleaftrip.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.NewCameraActivity;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.event.IdDriveInfo;
import com.zentetec.mapleleaftrip.model.DrivingLicenceDzBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.Base64Util;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewDriveCardActivity extends BaseActivity {

    private static final String TAG = "DriveCardActivity";
    /**
     * Result code passed to setResult after a successful upload, so the screen that started this
     * one can tell an upload happened.
     */
    public static final int UPLOAD_SUCCESS = 1000;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_name)
    EditText name;
    @BindView(R.id.tv_cardnum)
    EditText cardNum;
    @BindView(R.id.tv_expirydate)
    TextView expiryDate;
    @BindView(R.id.iv_drive_card)
    ImageView driveCardImg;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_magnify_close)
    ImageView ivMagnifyClose;
    @BindView(R.id.ll_magnify)
    LinearLayout llMagnify;
    @BindView(R.id.ll_magnify_2)
    LinearLayout llMagnify2;
    @BindView(R.id.iv_drivecard_take)
    LinearLayout ivDrivecardTake;

    // 识别驾照正面
    private static final int REQUEST_CODE_DRIVING_LICENSE = 0x79;

    /**
     * Set only by the success callback in initAccessToken and never cleared; checkTokenStatus
     * reads it to block the camera until a token exists.
     */
    private boolean hasGotToken = false;

    /**
     * Working values for the submission. toNext overwrites name, number and expiry from the views,
     * while nationality, drivingType and FirstDriverTime are filled only by verifyInit.
     */
    private String driveCardName = "";
    private String cardNumber = "";
    private String overtime = "";
    private String nationality = "";
    private String drivingType = "";
    // 用户驾照的base64编码
    private String driveCardBase64 = "";
    private String FirstDriverTime = "";

    /**
     * A fresh path is built for each capture under the app's internal files directory, named as
     * the current millis followed by "pic.jpg", and read back in onActivityResult.
     */
    private String outputFilePath;

    /**
     * The captured photo, decoded from outputFilePath; it is both shown in driveCardImg and
     * re-encoded to base64 for recognition and upload.
     */
    Bitmap bitmap1;

    private android.app.AlertDialog.Builder alertDialog;
    /**
     * loadingdialog, labelled as recognising, covers recognition and upload; loadingdialog2 covers
     * the initial load of stored licence data.
     */
    private Loadingdialog loadingdialog;
    private Loadingdialog loadingdialog2;


    // 获取审核状态
    private int approvalStatus;

    private Subscription subscription;


    private String hwResult = null;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void toNext(View view) {
        // All three values are read from the views again, so manual edits take effect. Each empty
        // check below returns silently without a message.
        driveCardName = name.getText().toString().trim()+"";
        cardNumber = cardNum.getText()+"";
        overtime = expiryDate.getText()+"";

        if (driveCardName == null || "".equals(driveCardName)) {
            return;
        }
        if (cardNumber == null || "".equals(cardNumber)) {
            return;
        }
        if (overtime == null || "".equals(overtime)) {
            return;
        }
        if (driveCardBase64 == null || "".equals(driveCardBase64)) {
            return;
        }

        // The trimmed typed name must match the "userName" extra exactly; if that extra is
        // missing, equals(null) is false and the mismatch toast is always shown.
        if (!driveCardName.equals(getIntent().getStringExtra("userName"))) {
            ToastUtil.showToast("身份证与驾驶证姓名不匹配");
            return;
        }

        // isLegalId shows its own toast when it fails. The equality test that follows is
        // case-sensitive, while isLegalId upper-cases, so an ID ending in lowercase x passes the
        // format check but matches only an extra with the same lowercase x.
        if (isLegalId(cardNumber)) {
            if (cardNumber.equals(getIntent().getStringExtra("cardNum"))) {
                postPersonMessage();
            } else {
                ToastUtil.showToast("身份证与驾驶证证件号不匹配");
            }
        }

    }


    public boolean isLegalId(String id) {
        // Accepts either 15 digits or 17 digits followed by a digit or X. The input is upper-cased
        // first, so "11010519491231002x" becomes "...002X" and matches; on failure it shows a
        // toast and returns false.
        String reg = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        if (id.toUpperCase().matches(reg)) {
            return true;
        }
        ToastUtil.showToast("输入的证件号不合法");
        return false;
    }

    @OnClick({R.id.iv_drive_card, R.id.iv_drivecard_take})
    public void takeDriveCard(View view) {
        // The camera is reachable only after the OCR token callback has succeeded.
        if (!checkTokenStatus()) {
            return;
        }

        RxPermissions permissions = RxPermissions.getInstance(this);
        // The permission request emits a single Boolean. Only when it is granted is a new output
        // path built and the camera started with the request code that onActivityResult checks.
        Subscription subscribe = permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    Log.i("permissions", "获取成功");
                    outputFilePath = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "pic.jpg";

                    Intent intent = new Intent(NewDriveCardActivity.this, NewCameraActivity.class);
                    intent.putExtra("outputFilePath",
                            outputFilePath);
                    intent.putExtra("contentType",
                            "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
                } else {
                    Log.i("permissions", "获取失败");
                    ToastUtil.showToast("获取权限失败");
                }
            }
        });

    }

    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view) {
        // The picker is rebuilt on every tap and opened at beginTime, the earliest selectable
        // moment.
        initEndTimerPicker();
        mTimerPickerEnd.show(beginTime);
    }

    private String beginTime;
    private String endTime;
    private CustomDatePickerT mTimerPickerEnd;

    private void initEndTimerPicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The bounds are computed once, from today plus 90 days to today plus 18250 days (about 50
        // years), in "yyyy-MM-dd HH:mm" format. Later taps reuse the same strings because both are
        // then non-empty.
        if (beginTime == null || "".equals(beginTime) || endTime == null || "".equals(endTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 90);
            beginTime = format.format(calendar.getTime());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.DATE, 18250);
            endTime = format.format(calendar2.getTime());
        }

        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is formatted through DateFormatUtils.long2Str with its flag
                // set to false. onCq writes the same "长期" text that verifyInit normalises to for
                // open-ended licences.
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onCq() {
                expiryDate.setText("长期");
            }
        }, beginTime, endTime);
        // Dialog settings: it can be cancelled, precise time is hidden, the wheels loop, and it
        // opens with animation.
        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_card);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Registration is required both for the sticky IdDriveInfo delivery and for finish events;
        // it is undone in onDestroy.
        EventBus.getDefault().register(this);

        // Placeholder image shown until a capture is recognised or stored data replaces it.
        driveCardImg.setImageResource(R.drawable.ic_driving_licence_dz);
        // 获取用户的审核状态
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);

        // Asynchronous; until it succeeds, checkTokenStatus refuses to open the camera.
        initAccessToken();
        alertDialog = new android.app.AlertDialog.Builder(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog, "正在识别");
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog);
        try {
            name.setText(getIntent().getStringExtra("userName"));
        } catch (Exception e) {
            name.setText("");
        }

        // Limits typed input to 10 characters for the name and 18 for the number, the longest form
        // isLegalId accepts. isApprovalStatus later replaces these filter arrays through isEdit.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});

        // 请求用户的驾照信息
        getDriverCardData();


    }


    /**
     * 多个判断是否是审核过的状态
     */
    public void isApprovalStatus() {
        // With approvalStatus 0 the image and date field stop reacting to taps, both text fields
        // lose focusability and swallow edits, and Next is hidden, so nothing can be submitted.
        if (approvalStatus == 0) {
            driveCardImg.setClickable(false);
            expiryDate.setClickable(false);
            isEdit(false, cardNum);
            isEdit(false, name);

            btnNext.setVisibility(View.GONE);
        } else {
            driveCardImg.setClickable(true);
            expiryDate.setClickable(true);
            isEdit(true, cardNum);
            isEdit(true, name);

        }

    }

    /**
     * 设置能否编辑
     */
    private void isEdit(boolean case_, EditText edit) {
        // setFilters replaces the whole filter array. In editable mode the filter returns null,
        // which keeps every change as typed.
        if (case_) {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            InputFilter inputFilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                    return null;
                }
            };
            edit.setFilters(new InputFilter[]{inputFilter});
        } else {

            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            InputFilter inputfilter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                    // In locked mode, an insertion returns "" so nothing is added. A deletion has
                    // an empty source, so the replaced span of existing text is returned, which
                    // puts it back; for example, backspacing over "A" re-inserts "A".
                    if (source.length() < 1)
                        return spanned.subSequence(i2, i3);
                    return "";
                }
            };
            edit.setFilters(new InputFilter[]{inputfilter});
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(IdDriveInfo idDriveInfo) {
        // Sticky events are delivered on registration even if they were posted earlier. The event
        // is stored and then removed from the bus, so later subscribers do not receive it again.
        this.idDriveInfo = idDriveInfo;
        IdDriveInfo stickyEvent = EventBus.getDefault().getStickyEvent(IdDriveInfo.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    IdDriveInfo idDriveInfo;

    /**
     * Restores the form from the stored record after a recognition is rejected. It does nothing
     * until getDriverCardData has stored a record.
     */
    private void isFailure() {
        if (dataBean == null) {
            return;
        }
        // When the stored record has no photo, the base64, name and image are reset to the blank
        // state, and the number and date fields come from the stored values or are emptied.
        if (dataBean.getDriverPhoto() == null || dataBean.getDriverPhoto().equals("")) {

            if (dataBean.getDriverPhoto() == null || dataBean.getDriverPhoto().equals("")) {
                driveCardBase64 = "";
                driveCardName = "";
                name.setText("");
                driveCardImg.setImageResource(R.drawable.ic_driving_licence_dz);
            } else {
                name.setText(dataBean.getCnName());
                driveCardName = dataBean.getCnName();
            }

            if ("".equals(dataBean.getDriverAccount())) {
                cardNum.setText("");
                cardNumber = "";
            } else {
                cardNum.setText(dataBean.getDriverAccount());
                cardNumber = dataBean.getDriverAccount();
            }

            if ("".equals(dataBean.getDriverDate())) {
                expiryDate.setText("");
                overtime = "";
            } else {
                expiryDate.setText(dataBean.getDriverDate());
                overtime = dataBean.getDriverDate();
            }
            noCompile();


        } else {

            // When a photo is stored, only the text fields are re-filled. driveCardBase64 was
            // already cleared in onActivityResult, so Next stays blocked until a new recognition
            // succeeds.
            compile();
            driveCardImg.setVisibility(View.VISIBLE);
            if ("".equals(dataBean.getCnName())) {
                name.setText("");
            } else {
                name.setText(dataBean.getCnName());
                driveCardName = dataBean.getCnName();
            }

            if ("".equals(dataBean.getDriverAccount())) {
                cardNum.setText("");
            } else {
                cardNum.setText(dataBean.getDriverAccount());
                cardNumber = dataBean.getDriverAccount();
            }

            if ("".equals(dataBean.getDriverDate())) {
                expiryDate.setText("");
            } else {
                expiryDate.setText(dataBean.getDriverDate());
                overtime = dataBean.getDriverDate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 驾驶证
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == Activity.RESULT_OK) {
            bitmap1 = BitmapFactory.decodeFile(outputFilePath);
            // Cleared before recognising, so a failed recognition cannot leave an earlier image
            // ready for submission.
            driveCardBase64 = "";
            verify();

        }


    }


    /**
     * 驾驶证识别
     */
    private void verify() {
        loadingdialog.show();
        // Builds the JSON body {"configure":{"template_list":[id]},"image":base64 of bitmap1} and
        // posts it through getDailyServicemAli. The network work runs on the io scheduler, and the
        // callbacks run on the main thread.
        Map map = new HashMap();
        Map map2 = new HashMap();
        List list = new ArrayList();
        list.add("d2dfb1d2-c0d7-4a19-8ffa-db2d339019571631596769");
        map2.put("template_list", list);
        map.put("configure", map2);
        map.put("image", Base64Util.bitmapToBase64(bitmap1) + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServicemAli(this)
                .drivingLicenceDz(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DrivingLicenceDzBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an HTTP error the server's error body is logged. Every error
                        // dismisses the dialog and asks the user to retry.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        ToastUtil.showToast("识别失败请重试");
                    }

                    @Override
                    public void onNext(DrivingLicenceDzBean masterInfoBean) {
                        loadingdialog.dismiss();

                        // A response without items or a name counts as failure. Unlike
                        // verifyInit's rejection, it does not call status(), so the form keeps its
                        // current contents.
                        if (masterInfoBean.getItems() == null || masterInfoBean.getItems().getName() == null) {
                            ToastUtil.showToast("识别失败请重试");
                            return;
                        } else {
                            verifyInit(masterInfoBean);
                        }
                    }
                });
    }

    private void verifyInit(DrivingLicenceDzBean data) {
        // Copies every recognised field. Only name, number and expiry are null-checked;
        // nationality, drivingType and FirstDriverTime are kept as returned.
        driveCardName = data.getItems().getName();
        cardNumber = data.getItems().getIdnumber();
        overtime = data.getItems().getYouxiaoqi();
        nationality = data.getItems().getNational();
        drivingType = data.getItems().getCarType();

        FirstDriverTime = data.getItems().getFirstTime();


        if (driveCardName == null) {
            driveCardName = "";
        }
        if (cardNumber == null) {
            cardNumber = "";
        }
        // A licence without a recognised name or number is rejected, and status() restores the
        // form from the stored record.
        if (driveCardName.equals("") || cardNumber.equals("")) {
            ToastUtil.showToast("请上传有效的驾驶证");
            status();
            return;
        }
        if (overtime == null) {
            overtime = "";
        }

        // Any expiry text containing "长期", for example a range whose end is "长期", is collapsed to
        // exactly "长期".
        if (overtime.contains("长期")) {
            overtime = "长期";
        }

        name.setText(driveCardName);
        cardNum.setText(cardNumber);

        expiryDate.setText(overtime);
        driveCardImg.setImageBitmap(bitmap1);
        driveCardImg.setVisibility(View.VISIBLE);
        // Set last, and only here, which is what allows toNext to proceed.
        driveCardBase64 = Base64Util.bitmapToBase64(bitmap1);

    }

    private void alertText(final String title, final String message) {
        // Posted to the UI thread so callers on any thread can use it. The single Builder is
        // reused, so each call overwrites the previous title and message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the OCR camera's native resources.
        CameraNativeHelper.release();
        super.onDestroy();

        // Only the latest request can be cancelled here, because each request reassigns this
        // field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (loadingdialog2 != null && loadingdialog2.isShowing()) {
            loadingdialog2.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }


    private void initAccessToken() {
        // On success only the flag is set and the token value itself is unused. An error is just
        // logged, so the camera stays blocked for this activity instance.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {

                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("licence方式获取token失败:", error.getMessage());
            }
        }, getApplicationContext());
    }

    private boolean checkTokenStatus() {
        // Shows a toast when the token is not ready, then returns the flag unchanged.
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }


    private void infoPopText(final String result) {
        alertText("", result);
    }


    /**
     * 上传驾驶证信息
     */
    private void postPersonMessage() {
        loadingdialog.show();

        String dateText;
        try {
            // Normalises the expiry to slash form. Text containing "-" has every dash replaced by
            // "/"; otherwise it is parsed as yyyyMMdd, so an 8-digit value becomes yyyy/MM/dd. If
            // parsing throws, the raw text is sent.
            if (overtime.indexOf("-") >= 0) {
                dateText = overtime.replaceAll("-", "/");
            } else {
                Date date = DateFormatUtils.parseServerTime(overtime, "yyyyMMdd");
                dateText = new SimpleDateFormat("yyyy/MM/dd").format(date);
            }
        } catch (Exception e) {
            dateText = overtime;
        }
        // Splits a range written as "start至end". The parameter below sends the end part when there
        // are two parts, otherwise the whole text, so "长期" is sent unchanged.
        String[] time = dateText.split("至");


        SharedPreferences sharedPreferences = this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> params = new HashMap<String, String>();
        // The user id comes from the "login_pref" preferences and is empty if nothing is stored.
        params.put("uid", sharedPreferences.getString("user_id", "") + "");
        params.put("driverId", cardNumber + "");

        // 用户驾照的base64编码
        params.put("driverPic", driveCardBase64 + "");

        // 有效期：区间取结束日期，单个日期直接使用
        params.put("driverDate", (time.length > 1 ? time[1] : time[0]) + "");
        params.put("drivingType", drivingType + "");
        params.put("driverName", driveCardName + "");
        params.put("nationality", nationality + "");

        // 授权渠道
        params.put("authChannel", "2");
        params.put("FirstDriverTime", FirstDriverTime);
        params.put("driverType", "1");


        subscription = ApiManager.getInstence().getDailyService(NewDriveCardActivity.this)
                .updateDriverMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HTTP error body is logged. A toast appears only when the network is
                        // unavailable, so other failures end with the dialog dismissed and no
                        // message.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }

                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // "0000" means success. Confirming the dialog posts a finish event with
                        // finish=true, which isFinishActivity in every registered subscriber, this
                        // one included, handles by finishing; the code then sets UPLOAD_SUCCESS
                        // and finishes.
                        if ("0000".equals(freeModel.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(NewDriveCardActivity.this, "证件上传成功", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    EventBus.getDefault().post(new EventFinishActivityInfo(true, "DriveCardActivity"));
                                    setResult(UPLOAD_SUCCESS);
                                    finish();

                                }
                            });
                        } else {
                            // Any other code shows the server's message, and the dialog button
                            // does nothing further.
                            DialogUtil.showOneBtnNoTitleDialog(NewDriveCardActivity.this, freeModel.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        }
                    }
                });
    }


    /**
     * Counts rejected recognitions; status() increments it after restoring the form.
     */
    int statusCount = 0;

    private void status() {
        // Restores the form first, then returns early when the intent's "status" extra is
        // non-zero.
        isFailure();
        statusCount++;
        if(getIntent().getIntExtra("status", 0) != 0){
            return;
        }
        if (statusCount >= 2) {
            Message messages = new Message();
            messages.what = 0x01;

        }
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo eventFinishActivityInfo) {
        // Runs on the posting thread and finishes for any event whose flag is true, whatever tag
        // it carries.
        if (eventFinishActivityInfo.getFinish()) {
            finish();
        }
    }

    /**
     * The last record returned with code "0000". It is null before that, and isFailure returns
     * early while it is null.
     */
    UserIdCardBean dataBean;

    // 请求用户的驾照信息
    private void getDriverCardData() {

        // Shows loadingdialog2 and queries the stored licence by the user id from "login_pref".
        loadingdialog2.show();
        SharedPreferences sharedPreferences = this.getSharedPreferences("login_pref", Context.MODE_PRIVATE);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", sharedPreferences.getString("user_id", ""));

        subscription = ApiManager.getInstence().getDailyService(NewDriveCardActivity.this)
                .searchUserDriverCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The lock state is applied even when the query fails, so a zero
                        // approvalStatus still makes the form read-only.
                        isApprovalStatus();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog2.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean userIdCardBean) {
                        loadingdialog2.dismiss();

                        if ("0000".equals(userIdCardBean.getCode())) {

                            dataBean = userIdCardBean;
                            // The name is filled only when a photo is stored. Number and expiry
                            // are filled on their own rules, and their member strings are updated
                            // only when the values are non-empty.
                            if (dataBean.getDriverPhoto() == null || dataBean.getDriverPhoto().equals("")) {

                                name.setText("");

                            } else {
                                name.setText(dataBean.getCnName());
                                driveCardName = dataBean.getCnName();
                            }

                            if ("".equals(dataBean.getDriverAccount())) {
                                cardNum.setText("");

                            } else {
                                cardNum.setText(dataBean.getDriverAccount());
                                cardNumber = dataBean.getDriverAccount();

                            }

                            if ("".equals(dataBean.getDriverDate())) {
                                expiryDate.setText("");
                            } else {
                                expiryDate.setText(dataBean.getDriverDate());
                                overtime = dataBean.getDriverDate();
                            }
                        } else {
                            // A code other than "0000" shows the server's message; the lock state
                            // is applied in both cases.
                            ToastUtil.showToast(userIdCardBean.getMessage());
                        }
                        isApprovalStatus();

                    }
                });
    }

    @OnClick({R.id.iv_magnify_close, R.id.ll_magnify})
    public void onViewClicked(View view) {
        // Tapping ll_magnify shows the enlarged panel, and the close icon hides it again.
        switch (view.getId()) {
            case R.id.ll_magnify:
                llMagnify2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_magnify_close:
                llMagnify2.setVisibility(View.GONE);
                break;
        }
    }

    private void compile() {
    }

    private void noCompile() {
    }
}
