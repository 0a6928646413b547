/*
 * Drives the invoice application screen for a set of unbilled orders. It either issues a new
 * invoice or reissues an existing one, depending on the "type" extra kept in addOrModify. The
 * buyer form switches between an enterprise panel and a personal panel, and a second radio group
 * picks the invoice kind; the "31" kind allows only the enterprise buyer. On start it loads the
 * user's saved invoice headers and, in new mode, the account email, then fills the form from the
 * default header or, in reissue mode, from the previous invoice passed in as dataBean. Confirming
 * validates the form, refuses an unchanged reissue, packs the fields into maps and hands them as
 * JSON, with a query URL, to RjRzWebActivity; any EventFP event closes the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFP;
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.BotBillAffirmDialog;
import com.zentetec.mapleleaftrip.views.BotListBillDialog;
import com.zentetec.mapleleaftrip.views.BotTitleDialog2;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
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
import rx.schedulers.Schedulers;

/**
 * 申请开具发票
 */

public class ApplyInvoiceActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    /**
     * Invoice-kind choice that submits fplx "32" (电子普票); checking it makes the personal buyer
     * option selectable again.
     */
    @BindView(R.id.rb_enterprise_2)
    RadioButton rbEnterprise2;
    /**
     * Invoice-kind choice that submits fplx "31" (电子专票); checking it forces the enterprise buyer
     * and makes the personal option unselectable.
     */
    @BindView(R.id.rb_personal_2)
    RadioButton rbPersonal2;
    @BindView(R.id.radioGroupId_2)
    RadioGroup radioGroupId2;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;
    /**
     * Buyer-type choice; while it is checked, confirm takes the enterprise branch and setInitUi
     * fills the company fields.
     */
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.radioGroupId)
    RadioGroup radioGroupId;
    /**
     * Opens the picker over dataLists, the headers of type "1".
     */
    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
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
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Extra enterprise-only section, shown and hidden together with llCompany.
     */
    @BindView(R.id.ll_main_bot)
    LinearLayout llMainBot;
    /**
     * Opens the picker over dataLists2, the headers of every other type.
     */
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    /**
     * Email field shared by both buyer types and required for either; filled by getUserEmail in
     * new mode or from the previous invoice in reissue mode.
     */
    @BindView(R.id.et_mailbox)
    EditText etMailbox;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_invoice_wn)
    RelativeLayout rlInvoiceWn;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;

    //记录未开发票的订单ID
    private ArrayList<String> idList = new ArrayList<>();
    /**
     * Request parameters built on each confirm tap; the same map is reused, so each tap overwrites
     * the same keys before Gson serializes it into the mapJson extra.
     */
    private Map<String, Object> maps = new HashMap<String, Object>();
    /**
     * Holds only the most recently started request, because each network method overwrites it.
     */
    private Subscription subscription;

    BotBillAffirmDialog botBillAffirmDialog;
    BotTitleDialog2 botTitleDialog;
    Loadingdialog loadingdialog;
    /**
     * Pickers over dataLists and dataLists2; each tap on a picker icon builds a new dialog and
     * replaces the field.
     */
    BotListBillDialog botListBillDialog;
    BotListBillDialog botListBillDialog2;
    /**
     * Read from the "type" extra in onCreate; init treats every value other than "1" as the
     * reissue path, which needs dataBean.
     */
    String addOrModify = "";//1开票  2重新开票
    /**
     * Previous invoice, read from the "dataBean" extra only in reissue mode; it prefills the form,
     * serves as the baseline for the unchanged-input check on confirm and supplies invoiceId.
     */
    private InvoiceParticularsBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice);
        WindowUtils.DarkTitle(this);
        // Binding must come before init, which touches the bound views.
        ButterKnife.bind(this);
        // Registers for EventFP so a later screen can close this one through the bus.
        EventBus.getDefault().register(this);
        // Created before init because the network callbacks started there dismiss it.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Must be read before init, which branches on it; a missing extra leaves it null.
        addOrModify = getIntent().getStringExtra("type");
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFP eventLogin) {
        finish();
    }

    /**
     * Sets the summary, wires both radio groups, prefills the form by mode and then requests the
     * header list. The listeners are attached before the reissue prefill, so the setChecked calls
     * there also switch panels and the personal option.
     */
    private void init() {
        // Replaces the initial empty list with the order ids passed in; the count shown comes from
        // its size, so 3 ids give 含3个订单.
        idList = getIntent().getStringArrayListExtra("idList");
        tvNumber.setText("含" + idList.size() + "个订单");
        // The amount is shown exactly as the caller formatted it.
        tvMoney.setText(getIntent().getStringExtra("money"));

        // Toggles the enterprise panels (llCompany, llMainBot) against the personal panel so that
        // only the chosen buyer form is visible.
        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_enterprise:
                        llCompany.setVisibility(View.VISIBLE);
                        llMainBot.setVisibility(View.VISIBLE);
                        llPersonal.setVisibility(View.GONE);
                        break;
                    case R.id.rb_personal:
                        llCompany.setVisibility(View.GONE);
                        llMainBot.setVisibility(View.GONE);
                        llPersonal.setVisibility(View.VISIBLE);
                        break;
                }

                // Forwards the change to the analytics auto-track helper.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // Restricts the buyer type by invoice kind: the "32" choice restores the personal option,
        // and the "31" choice selects enterprise and locks personal out.
        radioGroupId2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_enterprise_2:
                        Drawable drawable2 =
                                getResources().getDrawable(R.drawable.mycheckbox_selector_new);
                        // setCompoundDrawables needs explicit bounds, so the drawable's minimum
                        // size is used.
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        rbPersonal.setCompoundDrawables(drawable2, null, null, null);
                        rbPersonal.setTextColor(
                                ContextCompat.getColor(ApplyInvoiceActivity.this, R.color.c_030303));
                        rbPersonal.setClickable(true);
                        break;
                    case R.id.rb_personal_2:
                        // Checking enterprise first also fires the first listener, which shows the
                        // company panels before personal is locked.
                        rbEnterprise.setChecked(true);
                        Drawable drawable =
                                getResources().getDrawable(R.drawable.image_invoice_false_new_2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        rbPersonal.setCompoundDrawables(drawable, null, null, null);
                        rbPersonal.setTextColor(
                                ContextCompat.getColor(ApplyInvoiceActivity.this, R.color.black_cc));
                        // Personal stays unselectable while the "31" kind is chosen; choosing the
                        // "32" kind makes it clickable again.
                        rbPersonal.setClickable(false);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // New mode fetches the account email; reissue mode restores every field from the previous
        // invoice instead.
        if (addOrModify.equals("1"))
            getUserEmail();
        else {
            dataBean = (InvoiceParticularsBean.DataBean) getIntent().getSerializableExtra("dataBean");
            // Bodytype "1" restores the enterprise form with all company fields; any other value
            // restores only the personal name.
            if (dataBean.getBodytype().equals("1")) {
                rbEnterprise.setChecked(true);
                llCompany.setVisibility(View.VISIBLE);
                llMainBot.setVisibility(View.VISIBLE);
                llPersonal.setVisibility(View.GONE);

                etCompanyNumber.setText(dataBean.getGmfnsrsbh());
                etCompanyAddress.setText(dataBean.getGmfdz());
                etCompanyPhone.setText(dataBean.getGmfdh());
                etCompanyBankAddress.setText(dataBean.getGmfyhmc());
                etCompanyBankNumber.setText(dataBean.getGmfyhzh());
                etRemark.setText(dataBean.getBz());
                etCompanyName.setText(dataBean.getGmfmc());
            } else {
                rbPersonal.setChecked(true);
                llCompany.setVisibility(View.GONE);
                llMainBot.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);

                etPersonalName.setText(dataBean.getGmfmc());
            }
            // Reselects the previous invoice kind; because the second listener is already
            // attached, reselecting "31" also forces enterprise.
            if (dataBean.getFplx().equals("32")) {
                rbEnterprise2.setChecked(true);
            } else {
                rbPersonal2.setChecked(true);
            }
            etMailbox.setText(dataBean.getGmfdzyx());
        }

        // The header list is loaded in both modes so the pickers work, but only new mode lets it
        // overwrite fields.
        getDataList();
    }

    /**
     * Headers of type "1" feeding the first picker, refilled on each getDataList response.
     */
    private List<InvoiceHeadListBean.DataBean> dataLists = new ArrayList<>();
    /**
     * Headers of any type other than "1", feeding the second picker.
     */
    private List<InvoiceHeadListBean.DataBean> dataLists2 = new ArrayList<>();

    @OnClick({R.id.btn_back, R.id.ll_money_details, R.id.tv_ok, R.id.iv_select_1, R.id.iv_select_2})
    public void onClick(View v) {
        boolean isDataWithChange;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_money_details: {
                // Passes the order ids and type "1" to the amount details screen.
                Intent intent = new Intent(this, InvoiceMoneyDetailsActivity.class);
                intent.putStringArrayListExtra("idList", idList);
                intent.putExtra("type", "1");
                startActivity(intent);
                // Reports the click under page code 0056 to the tracking utilities.
                BurialPointUtils.fyCarPageClick("0056");
                break;
            }
            case R.id.iv_select_1:
                // With saved headers the list dialog is shown; with none, a prompt dialog offers
                // only adding a new header.
                if (dataLists.size() > 0) {
                    if (botListBillDialog != null && botListBillDialog.isShowing()) {
                        botListBillDialog.show();
                    }
                    // A fresh dialog is built on each tap over the current list, so headers
                    // reloaded by getDataList appear on the next tap.
                    botListBillDialog = new BotListBillDialog(ApplyInvoiceActivity.this, dataLists,
                            new BotListBillDialog.ClickYes() {
                                @Override
                                public void onClick() {
                                    addHeadIntent();
                                }

                                @Override
                                public void onItemClick(int position) {
                                    // Marks every header "1" and then the chosen one "2", the same
                                    // marker that getDataList treats as the default.
                                    for (int i = 0; i < dataLists.size(); i++) {
                                        dataLists.get(i).setIsDefault("1");
                                    }
                                    dataLists.get(position).setIsDefault("2");
                                    // setInitUi fills whichever form the enterprise radio button
                                    // currently selects, not the form matching this list.
                                    setInitUi(dataLists.get(position));
                                }
                            });
                    botListBillDialog.show();
                } else {
                    botTitleDialog = new BotTitleDialog2(this, new BotTitleDialog2.ClickYes() {
                        @Override
                        public void onClick() {
                            addHeadIntent();
                        }
                    });
                    botTitleDialog.show();
                }
                BurialPointUtils.fyCarPageClick("0056");
                break;
            case R.id.iv_select_2:
                // Same flow as the first picker, over dataLists2.
                if (dataLists2.size() > 0) {
                    if (botListBillDialog2 != null && botListBillDialog2.isShowing()) {
                        botListBillDialog2.show();
                    }
                    botListBillDialog2 = new BotListBillDialog(ApplyInvoiceActivity.this, dataLists2,
                            new BotListBillDialog.ClickYes() {
                                @Override
                                public void onClick() {
                                    addHeadIntent();
                                }

                                @Override
                                public void onItemClick(int position) {
                                    for (int i = 0; i < dataLists2.size(); i++) {
                                        dataLists2.get(i).setIsDefault("1");
                                    }
                                    dataLists2.get(position).setIsDefault("2");
                                    setInitUi(dataLists2.get(position));
                                }
                            });
                    botListBillDialog2.show();
                } else {
                    botTitleDialog = new BotTitleDialog2(this, new BotTitleDialog2.ClickYes() {
                        @Override
                        public void onClick() {
                            addHeadIntent();
                        }
                    });
                    botTitleDialog.show();
                }
                BurialPointUtils.fyCarPageClick("0056");
                break;
            case R.id.tv_ok:
                // fplx and fplx_text come from the invoice-kind group before validation, so maps
                // receives fplx even when validation then stops.
                String imageUrl = "";
                String fplx = "";
                String fplx_text = "";

                if (rbEnterprise2.isChecked()) {
                    fplx = "32";
                    maps.put("fplx", "32");
                    fplx_text = "电子普票";
                } else {
                    fplx = "31";
                    maps.put("fplx", "31");
                    fplx_text = "电子专票";
                }

                // Enterprise requires company name, tax number and email, checked in that order
                // with one toast for the first empty field; the other company fields may stay
                // blank.
                if (rbEnterprise.isChecked()) {
                    if (etCompanyName.getText().toString().equals("")) {
                        ToastUtil.showToast("请填写公司名称");
                    } else if (etCompanyNumber.getText().toString().equals("")) {
                        ToastUtil.showToast("请填写公司税号");
                    } else if (etMailbox.getText().toString().equals("")) {
                        ToastUtil.showToast("请填写电子邮箱");
                    } else {

                        // In reissue mode an unchanged form is refused; a different kind, a
                        // different buyer type or any changed enterprise field counts as a change.
                        if (addOrModify.equals("2")) {
                            //比对上次开的票与这次开的票的信息是否有修改
                            isDataWithChange = !dataBean.getFplx().equals(fplx);

                            // The previous invoice was personal, so submitting as enterprise is
                            // already a change.
                            if (dataBean.getBodytype().equals("2"))
                                isDataWithChange = true;

                            // The else-if chain stops at the first differing field, since one
                            // difference is enough. Example: with the same kind and buyer type and
                            // only the remark edited, the chain reaches its last check and sets
                            // the flag.
                            if (!etCompanyName.getText().toString().equals(dataBean.getGmfmc()))
                                isDataWithChange = true;
                            else if (!etMailbox.getText().toString().equals(dataBean.getGmfdzyx()))
                                isDataWithChange = true;
                            else if (!etCompanyNumber.getText().toString().equals(dataBean.getGmfnsrsbh()))
                                isDataWithChange = true;
                            else if (!etCompanyAddress.getText().toString().equals(dataBean.getGmfdz()))
                                isDataWithChange = true;
                            else if (!etCompanyPhone.getText().toString().equals(dataBean.getGmfdh()))
                                isDataWithChange = true;
                            else if (!etCompanyBankAddress.getText().toString().equals(dataBean.getGmfyhmc()))
                                isDataWithChange = true;
                            else if (!etCompanyBankNumber.getText().toString().equals(dataBean.getGmfyhzh()))
                                isDataWithChange = true;
                            else if (!etRemark.getText().toString().equals(dataBean.getBz()))
                                isDataWithChange = true;

                            // Shows the failure dialog and returns early, so the tracking call at
                            // the end of onClick is made here instead.
                            if (!isDataWithChange) {
                                DialogUtil.showOneBtnHaveTitleDialog3(this, "提交失败", "该信息与原开票信息相同，无法重新开具发票。", "我知道了",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }

                        // Operator id and name come from the login preferences; absent keys give
                        // empty strings.
                        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                        maps.put("operatorId", sharedPreferences.getString("user_id", ""));
                        maps.put("operatorName", sharedPreferences.getString("user_tel", ""));
                        // New mode sends the order ids; reissue sends the previous invoice id plus
                        // orderStatus "3".
                        if (addOrModify.equals("1"))
                            maps.put("orderIdList", idList);//订单ID
                        else {
                            maps.put("invoiceId", dataBean.getId());//发票ID
                            maps.put("orderStatus", "3");
                        }
                        maps.put("bodyType", "1");//类型1企业 2个人
                        maps.put("gmfmc", etCompanyName.getText().toString());//公司名称
                        maps.put("gmfnsrsbh", etCompanyNumber.getText().toString());//纳税人识别号
                        maps.put("gmfdh", etCompanyPhone.getText().toString());//电话
                        maps.put("gmfdz", etCompanyAddress.getText().toString());//地址
                        maps.put("gmfyhmc", etCompanyBankAddress.getText().toString());//开户行
                        maps.put("gmfyhzh", etCompanyBankNumber.getText().toString());//账号
                        maps.put("bz", etRemark.getText().toString());//备注
                        maps.put("gmfdzyx", etMailbox.getText().toString());//邮箱

                        // The query URL carries the kind text, title 1, and the name, email and
                        // tax number as typed.
                        imageUrl = "https://h5.invoice-portal.example/captcha.html?source=2&type=" + fplx_text + "&title=1&name=" +
                                etCompanyName.getText().toString() + "&email=" + etMailbox.getText().toString() + "&code=" + etCompanyNumber.getText().toString();

                        // The URL, the mode and the map as JSON are handed to the web screen; this
                        // branch sends no request itself.
                        Intent intent = new Intent(this, RjRzWebActivity.class);
                        intent.putExtra("url", imageUrl);
                        intent.putExtra("mapJson", new Gson().toJson(maps));
                        intent.putExtra("addOrModify", addOrModify);
                        startActivity(intent);
                        BurialPointUtils.fyCarPageClick("0056");
                    }
                } else {
                    // Personal requires only the name and the email.
                    if (etPersonalName.getText().toString().equals("")) {
                        ToastUtil.showToast("请填写个人名称");
                    } else if (etMailbox.getText().toString().equals("")) {
                        ToastUtil.showToast("请填写电子邮箱");
                    } else {

                        // For a personal reissue, a change means the previous invoice was
                        // enterprise, or the name or the email differs; the invoice kind is not
                        // compared on this path.
                        if (addOrModify.equals("2")) {
                            //比对上次开的票与这次开的票的信息是否有修改
                            if (dataBean.getBodytype().equals("1"))
                                isDataWithChange = true;
                            else
                                isDataWithChange = false;

                            if (!etPersonalName.getText().toString().equals(dataBean.getGmfmc()))
                                isDataWithChange = true;
                            else if (!etMailbox.getText().toString().equals(dataBean.getGmfdzyx()))
                                isDataWithChange = true;

                            if (!isDataWithChange) {
                                DialogUtil.showOneBtnHaveTitleDialog3(this, "提交失败", "该信息与原开票信息相同，无法重新开具发票。", "我知道了",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }

                        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
                        maps.put("operatorId", sharedPreferences.getString("user_id", ""));
                        maps.put("operatorName", sharedPreferences.getString("user_tel", ""));
                        if (addOrModify.equals("1"))
                            maps.put("orderIdList", idList);//订单ID
                        else {
                            maps.put("invoiceId", dataBean.getId());//发票ID
                            maps.put("orderStatus", "3");
                        }
                        // The personal branch blanks every company key, so enterprise values left
                        // in the reused maps from an earlier tap are replaced.
                        maps.put("bodyType", "2");//类型1企业 2个人
                        maps.put("gmfmc", etPersonalName.getText().toString());//个人名称
                        maps.put("gmfnsrsbh", "");//纳税人识别号
                        maps.put("gmfdh", "");//电话
                        maps.put("gmfdz", "");//地址
                        maps.put("gmfyhmc", "");//开户行
                        maps.put("gmfyhzh", "");//账号
                        maps.put("bz", "");//备注
                        maps.put("gmfdzyx", etMailbox.getText().toString());//邮箱

                        // The personal URL uses title 2, a fixed kind text and a blank code.
                        imageUrl = "https://h5.invoice-portal.example/captcha.html?source=2&type=电子普票&title=2&name=" +
                                etPersonalName.getText().toString() + "&email=" + etMailbox.getText().toString() + "&code= ";

                        Intent intent = new Intent(this, RjRzWebActivity.class);
                        intent.putExtra("url", imageUrl);
                        intent.putExtra("mapJson", new Gson().toJson(maps));
                        intent.putExtra("addOrModify", addOrModify);
                        startActivity(intent);
                    }
                }
                break;
        }
        // Auto-track call for every click path that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Copies a picked header into the visible form: all company fields when enterprise is checked,
     * otherwise only gsmc into the personal name.
     */
    private void setInitUi(InvoiceHeadListBean.DataBean dataBean) {
        if (rbEnterprise.isChecked()) {
            etCompanyName.setText(dataBean.getGsmc());
            etCompanyNumber.setText(dataBean.getNsrsbh());
            etCompanyPhone.setText(dataBean.getZcdh());
            etCompanyAddress.setText(dataBean.getZcdz());
            etCompanyBankAddress.setText(dataBean.getKhyh());
            etCompanyBankNumber.setText(dataBean.getYhzh());
            etRemark.setText(dataBean.getBz());
        } else {
            etPersonalName.setText(dataBean.getGsmc());
        }
    }

    /**
     * Opens the add-header screen with request code 1000; onActivityResult reloads the headers
     * when that screen answers 1001.
     */
    private void addHeadIntent() {
        Intent intent = new Intent(this, InvoiceAddHeadActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 for request 1000 triggers a reload; any other result leaves the
        // lists as they were.
        if (requestCode == 1000 && resultCode == 1001) {
            getDataList();
        }
    }

    //提交申请
    private void commit(String json) {
        // Posts the given JSON as an application/json body to addOrderSave. Code 200 opens
        // BillResultActivity with source "2" and closes this screen; other codes show the server
        // message.
        loadingdialog.show();
        // 组装参数：由json生成RequestBody
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views.
        subscription = ApiManager.getInstence().getDailyServiceJava(this).addOrderSave(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // For HTTP errors the error body is read and logged; reading it can throw
                        // IOException, which is only printed.
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(JavaBaseBean result) {
                        loadingdialog.dismiss();
                        if (result.getCode() == 200) {
                            Intent intent = new Intent(ApplyInvoiceActivity.this, BillResultActivity.class);
                            intent.putExtra("source", "2");
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }

    //获取发票抬头列表
    private void getDataList() {
        // Asks for page "1" with size "10" of the headers of the user id stored in the login
        // preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId", sharedPreferences.getString("user_id", ""));
        maps.put("current", "1");
        maps.put("size", "10");

        subscription = ApiManager.getInstence().getDailyServiceJava(this).getInvoiceList(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvoiceHeadListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(InvoiceHeadListBean result) {
                        loadingdialog.dismiss();
                        if (result.getCode() == 200) {
                            // Both lists are cleared before refilling, so a reload after adding a
                            // header does not duplicate entries.
                            dataLists.clear();
                            dataLists2.clear();
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (result.getData().get(i).getType().equals("1")) {
                                    dataLists.add(result.getData().get(i));
                                    // Only in new mode does the header marked isDefault "2"
                                    // overwrite the company fields, so a reissue keeps the
                                    // previous invoice's values; if several are marked, the last
                                    // one in the response wins.
                                    if (addOrModify.equals("1") && result.getData().get(i).getIsDefault().equals("2")) {
                                        etCompanyName.setText(result.getData().get(i).getGsmc());
                                        etCompanyNumber.setText(result.getData().get(i).getNsrsbh());
                                        etCompanyPhone.setText(result.getData().get(i).getZcdh());
                                        etCompanyAddress.setText(result.getData().get(i).getZcdz());
                                        etCompanyBankAddress.setText(result.getData().get(i).getKhyh());
                                        etCompanyBankNumber.setText(result.getData().get(i).getYhzh());
                                        etRemark.setText(result.getData().get(i).getBz());
                                    }
                                } else {
                                    // Every type other than "1" goes to the second list and can
                                    // fill only the personal name.
                                    dataLists2.add(result.getData().get(i));
                                    if (addOrModify.equals("1") && result.getData().get(i).getIsDefault().equals("2")) {
                                        etPersonalName.setText(result.getData().get(i).getGsmc());
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast(result.getMessage());

                        }
                    }
                });
    }

    //获取邮箱
    private void getUserEmail() {
        // Fetches the account email for the stored user id; init calls it only in new mode.
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userId", sharedPreferences.getString("user_id", ""));

        subscription = ApiManager.getInstence().getDailyServiceJava(this).getUserEmail(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HttpException
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(JavaBaseBean result) {

                        loadingdialog.dismiss();

                        if (result.getCode() == 200) {
                            // On success the returned data string becomes the email text, which
                            // the user can still edit.
                            etMailbox.setText(result.getData());
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addOrModify != null) {
            if (addOrModify.equals("1"))
                BurialPointUtils.fyCarPageView("0056", this);
            else
                BurialPointUtils.fyCarPageView("0115", this);
        }
    }
}
