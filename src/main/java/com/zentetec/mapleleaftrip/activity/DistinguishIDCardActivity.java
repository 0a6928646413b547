/*
 * Collects photos of both sides of an ID card along with the holder's name, number and expiry
 * date, then submits them all in one request. onCreate fills the fields from intent extras and
 * builds the date picker. Taps on the photo areas open the system image picker, and
 * onActivityResult decodes the chosen image, shows it and keeps its Base64 text. commit checks
 * each input in turn, posts a map to updateIdMessage, and on success posts an
 * EventFinishActivityInfo and closes the page. onDestroy releases the single request subscription
 * and the loading dialog.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.Base64Util;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CustomDatePickerT;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 身份证认证：上传身份证正反面照片，核对姓名、证件号、有效期后提交（须同意认证协议）。
 * 证件页传入已有信息："name"、"idCardNumber"、"idExpiryDate"、"idFrontBase64"、"idBackBase64"、
 * "status"（2 为已提交）。
 */
public class DistinguishIDCardActivity extends BaseActivity {

    /**
     * Request codes handed to pickImage and matched again in onActivityResult to decide which side
     * of the card a returned image belongs to; they only need to differ from each other.
     */
    private static final int PICK_FRONT = 101;
    private static final int PICK_BACK = 102;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_sfz_zm)
    ImageView idCardFront;
    @BindView(R.id.rl_sfz_zm)
    RelativeLayout rlSfzZm;
    @BindView(R.id.iv_sfz_bm)
    ImageView idCardBack;
    @BindView(R.id.rl_sfz_bm)
    RelativeLayout rlSfzBm;
    @BindView(R.id.et_name)
    EditText name;
    @BindView(R.id.et_card_number)
    EditText cardNum;
    @BindView(R.id.et_card_date)
    TextView expiryDate;
    @BindView(R.id.tv_kanwu)
    TextView tvKanwu;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.ll_l)
    LinearLayout llL;
    @BindView(R.id.ll_kw)
    LinearLayout ll_kw;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.iv_xy_status)
    ImageView iv_xy_status;

    /**
     * Base64 text of each side, where an empty string means no image yet, which commit rejects;
     * filled either from the intent extras or from a newly picked image.
     */
    private String idFrontBase64 = "";
    private String idBackBase64 = "";
    /** 是否同意认证协议 */
    private boolean agree = false;
    /**
     * Built once in initEndTimerPicker and reopened on every tap of the date field.
     */
    private CustomDatePickerT mTimerPickerEnd;
    private Loadingdialog loadingdialog;
    /**
     * Holds only the latest submit request, so onDestroy can cancel it if the page closes while
     * the upload is in flight.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distinguish_i_d_card);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Created before any click can reach commit, so commit and the request callbacks use it
        // without a null check.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        // A missing extra leaves the field empty, because TextView shows nothing for null text.
        name.setText(getIntent().getStringExtra("name"));
        cardNum.setText(getIntent().getStringExtra("idCardNumber"));
        expiryDate.setText(getIntent().getStringExtra("idExpiryDate"));
        String front = getIntent().getStringExtra("idFrontBase64");
        String back = getIntent().getStringExtra("idBackBase64");
        // A previously stored image counts as uploaded: copying it into the Base64 field lets
        // commit pass without picking new photos.
        if (!TextUtils.isEmpty(front)) {
            idFrontBase64 = front;
            Glide.with(this).load(front).into(idCardFront);
        }
        if (!TextUtils.isEmpty(back)) {
            idBackBase64 = back;
            Glide.with(this).load(back).into(idCardBack);
        }
        // Any status other than 2, including the default 0 for a missing extra, shows the
        // first-upload prompt.
        status.setText(getIntent().getIntExtra("status", 0) == 2 ? "已提交，可重新上传更新" : "请上传本人有效身份证");
        tv_text.setText("请确认识别信息与证件一致，如有误请手动修改");
        // The correction hint stays hidden until the user taps tv_kanwu.
        ll_kw.setVisibility(View.GONE);
        tvRule.setText("我已阅读并同意《用户认证协议》");
        tvKanwu.setText("信息有误？点此修改");
        tvOk.setText("提交");
        // agree starts false, so this first call draws an unchecked box.
        showAgree();
        initEndTimerPicker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    private void initEndTimerPicker() {
        // The selectable range runs from 30 days after today to 18250 days after today (about
        // fifty years), passed to the picker as "yyyy-MM-dd HH:mm" strings.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 30);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 18250);
        mTimerPickerEnd = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The picked timestamp is formatted by long2Str; onCq instead writes the fixed
                // long-term text, which commit also accepts because it only checks for non-empty
                // text.
                expiryDate.setText(DateFormatUtils.long2Str(timestamp, false));
            }

            @Override
            public void onCq() {
                expiryDate.setText("长期");
            }
        }, sdf2.format(calendar1.getTime()), sdf2.format(calendar2.getTime()));
        mTimerPickerEnd.setCancelable(true);
        mTimerPickerEnd.setCanShowPreciseTime(false);
        mTimerPickerEnd.setScrollLoop(true);
        mTimerPickerEnd.setCanShowAnim(true);
    }

    private void showAgree() {
        // Maps the flag to the platform checkbox drawables; it must run after every change to
        // agree, or the box and the flag disagree.
        iv_xy_status.setImageResource(agree ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    private void pickImage(int requestCode) {
        // Opens any app that can supply an image; if none can start, the exception becomes a toast
        // instead of a crash.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastUtil.showToast("无法打开相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns silently, keeping the earlier image and Base64
        // unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = readBitmap(data.getData());
        if (bitmap == null) {
            ToastUtil.showToast("图片读取失败，请重新选择");
            return;
        }
        // An image returned under any other request code is decoded but ignored.
        if (requestCode == PICK_FRONT) {
            idCardFront.setImageBitmap(bitmap);
            // The Base64 is taken from the downsampled bitmap, so the uploaded image is the same
            // one shown on screen.
            idFrontBase64 = Base64Util.bitmapToBase64(bitmap);
        } else if (requestCode == PICK_BACK) {
            idCardBack.setImageBitmap(bitmap);
            idBackBase64 = Base64Util.bitmapToBase64(bitmap);
        }
    }

    private Bitmap readBitmap(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 证件照压缩到一半大小再上传
            options.inSampleSize = 2;
            // decodeStream returns null for data that is not an image, and the caller treats that
            // the same as an exception.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        } finally {
            // The stream is closed on both the success and failure paths; close errors are ignored
            // because decoding has already finished.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_rule, R.id.rl_sfz_zm, R.id.rl_sfz_bm, R.id.et_card_date, R.id.tv_kanwu, R.id.tv_ok, R.id.ll_xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_rule:
            case R.id.ll_xy:
                agree = !agree;
                showAgree();
                break;
            case R.id.rl_sfz_zm:
                pickImage(PICK_FRONT);
                break;
            case R.id.rl_sfz_bm:
                pickImage(PICK_BACK);
                break;
            case R.id.et_card_date:
                // The picker opens at the date currently shown in the field.
                mTimerPickerEnd.show(expiryDate.getText().toString());
                break;
            case R.id.tv_kanwu:
                // 识别有误：让用户手动修改
                ll_kw.setVisibility(View.VISIBLE);
                name.requestFocus();
                break;
            case R.id.tv_ok:
                commit();
                break;
        }
    }

    private void commit() {
        // Checks run in a fixed order: photos, name, number, date, then agreement. The first
        // failure shows its toast and stops, so a missing photo is reported even when every text
        // field is empty too.
        if (TextUtils.isEmpty(idFrontBase64) || TextUtils.isEmpty(idBackBase64)) {
            ToastUtil.showToast("请上传身份证正反面照片");
            return;
        }
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            ToastUtil.showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNum.getText().toString().trim())) {
            ToastUtil.showToast("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(expiryDate.getText().toString().trim())) {
            ToastUtil.showToast("请选择证件有效期");
            return;
        }
        if (!agree) {
            ToastUtil.showToast("请阅读并同意认证协议");
            return;
        }
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        // A user who is not logged in sends an empty uid, because the stored value defaults to "".
        map.put("uid", preferences.getString("user_id", ""));
        map.put("cnName", name.getText().toString().trim());
        map.put("idCardAccount", cardNum.getText().toString().trim());
        map.put("idCardDate", expiryDate.getText().toString().trim());
        map.put("idCardPhotoFront", idFrontBase64);
        map.put("idCardPhotoBack", idBackBase64);
        // The dialog is shown before the request and dismissed in both onNext and onError;
        // onCompleted does nothing.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).updateIdMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // Only the code "0000" counts as success. Any other code shows the server
                        // message and keeps the page open so the user can retry.
                        if ("0000".equals(freeModel.getCode())) {
                            ToastUtil.showToast("提交成功");
                            // 关闭证件信息页，回到认证中心刷新
                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "CompleteIDCardActivity"));
                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }
}
