/*
 * Shows a form for creating or editing an invoice title for either a company (name and tax number
 * required, with optional address, phone, bank and remark fields) or a person (name only), and
 * posts it as JSON to an add or update endpoint. onCreate reads the user id from preferences and
 * calls initView. initView fills the form when the intent's type is "2" and wires the radio group
 * so statusType follows the visible section. The optional fields sit in a collapsible block whose
 * height is measured once after layout and then animated by animatorOpen and animatorClose through
 * DropAnim. On a reply with code 200 the screen sets result 1001 and finishes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加抬头
 */

public class InvoiceAddHeadActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_else)
    TextView tvElse;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.radioGroupId)
    RadioGroup radioGroupId;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_number)
    EditText etCompanyNumber;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_bank_address)
    EditText etCompanyBankAddress;
    @BindView(R.id.et_company_bank_number)
    EditText etCompanyBankNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_main_bot)
    LinearLayout llMainBot;
    @BindView(R.id.tv_develop)
    TextView tvDevelop;
    @BindView(R.id.iv_develop)
    ImageView ivDevelop;
    @BindView(R.id.ll_develop)
    LinearLayout llDevelop;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    /**
     * Read from the intent's "type" extra. addHead and onResume treat null like "1", and only "2"
     * makes initView fill the form.
     */
    private String type;//1添加 2修改
    /**
     * Holds the subscription of the latest request; each addHead call that passes validation
     * overwrites it.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;

    /**
     * Filled in onCreate from the login preferences, empty when no user id is stored, and sent as
     * userId in both requests.
     */
    String uid = "";
    /**
     * Record id, set only when type is "2" and sent only with the update request.
     */
    String Id = "";
    private String companyAddress = "";//创建地址
    private String companyPhone = "";//创建电话
    private String companyBanks = "";//开户银行
    private String companyBanksNumber = "";//银行账号 公司开户行账户
    private String remarks = "";//备注
    private String companyName = "";//公司名称
    private String companyNumber = "";//公司税号
    private String personalName = "";//个人名称
    /**
     * Kept in step with the radio group by the listener in initView; addHead takes the personal
     * branch for any value other than "1".
     */
    private String statusType = "1";//1-公司;2-个人
    /**
     * Flipped by the iv_default click and sent as a string with both requests.
     */
    private String isDefault = "1";//是否默认:1：不是；2：是

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_add_head);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        uid = preferences.getString("user_id", "");
        // Created before initView so addHead can use it; it is shown only after validation passes
        // and dismissed in both onNext and onError.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
    }

    private void initView() {
        // The runnable runs after the first layout pass, when llMainBot has a measured height, so
        // the block starts collapsed with its full height recorded once. Hiding it before
        // measuring would leave no height, because a GONE view is not measured.
        llMainBot.post(new Runnable() {
            @Override
            public void run() {
                if (mainBotHeight == -1) {
                    mainBotHeight = llMainBot.getMeasuredHeight();
                    llMainBot.setVisibility(View.GONE);
                }
            }
        });
        type = getIntent().getStringExtra("type");
        // Edit mode: every field comes from intent extras, and each optional text field is set
        // only when its extra is non-null and non-empty, otherwise the field keeps its layout
        // contents.
        if ("2".equals(type)) {
            Id = getIntent().getStringExtra("Id");
            companyAddress = getIntent().getStringExtra("companyAddress");
            companyPhone = getIntent().getStringExtra("companyPhone");
            companyBanks = getIntent().getStringExtra("companyBanks");
            companyBanksNumber = getIntent().getStringExtra("companyBanksNumber");
            remarks = getIntent().getStringExtra("remarks");
            companyName = getIntent().getStringExtra("companyName");
            companyNumber = getIntent().getStringExtra("companyNumber");
            personalName = getIntent().getStringExtra("personalName");
            statusType = getIntent().getStringExtra("statusType");
            isDefault = getIntent().getStringExtra("isDefault");
            if (isDefault.equals("1")) {//不是默认
                ivDefault.setImageResource(R.drawable.set_info_false_new);
            } else {//是默认
                ivDefault.setImageResource(R.drawable.set_info_true_new);
            }
            // The button is checked here before the change listener is registered below, so the
            // listener does not run for this initial state and statusType keeps the value from the
            // intent.
            if (statusType.equals("1")) {
                rbEnterprise.setChecked(true);
                llCompany.setVisibility(View.VISIBLE);
                llPersonal.setVisibility(View.GONE);
                etCompanyName.setText(companyName);
                etCompanyNumber.setText(companyNumber);
            } else {
                rbPersonal.setChecked(true);
                llCompany.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);
                etPersonalName.setText(personalName);
            }
            if (companyAddress != null && !companyAddress.equals("")) {
                etCompanyAddress.setText(companyAddress);
            }
            if (companyPhone != null && !companyPhone.equals("")) {
                etCompanyPhone.setText(companyPhone);
            }
            if (companyBanks != null && !companyBanks.equals("")) {
                etCompanyBankAddress.setText(companyBanks);
            }
            if (companyBanksNumber != null && !companyBanksNumber.equals("")) {
                etCompanyBankNumber.setText(companyBanksNumber);
            }
            if (remarks != null && !remarks.equals("")) {
                etRemark.setText(remarks);
            }
        }
        // Switching type only swaps which section is visible; text typed in the hidden section
        // stays in its fields, but addHead reads only the fields of the current type.
        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_enterprise:
                        statusType = "1";
                        llCompany.setVisibility(View.VISIBLE);
                        llPersonal.setVisibility(View.GONE);
                        break;
                    case R.id.rb_personal:
                        statusType = "2";
                        llCompany.setVisibility(View.GONE);
                        llPersonal.setVisibility(View.VISIBLE);
                        break;
                }
                // Reports the selection to the analytics auto-track helper after the local state
                // has been updated.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });

    }

    /**
     * The bound clicks arrive here through the binding's debounced listeners and are dispatched by
     * view id.
     */
    @OnClick({R.id.btn_back, R.id.tv_ok, R.id.tv_else, R.id.ll_develop, R.id.iv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Toggles the flag between "1" and "2", so any non-null value other than "2",
            // including one from the intent, becomes "2".
            case R.id.iv_default:
                if (isDefault.equals("2")) {
                    ivDefault.setImageResource(R.drawable.set_info_false_new);
                    isDefault = "1";
                } else {
                    ivDefault.setImageResource(R.drawable.set_info_true_new);
                    isDefault = "2";
                }
                break;
            // The block's current visibility picks the direction; the block becomes GONE only when
            // the close animation ends.
            case R.id.ll_develop:
                if (llMainBot.getVisibility() == View.VISIBLE) {
                    animatorClose();
                } else {
                    animatorOpen();
                }
                break;
            // The page-click event is recorded even when addHead returns early on validation.
            case R.id.tv_ok:
                addHead();
                BurialPointUtils.fyCarPageClick("0061");
                break;
        }
    }

    /**
     * Full height of the optional block in pixels. It is -1 until the post in initView measures
     * it, and a value of 0 or less makes animatorOpen skip the animation.
     */
    int mainBotHeight = -1;

    /**
     * With a known height, the block's height animates from 0 to mainBotHeight while alpha fades
     * from 0 to 1 over 300 ms, and the icon and label change only when the animation ends. For
     * example, with mainBotHeight 480 the layout height climbs from 0 to 480 px and then stays
     * fixed at 480 instead of wrapping its content.
     */
    public void animatorOpen() {
        // Without a usable height, the block is shown at once with the expanded icon and label.
        if (mainBotHeight <= 0) {
            llMainBot.setVisibility(View.VISIBLE);
            ivDevelop.setImageResource(R.drawable.ic_carlist_new_unfold_6);
            tvDevelop.setText("收起");
        } else {
            llMainBot.setVisibility(View.VISIBLE);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.playTogether(
                    DropAnim(llMainBot, 0, mainBotHeight),
                    ObjectAnimator.ofFloat(llMainBot, View.ALPHA, 0.0f, 1.0f)
            );
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ivDevelop.setImageResource(R.drawable.ic_carlist_new_unfold_6);
                    tvDevelop.setText("收起");
                }
            });
            set.start();
        }
    }

    /**
     * Collapses the block by animating its height from mainBotHeight to 0 and alpha from 1 to 0
     * over 300 ms, then sets it GONE and restores the collapsed icon and label. The height is
     * measured here if it was never captured, so a block shown by the no-animation path of
     * animatorOpen can still close with animation.
     */
    public void animatorClose() {
        if (mainBotHeight <= 0) {
            mainBotHeight = llMainBot.getMeasuredHeight();
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(
                DropAnim(llMainBot, mainBotHeight, 0),
                ObjectAnimator.ofFloat(llMainBot, View.ALPHA, 1.0f, 0.0f)
        );
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llMainBot.setVisibility(View.GONE);
                ivDevelop.setImageResource(R.drawable.ic_carlist_new_unfold_5);
                tvDevelop.setText("更多选填项");
            }
        });
        set.start();
    }

    /**
     * Returns an unstarted int animator running from start to end in pixels. On every frame it
     * writes the current value into the view's layout params height and reapplies them to request
     * a new layout. Callers start it themselves, here inside an AnimatorSet that sets the
     * duration.
     */
    public static ValueAnimator DropAnim(final View view, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);//高度变化
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int h = (Integer) animator.getAnimatedValue();//获取当前高度
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = h;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates the fields of the selected type, builds a map of request keys and posts it as a
     * JSON body. Required fields are checked after trimming, but the untrimmed text is sent, so "
     * abc " passes and goes out with its spaces. A validation failure shows a toast and returns
     * before the loading dialog appears.
     */
    private void addHead() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // userId and type are put before validation; an early return simply drops the map.
        stringObjectMap.put("userId", uid);
        stringObjectMap.put("type", statusType);//1-公司;2-个人
        if (statusType.equals("1")) {
            if (etCompanyName.getText() == null || etCompanyName.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请填写公司名称");
                return;
            }
            companyName = etCompanyName.getText().toString();
            if (etCompanyNumber.getText() == null || etCompanyNumber.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请填写公司税号");
                return;
            }
            companyNumber = etCompanyNumber.getText().toString();
            stringObjectMap.put("gsmc", companyName);
            stringObjectMap.put("nsrsbh", companyNumber);
            // The optional company fields are always sent, as empty strings when left blank.
            stringObjectMap.put("zcdz", etCompanyAddress.getText().toString() + "");
            stringObjectMap.put("zcdh", etCompanyPhone.getText().toString() + "");
            stringObjectMap.put("khyh", etCompanyBankAddress.getText().toString() + "");
            stringObjectMap.put("yhzh", etCompanyBankNumber.getText().toString() + "");
            stringObjectMap.put("bz", etRemark.getText().toString() + "");
        } else {
            if (etPersonalName.getText() == null || etPersonalName.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请填写个人名称");
                return;
            }
            personalName = etPersonalName.getText().toString();
            // A personal title reuses the gsmc key for the person's name and sends every
            // company-only key as an empty string, so the body has the same keys for both types.
            stringObjectMap.put("gsmc", personalName);//名称
            stringObjectMap.put("nsrsbh", "");//个人发票不需要
            stringObjectMap.put("zcdz", "");//个人发票不需要
            stringObjectMap.put("zcdh", "");//个人发票不需要
            stringObjectMap.put("khyh", "");//个人发票不需要
            stringObjectMap.put("yhzh", "");//个人发票不需要
            stringObjectMap.put("bz", "");//个人发票不需要

        }
        loadingdialog.show();
        // A null or "1" type goes to addUserCompany without an id, and any other type goes to
        // updateUserCompany with Id. The call runs on the io scheduler and its callbacks return on
        // the main thread, where the dialog and views can be touched.
        if (type == null || type.equals("1")) {
            stringObjectMap.put("isDefault", "" + isDefault);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(stringObjectMap));
            subscription = ApiManager.getInstence().getDailyServiceJava(this).addUserCompany(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JavaBaseBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    loadingdialog.dismiss();
                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                    if (e instanceof HttpException) {             //HTTP错误
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        try {
                            Log.e("debug00", body.string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNext(JavaBaseBean baseBean) {
                    loadingdialog.dismiss();
                    ToastUtil.showToast(baseBean.getMessage());
                    if (baseBean.getCode() == 200) {
                        setResult(1001);
                        finish();
                    }
                }
            });
        } else {
            // The update body carries the record id passed in through the intent.
            stringObjectMap.put("id", Id);
            stringObjectMap.put("isDefault", "" + isDefault);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(stringObjectMap));
            subscription = ApiManager.getInstence().getDailyServiceJava(this).updateUserCompany(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JavaBaseBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    loadingdialog.dismiss();
                    ToastUtil.showToast("当前网络不可用，请稍后再试");
                    if (e instanceof HttpException) {             //HTTP错误
                        HttpException httpException = (HttpException) e;
                        ResponseBody body = httpException.response().errorBody();
                        try {
                            Log.e("debug00", body.string());
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNext(JavaBaseBean baseBean) {
                    loadingdialog.dismiss();
                    ToastUtil.showToast(baseBean.getMessage());
                    if (baseBean.getCode() == 200) {
                        setResult(1001);
                        finish();
                    }
                }
            });
        }


    }

    /**
     * Records a page view each time the screen resumes, with one page id for add mode (null or
     * "1") and another for edit mode ("2"); any other type value records nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type==null||type.equals("1")){
            BurialPointUtils.fyCarPageView("0061",this);
        }else if (type.equals("2")){
            BurialPointUtils.fyCarPageView("0117",this);
        }
    }
}
