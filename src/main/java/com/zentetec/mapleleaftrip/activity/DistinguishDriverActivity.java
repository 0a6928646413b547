/*
 * Collects driving licence photos and details, then submits them. The tv_cg and tv_dz tabs flip
 * isDz, and showType swaps which upload area and form are visible. Each image slot has its own
 * request code, so onActivityResult knows which preview and Base64 field to fill. commit reads the
 * active form, checks photos, then fields, then the agreement, posts to updateDriverMessage, and
 * on "0000" posts EventFinishActivityInfo so the licence details screen closes as well.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
 * 驾驶证认证：可选纸质驾驶证（tv_cg，上传正本和副本）或电子驾驶证（tv_dz，上传一张截图），
 * 核对姓名、证号、有效期、档案编号后提交（须同意认证协议）。证件页传入 "userName"、"cardNum"。
 */
public class DistinguishDriverActivity extends BaseActivity {

    /**
     * Each upload slot has its own request code, and onActivityResult routes the picked image by
     * it: paper front, paper back, electronic screenshot.
     */
    private static final int PICK_CG_ZM = 201;
    private static final int PICK_CG_FM = 202;
    private static final int PICK_DZ_ZM = 203;

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_dz_wan_ms)
    TextView tv_dz_wan_ms;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cg)
    TextView tv_cg;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_sbjg)
    TextView tv_sbjg;
    @BindView(R.id.ll_e)
    LinearLayout llE;
    @BindView(R.id.iv_jsz_zm_c)
    ImageView driveCardImg;
    @BindView(R.id.rl_cg_zm)
    RelativeLayout rlCgZm;
    @BindView(R.id.iv_jsz_fm_c)
    ImageView driveCardFYImg;
    @BindView(R.id.rl_cg_fm)
    RelativeLayout rlCgFm;
    @BindView(R.id.ll_cg_jz)
    LinearLayout llCgJz;
    @BindView(R.id.iv_jsz_zm_d)
    ImageView ivJszZmD;
    @BindView(R.id.rl_dz_zm)
    RelativeLayout rlDzZm;
    @BindView(R.id.ll_dz_jz)
    LinearLayout llDzJz;
    @BindView(R.id.et_name)
    EditText name;
    @BindView(R.id.et_card_number)
    EditText cardNum;
    @BindView(R.id.et_card_date)
    TextView expiryDate;
    @BindView(R.id.et_archives_number)
    EditText etArchivesNumber;
    @BindView(R.id.et_name_dz)
    EditText nameDz;
    @BindView(R.id.et_card_number_dz)
    EditText cardNumDZ;
    @BindView(R.id.et_card_date_dz)
    TextView expiryDateDZ;
    @BindView(R.id.et_archives_number_dz)
    EditText etArchivesNumberDZ;
    @BindView(R.id.ll_kw)
    LinearLayout llKw;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_l)
    LinearLayout llL;
    @BindView(R.id.ll_cg_xx)
    LinearLayout ll_cg_xx;
    @BindView(R.id.ll_dz_wan)
    LinearLayout ll_dz_wan;
    @BindView(R.id.ll_dz_xx)
    LinearLayout ll_dz_xx;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;
    @BindView(R.id.iv_xy_status)
    ImageView iv_xy_status;

    /** true 电子驾驶证 false 纸质驾驶证 */
    private boolean isDz = false;
    /**
     * The agreement starts unchecked, and commit refuses to submit until it has been toggled on.
     */
    private boolean agree = false;
    /**
     * These strings stay empty until an image is picked, and commit treats an empty string as a
     * missing upload.
     */
    private String cgZmBase64 = "";
    private String cgFmBase64 = "";
    private String dzZmBase64 = "";
    /**
     * One picker serves both forms; dateTarget decides which field receives the chosen date.
     */
    private CustomDatePickerT datePicker;
    /** 日期选择结果写到哪个控件 */
    private TextView dateTarget;
    private Loadingdialog loadingdialog;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distinguish_driver);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Created once and reused for every submit; onDestroy dismisses it if it is still showing.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        String userName = getIntent().getStringExtra("userName");
        // The forwarded name is prefilled into both forms, so it survives switching tabs.
        name.setText(userName);
        nameDz.setText(userName);
        status.setText("请上传本人有效驾驶证");
        tv_text.setText("请确认信息与证件一致，如有误请手动修改");
        tv_dz_wan_ms.setText("电子驾驶证可在“交管12123”App中查看并截图");
        tv_sbjg.setText("识别结果");
        tv_cg.setText("纸质驾驶证");
        tv_dz.setText("电子驾驶证");
        tvRule.setText("我已阅读并同意《用户认证协议》");
        tvOk.setText("提交");
        initDatePicker();
        showType();
        showAgree();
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

    private void initDatePicker() {
        // The format is used only to pass the picker's bounds as strings.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar1 = Calendar.getInstance();
        // The earliest selectable date is 30 days after today, and the latest is 18250 days after
        // today.
        calendar1.add(Calendar.DATE, 30);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 18250);
        datePicker = new CustomDatePickerT(this, new CustomDatePickerT.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // dateTarget is set in onClick just before the picker opens. A callback with no
                // target set does nothing.
                if (dateTarget != null) {
                    dateTarget.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }

            @Override
            public void onCq() {
                if (dateTarget != null) {
                    // The picker's long-term option writes a fixed text instead of a formatted
                    // date.
                    dateTarget.setText("长期");
                }
            }
        }, sdf2.format(calendar1.getTime()), sdf2.format(calendar2.getTime()));
        datePicker.setCancelable(true);
        // Only the date is chosen; precise time selection is turned off.
        datePicker.setCanShowPreciseTime(false);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowAnim(true);
    }

    private void showType() {
        // The active tab is drawn dark and the other tab grey.
        tv_cg.setTextColor(Color.parseColor(isDz ? "#999999" : "#333333"));
        tv_dz.setTextColor(Color.parseColor(isDz ? "#333333" : "#999999"));
        // Hiding the other form keeps its text and picked images, but commit reads only the
        // visible form.
        llCgJz.setVisibility(isDz ? View.GONE : View.VISIBLE);
        ll_cg_xx.setVisibility(isDz ? View.GONE : View.VISIBLE);
        llDzJz.setVisibility(isDz ? View.VISIBLE : View.GONE);
        ll_dz_xx.setVisibility(isDz ? View.VISIBLE : View.GONE);
        ll_dz_wan.setVisibility(isDz ? View.VISIBLE : View.GONE);
    }

    private void showAgree() {
        iv_xy_status.setImageResource(agree ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image type can be chosen. When no app can handle the request, startActivityForResult
        // throws and a toast is shown.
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
        // A cancelled pick, or a result without a URI, leaves the previous image and its Base64
        // value unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = readBitmap(data.getData());
        if (bitmap == null) {
            ToastUtil.showToast("图片读取失败，请重新选择");
            return;
        }
        // The preview and the Base64 value are replaced together, so picking again overwrites
        // both.
        switch (requestCode) {
            case PICK_CG_ZM:
                driveCardImg.setImageBitmap(bitmap);
                cgZmBase64 = Base64Util.bitmapToBase64(bitmap);
                break;
            case PICK_CG_FM:
                driveCardFYImg.setImageBitmap(bitmap);
                cgFmBase64 = Base64Util.bitmapToBase64(bitmap);
                break;
            case PICK_DZ_ZM:
                ivJszZmD.setImageBitmap(bitmap);
                dzZmBase64 = Base64Util.bitmapToBase64(bitmap);
                break;
        }
    }

    private Bitmap readBitmap(Uri uri) {
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each dimension. A 4000×3000 photo decodes at 2000×1500, a
            // quarter of the pixels, which also shrinks the Base64 string.
            options.inSampleSize = 2;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            // Any failure to open or decode returns null, and the caller shows the reselect toast.
            // decodeStream can also return null for data that is not an image.
            return null;
        } finally {
            // The stream is closed on every path, and errors during close are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_rule, R.id.tv_cg, R.id.tv_dz, R.id.rl_cg_zm, R.id.rl_cg_fm, R.id.rl_dz_zm,
            R.id.et_card_date, R.id.et_card_date_dz, R.id.ll_kw, R.id.tv_ok, R.id.ll_xy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_rule:
            case R.id.ll_xy:
                // The protocol text and the checkbox row toggle the same flag.
                agree = !agree;
                showAgree();
                break;
            case R.id.tv_cg:
                // Switching tabs clears nothing; only the visibility changes.
                isDz = false;
                showType();
                break;
            case R.id.tv_dz:
                isDz = true;
                showType();
                break;
            case R.id.rl_cg_zm:
                pickImage(PICK_CG_ZM);
                break;
            case R.id.rl_cg_fm:
                pickImage(PICK_CG_FM);
                break;
            case R.id.rl_dz_zm:
                pickImage(PICK_DZ_ZM);
                break;
            case R.id.et_card_date:
                dateTarget = expiryDate;
                datePicker.show(expiryDate.getText().toString());
                break;
            case R.id.et_card_date_dz:
                dateTarget = expiryDateDZ;
                datePicker.show(expiryDateDZ.getText().toString());
                break;
            case R.id.ll_kw:
                // 识别有误：手动修改
                (isDz ? nameDz : name).requestFocus();
                break;
            case R.id.tv_ok:
                commit();
                break;
        }
    }

    private void commit() {
        // All four values are read from whichever form is active and trimmed.
        String cnName = (isDz ? nameDz : name).getText().toString().trim();
        String number = (isDz ? cardNumDZ : cardNum).getText().toString().trim();
        String date = (isDz ? expiryDateDZ : expiryDate).getText().toString().trim();
        String archives = (isDz ? etArchivesNumberDZ : etArchivesNumber).getText().toString().trim();
        // Checks run in a fixed order: photos, then fields, then the agreement. Only the first
        // failing check shows its toast.
        if (isDz ? TextUtils.isEmpty(dzZmBase64) : (TextUtils.isEmpty(cgZmBase64) || TextUtils.isEmpty(cgFmBase64))) {
            ToastUtil.showToast(isDz ? "请上传电子驾驶证截图" : "请上传驾驶证正本和副本照片");
            return;
        }
        if (TextUtils.isEmpty(cnName) || TextUtils.isEmpty(number) || TextUtils.isEmpty(date) || TextUtils.isEmpty(archives)) {
            ToastUtil.showToast("请完善驾驶证信息");
            return;
        }
        if (!agree) {
            ToastUtil.showToast("请阅读并同意认证协议");
            return;
        }
        SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", preferences.getString("user_id", ""));
        map.put("cnName", cnName);
        map.put("driverAccount", number);
        map.put("driverDate", date);
        map.put("fileNumber", archives);
        // "2" marks an electronic licence and "1" a paper one.
        map.put("driverType", isDz ? "2" : "1");
        // Only the active form's images are sent. Electronic mode sends one screenshot, and paper
        // mode sends the front and back.
        if (isDz) {
            map.put("electronicDriverPhoto", dzZmBase64);
        } else {
            map.put("driverPhoto", cgZmBase64);
            map.put("driverPhotoBack", cgFmBase64);
        }
        // Shown before the request and dismissed in both callbacks, so a failed request does not
        // leave the dialog open.
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyService(this).updateDriverMessage(map)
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
                        if ("0000".equals(freeModel.getCode())) {
                            ToastUtil.showToast("提交成功");
                            // Closes CompleteDriverActivity, which is listening for this event.
                            // This screen then finishes itself.
                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "CompleteDriverActivity"));
                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }
}
