/*
 * Lets a user view and resubmit driving-licence details. onCreate binds the views, requests the
 * OCR SDK token and loads the saved licence record, which fills the form and the shared string
 * fields. Once the token flag is set, tapping the photo area opens the SDK camera writing to a
 * timestamped file. onActivityResult decodes that file and sends the bitmap to tokenOcrService,
 * whose callback either fills the fields from the parsed result or calls isFailure to restore the
 * saved record. toNext checks the form against the userName and cardNum extras and the 15/18-digit
 * rule, then postPersonMessage posts the shared fields to the server.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.ocr.HWOcrClientToken;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.Base64Util;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateDriveCardActivity extends BaseActivity {

    private static final String TAG = "UpdateDriveCardActivity";

    /**
     * Request code matched in onActivityResult to pick out the camera result; results with any
     * other code are ignored.
     */
    private static final int REQUEST_CODE_DRIVING_LICENSE = 221;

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

    @BindView(R.id.ll_magnify)
    LinearLayout llMagnify;

    @BindView(R.id.iv_drivecard_take)
    LinearLayout ivDrivecardTake;

    /**
     * loadingdialog covers both server calls, loading the record and submitting; loadingdialog2
     * carries the recognising text and covers only the OCR call.
     */
    private Loadingdialog loadingdialog,loadingdialog2;


    /**
     * Set only by the SDK token callback; checkTokenStatus reads it to gate the camera, so taps
     * before the token arrives show a toast and do nothing.
     */
    private boolean hasGotToken = false;//是否获取token
    private String driveCardName = "";//客户姓名
    private String cardNumber = "";//身份证号
    private String overtime = "";//过期时间
    private String nationality = "";//国籍
    private String drivingType = "";//准驾车型
    /**
     * Holds either the photo value from the saved record or, after a usable scan, the Base64 text
     * of the new bitmap; it is sent as driverPic, and toNext and yesType treat empty as no photo.
     */
    private String driveCardBase64 = "";//默认为空
    /**
     * Copy of the server photo value, set only when the record loads; onActivityResult points the
     * image view at it while recognition runs.
     */
    private String driveCardBase642 = "";//默认为空
    /**
     * Filled from the OCR issue_date and sent as FirstDriverTime; it stays empty until a scan
     * returns that field.
     */
    private String FirstDriverTime = "";//初次领证日期

    private CustomDatePickerT mTimerPickerEnd;
    /**
     * Bounds for the expiry picker, set on the first tap and reused by every later tap.
     */
    private String beginTime, endTime;
    /**
     * Read from the approvalStatus extra; 0 locks the form in isApprovalStatus and any other value
     * unlocks it.
     */
    private int approvalStatus;//认证状态
    /**
     * One builder is reused by alertText for every error dialog, and each show applies the title
     * and message set just before it.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Path handed to the camera screen; onActivityResult decodes the same path, so it must keep
     * its value until the result comes back.
     */
    private String outputFilePath;
    /**
     * Holds only the latest request; loading and submitting both assign it, and onDestroy
     * unsubscribes whichever one is current.
     */
    private Subscription subscription;

    /**
     * Last decoded camera image; it is shown and Base64-encoded only when recognition returns all
     * three required fields.
     */
    Bitmap bitmap1;
    /**
     * Set to 1 after a scan fills the form, and to 2 after a failure dialog or an incomplete
     * result.
     */
    private int isUserHwOcr;//是或否调用华为ocr
    /**
     * Raw body text, or the exception text, from the latest OCR call; it is written on the network
     * thread and read in the posted UI runnable.
     */
    private String hwResult = null;
    /**
     * Saved record from the last successful load; when a scan fails, isFailure restores the form
     * from it, or clears the form when it is null or has no photo.
     */
    UserIdCardBean dataBean;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void toNext(View view) {
        // Fields are re-read from the views because the user may edit them after a scan; appending
        // an empty string keeps them non-null, and only the name is trimmed.
        driveCardName = name.getText().toString().trim() + "";
        cardNumber = cardNum.getText() + "";
        overtime = expiryDate.getText() + "";
        // An empty field or a missing photo returns with no message.
        if (driveCardName == null || "".equals(driveCardName)) {
            return;
        } else if (cardNumber == null || "".equals(cardNumber)) {
            return;
        } else if (overtime == null || "".equals(overtime)) {
            return;
        } else if (driveCardBase64 == null || "".equals(driveCardBase64)) {
            return;
        } else {
            //判断身份证是否正确 姓名证号有效期
            if (!driveCardName.equals(getIntent().getStringExtra("userName"))) {
                ToastUtil.showToast("身份证与驾驶证姓名不匹配");
                return;
            }
            // isLegalId shows its own toast when it rejects the number; when it accepts, the
            // number must also equal the cardNum extra before postPersonMessage runs.
            if (isLegalId(cardNumber)) {
                if (!cardNumber.equals(getIntent().getStringExtra("cardNum"))) {
                    ToastUtil.showToast("身份证与驾驶证证件号不匹配");
                    return;
                }
                postPersonMessage();

            }
        }
    }

    //检验证件号是否是15位或18位
    public boolean isLegalId(String id){
        // Uppercasing lets a lowercase x check character pass: 17 digits followed by x become 17
        // digits plus X and match, 15 digits match, and 16 digits fail with the toast.
        if (id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        }else {
            ToastUtil.showToast("输入的证件号不合法");
            return false;
        }
    }

    @OnClick({R.id.iv_drivecard_take, R.id.ll_magnify})
    public void takeDriveCard(View view) {
        // Returns early until the OCR token callback has succeeded.
        if (!checkTokenStatus()) {
            return;
        }
        // The current millisecond time in the name gives each capture its own file in app-private
        // storage, so an earlier photo is not overwritten.
        outputFilePath = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", outputFilePath);
        intent.putExtra("contentType", "general");
        // Recognition is not done by the camera screen; the saved file is sent to tokenOcrService
        // from onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);

    }

    //有效期
    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view) {
        // A new picker is built on every tap, but beginTime and endTime persist, so the selectable
        // range is fixed by the first tap.
        initEndTimerPicker();
        mTimerPickerEnd.show(beginTime);
    }

    private void initEndTimerPicker() {

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Bounds are computed only while either one is unset: the earliest choice is 90 days from
        // now and the latest 365 × 50 = 18250 days from now.
        if (beginTime == null || beginTime.equals("") || endTime == null || endTime.equals("")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 90);
            beginTime = dateFormatter.format(calendar.getTime());
            Calendar calendar1 = Calendar.getInstance();
            calendar1.add(Calendar.DAY_OF_MONTH, 365 * 50);
            endTime = dateFormatter.format(calendar1.getTime());
        }

        // Picking a date writes the formatted timestamp; the long-term option writes the marker 长期
        // instead, which postPersonMessage sends as written when its date conversion throws.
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
        // 允许点击屏幕或物理返回键关闭
        mTimerPickerEnd.setCancelable(true);
        // 不显示时和分
        mTimerPickerEnd.setCanShowPreciseTime(false);
        // 允许循环滚动
        mTimerPickerEnd.setScrollLoop(true);
        // 允许滚动动画
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_card);
        // bind must come after setContentView so the @BindView fields point at views in this
        // layout.
        ButterKnife.bind(this);
        // An absent extra gives 0, which isApprovalStatus treats as locked.
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);
        llMagnify.setVisibility(View.GONE);
        driveCardImg.setImageResource(R.drawable.ic_driving_licence);
        // The token request is asynchronous; the camera stays unavailable until its callback sets
        // hasGotToken.
        initAccessToken();
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog, "正在识别");
        //限制名字和证件号长度
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        btnNext.setText("提交");
        btnNext.setEnabled(true);
        alertDialog = new AlertDialog.Builder(this);
        // The lock state is applied only when this request finishes, whether it succeeds or fails.
        getDriverCardData();
    }

    /**
     * Status 0 makes the photo, the expiry view and both text fields unclickable or read-only and
     * hides submit; any other status enables them.
     */
    public void isApprovalStatus() {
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
     * Sets submit enabled only when name, number, expiry and photo are all non-empty; it never
     * disables the button.
     */
    private void yesType() {
        if (driveCardName == null || "".equals(driveCardName)) {
            return;
        } else if (cardNumber == null || "".equals(cardNumber)) {
            return;
        } else if (overtime == null || "".equals(overtime)) {
            return;
        } else if (driveCardBase64 == null || "".equals(driveCardBase64)) {
            return;
        } else {
            btnNext.setEnabled(true);
        }
    }

    /**
     * When unlocked, the filter returns null, so edits are kept as typed and no length cap is
     * left. When locked, inserted text is replaced by an empty string and deletions return the
     * removed text, so the content stays as it was. TextView.setText also runs filters, so text
     * must be set before locking.
     */
    private void isEdit(boolean yes, EditText edit) {
        if (yes) {
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return null;
                }
            }});

        } else {
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
            edit.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source.length() < 1) return dest.subSequence(dstart, dend);
                    return "";
                }
            }});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes leave the form unchanged.
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == Activity.RESULT_OK) {
            // The new image is decoded at full size from the path set when the camera opened; the
            // view keeps showing the server photo copy until recognition succeeds.
            bitmap1 = BitmapFactory.decodeFile(outputFilePath);
            Glide.with(this).load(driveCardBase642).into(driveCardImg);
            tokenOcrService(bitmap1);
        }
    }

    /**
     * Restores the form after a failed scan. With no saved record or photo, it clears every field,
     * hides the image and disables submit; otherwise it reloads the photo, name, number and expiry
     * from dataBean. When a saved value is empty, only the view is cleared and the string field
     * keeps its earlier value, but toNext re-reads the views before use.
     */
    private void isFailure() {
        if (dataBean == null || dataBean.getDriverPhoto() == null || dataBean.getDriverPhoto().equals("")) {
            btnNext.setEnabled(false);
            driveCardImg.setVisibility(View.GONE);
            driveCardBase64 = "";
            driveCardName = "";
            cardNumber = "";
            overtime = "";
            name.setText("");
            cardNum.setText(cardNumber);
            expiryDate.setText(overtime);
        } else {
            driveCardImg.setVisibility(View.VISIBLE);
            driveCardBase64 = dataBean.getDriverPhoto();
            Glide.with(this).load(dataBean.getDriverPhoto()).into(driveCardImg);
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

    private void noCompile() {
    }

    private void compile() {
    }

    private void alertText(final String title, final String message) {
        // Posted to the UI thread because callers may run on the OkHttp callback thread; the
        // dialog is skipped once the activity is finishing or destroyed.
        isUserHwOcr = 2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //页面已销毁或正在关闭时不显示对话框
                if (!isDestroyed() && !isFinishing()) {
                    alertDialog.setTitle(title)
                            .setMessage(message)
                            .setPositiveButton("确定", null)
                            .show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        super.onDestroy();
        // Only the latest assigned request is cancelled; the OCR call has no handle here, so
        // alertText checks for a destroyed activity itself.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // The SDK gets the application context; on error hasGotToken stays false, and since this
        // runs only from onCreate, the camera stays locked for the life of this screen.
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

    private boolean checkTokenStatus() {
        // A toast is shown on every call while the token is missing.
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }

    //提交
    private void postPersonMessage() {
        // Dismissed in onNext, onError or onCompleted.
        loadingdialog.show();

        String str;
        // Converts the expiry to slash form: yyyy-MM-dd text has its dashes replaced to give
        // yyyy/MM/dd, and digit-only yyyyMMdd text is parsed and reformatted to yyyy/MM/dd. Any
        // value whose conversion throws is sent unchanged.
        try {
            if (overtime.indexOf("-") >= 0) {
                str = overtime.replaceAll("-", "/");
            } else {
                Date date = DateFormatUtils.parseServerTime(overtime, "yyyyMMdd");
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd");
                str = dateFormatter.format(date);
            }
        } catch (Exception e) {
            str = overtime;
        }

        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        // The user id comes from the login preferences; an absent value is sent as an empty
        // string.
        params.put("uid", "" + sp.getString("user_id", ""));
        // Prefixing with an empty string turns a null into the text null, so an OCR result without
        // nationality is sent as null; FirstDriverTime is put as it is.
        params.put("driverId", "" + cardNumber);
        params.put("driverPic", "" + driveCardBase64);
        params.put("driverDate", "" + str);
        params.put("drivingType", "" + drivingType);
        params.put("driverName", "" + driveCardName);
        params.put("nationality", "" + nationality);
        // authChannel 2 and driverType 0 are fixed for every submission from this screen.
        params.put("authChannel","2");
        params.put("FirstDriverTime", FirstDriverTime);
        params.put("driverType", "0");

        // The request runs on the io scheduler and its callbacks on the main thread, so views and
        // dialogs are touched directly below.
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .updateDriverMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // For HTTP errors the server's error body is only logged; a toast appears
                        // only when no network is detected, otherwise the dialog just closes.
                        if (throwable instanceof HttpException) {
                            HttpException httpExc = (HttpException) throwable;
                            ResponseBody errorBody = httpExc.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(FreeModel drivingLicenseBean) {
                        loadingdialog.dismiss();
                        // Only code 0000 counts as success: the dialog button posts an
                        // EventFinishActivityInfo tagged with this class name on EventBus and then
                        // finishes. Other codes show the server message and keep the screen open.
                        if ("0000".equals(drivingLicenseBean.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(UpdateDriveCardActivity.this, "证件上传成功", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new EventFinishActivityInfo(true, "UpdateDriveCardActivity"));
                                    finish();
                                    // Reports the click to the analytics auto-tracker.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            DialogUtil.showOneBtnNoTitleDialog(UpdateDriveCardActivity.this, drivingLicenseBean.getMessage(), "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Loads the saved licence record for the logged-in user into both the views and the shared
     * string fields, so a submit without rescanning sends the saved values.
     */
    private void getDriverCardData() {
        loadingdialog.show();
        SharedPreferences sp = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", sp.getString("user_id", ""));

        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .searchUserDriverCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The lock state is applied even on failure, with the form left as it was.
                        isApprovalStatus();
                        if (throwable instanceof HttpException) {
                            HttpException httpExc = (HttpException) throwable;
                            ResponseBody errorBody = httpExc.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean dataBean) {
                        loadingdialog.dismiss();
                        // The record is kept for isFailure only on code 0000; any other code
                        // leaves dataBean unchanged and shows the server message.
                        if ("0000".equals(dataBean.getCode())) {
                            UpdateDriveCardActivity.this.dataBean = dataBean;
                            // Submit is enabled only when a saved photo exists; both photo fields
                            // take the server value, which goes back as driverPic unless a new
                            // scan replaces it.
                            if (dataBean.getDriverPhoto() == null || dataBean.getDriverPhoto().equals("")) {
                                btnNext.setEnabled(false);
                            } else {
                                btnNext.setEnabled(true);
                                Glide.with(UpdateDriveCardActivity.this).load(dataBean.getDriverPhoto()).into(driveCardImg);
                                driveCardBase64 = dataBean.getDriverPhoto();
                                driveCardBase642 = dataBean.getDriverPhoto();
                            }

                            // An empty saved value clears the view but leaves the string field at
                            // its earlier value; a null value goes to the else branch and is
                            // stored as null.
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
                        } else {
                            ToastUtil.showToast(dataBean.getMessage());
                        }
                        // Runs after the views are filled, because once locked, a view's filter
                        // would blank any later setText.
                        isApprovalStatus();
                    }
                });
    }

    /**
     * 使用华为云识别
     */
    public void tokenOcrService(Bitmap bm) {
        loadingdialog2.show();
        HWOcrClientToken ocrClient = new HWOcrClientToken(this, Contants.HW_DOMAIN_NAME, Contants.HW_USER_NAME, Contants.HW_PASSWORD, Contants.HW_REGION);
        JSONObject json = new JSONObject();
        ocrClient.requestOcrTokenService(Contants.HW_DRIVER_LICENSE_URI, bm, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure, the error text is stored, the form is restored by
                // isFailure and a retry dialog is shown.
                hwResult = e.toString();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog2.isShowing()) {
                            loadingdialog2.dismiss();
                        }
                        noCompile();
                        alertText("", "识别失败请重试");
                        isFailure();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is read first and the body only for 200, because reading the body
                // blocks and this callback is already off the UI thread.
                int status = response.code();
                // Closing the progress dialog is posted before the status check, so it closes for
                // every status.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog2.isShowing()) {
                            loadingdialog2.dismiss();
                        }
                    }
                });
                if (status == 200) {
                    hwResult = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // With an empty body, only the photo string is cleared and a toast
                                // shown; the return also skips yesType.
                                if (hwResult == null || "".equals(hwResult)) {
                                    driveCardBase64 = "";
                                    ToastUtil.showToast("请上传有效的驾驶证");
                                    return;
                                }
                                JSONObject json = JSON.parseObject(hwResult);
                                String errCode = json.getString("error_code");
                                // A missing or empty error_code, or AIS.0000, is treated as
                                // success; any other code restores the form through isFailure.
                                if (!"AIS.0000".equals(errCode) && errCode != null && !"".equals(errCode)) {
                                    noCompile();
                                    isFailure();//识别失败
                                    ToastUtil.showToast("请上传有效的驾驶证");
                                } else {
                                    // A missing result object makes the getString calls throw, and
                                    // the catch turns that into the failure path.
                                    JSONObject result = json.getJSONObject("result");
                                    driveCardName = result.getString("name");
                                    cardNumber = result.getString("number");//证件号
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
                                    }
                                    // Any expiry text containing the long-term marker is reduced
                                    // to the marker itself, the same text the date picker writes.
                                    if (overtime.contains("长期")) {
                                        overtime = "长期";
                                    }
                                    // Name, number and expiry must all be non-empty; nationality,
                                    // class and issue date are kept even when missing.
                                    if (driveCardName.equals("") || cardNumber.equals("") || overtime.equals("")) {
                                        ToastUtil.showToast("请上传有效的驾驶证");
                                        noCompile();
                                        isFailure();
                                        isUserHwOcr = 2;
                                        return;
                                    } else {

                                        // Only here does the new photo replace the shown image and
                                        // become the Base64 string sent as driverPic.
                                        name.setText(driveCardName);
                                        cardNum.setText(cardNumber);
                                        expiryDate.setText(overtime);
                                        isUserHwOcr = 1;
                                        driveCardImg.setImageBitmap(bitmap1);
                                        driveCardBase64 = Base64Util.bitmapToBase64(bitmap1);
                                    }

                                }
                            } catch (Exception e) {
                                // Any parse or view error takes the same restore-and-dialog path
                                // as a rejected scan.
                                noCompile();
                                isFailure();//识别失败
                                alertText("", "识别失败请重试");
                                Log.e("nyx--e", e + "");
                            }
                            // Runs after success and after caught errors, but not after the early
                            // returns for an empty body or incomplete fields.
                            yesType();
                        }
                    });
                } else {
                    // Non-200 statuses get the same restore and retry dialog as a network failure,
                    // and their body is never read.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noCompile();
                            isFailure();//识别失败
                            alertText("", "识别失败请重试");
                        }
                    });
                }
            }
        });
    }
}
