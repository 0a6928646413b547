/*
 * Collects a user's ID card details (name, number, expiry date and photos of both sides) and
 * submits them to the server. On creation it starts OCR token setup and loads any saved card
 * record through getData. It then uses isApprovalStatus to lock or unlock the form according to
 * the approvalStatus extra. Tapping a card placeholder opens the SDK camera; onActivityResult
 * decodes the saved file and tokenOcrService sends it for recognition. A successful scan fills the
 * fields and base64 photo values, while a failed one goes through status and isFailure to restore
 * the saved record. next validates the shared fields, and postPersonMessage uploads them and
 * closes the screen after the success dialog.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.event.IdDriveInfo;
import com.zentetec.mapleleaftrip.idcard.ManualEntryCertificateActivity;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.ocr.HWOcrClientToken;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.Base64Util;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 证件信息
 * <p>
 * 证件不在身边？您也可以手动输入证件信息
 */
public class IDCardActivity extends BaseActivity {
    private static final String TAG = "IDCardActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_name)
    EditText name;
    @BindView(R.id.tv_cardnum)
    EditText cardNum;
    @BindView(R.id.tv_expirydate)
    TextView expiryDate;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_idcard_front)
    LinearLayout ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    LinearLayout ivIdcardBack;
    @BindView(R.id.iv_idcard_front_img)
    ImageView idCardFront;
    @BindView(R.id.iv_idcard_back_img)
    ImageView idCardBack;
    /**
     * Rebuilt by initEndTimerPicker on every tap of the expiry field, so each tap gets a fresh
     * picker over the stored range.
     */
    private CustomDatePickerT mTimerPickerEnd;

    /**
     * Opens the picker positioned at beginTime. initEndTimerPicker must run first, because on the
     * first tap it both fills beginTime and creates mTimerPickerEnd.
     */
    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view) {
        initEndTimerPicker();
        mTimerPickerEnd.show(beginTime);
    }

    /**
     * Selectable range for the expiry picker, kept as yyyy-MM-dd HH:mm text. Both are null until
     * the first tap and are then reused on later taps.
     */
    private String beginTime, endTime;

    /**
     * Computes the range only when either bound is missing. It then creates a picker whose
     * callbacks write straight into the expiry TextView, the same text that next later reads.
     */
    private void initEndTimerPicker() {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The range starts 30 days from today and ends 18250 days (50 × 365) from today. For
        // example, an expiry only 10 days away cannot be picked.
        if (beginTime == null || "".equals(beginTime) || endTime == null || "".equals(endTime)) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DATE, 30);
            beginTime = sdf2.format(calendar1.getTime());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.add(Calendar.DATE, 18250);
            endTime = sdf2.format(calendar2.getTime());
        }
        // onTimeSelected writes the date formatted by DateFormatUtils, and onCq writes the fixed
        // long-term text. Either value later goes through the date conversion in
        // postPersonMessage.
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onCq() {
                expiryDate.setText("长期");
            }

        }, beginTime, endTime);
        // With setCancelable(true), the dialog can be dismissed without changing the expiry field.
        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    /**
     * Front-side capture is blocked until the OCR token callback has succeeded. checkTokenStatus
     * shows the toast itself, so this method only returns.
     */
    @OnClick(R.id.iv_idcard_front)
    public void checkIdCardFront(View view) {
        // 身份证正面拍照
        if (!checkTokenStatus()) {
            return;
        }
        // A timestamped name gives each capture its own file in the app's internal files
        // directory. The path is kept in a field because onActivityResult needs it to decode the
        // photo the camera wrote there.
        outputFilePathFront = getFilesDir().getAbsolutePath() + File.separator +
                System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath", outputFilePathFront);
        intent.putExtra("contentType", "IDCardFront");
        // Both sides use REQUEST_CODE_CAMERA. The camera hands back the contentType extra, and
        // onActivityResult uses it to tell the front from the back.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnClick(R.id.iv_idcard_back)
    public void checkIdCardBack(View view) {
        // 身份证反面拍照
        if (!checkTokenStatus()) {
            return;
        }
        // Same flow as the front side. A separate path field means a back capture never overwrites
        // the front photo file.
        outputFilePathBack = getFilesDir().getAbsolutePath() + File.separator +
                System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath", outputFilePathBack);
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Values that postPersonMessage sends. They are filled by getData from the saved record, by
     * OCR results, or by next from the text fields. The two base64 fields hold either an encoded
     * captured photo or the saved photo value returned by the server.
     */
    private String idCardName = "";
    private String idCardNumber = "";
    private String idExpiryDate = "";
    private String idFrontBase64 = "";
    private String idBackBase64 = "";

    @OnClick(R.id.btn_next)
    public void next(View v) {
        // The text fields are read fresh on each tap, overriding values set earlier by OCR or
        // getData. Only the name is trimmed.
        idCardName = name.getText().toString().trim() + "";
        idCardNumber = cardNum.getText() + "";
        idExpiryDate = expiryDate.getText() + "";
        // A missing field or photo ends the tap with no message. Only a badly formed number gives
        // feedback, through isLegalId.
        if (idCardName == null || "".equals(idCardName)) {
            return;
        }
        if (idCardNumber == null || "".equals(idCardNumber)) {
            return;
        }
        if (idExpiryDate == null || "".equals(idExpiryDate)) {
            return;
        }
        if (idFrontBase64 == null || "".equals(idFrontBase64)) {
            return;
        }
        if (idBackBase64 == null || "".equals(idBackBase64)) {
            return;
        }
        if (!isLegalId(idCardNumber)) {
            return;
        }
        // Exceptions thrown while building or starting the request are only printed, leaving the
        // screen as it was.
        try {
            postPersonMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows loadingdialog and builds the form map, then starts the update request. The new
     * Subscription replaces the one getData stored, so onDestroy can cancel only this latest
     * request.
     */
    private void postPersonMessage() {
        loadingdialog.show();
        // 有效期
        String idExpiryDate1 = "";
        try {
            // Normalises the expiry to yyyy/MM/dd. For example, '2030-01-15' becomes '2030/01/15'
            // by replacing the dashes. '20300115' is parsed with yyyyMMdd and reformatted to
            // '2030/01/15'. Text where parsing or formatting throws, such as the long-term label,
            // is sent as typed.
            if (idExpiryDate.indexOf("-") >= 0) {
                idExpiryDate1 = idExpiryDate.replaceAll("-", "/");
            } else {
                Date date = DateFormatUtils.parseServerTime(idExpiryDate, "yyyyMMdd");
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
                idExpiryDate1 = sf.format(date);
            }
        } catch (Exception e) {
            idExpiryDate1 = idExpiryDate;
        }
        // user_id comes from the same login_pref store that getData reads. With no stored id, an
        // empty uid is sent.
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", "" + preferences.getString("user_id", ""));
        map.put("idcard", "" + idCardNumber);
        map.put("idFrontBase64", "" + idFrontBase64);
        map.put("idBackBase64", "" + idBackBase64);
        // gender, birthday, ethnic and address are only assigned by a successful front-side
        // recognition in tokenOcrService.
        map.put("sexes", "" + gender);
        map.put("birthday", "" + birthday);
        map.put("nation", "" + ethnic);
        map.put("homeAddress", "" + address);
        map.put("cardName", "" + idCardName);
        map.put("IdCardDate", "" + idExpiryDate1);
        map.put("authChannel", "2");
        // The request runs on the io scheduler and delivers its callbacks on the main thread, so
        // those callbacks can update views directly.
        subscription = ApiManager.getInstence().getDailyService(this)
                .updateIdMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors the error body is only logged. The user sees a message
                        // only when the device has no network.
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
                    public void onNext(FreeModel baseModel) {
                        loadingdialog.dismiss();
                        // '0000' is the success code. Any other code shows the server's message
                        // and leaves the form unchanged, so the user can correct it and tap next
                        // again.
                        if ("0000".equals(baseModel.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(IDCardActivity.this, "证件上传成功", "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The finish event reaches every registered
                                            // EventFinishActivityInfo subscriber, including this
                                            // screen's isFinishActivity. setResult(1000) uses the
                                            // same value as UPLOAD_SUCCESS.
                                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "IDCardActivity"));
                                            setResult(1000);
                                            finish();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(baseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 判断是否是身份证
     *
     * @param idCard
     * @return true是正确的身份证号码；false错误的身份号码。
     */
    public boolean isLegalId(String idCard) {
        // Accepts either 15 digits, or 17 digits followed by a digit or X. The input is uppercased
        // first, so '11010519491231002x' passes. Only the format is checked, not the check digit.
        String idNumReg = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        String idNum = idCard.toUpperCase();
        if (!idNum.matches(idNumReg)) {
            ToastUtil.showToast("输入的证件号不合法");
            return false;
        }
        return true;
    }

    /**
     * Extra card details taken from the front-side recognition result. postPersonMessage sends
     * them without further checks.
     */
    private String birthday;
    private String ethnic;
    private String address;
    private String gender;

    /**
     * Read from the approvalStatus extra, defaulting to 0. A value of 0 makes isApprovalStatus
     * lock the form, and onViewClicked forwards the value to the manual entry screen.
     */
    private int approvalStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Token setup is asynchronous. Both camera buttons stay blocked until its success callback
        // sets hasGotToken.
        initAccessToken();// 身份证识别初始化
        alertDialog = new AlertDialog.Builder(this);
        // Registered here and unregistered in onDestroy, so a finish event posted anywhere can
        // close this screen while it is alive.
        EventBus.getDefault().register(this);
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);
        // Must run after ButterKnife.bind, because it sets text and visibility on the bound manual
        // entry button.
        manualEntry();
        name.setText(getIntent().getStringExtra("userName"));
        // Caps the name at 10 characters and the number at 18, the longest form isLegalId accepts.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setText(getIntent().getStringExtra("cardNum"));
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // loadingdialog covers server requests; loadingdialog2, with its recognising text, covers
        // OCR calls.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog, "正在识别");
        // Shown before getData and dismissed by whichever of getData's callbacks runs.
        loadingdialog.show();
        getData();

    }

    /**
     * Called from both getData callbacks, after any saved record has been applied. With
     * approvalStatus 0, the photo areas and expiry field stop responding to clicks, the text
     * fields lose focusability and the next button is hidden. Any other value re-enables them.
     */
    public void isApprovalStatus() {
        if (approvalStatus == 0) {
            ivIdcardFront.setClickable(false);
            idCardFront.setClickable(false);
            ivIdcardBack.setClickable(false);
            idCardBack.setClickable(false);
            expiryDate.setClickable(false);
            isEdit(false, cardNum);
            isEdit(false, name);
            btnNext.setVisibility(View.GONE);
        } else {
            ivIdcardFront.setClickable(true);
            idCardFront.setClickable(true);
            ivIdcardBack.setClickable(true);
            idCardBack.setClickable(true);
            expiryDate.setClickable(true);
            isEdit(true, cardNum);
            isEdit(true, name);
        }
    }

    /**
     * @param isCheck
     * @param input
     * @Description: 是否可编辑
     */

    private void isEdit(boolean isCheck, EditText input) {
        // Changing both focus flags stops the field from taking focus or opening the keyboard,
        // while its text stays visible.
        if (isCheck) {
            input.setFocusable(true);
            input.setFocusableInTouchMode(true);
        } else {
            input.setFocusable(false);
            input.setFocusableInTouchMode(false);
        }
    }

    //关闭页面接收者
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo eventFinishActivityInfo) {
        if (eventFinishActivityInfo.getFinish()) {
            finish();
        }
    }

    /**
     * Re-encodes the bitmap as PNG bytes, which ignores the quality value 100, then lets Glide
     * load those bytes into the given view.
     */
    public void setImage(ImageView imageView, Bitmap bitmap) {
        // 将Bitmap转换成指定格式的字节数组
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        Glide.with(this).load(byteArray).into(imageView);
    }

    //监听数据接收者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(IdDriveInfo idDriveInfo) {

    }

    /**
     * Releases the camera helper's native resources and the EventBus registration. It then cancels
     * the last stored request so its callbacks stop updating this screen, and dismisses the
     * loading dialog if it is still showing.
     */
    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    // 这里是身份证识别部分代码
    private static final int REQUEST_CODE_CAMERA = 102;
    // 记住token是否获取成功
    private boolean hasGotToken = false;

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // Only success sets hasGotToken. On error the flag stays false, and every camera tap shows
        // the token toast instead of opening the camera.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("licence方式获取token失败:", error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 检查token是否获取成功
     */
    private boolean checkTokenStatus() {
        // Gate for both camera buttons. It reports whether the token callback has succeeded and
        // shows a toast when it has not.
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }


    /**
     * 身份证照片路径
     */
    private String outputFilePathFront; // 身份证正面照路径
    private String outputFilePathBack; // 身份证反面面照路径
    /**
     * Result code that onActivityResult, for request code 1000, treats as a reason to close this
     * screen.
     */
    private static final int UPLOAD_SUCCESS = 1000;
    private AlertDialog.Builder alertDialog; // 弹框
    private Loadingdialog loadingdialog;  // 等待提示框
    private Loadingdialog loadingdialog2;  // 等待提示框
    private Subscription subscription;
    /**
     * Decoded captures kept between onActivityResult and the OCR callback. The callback encodes
     * them to base64 and displays them only after a successful recognition.
     */
    Bitmap frontBitmap;
    Bitmap backBitmap;
    //记录证件图片是身份证正面还是背面
    String contentType = "";

    /**
     * 展示弹框
     */
    private void alertText(final String title, final String message) {
        // Posts to the UI thread so it can be called from background callbacks, and shows nothing
        // once the activity is finishing or destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing()) {
                    alertDialog.setTitle(title)
                            .setMessage(message)
                            .setPositiveButton("确定", null)
                            .show();

                }

            }
        });
    }

    /**
     * Rolls back the side named by contentType after a failed recognition. Without a record from
     * getData, it restores the placeholder image and clears that side's photo value, so next
     * refuses to submit. If the saved record has no photo for that side, it shows the placeholder
     * and resets the text fields from the record; otherwise it reloads the saved photo and text.
     */
    private void isFailure() {
        if (dataBean == null) {
            if ("IDCardFront".equals(contentType)) {
                idCardFront.setImageResource(R.drawable.image_idcard_zm);
                idFrontBase64 = "";
            } else if ("IDCardBack".equals(contentType)) {
                idCardBack.setImageResource(R.drawable.image_idcard_fm);
                idBackBase64 = "";
            }
            return;
        }
        if ("IDCardFront".equals(contentType)) {
            if (dataBean.getIdCardPhotoFront() == null || dataBean.getIdCardPhotoFront().equals("")) {
                if (dataBean.getIdCardPhotoFront() == null || dataBean.getIdCardPhotoFront().equals("")) {
                    idCardFront.setImageResource(R.drawable.image_idcard_zm);
                    idFrontBase64 = "";
                } else {
                    idFrontBase64 = dataBean.getIdCardPhotoFront();
                    Glide.with(IDCardActivity.this).load(dataBean.getIdCardPhotoFront()).into(idCardFront);
                }
                if ("".equals(dataBean.getCnName())) {
                    name.setText("");
                    idCardName = "";
                } else {
                    name.setText(dataBean.getCnName());
                    idCardName = dataBean.getCnName();
                }
                if ("".equals(dataBean.getIdCardAccount())) {
                    cardNum.setText("");
                    idCardNumber = "";
                } else {
                    cardNum.setText(dataBean.getIdCardAccount());
                    idCardNumber = dataBean.getIdCardAccount();

                }

                noCompile();
            } else {
                compile();
                Glide.with(IDCardActivity.this).load(dataBean.getIdCardPhotoFront()).into(idCardFront);
                idFrontBase64 = dataBean.getIdCardPhotoFront();
                if ("".equals(dataBean.getCnName())) {
                    name.setText("");
                } else {
                    name.setText(dataBean.getCnName());
                    idCardName = dataBean.getCnName();
                }
                if ("".equals(dataBean.getIdCardAccount())) {
                    cardNum.setText("");
                } else {
                    cardNum.setText(dataBean.getIdCardAccount());
                    idCardNumber = dataBean.getIdCardAccount();

                }
            }

        } else if ("IDCardBack".equals(contentType)) {
            backBitmap = BitmapFactory.decodeFile(outputFilePathBack);
            if (dataBean.getIdCardPhotoBack() == null || dataBean.getIdCardPhotoBack().equals("")) {
                if (dataBean.getIdCardPhotoBack() == null || dataBean.getIdCardPhotoBack().equals("")) {
                    idCardBack.setImageResource(R.drawable.image_idcard_fm);
                    idBackBase64 = "";
                } else {
                    idBackBase64 = dataBean.getIdCardPhotoBack();
                    Glide.with(IDCardActivity.this).load(dataBean.getIdCardPhotoBack()).into(idCardBack);
                }
                if ("".equals(dataBean.getIdCardDate())) {
                    expiryDate.setText("");
                    idExpiryDate = "";
                } else {
                    expiryDate.setText(dataBean.getIdCardDate());
                    idExpiryDate = dataBean.getIdCardDate();
                }

                noCompileTime();
            } else {
                compileTime();
                Glide.with(IDCardActivity.this).load(dataBean.getIdCardPhotoBack()).into(idCardBack);
                idBackBase64 = dataBean.getIdCardPhotoBack();
                if ("".equals(dataBean.getIdCardDate())) {
                    expiryDate.setText("");
                } else {
                    expiryDate.setText(dataBean.getIdCardDate());
                    idExpiryDate = dataBean.getIdCardDate();
                }
            }

        }

    }


    /**
     * A camera result with RESULT_OK and a contentType extra decodes the file at the matching path
     * and sends it for recognition as 'front' or 'back'. A cancelled capture changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            frontBitmap = BitmapFactory.decodeFile(outputFilePathFront);
                            tokenOcrService("front", frontBitmap);
                        } else if ("IDCardBack".equals(contentType)) {
                            backBitmap = BitmapFactory.decodeFile(outputFilePathBack);
                            tokenOcrService("back", backBitmap);
                        }
                    }
                }
            }
        } else if (requestCode == 1000 && resultCode == UPLOAD_SUCCESS) {
            // Request code 1000 with result UPLOAD_SUCCESS also closes this screen.
            finish();
        }
    }

    private void compile() {
    }


    private void compileTime() {
    }


    private void noCompile() {

    }

    private void noCompileTime() {

    }

    // 华为身份证

    private String hwResult = null;

    /**
     * The recognition callbacks run off the main thread, so every view update is posted with
     * runOnUiThread, and hwResult is shared between a callback and its runnable. A reply counts as
     * recognised when it is HTTP 200, non-empty JSON, and has an error_code of 'AIS.0000', absent
     * or empty. Every other outcome except a network failure calls status(), which counts the
     * failure and rolls back that side.
     */
    public void tokenOcrService(final String idCardSide, Bitmap bitmap) {
        loadingdialog2.show();
        HWOcrClientToken hwOcrClientToken = new HWOcrClientToken(
                IDCardActivity.this, Contants.HW_DOMAIN_NAME,
                Contants.HW_USER_NAME, Contants.HW_PASSWORD, Contants.HW_REGION);
        JSONObject body = new JSONObject();
        // The 'side' field tells the service which face of the card the image shows, and the same
        // string picks the parsing branch below.
        body.put("side", idCardSide);
        hwOcrClientToken.requestOcrTokenService(
                Contants.HW_ID_CARD_URI, bitmap, body, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only dismisses the dialog and logs. It does not call
                        // status, so it does not add to failureCount.
                        hwResult = e.toString();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog2 != null && loadingdialog2.isShowing()) {
                                    loadingdialog2.dismiss();
                                }
                                Log.e("nyx", hwResult + "");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The recognising dialog is dismissed before the body is read, whatever
                        // the status code.
                        int statusCode = response.code();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingdialog2 != null && loadingdialog2.isShowing()) {
                                    loadingdialog2.dismiss();
                                }
                            }
                        });
                        if (statusCode == 200) {
                            // The body is read on the callback thread, which keeps this I/O off
                            // the main thread; only the parsing and view work are posted.
                            hwResult = response.body().string();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("nyx", hwResult + "");
                                    try {
                                        if (hwResult != null && !"".equals(hwResult)) {

                                            JSONObject obj = JSON.parseObject(hwResult);
                                            String error_code = obj.getString("error_code");
                                            // For example, 'AIS.0000' or a reply without
                                            // error_code goes on to read the result object, while
                                            // any other code is handled as an invalid card.
                                            if ("AIS.0000".equals(error_code) || null == error_code || "".equals(error_code)) {
                                                JSONObject info = obj.getJSONObject("result");
                                                if (idCardSide.equals("front")) {
                                                    gender = info.getString("sex");
                                                    birthday = info.getString("birth");
                                                    ethnic = info.getString("ethnicity");
                                                    address = info.getString("address");
                                                    // These fields are overwritten before validation.
                                                    // After a partial result, status() can restore them
                                                    // from the saved record, and next reads the text
                                                    // fields again anyway.
                                                    idCardName = info.getString("name");
                                                    idCardNumber = info.getString("number");

                                                    if (idCardName == null) {
                                                        idCardName = "";
                                                    }
                                                    if (idCardNumber == null) {
                                                        idCardNumber = "";
                                                    }
                                                    // Both name and number must be present. A result
                                                    // with only one of them is treated as an invalid
                                                    // front.
                                                    if (idCardName.equals("") || idCardNumber.equals("")) {
                                                        ToastUtil.showToast("请上传有效的身份证正面");
                                                        status();
                                                    } else {
                                                        compile();
                                                        name.setText(idCardName);
                                                        cardNum.setText(idCardNumber);
                                                        idCardFront.setVisibility(View.VISIBLE);
                                                        // The photo is encoded only after a successful read,
                                                        // so a failed scan never replaces the photo value
                                                        // waiting to be uploaded.
                                                        idFrontBase64 = Base64Util.bitmapToBase64(frontBitmap);
                                                        setImage(idCardFront, frontBitmap);
                                                    }

                                                } else if (idCardSide.equals("back")) {
                                                    // Only valid_to is taken from the back side. Its
                                                    // text goes straight into the expiry field and is
                                                    // converted later by postPersonMessage, for example
                                                    // '20300115' becomes '2030/01/15'.
                                                    idExpiryDate = info.getString("valid_to");
                                                    if (idExpiryDate == null || idExpiryDate.equals("")) {
                                                        ToastUtil.showToast("请上传有效的身份证反面");
                                                        status();
                                                    } else {
                                                        compileTime();
                                                        expiryDate.setText(idExpiryDate);
                                                        idCardBack.setVisibility(View.VISIBLE);
                                                        idBackBase64 = Base64Util.bitmapToBase64(backBitmap);
                                                        setImage(idCardBack, backBitmap);
                                                    }

                                                }

                                            } else {
                                                if (idCardSide.equals("front")) {
                                                    ToastUtil.showToast("请上传有效的身份证正面");
                                                    status();
                                                } else if (idCardSide.equals("back")) {
                                                    ToastUtil.showToast("请上传有效的身份证反面");
                                                    status();
                                                }
                                            }
                                        } else {
                                            if (idCardSide.equals("front")) {
                                                ToastUtil.showToast("请上传有效的身份证正面");
                                                status();
                                            } else if (idCardSide.equals("back")) {
                                                ToastUtil.showToast("请上传有效的身份证反面");
                                                status();
                                            }
                                        }
                                    } catch (Exception e) {
                                        if (idCardSide.equals("front")) {
                                            ToastUtil.showToast("请上传有效的身份证正面");
                                            status();
                                        } else if (idCardSide.equals("back")) {
                                            ToastUtil.showToast("请上传有效的身份证反面");
                                            status();
                                        }
                                    }
                                }
                            });
                        } else {
                            // Non-200 replies are handled like an unreadable card and counted by
                            // status().
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (idCardSide.equals("front")) {
                                        ToastUtil.showToast("请上传有效的身份证正面");
                                        status();
                                    } else if (idCardSide.equals("back")) {
                                        ToastUtil.showToast("请上传有效的身份证反面");
                                        status();
                                    }
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Each failed recognition passes through here. When the status extra is absent or 0, the
     * second failure (failureCount 2) reveals the manual entry button, which manualEntry hides at
     * start.
     */
    private void status() {
        isFailure();
        failureCount++;
        if (getIntent().getIntExtra("status", 0) == 0 && failureCount >= 2) {
            manualEntryCertificateTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts failed recognitions for the life of this screen. Nothing here resets it, so every
     * failure after the second keeps the button visible.
     */
    private int failureCount = 0;

    /**
     * Loads the saved card record for the logged-in user. On code '0000', the record is kept in
     * dataBean for isFailure, and saved photos and non-empty text values are copied into the
     * fields that next reads. After an error, only the lock state is applied.
     */
    private void getData() {
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", preferences.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this)
                .searchUserIdCardInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isApprovalStatus();
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                            ResponseBody body = ((retrofit2.adapter.rxjava.HttpException) e).response().errorBody();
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
                    public void onNext(UserIdCardBean userIdCardBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(userIdCardBean.getCode())) {
                            dataBean = userIdCardBean;
                            // A saved photo value goes straight into the base64 field, so a user
                            // with stored photos can submit without capturing again.
                            if (userIdCardBean.getIdCardPhotoFront() == null || userIdCardBean.getIdCardPhotoFront().equals("")) {
                                idCardFront.setImageResource(R.drawable.image_idcard_zm);
                            } else {
                                idFrontBase64 = userIdCardBean.getIdCardPhotoFront();
                                Glide.with(IDCardActivity.this).load(userIdCardBean.getIdCardPhotoFront()).into(idCardFront);
                            }
                            if (userIdCardBean.getIdCardPhotoBack() == null || userIdCardBean.getIdCardPhotoBack().equals("")) {
                                idCardBack.setImageResource(R.drawable.image_idcard_fm);
                            } else {
                                idBackBase64 = userIdCardBean.getIdCardPhotoBack();
                                Glide.with(IDCardActivity.this).load(userIdCardBean.getIdCardPhotoBack()).into(idCardBack);
                            }
                            if ("".equals(userIdCardBean.getCnName())) {
                                name.setText("");
                            } else {
                                name.setText(userIdCardBean.getCnName());
                                idCardName = userIdCardBean.getCnName();
                            }
                            if ("".equals(userIdCardBean.getIdCardAccount())) {
                                cardNum.setText("");
                            } else {
                                cardNum.setText(userIdCardBean.getIdCardAccount());
                                idCardNumber = userIdCardBean.getIdCardAccount();
                            }
                            if ("".equals(userIdCardBean.getIdCardDate())) {
                                expiryDate.setText("");
                            } else {
                                expiryDate.setText(userIdCardBean.getIdCardDate());
                                idExpiryDate = userIdCardBean.getIdCardDate();
                            }
                        } else {
                            ToastUtil.showToast(userIdCardBean.getMessage());
                        }
                        isApprovalStatus();
                    }
                });
    }

    /**
     * Saved record from getData. It stays null when that request fails or returns a non-success
     * code, and then isFailure only resets the images.
     */
    UserIdCardBean dataBean;
    @BindView(R.id.manual_entry_certificate_tv)
    Button manualEntryCertificateTv;

    /**
     * Disables the button and waits 200 ms behind the loading dialog before opening the manual
     * entry screen, so repeated taps during the delay cannot open it twice.
     */
    @OnClick(R.id.manual_entry_certificate_tv)
    public void onViewClicked() {
        loadingdialog.show();
        manualEntryCertificateTv.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadingdialog.dismiss();
                manualEntryCertificateTv.setEnabled(true);
                Intent intent = new Intent(IDCardActivity.this, ManualEntryCertificateActivity.class);
                intent.putExtra("approvalStatus", approvalStatus);
                startActivity(intent);
            }
        }, 200);
    }

    /**
     * Colours the last four characters, the 'enter manually' phrase, by spanning from length − 4
     * to the end. The button starts hidden, and status() is what shows it.
     */
    private void manualEntry() {
        SpannableString sp2 = new SpannableString("证件不在身边？您也可以\t手动输入");
        sp2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_B3A79A)), sp2.length() - 4, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        manualEntryCertificateTv.setText(sp2);
        if ("".equals(getIntent().getStringExtra("userName"))) {
            manualEntryCertificateTv.setVisibility(View.GONE);
        } else {
            manualEntryCertificateTv.setVisibility(View.GONE);
        }
    }

}
