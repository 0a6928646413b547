/*
 * Lets the user photograph a driving licence, read its fields through an OCR web call, check them
 * against identity details passed in the launching intent, and upload them. onCreate binds the
 * views, registers with EventBus, starts an OCR access-token request and fetches the licence
 * record already stored for the user. That answer fills the form, and isApprovalStatus then locks
 * or unlocks editing. A tap on the image opens a camera screen that writes to outputFilePath;
 * onActivityResult decodes that file and tokenOcrService posts it, filling the form on success or
 * restoring the stored record through status on failure. toNext validates the form and calls
 * postPersonMessage, whose success closes the screen with UPLOAD_SUCCESS.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.event.IdDriveInfo;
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

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The string fields below are written by the stored-record fetch, by OCR results and by toNext, so
 * whichever of these ran last decides what postPersonMessage sends.
 */
public class DriveCardActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these views are null before that call.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_drive_card)
    ImageView driveCardImg;
    @BindView(R.id.ll_magnify)
    LinearLayout llMagnify;
    @BindView(R.id.iv_drivecard_take)
    LinearLayout ivDrivecardTake;
    @BindView(R.id.tv_name)
    EditText name;
    @BindView(R.id.tv_cardnum)
    EditText cardNum;
    @BindView(R.id.tv_expirydate)
    TextView expiryDate;

    /**
     * Read from the "approvalStatus" extra with a default of 0; isApprovalStatus locks the form
     * for 0 and unlocks it for any other value.
     */
    private int approvalStatus;//审核状态

    /**
     * Set to true only in the initAccessToken success callback; until then takeDriveCard refuses
     * to open the camera.
     */
    private boolean hasGotToken = false;
    private AlertDialog.Builder alertDialog;
    /**
     * Request code for the camera screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    /**
     * A new path is built for each capture, and onActivityResult decodes the photo from the same
     * path.
     */
    private String outputFilePath;
    /**
     * loadingdialog covers OCR and upload; loadingdialog2 covers the initial record fetch.
     */
    private Loadingdialog loadingdialog;
    private Loadingdialog loadingdialog2;
    private String driveCardName = "";//姓名
    private String cardNumber = "";//证件号
    private String overtime = "";//过期日期
    private String nationality = "";//国籍
    private String drivingType = "";//准驾车型
    /**
     * Set only after a successful recognition in this session and never from the stored record, so
     * toNext submits nothing until a photo has been recognised.
     */
    private String driveCardBase64 = "";//驾驶证图片base64
    private String FirstDriverTime = "";//第一次领证日期
    /**
     * Overwritten by each request, so onDestroy unsubscribes whichever request was stored last.
     */
    private Subscription subscription;
    /**
     * Decoded capture; shown in the image view and base64-encoded only when OCR succeeds.
     */
    Bitmap bitmap1;
    private static final String TAG = "DriveCardActivity";
    /**
     * Result code passed to setResult after a successful upload.
     */
    public static final int UPLOAD_SUCCESS = 1000;
    private CustomDatePickerT mTimerPickerEnd;
    /**
     * Date picker bounds, computed on the first tap only and then reused while the activity lives.
     */
    private String beginTime;
    private String endTime;
    IdDriveInfo idDriveInfo;
    /**
     * Set only when getDriverCardData receives the "0000" code; isFailure reads it to roll the
     * form back.
     */
    UserIdCardBean dataBean;
    /**
     * Raw OCR response body, or exception text, written on the HTTP callback thread and read
     * inside runnables posted to the UI thread.
     */
    private String hwResult = null;
    /**
     * Incremented by status once for each failed recognition.
     */
    int failCount = 0;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void toNext(View view) {
        // Only the name is trimmed. Each of the four checks below returns without any message when
        // its value is empty, and that includes the photo data.
        driveCardName = name.getText().toString().trim() + "";
        cardNumber = cardNum.getText() + "";
        overtime = expiryDate.getText() + "";

        //任一项为空则不提交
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
        // The name must equal the "userName" extra exactly; if the extra is absent, equals(null)
        // is false and the mismatch toast is shown.
        if (!driveCardName.equals(getIntent().getStringExtra("userName"))) {
            ToastUtil.showToast("身份证与驾驶证姓名不匹配");
            return;
        }
        //身份证号是否合法
        if (isLegalId(cardNumber)) {
            // isLegalId has already shown its own toast when the pattern fails. This comparison is
            // case-sensitive: a number ending in "x" passes the upper-cased pattern check but does
            // not equal an extra ending in "X".
            if (!cardNumber.equals(getIntent().getStringExtra("cardNum"))) {
                ToastUtil.showToast("身份证与驾驶证证件号不匹配");
                return;
            }
            //姓名、身份证、过期时间、base64，完成请求，返回上一页
            postPersonMessage();
        }
    }

    /**
     * 验证身份证是否合法
     */
    public boolean isLegalId(String id) {
        // Accepts exactly 15 digits, or 17 digits followed by a digit or X after upper-casing. A
        // 16-digit input or an 18-character input with a letter in the middle fails.
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        } else {
            ToastUtil.showToast("输入的证件号不合法");
            return false;
        }
    }

    //点击识别
    @OnClick({R.id.iv_drive_card, R.id.iv_drivecard_take})
    public void takeDriveCard(View view) {
        // Without an OCR token the camera is not opened; checkTokenStatus shows the toast.
        if (!checkTokenStatus()) {
            return;
        }
        // The file name is the current millisecond time followed by "pic.jpg", inside the app's
        // private files directory.
        outputFilePath = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(DriveCardActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, outputFilePath);
        // Passes the "general" content type and the output path as extras to the OCR camera
        // screen.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, "general");
        startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
    }

    //选择有效日期
    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view) {
        // A new picker is built on every tap and opens at beginTime.
        initEndTimerPicker();
        mTimerPickerEnd.show(beginTime);
    }


    /**
     * 结束日期
     */
    private void initEndTimerPicker() {
        // Picker bounds use the "yyyy-MM-dd HH:mm" text format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //起始日期(当前日期+90天)
        if (beginTime == null
                || beginTime.equals("")
                || endTime == null
                || endTime.equals("")) {
            // The lower bound is today plus 90 days. The upper bound adds 50 × 365 = 18250 days,
            // which does not count leap days. Both are set only while either bound is empty.
            Calendar calendar90 = Calendar.getInstance();
            calendar90.add(Calendar.DATE, 90);
            beginTime = format.format(calendar90.getTime());
            //结束日期(当前日期+50年)
            Calendar calendar50 = Calendar.getInstance();
            calendar50.add(Calendar.DATE, 50 * 365);
            endTime = format.format(calendar50.getTime());
        }

        mTimerPickerEnd = new CustomDatePickerT(this,
                new CustomDatePickerT.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // A picked date is written as text through DateFormatUtils.long2Str. onCq
                        // writes the fixed long-term label instead, and postPersonMessage converts
                        // either form later.
                        expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
                    }

                    @Override
                    public void onCq() {
                        expiryDate.setText("长期");
                    }
                }, beginTime, endTime);

        // The picker can be cancelled, shows dates only with no time part, loops its wheels and
        // animates.
        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before any view below
        // is used.
        setContentView(R.layout.activity_drive_card);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Registering here delivers any pending sticky IdDriveInfo at once; onDestroy unregisters.
        EventBus.getDefault().register(this);
        llMagnify.setVisibility(View.GONE);
        driveCardImg.setImageResource(R.drawable.ic_driving_licence);
        //判断审核状态
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);

        // Asynchronous; hasGotToken stays false until the callback succeeds.
        initAccessToken();

        alertDialog = new AlertDialog.Builder(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog, "正在识别");
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog);
        // Prefills the name from the launching intent. The stored-record answer may overwrite it
        // later.
        try {
            name.setText(getIntent().getStringExtra("userName"));
        } catch (Exception e) {
            name.setText("");
        }
        // Sets length caps of 10 and 18 characters. isEdit later replaces each view's whole filter
        // array with its own single filter.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        // Shows loadingdialog2 and fetches the stored record; isApprovalStatus runs when that
        // fetch answers or fails.
        getDriverCardData();
    }

    /**
     * 判断审核状态
     */
    public void isApprovalStatus() {

        // For status 0, taps on the image and the date field are ignored, both text fields are
        // locked, and the submit button is hidden.
        if (approvalStatus == 0) {
            driveCardImg.setClickable(false);
            expiryDate.setClickable(false);
            isEdit(false, cardNum);
            isEdit(false, name);
            btnNext.setVisibility(View.GONE);
        } else
        {//审核失败和审核中
            driveCardImg.setClickable(true);
            expiryDate.setClickable(true);
            isEdit(true, cardNum);
            isEdit(true, name);
        }
    }

    /**
     * Applied to both the number and the name field despite the parameter's name.
     */
    private void isEdit(boolean isEditable, EditText cardNum) {
        if (isEditable) {
            //设置可编辑
            cardNum.setFocusable(true);
            cardNum.setFocusableInTouchMode(true);
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Returning null keeps whatever the user typed unchanged.
                    return null;
                }
            };
            cardNum.setFilters(new InputFilter[]{filter});
        } else
        {
            //设置不可编辑
            cardNum.setFocusable(false);
            cardNum.setFocusableInTouchMode(false);
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Locked mode: a deletion has an empty source, so the text it would remove is
                    // returned and stays in place. Any insertion is replaced by "". For example,
                    // backspacing "B" out of "AB" returns "B", so the field still reads "AB".
                    if (source.length() < 1) {
                        return dest.subSequence(dstart, dend);
                    }
                    return "";
                }
            };
            cardNum.setFilters(new InputFilter[]{filter});
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void onMessageStickyEvent(IdDriveInfo event) {
        // Stores the event and then removes it from the sticky cache, so later registrations do
        // not receive it again.
        idDriveInfo = event;
        IdDriveInfo stickyEvent = EventBus.getDefault().getStickyEvent(IdDriveInfo.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Restores the form from the record fetched in getDriverCardData. Does nothing until dataBean
     * is set, which happens only when that fetch answered "0000".
     */
    private void isFailure() {
        if (dataBean == null) {
            return;
        }
        //审核失败回显
        if (dataBean.getDriverPhoto() != null && !dataBean.getDriverPhoto().equals("")) {
            compile();
            // In this branch, an empty stored value clears the view but leaves the matching field
            // string as it was. The other branch clears both.
            if ("".equals(dataBean.getCnName())) {
                name.setText("");
            } else
            {
                name.setText(dataBean.getCnName());
                driveCardName = dataBean.getCnName();
            }
            if ("".equals(dataBean.getDriverAccount())) {
                cardNum.setText("");
            } else
            {
                cardNum.setText(dataBean.getDriverAccount());
                cardNumber = dataBean.getDriverAccount();
            }
            if ("".equals(dataBean.getDriverDate())) {
                expiryDate.setText("");
            } else
            {
                expiryDate.setText(dataBean.getDriverDate());
                overtime = dataBean.getDriverDate();
            }

        } else
        {
            //没有审核信息或者审核信息没有图片
            if (dataBean.getDriverPhoto() != null && !dataBean.getDriverPhoto().equals("")) {
                name.setText(dataBean.getCnName());
                driveCardName = dataBean.getCnName();
            } else
            {
                // Clears the photo data and name, so toNext cannot submit until a new photo is
                // recognised.
                driveCardBase64 = "";
                driveCardName = "";
                name.setText("");
                driveCardImg.setImageResource(R.drawable.ic_driving_licence);
            }
            if ("".equals(dataBean.getDriverAccount())) {
                cardNum.setText("");
                cardNumber = "";
            } else
            {
                cardNum.setText(dataBean.getDriverAccount());
                cardNumber = dataBean.getDriverAccount();
            }
            if ("".equals(dataBean.getDriverDate())) {
                expiryDate.setText("");
                overtime = "";
            } else
            {
                expiryDate.setText(dataBean.getDriverDate());
                overtime = dataBean.getDriverDate();
            }
            noCompile();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Clears the previous photo data before OCR starts, so a failed recognition leaves nothing
        // to submit.
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == RESULT_OK) {
            bitmap1 = BitmapFactory.decodeFile(outputFilePath);
            driveCardBase64 = "";
            tokenOcrService(bitmap1);

        }
    }

    /**
     * Reuses the single builder created in onCreate. The dialog is shown through runOnUiThread
     * because callers run on either the HTTP thread or the UI thread.
     */
    private void alertText(final String title, final String message) {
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

    //从URI获取绝对路径
    private String getRealPathFromURI(Uri contentUri) {
        // If the resolver returns no cursor, the path of the URI itself is returned. Otherwise the
        // DATA column of the first row is read and the cursor is closed.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else
        {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the camera helper and cancels the last stored request. Dismissing a showing
        // dialog keeps its window from staying attached to the destroyed activity.
        CameraNativeHelper.release();
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog2 != null && loadingdialog2.isShowing()) {
            loadingdialog2.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    private void initAccessToken() {
        // On success only the flag is set. On error the flag stays false, so every capture tap
        // shows the token toast.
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

    // 检查ocr token是否已获取
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }

    //驾驶证信息，姓名、身份证、过期时间、base64，完成请求，返回上一页
    private void postPersonMessage() {
        loadingdialog.show();
        // The expiry is converted to slash form. Dashed text such as YYYY-MM-DD becomes
        // YYYY/MM/DD. Other text is parsed as yyyyMMdd and re-formatted as yyyy/MM/dd. If anything
        // throws, the raw text is sent.
        String validTo = null;
        try {
            if (overtime.indexOf("-") >= 0) {
                validTo = overtime.replaceAll("\\-", "/");
            } else
            {
                Date date = DateFormatUtils.parseServerTime(overtime, "yyyyMMdd");
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
                validTo = sf.format(date);

            }
        } catch (Exception e) {
            validTo = overtime;
        }
        // The user id comes from the "login_pref" store and is empty if it was never saved.
        SharedPreferences mPersonalInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map map = new HashMap();
        String user_id = mPersonalInfo.getString("user_id", "");
        map.put("uid", user_id + "");
        //证件号
        map.put("driverId", cardNumber + "");
        //驾驶证base64
        map.put("driverPic", driveCardBase64 + "");
        //有效日期
        map.put("driverDate", validTo + "");
        //准驾车型
        map.put("drivingType", drivingType + "");
        // 姓名
        map.put("driverName", driveCardName + "");
        //国籍
        map.put("nationality", nationality + "");
        // authChannel "2" and driverType "0" are sent as fixed values with every upload.
        map.put("authChannel","2");
        map.put("FirstDriverTime", FirstDriverTime);
        map.put("driverType", "0");

        // The request runs on the IO scheduler and its callbacks run on the main thread.
        subscription = ApiManager.getInstence().getDailyService(this).updateDriverMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the HTTP error body. The user sees a message only when the device
                        // is offline; otherwise the dialog just closes.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response()
                                    .errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(final FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // On the "0000" code, the dialog button posts a finish event that also
                        // reaches this activity's own isFinishActivity, sets the result and
                        // closes.
                        if ("0000".equals(freeModel.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(DriveCardActivity.this, "证件上传成功", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new EventFinishActivityInfo(true, TAG));
                                    setResult(UPLOAD_SUCCESS);
                                    finish();
                                }
                            });
                        } else
                        {
                            // For any other code, the server's message is shown and the button
                            // only closes the dialog, so the form stays for correction.
                            DialogUtil.showOneBtnNoTitleDialog(DriveCardActivity.this, freeModel.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * 驾驶证信息提取
     *
     * @param bitmap
     */
    public void tokenOcrService(final Bitmap bitmap) {
        // A client is built from fixed Contants values on every call.
        loadingdialog.show();
        final HWOcrClientToken HWService = new HWOcrClientToken(this, Contants.HW_DOMAIN_NAME,
                Contants.HW_USER_NAME, Contants.HW_PASSWORD, Contants.HW_REGION);
        JSONObject paramJO = new JSONObject();
        // Sends no extra parameters. OkHttp calls back on a background thread, so every UI change
        // below is posted through runOnUiThread.
        HWService.requestOcrTokenService(Contants.HW_DRIVER_LICENSE_URI, bitmap, paramJO, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure: the form is rolled back through status and a retry prompt
                // is shown.
                hwResult = e.toString();
                DriveCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                            status();
                            alertText("", "识别失败请重试");
                            Log.e("nyx--e", hwResult + "");

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The loading dialog is dismissed for every HTTP status before the body is
                // handled.
                final int code = response.code();
                DriveCardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }

                    }
                });
                if (code == 200) {
                    // The body is read here on the background thread; OkHttp allows string() only
                    // once per response.
                    hwResult = response.body().string();
                    Log.e("nyx", hwResult + "");

                    DriveCardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                if (hwResult == null || "".equals(hwResult)) {
                                    ToastUtil.showToast("请上传有效的驾驶证");
                                    status();
                                    return;
                                }
                                // fastjson parse. An error_code that is missing, empty or
                                // "AIS.0000" counts as success.
                                JSONObject jo = JSON.parseObject(hwResult);
                                String error_code = jo.getString("error_code");
                                if ("AIS.0000".equals(error_code) || error_code == null || "".equals(error_code)) {

                                    JSONObject result = jo.getJSONObject("result");
                                    // getString returns null for missing keys. Only the three
                                    // required fields are changed to "" when null; nationality,
                                    // class and issue date may stay null.
                                    driveCardName = result.getString("name");
                                    cardNumber = result.getString("number");
                                    overtime = result.getString("valid_to");
                                    nationality = result.getString("nationality");
                                    drivingType = result.getString("class");
                                    FirstDriverTime = result.getString("issue_date");
                                    if (driveCardName == null) {
                                        driveCardName = "";
                                    }
                                    if (cardNumber == null) {
                                        cardNumber = "";
                                    }
                                    if (overtime == null) {
                                        overtime = "";
                                    } else
                                    {
                                        // Any expiry text containing the long-term label is
                                        // reduced to exactly that label, the same text the date
                                        // picker's onCq writes.
                                        if (overtime.contains("长期")) {
                                            overtime = "长期";
                                        }

                                    }
                                    //存在一个为空的就需要重新识别
                                    if (driveCardName.equals("") || cardNumber.equals("") ||
                                            overtime.equals("")) {
                                        // A result with any required field empty is rejected and
                                        // the form is restored from the stored record.
                                        ToastUtil.showToast("请上传有效的驾驶证");
                                        status();
                                    } else
                                    {
                                        // The only place the photo is shown and driveCardBase64 is
                                        // filled, so submitting depends on reaching this branch.
                                        compile();
                                        name.setText(driveCardName);
                                        cardNum.setText(cardNumber);
                                        expiryDate.setText(overtime);
                                        driveCardImg.setImageBitmap(bitmap1);
                                        driveCardImg.setVisibility(View.VISIBLE);
                                        driveCardBase64 = Base64Util.bitmapToBase64(bitmap1);
                                    }

                                } else
                                {
                                    status();
                                    ToastUtil.showToast("请上传有效的驾驶证");
                                }
                            } catch (Exception e) {
                                // Also catches a missing "result" object and malformed JSON.
                                status();
                                alertText("", "识别失败请重试");
                            }
                        }
                    });

                } else
                {
                    // Any status code other than 200 counts as a failed recognition.
                    Log.e("nyx--code", "" + code);
                    DriveCardActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //识别失败
                            status();
                            alertText("", "识别失败请重试");

                        }
                    });

                }
            }
        });
    }

    /**
     * Runs after every failed recognition: isFailure rewrites the form from dataBean, then
     * failCount goes up by one.
     */
    private void status() {
        isFailure();
        failCount++;
        if (getIntent().getIntExtra("status", 0) == 0 && failCount >= 2) {
            Message msg = new Message();
            msg.what = 1;
        }
    }


    /**
     * Runs on the poster's thread. Any event with finish set to true closes this screen, whatever
     * tag it carries.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo finishActivityInfo) {
        boolean isFinish = finishActivityInfo.getFinish();
        if (isFinish) {
            finish();
        }

    }

    /**
     * 请求人信息资料
     */
    private void getDriverCardData() {
        // Both the record fetch and a later upload are stored in subscription, so the last one
        // started is the one cancelled in onDestroy.
        loadingdialog2.show();
        SharedPreferences mPersonalInfo = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", mPersonalInfo.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).searchUserDriverCard(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The form is locked or unlocked even when the fetch fails, using the
                        // intent's status alone.
                        isApprovalStatus();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody errorBody = httpException.response()
                                    .errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                                // A toast with the exception message is shown only for HTTP
                                // errors.
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog2.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean userIdCardBean) {
                        loadingdialog2.dismiss();
                        // dataBean is kept only for the "0000" code. Any other code shows the
                        // server message and leaves the fields as they were.
                        if ("0000".equals(userIdCardBean.getCode())) {
                            dataBean = userIdCardBean;
                            //有审核信息
                            if (userIdCardBean.getDriverPhoto() != null && !userIdCardBean.getDriverPhoto().equals("")) {
                                // The name is filled only when a stored photo exists; otherwise
                                // the name prefilled from the intent is cleared. Number and date
                                // are filled independently of the photo.
                                name.setText(userIdCardBean.getCnName());
                                driveCardName = userIdCardBean.getCnName();
                            } else
                            {//没有审核信息或者审核信息没有图片
                                name.setText("");
                            }
                            if ("".equals(userIdCardBean.getDriverAccount())) {
                                cardNum.setText("");
                            } else
                            {
                                cardNum.setText(userIdCardBean.getDriverAccount());
                                cardNumber = userIdCardBean.getDriverAccount();
                            }
                            if ("".equals(userIdCardBean.getDriverDate())) {
                                expiryDate.setText("");
                            } else
                            {
                                expiryDate.setText(userIdCardBean.getDriverDate());
                                overtime = userIdCardBean.getDriverDate();
                            }
                        } else
                        {
                            ToastUtil.showToast(userIdCardBean.getMessage());
                        }
                        //判断审核状态
                        isApprovalStatus();
                    }
                });

    }


    private void compile() {
    }

    private void noCompile() {
    }
}
