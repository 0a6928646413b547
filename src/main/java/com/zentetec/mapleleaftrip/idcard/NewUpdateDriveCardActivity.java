/*
 * Lets the user photograph a driving licence, read its fields through a recognition service, edit
 * them, and submit them to the server for identity checks. On creation it loads any stored licence
 * record, fills the form from it, and then locks or unlocks editing based on the approvalStatus
 * extra. A capture opens NewCameraActivity only after the OCR access token has arrived and storage
 * permission is granted. The returned file is decoded into bitmap1, base64 encoded and posted for
 * recognition, and the result refills the form. Submitting first checks that every field and the
 * photo are present and that the name and number match the identity card values passed in the
 * intent, then posts the record. The string fields and the single subscription field are state
 * shared by these flows.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.Manifest;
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.baidu.ocr.ui.camera.NewCameraActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.DrivingLicenceDzBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.Base64Util;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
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

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewUpdateDriveCardActivity extends BaseActivity {
    private static final String TAG = "UpdateDriveCardActivity";
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private static final int REQUEST_CODE_DRIVING_LICENSE = 221;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_drive_card)
    ImageView driveCardImg;
    @BindView(R.id.tv_name)
    EditText name;
    @BindView(R.id.tv_cardnum)
    EditText cardNum;
    @BindView(R.id.tv_expirydate)
    TextView expiryDate;
    @BindView(R.id.iv_drivecard_take)
    LinearLayout ivDrivecardTake;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_magnify_close)
    ImageView ivMagnifyClose;
    @BindView(R.id.ll_magnify)
    LinearLayout llMagnify;
    @BindView(R.id.ll_magnify_2)
    LinearLayout llMagnify2;

    /**
     * Last record returned by searchUserDriverCard with code "0000"; isFailure restores the form
     * from it when recognition yields no name or number.
     */
    UserIdCardBean dataBean;
    private CustomDatePickerT mTimerPickerEnd;
    /**
     * Set only by the OCR token success callback; checkTokenStatus blocks the camera until it is
     * true.
     */
    private boolean hasGotToken = false;
    /**
     * Working copy of the form that postPersonMessage sends. Recognition or the stored record
     * overwrites these values. driveCardBase64 holds either a freshly encoded capture or the
     * stored photo string from the server, and it is sent as driverPic.
     */
    private String driveCardName = "", cardNumber = "", overtime = "", nationality = "", drivingType = "", driveCardBase64 = "", driveCardBase642 = "";
    /**
     * Bounds of the expiry picker, formatted yyyy-MM-dd HH:mm; they are computed on the first open
     * and reused on every later open.
     */
    private String beginTime;
    private String endTime;
    private Loadingdialog loadingdialog;
    private Loadingdialog loadingdialog2;
    /**
     * Holds whichever request started last; each new request replaces it, and onDestroy
     * unsubscribes it.
     */
    private Subscription subscription;
    private AlertDialog.Builder alertDialog;
    /**
     * Read from the intent, default 0; the value 0 makes the form read-only and hides the submit
     * button.
     */
    private int approvalStatus;
    /**
     * File under the app files directory that the camera writes to and onActivityResult decodes.
     */
    private String outputFilePath;
    /**
     * Decoded capture; verify encodes it for recognition, and verifyInit shows it and encodes it
     * again for submission.
     */
    Bitmap bitmap1;

    /**
     * First issue date from recognition; it stays empty when no recognition has succeeded and is
     * sent as it stands.
     */
    private String FirstDriverTime = "";

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void toNext(View view) {
        // Values are read from the views, not from the fields, so manual edits override recognised
        // values. Only the name is trimmed, so a number containing spaces fails isLegalId.
        driveCardName = name.getText().toString().trim() + "";
        cardNumber = cardNum.getText() + "";
        overtime = expiryDate.getText() + "";
        //先判断是否驾驶证信息都填完了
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
        //先提交姓名是否与身份证姓名一致
        if (!driveCardName.equals(getIntent().getStringExtra("userName"))) {
            ToastUtil.showToast("身份证与驾驶证姓名不匹配");
            return;
        }
        //是否是合法的证件号：15位或18位
        if (!isLegalId(cardNumber)) {
            return;
        }
        //先提交驾驶证号是否与身份证号一致
        if (!cardNumber.equals(getIntent().getStringExtra("cardNum"))) {
            ToastUtil.showToast("身份证与驾驶证证件号不匹配");
            return;
        }
        // Reached only after every check above has passed.
        postPersonMessage();
    }


    /**
     * Accepts either 15 digits, or 17 digits followed by a digit or X. A 16-digit string matches
     * neither branch, so the method shows a toast and returns false.
     */
    public boolean isLegalId(String id) {
        String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        // Upper-casing changes only this local copy, which lets a trailing x match the X in the
        // pattern; the caller's value is unchanged.
        id = id.toUpperCase();
        if (id.matches(REGEX_ID_CARD)) {
            return true;
        } else {
            ToastUtil.showToast("输入的证件号不合法");
            return false;
        }
    }

    /**
     * 点击识别驾驶证
     */
    @OnClick({R.id.iv_drivecard_take, R.id.btn_take})
    public void takeDriveCard(View view) {
        // Until the token arrives the OCR SDK is not ready, so capture is refused with a toast.
        if (!checkTokenStatus()) {
            return;
        }
        RxPermissions rxPermissions = RxPermissions.getInstance(this);
        // Only read access to storage is requested; on denial a toast is shown and the camera is
        // not opened.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Log.i("permissions", "获取成功");
                            // The timestamp gives each capture its own file, so a new capture
                            // never reads back an older photo.
                            outputFilePath = getFilesDir().getAbsolutePath()
                                    + File.separator + System.currentTimeMillis() + "pic.jpg";
                            Intent intent = new Intent(NewUpdateDriveCardActivity.this, NewCameraActivity.class);
                            intent.putExtra("outputFilePath", outputFilePath);
                            intent.putExtra("contentType", "IDCardFront");
                            startActivityForResult(intent, REQUEST_CODE_DRIVING_LICENSE);
                        } else {
                            Log.i("permissions", "获取失败");
                            ToastUtil.showToast("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 点击完成
     * 选择驾驶证到期日
     */
    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view) {
        // A new picker is built on every tap, but its range is kept from the first build.
        initEndTimerPicker();
        //选择截止时间弹框
        mTimerPickerEnd.show(beginTime);
    }

    /**
     * 选择截止时间弹框
     */
    private void initEndTimerPicker() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // The range is computed once: the earliest choice is 90 days from now and the latest is
        // 18250 days (about 50 years) from now, both at the current time of day.
        if (beginTime == null || beginTime.equals("") || endTime == null || endTime.equals("")) {

            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DATE, 90);
            beginTime = format.format(cal.getTime());
            Calendar cal2 = Calendar.getInstance();
            cal2.add(Calendar.DATE, 18250);
            endTime = format.format(cal2.getTime());
        }
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The text written here is what toNext later reads as overtime.
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onCq() {
                // Writes the long-term label; verifyInit normalises recognised long-term values to
                // the same label.
                expiryDate.setText("长期");
            }
        }, beginTime, endTime);

        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the bound views exist.
        setContentView(R.layout.activity_drive_card);
        ButterKnife.bind(this);
        //使用单张或者手机的电子驾照
        driveCardImg.setImageResource(R.drawable.ic_driving_licence_dz);
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);
        llMagnify.setVisibility(View.GONE);
        driveCardImg.setImageResource(R.drawable.ic_driving_licence);
        // Token retrieval runs asynchronously; a capture tapped before it finishes is refused by
        // checkTokenStatus.
        initAccessToken();
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog, "正在识别");

        // These caps of 10 and 18 characters last only until isApprovalStatus calls isEdit, which
        // replaces both filter arrays.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        btnNext.setText("提交");
        btnNext.setEnabled(true);
        alertDialog = new AlertDialog.Builder(this);
        // Loads the stored record; locking by approval status happens only after this request
        // answers.
        getDriverCardData();
    }

    /**
     * A status of 0 makes the image, the expiry date and both text fields non-interactive and
     * hides submit; any other value turns them back on. The method runs from both the success and
     * the error path of getDriverCardData.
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
     * Enables submit once all four values are non-empty; it never disables it.
     */
    private void yesType() {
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
        btnNext.setEnabled(true);
    }

    /**
     * Toggles focus and swaps the input filter. The editable filter returns null, which keeps
     * input as typed. The read-only filter drops typed text and undoes deletions. Either way the
     * earlier length filter is removed.
     */
    private void isEdit(boolean isClick, EditText editText) {
        if (isClick) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    return null;
                }
            }});
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {
                    // A deletion arrives with an empty source; returning the replaced slice of
                    // dest puts that text back, so nothing can be erased.
                    if (source.length() < 1) return dest.subSequence(dstart, dend);
                    return "";
                }
            }});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or any other request code, is ignored.
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == RESULT_OK) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            bitmap1 = BitmapFactory.decodeFile(outputFilePath);
            Glide.with(this).load(driveCardBase642).into(driveCardImg);
            verify();
        }

    }
    /**
     * Builds a JSON body with a configure object holding a one-entry template_list plus the
     * capture as base64 image, and posts it for recognition. A reply with a name goes on to
     * verifyInit; anything else shows a retry toast.
     */
    private void verify(){
        loadingdialog.show();
        Map request = new HashMap<String, Object>();//创建map 绑定数据
        Map configure = new HashMap<String, String>();//创建map 绑定数据
        List template_list = new ArrayList<String>();//创建list 绑定数据
        template_list.add("YOUR_TEMPLATE_ID");
        configure.put("template_list",template_list);

        request.put("configure",configure);
        request.put("image",""+Base64Util.bitmapToBase64(bitmap1));

        Gson gson = new Gson();
        // Gson serialises the untyped maps and list into the JSON text of the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(request));//将json数据转化为string类型的body

        subscription = ApiManager.getInstence().getDailyServicemAli(this).drivingLicenceDz(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DrivingLicenceDzBean>() {

                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // For HTTP errors the error body is logged; every error then ends with a
                        // retry toast.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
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
                    public void onNext(DrivingLicenceDzBean result) {
                        loadingdialog.dismiss();
                        // A reply with no items or no name counts as failed recognition and leaves
                        // the form unchanged.
                        if (result.getItems()==null || result.getItems().getName() == null ){
                            ToastUtil.showToast("识别失败请重试");
                            return;
                        }
                        verifyInit(result);
                    }
                });
    }


    /**
     * Copies the recognised values into the fields before validating them. If the name or number
     * is empty, isFailure restores or clears the form. Nationality, type and first issue date
     * still keep their recognised values, because isFailure does not reset them.
     */
    private void verifyInit(DrivingLicenceDzBean result) {
        driveCardName = result.getItems().getName();//填充姓名
        cardNumber = result.getItems().getIdnumber();//填充证件号
        overtime = result.getItems().getYouxiaoqi();//到期时间
        nationality = result.getItems().getNational();//国籍
        drivingType = result.getItems().getCarType();//驾驶证类型
        FirstDriverTime = result.getItems().getFirstTime(); //初次领取时间
        if (driveCardName == null) driveCardName = "";
        if (cardNumber == null) cardNumber = "";
        if (driveCardName.equals("") || cardNumber.equals("")) {
            ToastUtil.showToast("请上传有效的驾驶证");
            isFailure();
            noCompile();
            return;
        }
        if (overtime == null) {
            overtime = "";
        }
        // Any expiry text containing the long-term label is reduced to the label alone, the same
        // value the picker's long-term option writes.
        if (overtime.contains("长期")) {
            overtime = "长期";
        }
        String endDate = overtime;


        compile();
        name.setText(driveCardName);
        cardNum.setText(cardNumber);
        expiryDate.setText(endDate);
        driveCardImg.setImageBitmap(bitmap1);
        driveCardImg.setVisibility(View.VISIBLE);
        // Encoding again replaces any stored photo string, so the next submission sends this
        // capture.
        driveCardBase64 = Base64Util.bitmapToBase64(bitmap1);
    }

    private void compile() {
    }

    private void noCompile() {
    }

    /**
     * When a stored record with a photo exists, restores the image and each non-empty value from
     * it. Otherwise it clears the form and the photo and disables submit.
     */
    private void isFailure() {
        if (dataBean != null && dataBean.getDriverPhoto() != null && !dataBean.getDriverPhoto().equals("")) {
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
                overtime =  dataBean.getDriverDate();
            }
        } else {
            // Only a successful record load with a photo re-enables submit, or yesType once all
            // four values are filled.
            btnNext.setEnabled(false);
            driveCardImg.setVisibility(View.GONE);
            driveCardBase64 = "";
            driveCardName = "";
            cardNumber = "";
            overtime = "";
            name.setText("");
            cardNum.setText(cardNumber);
            expiryDate.setText(overtime);
        }
    }


    /**
     * 弹框提示信息
     *
     * @param title   标题
     * @param message 信息
     */
    private void alertText(final String title, final String message) {
        NewUpdateDriveCardActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed() || isFinishing()) {
                    // 如果不调用这个方法，则会出现Activity has leaked window that was originally added here 异常
                    return;
                }
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the native camera helper before the base class tears the screen down.
        CameraNativeHelper.release();
        super.onDestroy();
        // Only the most recent request can still be cancelled here; earlier ones were replaced in
        // the field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // On success only the flag is set. On error the failure is logged and the flag stays
        // false, so every later capture is refused.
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

    /**
     * Returns the token flag and shows a toast whenever it is false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }

    /**
     * Normalises the expiry to yyyy/MM/dd. For example, 2030-05-01 has dashes replaced and becomes
     * 2030/05/01, while 20300501 is parsed as yyyyMMdd and reformatted to 2030/05/01. If the
     * conversion throws, the raw text is sent. The result is posted as a form map together with
     * the other fields.
     */
    private void postPersonMessage() {
        loadingdialog.show();
        String endDate = "";
        try {
            if (overtime.indexOf("-") >= 0) {
                endDate = overtime.replaceAll("-", "/");
            } else {
                Date endTime = DateFormatUtils.parseServerTime(overtime, "yyyyMMdd");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                endDate = dateFormat.format(endTime);
            }
        } catch (Exception e) {
            endDate = overtime;
        }
        SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> parameterMap = new HashMap<>();
        // The user id comes from the login preferences; it is empty when none is stored.
        parameterMap.put("uid", spf.getString("user_id", "") + "");
        parameterMap.put("driverId", cardNumber + "");
        parameterMap.put("driverPic", driveCardBase64 + "");
        parameterMap.put("driverDate", endDate + "");
        parameterMap.put("drivingType", drivingType + "");
        parameterMap.put("driverName", driveCardName + "");
        parameterMap.put("nationality", nationality + "");
        // The channel value "2" and the driverType value "1" are fixed for this screen.
        parameterMap.put("authChannel", "2" + "");
        parameterMap.put("FirstDriverTime", FirstDriverTime);
        parameterMap.put("driverType", "1" + "");
        subscription = ApiManager.getInstence().getDailyService(this).updateDriverMessage(parameterMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {

                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        // Beyond dismissing the dialog, only the offline case is reported; other
                        // failures show nothing.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(FreeModel CreditRuleModel) {
                        loadingdialog.dismiss();
                        // Code "0000" shows a success dialog whose button posts a finish event and
                        // closes the screen; any other code shows the server's message in a
                        // dialog.
                        if ("0000".equals(CreditRuleModel.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(NewUpdateDriveCardActivity.this, "证件上传成功", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The event carries this screen's name so that subscribers can
                                    // tell which screen finished.
                                    EventBus.getDefault().post(new EventFinishActivityInfo(true, "UpdateDriveCardActivity"));
                                    finish();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else {
                            DialogUtil.showOneBtnNoTitleDialog(NewUpdateDriveCardActivity.this, CreditRuleModel.getMessage(), "确定", new View.OnClickListener() {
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
     * 获取驾驶证信息
     */

    private void getDriverCardData() {

        // Loads the stored licence by user_id. On code "0000" it fills the form and enables submit
        // only when a photo exists; any other code shows the server message. Both paths, and the
        // error path, end in isApprovalStatus.
        loadingdialog.show();
        SharedPreferences spf = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", spf.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(this).searchUserDriverCard(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isApprovalStatus();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody body = exception.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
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
                    public void onNext(UserIdCardBean result) {
                        loadingdialog.dismiss();
                        if ("0000".equals(result.getCode())) {
                            dataBean = result;
                            // The stored photo string stands in for an encoded capture, so
                            // submitting without a new capture sends it back again.
                            if (result.getDriverPhoto() != null && !result.getDriverPhoto().equals("")) {
                                btnNext.setEnabled(true);
                                Glide.with(NewUpdateDriveCardActivity.this).load(result.getDriverPhoto()).into(driveCardImg);
                                driveCardBase64 = result.getDriverPhoto();
                                driveCardBase642 = result.getDriverPhoto();
                            } else {
                                btnNext.setEnabled(false);
                            }
                            // An empty value blanks the view but leaves the field holding its
                            // earlier content.
                            if ("".equals(result.getCnName())) {
                                name.setText("");
                            } else {
                                name.setText(result.getCnName());
                                driveCardName = result.getCnName();
                            }
                            if ("".equals(result.getDriverAccount())) {
                                cardNum.setText("");
                            } else {
                                cardNum.setText(result.getDriverAccount());
                                cardNumber = result.getDriverAccount();
                            }
                            if ("".equals(result.getDriverDate())) {
                                expiryDate.setText("");
                            } else {
                                expiryDate.setText(result.getDriverDate());
                                overtime =  result.getDriverDate();
                            }


                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                        isApprovalStatus();
                    }
                });
    }

    /**
     * Tapping ll_magnify shows the enlarged panel llMagnify2 and the close icon hides it; onCreate
     * hides llMagnify itself.
     */
    @OnClick({R.id.iv_magnify_close, R.id.ll_magnify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_magnify_close:
                llMagnify2.setVisibility(View.GONE);
                break;
            case R.id.ll_magnify:
                llMagnify2.setVisibility(View.VISIBLE);
                break;
        }
    }
}
