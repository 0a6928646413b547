/*
 * Shows one invoice, fetched by the "Id" extra, and offers the actions its state allows. onCreate
 * sets fixed button labels and the collapsed "more info" section, then getData loads the invoice.
 * showData fills the views and uses the type field to choose which buttons are visible. Resending
 * the email and requesting the red reversal both go through call, which shows the loading dialog.
 * For the reversal, call also reports RESULT_OK and reloads. The loaded dataBean is shared by
 * every action, each action returns early until it is set, and reissuing and the amount breakdown
 * pass it on to other screens.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发票详情（开票历史进入，"Id" 为发票id）：抬头、金额、订单、状态；可重发邮件、申请红冲（作废）、
 * 重新开票，查看金额明细。
 */
public class InvoiceParticularsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money_2)
    TextView tvMoney2;
    @BindView(R.id.iv_top_1)
    ImageView ivTop1;
    @BindView(R.id.tv_top_1)
    TextView tvTop1;
    @BindView(R.id.iv_top_2)
    ImageView ivTop2;
    @BindView(R.id.tv_top_2)
    TextView tvTop2;
    @BindView(R.id.iv_top_3)
    ImageView ivTop3;
    @BindView(R.id.tv_top_3)
    TextView tvTop3;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_l)
    TextView tvL;
    @BindView(R.id.tv_r_2)
    TextView tvR2;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_number)
    TextView tvCompanyNumber;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.tv_company_bank_address)
    TextView tvCompanyBankAddress;
    @BindView(R.id.tv_company_bank_number)
    TextView tvCompanyBankNumber;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_main_bot)
    LinearLayout llMainBot;
    @BindView(R.id.tv_develop)
    TextView tvDevelop;
    @BindView(R.id.iv_develop)
    ImageView ivDevelop;
    @BindView(R.id.ll_develop)
    LinearLayout llDevelop;
    @BindView(R.id.tv_mailbox)
    TextView tvMailbox;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;

    /**
     * Holds the latest request; getData and call replace it, and onDestroy cancels whichever one
     * it holds at that time.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    /**
     * Null until the first successful load, which is why every action checks it before use.
     */
    private InvoiceParticularsBean.DataBean dataBean;
    /** 更多信息是否展开 */
    private boolean develop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_particulars);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Created once and reused by getData and call, which show it before a request and dismiss
        // it in both result callbacks.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        tvR.setText("重发邮件");
        tvL.setText("申请红冲");
        tvR2.setText("重新开票");
        tvPreview.setText("查看邮箱");
        // Applies the collapsed state before any data arrives, so the extra fields start hidden.
        showDevelop();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Dismissing here keeps the dialog from staying attached to a finished activity.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    private void showDevelop() {
        llMainBot.setVisibility(develop ? View.VISIBLE : View.GONE);
        tvDevelop.setText(develop ? "收起" : "展开更多信息");
        // The arrow turns 180 degrees while expanded and back to 0 when collapsed.
        ivDevelop.setRotation(develop ? 180 : 0);
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        // A missing extra is sent as an empty id rather than null; the server reply then decides
        // the outcome.
        map.put("Id", getIntent().getStringExtra("Id") == null ? "" : getIntent().getStringExtra("Id"));
        loadingdialog.show();
        subscription = ApiManager.getInstence().getDailyServiceJava(this).checkInvoice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvoiceParticularsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(InvoiceParticularsBean bean) {
                        loadingdialog.dismiss();
                        // Any code other than 200, or missing data, keeps the previous dataBean
                        // and only shows the server message.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            dataBean = bean.getData();
                            showData();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns null into an empty string so setText calls and request maps never receive null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void showData() {
        // bodytype：1 企业 2 个人
        boolean company = !"2".equals(dataBean.getBodytype());
        llCompany.setVisibility(company ? View.VISIBLE : View.GONE);
        llPersonal.setVisibility(company ? View.GONE : View.VISIBLE);
        tvType.setText(company ? "企业" : "个人");
        // The same name fills both the company and the personal block; only the visible block is
        // seen.
        tvCompanyName.setText(text(dataBean.getGmfmc()));
        tvPersonalName.setText(text(dataBean.getGmfmc()));
        tvCompanyNumber.setText(text(dataBean.getGmfnsrsbh()));
        tvCompanyAddress.setText(text(dataBean.getGmfdz()));
        tvCompanyPhone.setText(text(dataBean.getGmfdh()));
        tvCompanyBankAddress.setText(text(dataBean.getGmfyhmc()));
        tvCompanyBankNumber.setText(text(dataBean.getGmfyhzh()));
        tvRemark.setText(text(dataBean.getBz()));
        tvMailbox.setText(text(dataBean.getGmfdzyx()));
        // fplx as the apply form sends it: 32 电子普票, 31 电子专票
        String fplx = text(dataBean.getFplx());
        // Any other code is shown as received, for example an empty text when the field is absent.
        tvInvoiceType.setText("32".equals(fplx) ? "电子普票" : "31".equals(fplx) ? "电子专票" : fplx);
        tvMoney.setText(text(dataBean.getHjje()));
        tvMoney2.setText("¥" + text(dataBean.getHjje()));
        // A null order list counts as 0, so the text reads 含0个订单.
        int orders = dataBean.getOrder_id() == null ? 0 : dataBean.getOrder_id().size();
        tvNumber.setText("含" + orders + "个订单");
        // type：1 开票中 2 已开票 3 已红冲
        String type = text(dataBean.getType());
        tvTop1.setText("提交申请");
        tvTop2.setText("开票中");
        // The third progress step reads as reversed for type "3"; every other type, including "1"
        // for in progress, shows it as issued.
        tvTop3.setText("3".equals(type) ? "已红冲" : "已开票");
        // A reversed invoice can only be reissued, and an issued one can be resent or reversed.
        // Any other type, including "1", hides the whole action bar. Both visible branches set
        // every button explicitly, so a reload that moves an invoice from "2" to "3" swaps the
        // buttons correctly.
        if ("3".equals(type)) {
            tvStatus.setText("已红冲");
            llBottom.setVisibility(View.VISIBLE);
            tvR.setVisibility(View.GONE);
            tvL.setVisibility(View.GONE);
            tvR2.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            tvStatus.setText("已开票");
            llBottom.setVisibility(View.VISIBLE);
            tvR.setVisibility(View.VISIBLE);
            tvL.setVisibility(View.VISIBLE);
            tvR2.setVisibility(View.GONE);
        } else {
            tvStatus.setText("开票中");
            llBottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_r, R.id.tv_l, R.id.tv_r_2, R.id.ll_money_details, R.id.ll_develop, R.id.tv_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_r:
                resend();
                break;
            case R.id.tv_l:
                // The reversal voids the invoice, so it needs confirmation; only the confirm
                // button calls redApply.
                DialogUtil.showTwoBtnNoTitleDialog(this, "申请红冲后该发票将作废，确定申请吗？", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        redApply();
                    }
                }, "取消", null);
                break;
            case R.id.tv_r_2:
                if (dataBean == null) {
                    return;
                }
                Intent intent = new Intent(this, ApplyInvoiceActivity.class);
                intent.putExtra("type", "2");
                // The order ids are copied into a new ArrayList, the type putStringArrayListExtra
                // requires; a null list becomes an empty one.
                intent.putStringArrayListExtra("idList", dataBean.getOrder_id() == null ? new ArrayList<String>() : new ArrayList<>(dataBean.getOrder_id()));
                intent.putExtra("money", text(dataBean.getHjje()));
                // 重新开票页用原发票的内容填表，并据此判断信息是否有修改
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
                break;
            case R.id.ll_money_details:
                if (dataBean == null) {
                    return;
                }
                Intent intent2 = new Intent(this, InvoiceMoneyDetailsActivity.class);
                intent2.putExtra("type", "2");
                intent2.putExtra("dataBean", dataBean);
                startActivity(intent2);
                break;
            case R.id.ll_develop:
                develop = !develop;
                showDevelop();
                break;
            case R.id.tv_preview:
                // Only reports where the email was sent; no request is made.
                if (dataBean != null) {
                    ToastUtil.showToast("电子发票已发送至 " + text(dataBean.getGmfdzyx()));
                }
                break;
        }
    }

    /**
     * Builds the shared request body: the invoice id from the loaded bean and the user id from the
     * login preferences, each defaulting to an empty string.
     */
    private Map<String, String> idMap() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("Id", dataBean == null ? "" : text(dataBean.getId()));
        map.put("userId", sp.getString("user_id", ""));
        return map;
    }

    //重发邮件
    private void resend() {
        if (dataBean == null) {
            return;
        }
        Map<String, String> map = idMap();
        // The resend targets the email address already stored on the invoice.
        map.put("email", text(dataBean.getGmfdzyx()));
        call(ApiManager.getInstence().getDailyServiceJava(this).resendInvoice(map), "已重新发送至邮箱", false);
    }

    //申请红冲
    private void redApply() {
        if (dataBean == null) {
            return;
        }
        // reload is true here: on success the caller receives RESULT_OK and this screen fetches
        // the invoice again, so the new state changes the visible buttons.
        call(ApiManager.getInstence().getDailyServiceJava(this).submitApply(idMap()), "已提交红冲申请", true);
    }

    /**
     * Shared runner for both actions. It shows the dialog, subscribes on io and delivers on the
     * main thread, then on code 200 shows the success toast; otherwise it shows the server
     * message.
     */
    private void call(rx.Observable<JavaBaseBean> observable, final String success, final boolean reload) {
        loadingdialog.show();
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(JavaBaseBean result) {
                        loadingdialog.dismiss();
                        if (result.getCode() == 200) {
                            ToastUtil.showToast(success);
                            if (reload) {
                                // The result is set before the reload starts, so the caller sees
                                // RESULT_OK even if the user leaves before the reload finishes.
                                setResult(RESULT_OK);
                                // getData replaces the subscription field with the reload request
                                // and shows the dialog again.
                                getData();
                            }
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }
}
