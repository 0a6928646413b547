/*
 * Lets a signed-in user view and resubmit identity-card details. On creation it loads the stored
 * card record from the server, fills the name, number and expiry fields, shows any existing
 * photos, and locks the form when the approvalStatus extra is 0. Tapping a card side opens the OCR
 * camera; the returned photo is decoded and sent to a remote recognition service, whose JSON
 * result fills the fields and turns the photo into Base64, while a rejected photo restores the
 * server values through isFailure. The expiry can also be picked from a date picker. Submitting
 * checks the five values and the number format, normalizes the dates and posts everything with the
 * stored user id; on success it broadcasts a finish event on EventBus and closes the screen.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.baidu.ocr.sdk.model.IDCardResult;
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

import retrofit2.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateIDCardActivity extends BaseActivity {
    private static final String TAG = "UpdateIDCardActivity";
    /**
     * Both card sides use this request code; onActivityResult tells them apart by the contentType
     * extra it reads from the result intent.
     */
    private static final int REQUEST_CODE_CAMERA = 202;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_name)
    EditText name;
    @BindView(R.id.tv_cardnum)
    EditText cardNum;
    @BindView(R.id.tv_expirydate)
    TextView expiryDate;
    @BindView(R.id.iv_idcard_front_img)
    ImageView idCardFront;
    @BindView(R.id.iv_idcard_back_img)
    ImageView idCardBack;
    @BindView(R.id.iv_idcard_front)
    LinearLayout ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    LinearLayout ivIdcardBack;
    @BindView(R.id.manual_entry_certificate_tv)
    TextView manualEntryCertificateTv;

    /**
     * loadingdialog covers the server calls in getData and postPersonMessage; loadingdialog2,
     * titled for recognition, covers the trip from camera result to OCR response.
     */
    private Loadingdialog loadingdialog;
    private Loadingdialog loadingdialog2;
    /**
     * Set only by a successful front-side recognition in tokenOcrService, so they stay null until
     * then and postPersonMessage sends them as they are.
     */
    private String gender,ethnic,address;
    /**
     * Each capture sets a new timestamped path for its side; onActivityResult and isFailure decode
     * whichever path was set last.
     */
    private String outputFilePathFront,outputFilePathBack; // 照片路径
    /**
     * Read from the launching intent with a default of 0; isApprovalStatus treats 0 as read-only
     * mode.
     */
    private int approvalStatus; // 认证状态
    // OCR的token是否已获取
    private boolean hasGotToken = false;
    /**
     * A single builder that every alertText call reuses.
     */
    private AlertDialog.Builder alertDialog;

    /**
     * These values are what next() and yesType() check; they come from the server record, from
     * recognition, or from the views at submit time.
     */
    private String idCardName = "";
    private String idCardNumber = "";
    private String idExpiryDate = "";
    /**
     * Only front-side recognition sets this, so when the front is not rescanned it stays empty
     * when postPersonMessage formats it.
     */
    private String idBirthDay = "";
    /**
     * Holds either the Base64 of a newly recognized photo or, when nothing was rescanned, the
     * server photo URL; an empty value blocks submission.
     */
    private String idFrontBase64 = "";
    /**
     * Keeps the server photo URL so onActivityResult can go on showing the old picture while a new
     * one is being recognized.
     */
    private String idFrontBase642 = "";
    private String idBackBase64 = "";
    private String idBackBase642 = "";


    /**
     * Decoded captures for the front and back; tokenOcrService reads them again after recognition
     * succeeds to build the Base64 value and the preview.
     */
    Bitmap bitmap1,bitmap2;
    /**
     * Side of the latest camera result, set in onActivityResult and read by isFailure to decide
     * which side to restore.
     */
    String contentType = "";

    /**
     * Holds only the latest Rx request, because postPersonMessage overwrites the one from getData;
     * onDestroy unsubscribes whichever is stored.
     */
    private Subscription subscription;
    /**
     * Picker bounds in yyyy-MM-dd HH:mm form, computed on the first picker open and kept for later
     * opens.
     */
    private String beginTime,endTime;
    /**
     * Last server record with a success code; isFailure copies values back from it and does
     * nothing while it is null.
     */
    UserIdCardBean dataBean;
    IDCardResult result_front,result_back;

    // 华为云识别结果
    private String hwResult = null;



    @OnClick(R.id.btn_back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.iv_idcard_front)
    public void checkIdCardFront(View view){
        // Without an OCR token the camera is not opened, and checkTokenStatus shows a toast.
        if (!checkTokenStatus()) {
            return;
        }
        // The file name is built from the current millis plus pic.jpg inside the app files
        // directory, so each capture normally writes a new file.
        outputFilePathFront = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(UpdateIDCardActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath", outputFilePathFront);
        // onActivityResult reads contentType from the result intent to choose the front branch.
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnClick(R.id.iv_idcard_back)
    public void checkIdCardBack(View view){
        if (!checkTokenStatus()) {
            return;
        }
        // Same flow as the front, with its own path field and the back content type.
        outputFilePathBack = getFilesDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + "pic.jpg";
        Intent intent = new Intent(UpdateIDCardActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath", outputFilePathBack);
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @OnClick(R.id.btn_next)
    public void next(View view){
        // Only the name is trimmed; the number and expiry are taken as shown. Appending "" turns
        // the view text into a String.
        idCardName = name.getText().toString().trim()+""; // 获取用户名姓名
        idCardNumber = cardNum.getText()+""; // 获取用户身份证号码
        idExpiryDate = expiryDate.getText()+""; // 获取身份证有效期
        // Any empty value cancels the submit without a message, including a photo value that is
        // still empty because recognition is pending or failed.
        if (idCardName == null || "".equals(idCardName)  // 判断用户的身份证姓名是否为空
                || idCardNumber == null || "".equals(idCardNumber)  // 判断用户的身份证号码是否为空
                || idExpiryDate == null || "".equals(idExpiryDate)  // 判断用户的身份证有效期是否为空
                || idFrontBase64 == null || "".equals(idFrontBase64) // 判断用户的上传的身份证正面照片是否存在，或者base64文件是否为空
                || idBackBase64 == null || "".equals(idBackBase64)) { // 判断用户的上传的身份证反面照片是否存在，或者base64文件是否为空
            return;
        }
        // isLegalId shows its own toast when the format check fails.
        if (!isLegalId(idCardNumber)) { // 判断证件号是否合法
            return;
        }
        try {

            // Exceptions thrown while building or sending the request are only printed.
            postPersonMessage(); // 把信息传到后台
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 判断证件号是否为15位数字或18位（末位可为X）的格式
     */

    public boolean isLegalId(String cardCode){
        String tempCardCode = cardCode.toUpperCase();	//所有字母转为大写
        // Accepts 15 digits, or 17 digits followed by a digit or X; uppercasing first lets a
        // lowercase x through. For example 17 digits plus x matches, while 16 digits fails and
        // shows the toast. There is no checksum or date check.
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"; // 正则判断证件号是否合法
        boolean matches = tempCardCode.matches(regex);
        if (!matches) {
            ToastUtil.showToast("输入的证件号不合法");
        }
        return matches;
    }

    /**
     * Builds the expiry picker. The range starts 30 days after the moment of the first call and
     * ends 365*50 = 18250 days after it; later calls find both bounds already set and reuse them.
     */
    private void initEndTimerPicker() {
        SimpleDateFormat formateyear = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (TextUtils.isEmpty(beginTime) || beginTime.equals("")
                || TextUtils.isEmpty(endTime) || endTime.equals("")) {
            Calendar cStart = Calendar.getInstance();
            cStart.add(Calendar.DATE, 30);
            beginTime = formateyear.format(cStart.getTime());
            Calendar cd = Calendar.getInstance();
            cd.add(Calendar.DATE, 365*50);
            endTime = formateyear.format(cd.getTime());
        }
        // Picking a date writes DateFormatUtils.long2Str's text into the field, and the long-term
        // option writes 长期 instead. Neither updates idExpiryDate directly; next() reads it back
        // from the view.
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String long2Str = DateFormatUtils.long2Str(timestamp,false);
                expiryDate.setText(long2Str);
            }

            @Override
            public void onCq() {
                expiryDate.setText("长期");
            }
        }, beginTime, endTime);//允许点击屏幕或物理返回键关闭
        mTimerPickerEnd.setCancelable(true);
        //不显示时和分
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }
    private CustomDatePickerT mTimerPickerEnd;


    /**
     * 结束时间
     */
    @OnClick(R.id.tv_expirydate)
    public void expirydate(View view){

        // The picker is rebuilt on every tap and opened at beginTime, the earliest date it allows.
        initEndTimerPicker();
        mTimerPickerEnd.show(beginTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this);
        // A missing extra gives 0, which isApprovalStatus later turns into a locked form.
        approvalStatus = getIntent().getIntExtra("approvalStatus",0);
        // Starts the asynchronous token request; the camera stays blocked until its callback sets
        // hasGotToken.
        initAccessToken();
        alertDialog = new AlertDialog.Builder(this);

        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog2 = new Loadingdialog(this, R.style.loading_dialog,"正在识别");

        // Name is capped at 10 characters and number at 18, the longest length isLegalId accepts.
        name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        cardNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        manualEntryCertificateTv.setVisibility(View.GONE);
        btnNext.setText("提交");
        btnNext.setEnabled(true);
        // Loads the stored record; controls are locked or unlocked only when its response or error
        // arrives.
        getData();
    }

    /**
     * 根据认证状态设置控件是否可点击、可编辑
     */
    public void isApprovalStatus() {

        // Called from both outcomes of getData. Status 0 stops the photo areas, the date field and
        // the text fields from responding, and hides the submit button while it keeps its space;
        // any other status unlocks them and leaves the button as it was.
        if (approvalStatus == 0) {
            ivIdcardFront.setClickable(false);
            idCardFront.setClickable(false);
            ivIdcardBack.setClickable(false);
            idCardBack.setClickable(false);
            expiryDate.setClickable(false);
            isEdit(false,cardNum);
            isEdit(false,name);
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            ivIdcardFront.setClickable(true);
            idCardFront.setClickable(true);
            ivIdcardBack.setClickable(true);
            idCardBack.setClickable(true);
            expiryDate.setClickable(true);
            isEdit(true,cardNum);
            isEdit(true,name);

        }

    }


    /**
     * Re-enables submit after a recognition attempt once all five values are filled; if any is
     * empty it returns and leaves the button's enabled state unchanged.
     */
    private void yesType(){
        if (idCardName == null || "".equals(idCardName)  // 判断用户的身份证姓名是否为空
                || idCardNumber == null || "".equals(idCardNumber)  // 判断用户的身份证号码是否为空
                || idExpiryDate == null || "".equals(idExpiryDate)  // 判断用户的身份证有效期是否为空
                || idFrontBase64 == null || "".equals(idFrontBase64) // 判断用户的上传的身份证正面照片是否存在，或者base64文件是否为空
                || idBackBase64 == null || "".equals(idBackBase64))  { // 判断用户的上传的身份证反面照片是否存在，或者base64文件是否为空
            return;
        }
        btnNext.setEnabled(true);
    }

    /**
     *
     * @param edit 是否可以编辑文本内容
     * @param editText
     */
    private void isEdit(boolean edit,EditText editText){
        // Editable mode restores focus and installs a pass-through filter, since returning null
        // keeps the input as typed. Read-only mode removes focus and installs a filter that blocks
        // all typing: an insertion is replaced by empty text, and a deletion, whose source is
        // empty, returns the replaced slice of dest so it is put back.
        if (edit){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setFilters(new InputFilter[] {new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return null;
                }
            }});
        } else{
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setFilters(new InputFilter[] {new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Example: deleting the character between dstart 3 and dend 4 gives a source
                    // of length 0, so dest.subSequence(3, 4) is returned and the character stays.
                    if (source.length( ) < 1) return dest.subSequence(dstart, dend);
                    return "";
                }
            }});
        }
    }


    /**
     * 识别失败时恢复之前的证件信息
     */
    private void isFailure(){
        // Called after a rejected photo to undo the clearing done in onActivityResult, copying the
        // last server record back for the side in contentType. With no record it returns, and the
        // cleared photo value stays empty, which keeps next() from submitting.
        if (dataBean == null) {
            return;
        }
        if ("IDCardFront".equals(contentType)){ // 表示上传的是身份证正面
            // With a server photo, its URL goes back into the view and into idFrontBase64 so
            // submit can reuse it, and the name and number are restored from the record.
            if (dataBean.getIdCardPhotoFront() != null && !dataBean.getIdCardPhotoFront().equals("")) { // 判断后台是否已有身份证正面照片
                Glide.with(this).load(dataBean.getIdCardPhotoFront()).into(idCardFront);
                idFrontBase64 = dataBean.getIdCardPhotoFront();
                if ("".equals(dataBean.getCnName())) { // 判断姓名是否为空，如果不为空则存到控件和idCardName中
                    name.setText("");
                } else {
                    name.setText(dataBean.getCnName());
                    idCardName = dataBean.getCnName();
                }
                if ("".equals(dataBean.getIdCardAccount())) { // 判断身份证号码是否为空，如果不为空则存到控件和idCardNumber中
                    cardNum.setText("");
                } else {
                    cardNum.setText(dataBean.getIdCardAccount());
                    idCardNumber = dataBean.getIdCardAccount();
                }
            } else { // 后台没有身份证正面照片的情况
                if (dataBean.getIdCardPhotoFront() != null && !dataBean.getIdCardPhotoFront().equals("")) { // 判断下后台数据中是否存在身份证正面照片，如果有则显示图片
                    idFrontBase64 = dataBean.getIdCardPhotoFront(); // 当图片的URL存在时就直接赋值给idFrontBase64
                    idFrontBase642 = dataBean.getIdCardPhotoFront(); // 让之前正面照片的url拷贝一份，当做前台数据用如果用户再次点击时可以在展示这张图片。
                    Glide.with(this).load(dataBean.getIdCardPhotoFront()).into(idCardFront); // 设置到控件上，展示图片。
                } else { // 没有身份证正面照片的时候，就都是空的数据
                    // With no server photo the value stays empty, so submission is blocked, and
                    // the front image view is hidden.
                    idFrontBase64 = "";
                    idFrontBase642 = "";
                    idCardFront.setVisibility(View.GONE);
                }

                // Unlike the branch above, an empty server value here also clears the stored
                // field, not only the view.
                if ("".equals(dataBean.getCnName())) { // 判断姓名是否为空，如果不为空则存到控件和idCardName中
                    name.setText("");
                    idCardName = "";
                } else {
                    name.setText(dataBean.getCnName());
                    idCardName = dataBean.getCnName();
                }
                if ("".equals(dataBean.getIdCardAccount())) { // 判断身份证号码是否为空，如果不为空则存到控件和idCardNumber中
                    cardNum.setText("");
                    idCardNumber = "";
                } else {
                    cardNum.setText(dataBean.getIdCardAccount());
                    idCardNumber = dataBean.getIdCardAccount();
                }
            }
        }else if ("IDCardBack".equals(contentType)) { // 表示上传的是身份证背面
            bitmap2 = BitmapFactory.decodeFile(outputFilePathBack); // 解码图片
            // The back side mirrors the front: restore the server photo URL and the expiry date,
            // or clear the values and hide the view when the record has no back photo.
            if (dataBean.getIdCardPhotoBack() != null && !dataBean.getIdCardPhotoBack().equals("")) { // 判断后台是否已有身份证反面照片
                Glide.with(this).load(dataBean.getIdCardPhotoBack()).into(idCardBack);
                idBackBase64 = dataBean.getIdCardPhotoBack(); // 当图片的URL存在时就直接赋值给idBackBase64
                if ("".equals(dataBean.getIdCardDate())) { // 判断身份证的有效期是否为空，如果不为空则存到控件和idExpiryDate中
                    expiryDate.setText("");
                } else {
                    expiryDate.setText(dataBean.getIdCardDate());
                    idExpiryDate = dataBean.getIdCardDate();
                }
            } else { // 后台没有身份证反面照片的情况
                if (dataBean.getIdCardPhotoBack() != null && !dataBean.getIdCardPhotoBack().equals("")) { // 判断下后台数据中是否存在身份证反面照片，如果有则显示图片
                    idBackBase64 = dataBean.getIdCardPhotoBack();
                    idBackBase642 = dataBean.getIdCardPhotoBack();
                    Glide.with(this).load(dataBean.getIdCardPhotoBack()).into(idCardBack);
                } else {
                    idBackBase64 = "";
                    idBackBase642 = "";
                    idCardBack.setVisibility(View.GONE);
                }
                if ("".equals(dataBean.getIdCardDate())) { // 判断身份证的有效期是否为空，如果不为空则存到控件和idExpiryDate中
                    expiryDate.setText("");
                    idExpiryDate = "";
                } else {
                    expiryDate.setText(dataBean.getIdCardDate());
                    idExpiryDate = dataBean.getIdCardDate();
                }
            }
        }
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken() {
        // Requests the OCR SDK token with the application context; the callback can arrive after
        // onCreate returns. Only success sets hasGotToken, and the request is made only from
        // onCreate, so after an error the camera stays unavailable on this screen.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("licence方式获取token失败:",error.getMessage());
            }
        },getApplicationContext());
    }
    private boolean checkTokenStatus() {
        // Callers return early when this reports false.
        if (!hasGotToken) {
            ToastUtil.showToast("token还未成功获取");
        }
        return hasGotToken;
    }
    /**
     * 显示提示框
     */
    private void alertText(final String title, final String message) {
        // Posts to the UI thread because recognition callbacks call it; the dialog is skipped once
        // the activity is finishing or destroyed.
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
     *
     * @param img 控件
     * @param bitmap 控件设置的bitmap
     */
    public void setImage(ImageView img,Bitmap bitmap){
        // Encodes the bitmap as lossless PNG, where the quality of 100 has no effect, and lets
        // Glide load the bytes into the view.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapByte = baos.toByteArray();
        Glide.with(this).load(bitmapByte).into(img);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this request code with RESULT_OK and a result intent; a cancelled capture
        // leaves every value as it was.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && null != data) {
            // The recognition dialog is shown here and again in tokenOcrService; the OCR callbacks
            // dismiss it.
            loadingdialog2.show();
            contentType = data.getStringExtra("contentType"); // 获取是身份证正面还是身份证反面
            if (!TextUtils.isEmpty(contentType)) { // 照片类型不为空时
                if ("IDCardFront".equals(contentType)) { // 识别正面照片
                    // Keeps showing the previous server picture, or nothing if there is none,
                    // until recognition finishes.
                    Glide.with(this).load(idFrontBase642).into(idCardFront);
                    bitmap1 = BitmapFactory.decodeFile(outputFilePathFront); // 解码图片
                    // Clearing the value makes next() refuse to submit until this capture is
                    // recognized or isFailure restores the server URL.
                    idFrontBase64 = "";
                    //华为云识别证件
                    tokenOcrService("front",bitmap1);

                } else if ("IDCardBack".equals(contentType)) { // 识别反面照片
                    Glide.with(this).load(idBackBase642).into(idCardBack);
                    bitmap2 = BitmapFactory.decodeFile(outputFilePathBack); // 解码图片
                    idBackBase64 = "";
                    //华为云识别证件
                    tokenOcrService("back",bitmap2);
                }
            }
        }
    }

    /**
     * 释放识别模型
     */
    @Override
    protected void onDestroy() {
        // 释放本地质量控制模型
        CameraNativeHelper.release();
        // The native camera helper is released first; after the framework teardown the stored Rx
        // request, if still active, is unsubscribed so its callbacks stop touching views.
        super.onDestroy();
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }

    private void postPersonMessage() {
        loadingdialog.show();
        String born_time;
        // Normalizes the birth date to yyyy/MM/dd: a dashed value in yyyy-MM-dd form gets its
        // dashes replaced by slashes, and a value without dashes is parsed with the yyyyMMdd
        // pattern and reformatted. Any exception keeps the raw text.
        try{
            String birthDay = idBirthDay;
            if(birthDay.indexOf("-")>=0){
                birthDay = birthDay.replaceAll("-","/");
                born_time = birthDay;
            }else{
                Date date = DateFormatUtils.parseServerTime(birthDay, "yyyyMMdd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                born_time = sdf.format(date);
            }
        }catch (Exception e){
            born_time = idBirthDay;
        }
        String evidenceDate ; // 格式化后的有效期
        String evidenceDateEnd = idExpiryDate; // 证件有效期
        // Expiry follows the same rule, so a dashed value from the picker or from valid_to gets
        // slashes, and any exception keeps the raw string.
        try{
            String endString = evidenceDateEnd;
            if(endString.indexOf("-")>=0){
                endString = endString.replaceAll("-","/");
                evidenceDate = endString;
            }else{
                Date date = DateFormatUtils.parseServerTime(endString, "yyyyMMdd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                evidenceDate = sdf.format(date);
            }
        }catch (Exception e){
            evidenceDate = evidenceDateEnd;
        }
        // The user id comes from the login_pref store and is empty when none has been saved.
        SharedPreferences prefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // Prefixing "" makes each entry a String; a null field, such as gender before any front
        // recognition, is sent as the text null.
        map.put("uid", "" + prefs.getString("user_id",""));
        map.put("idcard", "" + idCardNumber);
        // Each photo entry holds either Base64 image data from this session or the server photo
        // URL restored from the record.
        map.put("idFrontBase64", "" + idFrontBase64);
        map.put("idBackBase64", "" + idBackBase64);
        map.put("sexes", "" + gender);
        map.put("birthday", "" + born_time);
        map.put("nation", "" + ethnic);
        map.put("homeAddress", "" + address);
        map.put("cardName", "" + idCardName);
        map.put("IdCardDate", "" + evidenceDate);
        map.put("authChannel", "2");

        // Results are delivered on the main thread so the callbacks can touch dialogs and views.
        subscription = ApiManager.getInstence().getDailyService(this).updateIdMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a retrofit2.HttpException has its error body logged; every error
                        // dismisses the dialog, and a toast appears only when the network is down.
                        if (e instanceof HttpException) {     //  HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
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
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // A code of 0000 counts as success: a one-button dialog appears, and its
                        // button posts EventFinishActivityInfo(true, "UpdateIDCardActivity") on
                        // the default EventBus before closing this screen. Any other code shows
                        // the server message.
                        if ("0000".equals(freeModel.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(UpdateIDCardActivity.this, "证件上传成功", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post(new EventFinishActivityInfo(true,"UpdateIDCardActivity"));
                                    UpdateIDCardActivity.this.finish();
                                }
                            });
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取已经上传过的认证信息
     */
    private void getData(){
        // The request is made with the stored user id, which is empty when none has been saved.
        loadingdialog.show();
        SharedPreferences prefs = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String,String> map = new HashMap<>();
        map.put("user_id",prefs.getString("user_id",""));
        subscription = ApiManager.getInstence().getDailyService(UpdateIDCardActivity.this).searchUserIdCardInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Controls are locked or unlocked even when the request fails, based on
                        // approvalStatus alone.
                        isApprovalStatus();
                        // This branch checks the rxjava adapter's HttpException class; only that
                        // type has its error body logged.
                        if (e instanceof retrofit2.adapter.rxjava.HttpException) {     //  HTTP错误
                            retrofit2.adapter.rxjava.HttpException httpException = (retrofit2.adapter.rxjava.HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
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
                    public void onNext(UserIdCardBean resUserMessageBean) {
                        loadingdialog.dismiss();
                        // Only a 0000 reply is stored in dataBean. Any other code shows the server
                        // message and leaves dataBean unset, so isFailure later has nothing to
                        // restore.
                        if (("0000").equals(resUserMessageBean.getCode())) {
                            dataBean = resUserMessageBean;
                            // A stored front photo URL stands in for the Base64 value and is kept
                            // in idFrontBase642 for redisplay; submit is enabled only when that
                            // front URL exists.
                            if (resUserMessageBean.getIdCardPhotoFront() != null && !resUserMessageBean.getIdCardPhotoFront().equals("")) {
                                // 表示有图片，把这个图片的网路地址赋值给base64
                                idFrontBase64 = resUserMessageBean.getIdCardPhotoFront();
                                idFrontBase642 = resUserMessageBean.getIdCardPhotoFront();
                                Glide.with(UpdateIDCardActivity.this).load(resUserMessageBean.getIdCardPhotoFront()).into(idCardFront); // 设置在控件上
                                btnNext.setEnabled(true);
                            } else {
                                btnNext.setEnabled(false);
                            }
                            // The back photo does not change the submit button here.
                            if (resUserMessageBean.getIdCardPhotoBack() != null && !resUserMessageBean.getIdCardPhotoBack().equals("")) {
                                // 表示有图片，把这个图片的网路地址赋值给base64
                                idBackBase64 = resUserMessageBean.getIdCardPhotoBack();
                                idBackBase642 = resUserMessageBean.getIdCardPhotoBack();
                                Glide.with(UpdateIDCardActivity.this).load(resUserMessageBean.getIdCardPhotoBack()).into(idCardBack); // 设置在控件上
                            }
                            // Empty server text clears the view without touching the stored field.
                            if ("".equals(resUserMessageBean.getCnName())) {
                                name.setText("");
                            } else {
                                name.setText(resUserMessageBean.getCnName());
                                idCardName = resUserMessageBean.getCnName();
                            }
                            if ("".equals(resUserMessageBean.getIdCardAccount())) {
                                cardNum.setText("");
                            } else {
                                cardNum.setText(resUserMessageBean.getIdCardAccount());
                                idCardNumber = resUserMessageBean.getIdCardAccount();
                            }
                            if ("".equals(resUserMessageBean.getIdCardDate())) {
                                expiryDate.setText("");
                            } else {
                                expiryDate.setText(resUserMessageBean.getIdCardDate());
                                idExpiryDate = resUserMessageBean.getIdCardDate();
                            }
                        } else {
                            ToastUtil.showToast(resUserMessageBean.getMessage());
                        }
                        // Runs after the fields are filled, so the lock state also covers the
                        // loaded values.
                        isApprovalStatus();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Sends the bitmap and the side, front or back, to the recognition endpoint through
     * HWOcrClientToken, built with the Contants credentials and region. View changes in the
     * callbacks are posted with runOnUiThread, and hwResult carries the response text from the
     * network callback to the posted runnable.
     */
    public void tokenOcrService(final String idCardSide, Bitmap bitmap) {
        loadingdialog2.show();
        HWOcrClientToken client = new HWOcrClientToken(this, Contants.HW_DOMAIN_NAME,Contants.HW_USER_NAME,Contants.HW_PASSWORD,Contants.HW_REGION);
        JSONObject params = new JSONObject();
        params.put("side", idCardSide);
        client.requestOcrTokenService(Contants.HW_ID_CARD_URI, bitmap, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // On a transport failure the dialog is dismissed and the error only logged; the
                // photo value cleared in onActivityResult stays empty and isFailure is not called.
                hwResult = e.toString();
                // 错误处理
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog2.isShowing()) {
                            loadingdialog2.dismiss();
                        }
                        Log.e("nyx", "" + hwResult);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The dialog is dismissed for any HTTP status before the body is handled.
                int code = response.code();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingdialog2.isShowing()) {
                            loadingdialog2.dismiss();
                        }
                    }
                });
                if (code == 200) {
                    // The body is read on the callback thread, since reading it is blocking I/O,
                    // and is parsed later on the UI thread.
                    hwResult = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        try {
                            // An empty body is treated as an unrecognized card for that side, and
                            // the early return skips yesType.
                            if (hwResult == null || "".equals(hwResult)) { // 判断hwResult是否为空
                                if (idCardSide.equals("front")) {
                                    ToastUtil.showToast("请上传有效的身份证正面");
                                    noCompile();
                                    isFailure();
                                } else if (idCardSide.equals("back")) {
                                    ToastUtil.showToast("请上传有效的身份证反面");
                                    noCompileTime();
                                    isFailure();
                                }
                                return;
                            }
                            //获取到了响应的内容
                            JSONObject jsonObject = JSON.parseObject(hwResult); // 将返回的数据转换成JSONObject方便取值
                            String resultCode = jsonObject.getString("error_code");

                            // AIS.0000, a missing error_code and an empty one all count as
                            // success; any other code is reported as a document that does not
                            // match.
                            if ("AIS.0000".equals(resultCode) || resultCode == null || "".equals(resultCode)){ // 判断code是否成功或为空
                                JSONObject resultRM = jsonObject.getJSONObject("result"); // 获取图片识别成功后的数据
                                if (idCardSide.equals("front")) { // 表示是正面
                                    // Front side: sex, birth, ethnicity and address are kept for
                                    // the submit request, and the name and number must both be
                                    // present, or the front is rejected and the server values
                                    // restored.
                                    gender = resultRM.getString("sex"); // 性别
                                    idBirthDay = resultRM.getString("birth"); // 出生日子
                                    ethnic = resultRM.getString("ethnicity"); // 民族
                                    address = resultRM.getString("address"); // 住址
                                    idCardName = resultRM.getString("name"); // 姓名
                                    idCardNumber = resultRM.getString("number"); // 身份证号码
                                    if (idCardName == null) { idCardName = ""; } // 判断idCardName是否为空，为空则赋值idCardName为""
                                    if (idCardNumber == null) { idCardNumber = ""; } // 判断idCardNumber是否为空，为空则赋值idCardNumber为""
                                    if (idCardName.equals("") || idCardNumber.equals("")) { // 判断idCardName和idCardNumber是否为空，如果任意一个为空则表示上传的图片不合法
                                        ToastUtil.showToast("请上传有效的身份证正面"); // 提示用户
                                        noCompile();
                                        isFailure();
                                        return;
                                    }
                                    noCompileTime();
                                    name.setText(idCardName); // 将数据放到输入框中展示给用户
                                    cardNum.setText(idCardNumber);
                                    // The Base64 value comes from bitmap1, the front capture
                                    // decoded in onActivityResult, and the same bitmap becomes the
                                    // preview.
                                    idFrontBase64 = Base64Util.bitmapToBase64(bitmap1); // 将图片转换成Base64
                                    setImage(idCardFront,bitmap1); // 将图片显示到手机上给用户查看
                                } else if (idCardSide.equals("back")) { // 身份证反面
                                    // Back side: only valid_to is used. When it is missing, the
                                    // expiry and back photo values are cleared before isFailure
                                    // restores them from the record.
                                    idExpiryDate = resultRM.getString("valid_to"); // 证件有效期截止时间
                                    if (idExpiryDate == null || idExpiryDate.equals("")) {
                                        ToastUtil.showToast("请上传有效的身份证反面"); // 提示用户
                                        noCompileTime();
                                        idExpiryDate = "";
                                        idBackBase64 = "";
                                        isFailure();
                                        return;
                                    }
                                    compileTime();
                                    expiryDate.setText(idExpiryDate);
                                    // Base64 and preview both come from bitmap2, the back capture
                                    // decoded in onActivityResult.
                                    idBackBase64 = Base64Util.bitmapToBase64(bitmap2);
                                    setImage(idCardBack,bitmap2);
                                }
                            } else {
                                noCompile();
                                alertText("", "证件照片与您所认证的身份不一致，请核对后重新上传");
                                isFailure();
                            }
                        } catch (Exception e) {
                            // An exception while parsing, such as a response without a result
                            // object, is handled like a rejected code.
                            noCompile();
                            alertText("", "证件照片与您所认证的身份不一致，请核对后重新上传");
                            isFailure();
                        }
                        // Reached after success or the rejection branches, but not after the early
                        // returns above; it enables submit once all five values are filled.
                        yesType();
                        }
                    });
                } else {
                    // A status other than 200 is also reported as a document that does not match,
                    // and the server values are restored.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noCompile();
                            alertText("", "证件照片与您所认证的身份不一致，请核对后重新上传");
                            isFailure();
                        }
                    });
                }
            }
        });
    }

    private void noCompile(){
    }

    private void compile(){
    }
    private void noCompileTime(){
    }
    private void compileTime(){
    }
}
