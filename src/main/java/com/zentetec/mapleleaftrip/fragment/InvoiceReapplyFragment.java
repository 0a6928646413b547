/*
 * Shows a form for reapplying for an invoice, fills it from the host activity's invoice details,
 * and submits the edited invoice header to the server. onAttach copies the shared detail bean,
 * user id and order ids from InvoiceReapplyActivity. onCreateView then binds the views and calls
 * setInitView, which picks the company or personal branch and loads the five optional extra
 * fields. The radio group keeps statusType in step with the visible section, and the more row
 * sends the extras to ApplyInvoiceCompanyActivity. setOnActivityResult takes the extras back once
 * the host passes on the result, and tv_ok runs startAgain, which checks the active branch and
 * posts a single request map.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ApplyInvoiceCompanyActivity;
import com.zentetec.mapleleaftrip.activity.InvoiceReapplyActivity;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvoiceReapplyFragment extends Fragment {
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.radioGroupId)
    RadioGroup radioGroupId;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_number)
    EditText etCompanyNumber;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_q)
    TextView tvQ;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; after that every
     * bound view field is null.
     */
    Unbinder unbinder;
    private View view;
    /**
     * The five optional extras, shown as a filled count in tvQ and passed to and from
     * ApplyInvoiceCompanyActivity; each starts empty and changes only in setInitView or
     * setOnActivityResult.
     */
    private String companyAddress = "";
    private String companyPhone = "";
    private String companyBanks = "";
    private String companyBanksNumber = "";
    private String remarks = "";
    /**
     * Copied from the edit texts in startAgain only after that branch's checks pass.
     */
    private String companyName = "";
    private String companyNumber = "";
    private String personalName = "";
    /**
     * Replaced in onAttach by the detail bean's order id list, cast to ArrayList.
     */
    private ArrayList<String> idList = new ArrayList<>();
    private Map<String, Object> maps = new HashMap<>();

    /**
     * Created in onCreateView only when getActivity() is non-null; both request callbacks dismiss
     * it.
     */
    private Loadingdialog loadingdialog;

    /**
     * Holds the latest submit request so onDestroyView can unsubscribe and stop its callbacks from
     * running after the view is gone.
     */
    private Subscription subscription;
    InvoiceReapplyActivity activity;

    String uid = "";
    /**
     * Request type, "1" for company and "2" for personal; setInitView and the radio listener keep
     * it matching the visible section, and startAgain branches on it.
     */
    private String statusType = "1";// 1.公司   2.个人

    /**
     * The cast requires the host to be an InvoiceReapplyActivity, and the activity returned by
     * getAct() supplies the bean, uid and order ids. This runs before onCreateView, so myDataBean
     * is set by the time setInitView reads it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (InvoiceReapplyActivity) ((InvoiceReapplyActivity) activity).getAct();
        myDataBean = this.activity.myDataBean;
        uid = this.activity.uid;
        idList = (ArrayList<String>) this.activity.myDataBean.getOrder_id();
    }

    /**
     * Invoice detail shared with the host activity; setInitView and startAgain both read it, so
     * onAttach must have set it first.
     */
    InvoiceParticularsBean.DataBean myDataBean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_invoice_reapply, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);

        radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known ids change state; any other id leaves statusType and both
                // sections as they were.
                switch (checkedId) {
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
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        setInitView();
        return view;
    }

    boolean isShow = true;
    /**
     * Type "1" selects the company branch; any other value selects personal. A null company, tax
     * number or personal name leaves that edit text with its layout text.
     */
    public void setInitView(){
        if(myDataBean.getType().equals("1")){
            statusType = "1";
            rbEnterprise.setChecked(true);
            llCompany.setVisibility(View.VISIBLE);
            llPersonal.setVisibility(View.GONE);
            if(myDataBean.getCompany()!=null)
                etCompanyName.setText(myDataBean.getCompany());
            if(myDataBean.getTax_number()!=null)
                etCompanyNumber.setText(myDataBean.getTax_number());
        }
        else{
            statusType = "2";
            rbPersonal.setChecked(true);
            llCompany.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
            if(myDataBean.getPersonal()!=null)
                etPersonalName.setText(myDataBean.getPersonal());
        }
        // Counts the optional fields that are non-null and non-empty and copies only those; an
        // empty one keeps the field's earlier value.
        int i = 0;
        if(myDataBean.getAddress()!=null && !myDataBean.getAddress().equals("")){
            i++;
            companyAddress = myDataBean.getAddress();
        }
        if(myDataBean.getMobile()!=null && !myDataBean.getMobile().equals("")){
            i++;
            companyPhone = myDataBean.getMobile();
        }
        if(myDataBean.getBank()!=null && !myDataBean.getBank().equals("")){
            i++;
            companyBanks = myDataBean.getBank();
        }
        if(myDataBean.getBank_number()!=null && !myDataBean.getBank_number().equals("")){
            i++;
            companyBanksNumber = myDataBean.getBank_number();
        }
        if(myDataBean.getRemarks()!=null && !myDataBean.getRemarks().equals("")){
            i++;
            remarks = myDataBean.getRemarks();
        }
        // For example, an address and remarks set with the other three empty gives i = 2, so the
        // hint reads 2 of 5 filled in dark text; a count of zero shows the grey placeholder.
        if(i>0){
            tvQ.setText("共5项，已填"+i+"项");
            tvQ.setTextColor(Color.parseColor("#333333"));
        }else{
            tvQ.setTextColor(Color.parseColor("#848D95"));
            tvQ.setText("填写备注、地址等（选填）");
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds first, then cancels any request still running, so a late response cannot reach
        // this fragment once its view is destroyed.
        unbinder.unbind();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * The more row starts ApplyInvoiceCompanyActivity from the host activity with request code
     * 1000, so the result goes to the activity's onActivityResult, not to this fragment. tv_ok
     * submits the form.
     */
    @OnClick({R.id.more, R.id.tv_ok})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                Intent intent = new Intent(activity, ApplyInvoiceCompanyActivity.class);
                intent.putExtra("companyAddress", companyAddress);
                intent.putExtra("companyPhone", companyPhone);
                intent.putExtra("companyBanks", companyBanks);
                intent.putExtra("companyBanksNumber", companyBanksNumber);
                intent.putExtra("remarks", remarks);
                // Along with the five current extras, sends a type marker of "1000", the same
                // value as the request code.
                intent.putExtra("type","1000");
                activity.startActivityForResult(intent,1000);
                break;
            case R.id.tv_ok:
                startAgain();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Replaces all five extras with the returned values, so a missing extra becomes null instead
     * of keeping its old value. It then recounts the non-empty ones and refreshes tvQ as
     * setInitView does. data is used without a null check, so the caller must pass a real Intent.
     */
    public void setOnActivityResult(@Nullable Intent data){
        companyAddress = data.getStringExtra("companyAddress");
        companyPhone = data.getStringExtra("companyPhone");
        companyBanks = data.getStringExtra("companyBanks");
        companyBanksNumber = data.getStringExtra("companyBanksNumber");
        remarks = data.getStringExtra("remarks");
        int i = 0;
        if(companyAddress!=null && !companyAddress.equals("")){i++;}
        if(companyPhone!=null && !companyPhone.equals("")){i++;}
        if(companyBanks!=null && !companyBanks.equals("")){i++;}
        if(companyBanksNumber!=null && !companyBanksNumber.equals("")){i++;}
        if(remarks!=null && !remarks.equals("")){i++;}
        if(i>0){
            tvQ.setText("共5项，已填"+i+"项");
            tvQ.setTextColor(Color.parseColor("#333333"));
        }else{
            tvQ.setTextColor(Color.parseColor("#848D95"));
            tvQ.setText("填写备注、地址等（选填）");
        }
    }

    /**
     * 重新申请
     */
    private void startAgain() {
        // Builds the map for changeMessageApply. Id, uid and type are always present, followed by
        // either company and tax_number with personal empty, or personal with both company keys
        // empty, so all three keys are always sent.
        final Map<String, String> map = new HashMap<>();
        map.put("Id", myDataBean.getId());
        map.put("uid", uid);
        map.put("type", statusType);// 1：公司，2：个人
        if (statusType.equals("1")) {
            // Each branch stops with a toast at its first blank field. Text made only of spaces
            // counts as blank, but the untrimmed text is what gets sent.
            if (etCompanyName.getText() == null || etCompanyName.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请输入公司名称");
                return;
            }
            companyName = etCompanyName.getText().toString();
            if (etCompanyNumber.getText() == null || etCompanyNumber.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请输入公司税号");
                return;
            }
            companyNumber = etCompanyNumber.getText().toString();
            map.put("company", companyName);
            map.put("tax_number", companyNumber);
            map.put("personal", "");
        } else {
            if (etPersonalName.getText() == null || etPersonalName.getText().toString().trim().equals("")) {
                ToastUtil.showToast("请输入个人名称");
                return;
            }
            personalName = etPersonalName.getText().toString();
            map.put("company", "");
            map.put("tax_number", "");
            map.put("personal", personalName);
        }
        // The optional extras are sent for both branches, whether or not they are empty.
        map.put("address", "" + companyAddress);
        map.put("mobile", "" + companyPhone);
        map.put("bank", "" + companyBanks);
        map.put("bank_number", "" + companyBanksNumber);
        map.put("remarks", "" + remarks);
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can touch dialogs and toasts.
        subscription = ApiManager.getInstence().getDailyServicePHP(activity).changeMessageApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors get further handling, by logging the response error
                        // body; any other failure just closes the dialog.
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Every response's message is shown as a toast. Code "0000" also opens a
                        // one-button dialog whose button calls the host's isOff, and "400003"
                        // opens the same dialog with no further action; any other code gets only
                        // the toast.
                        loadingdialog.dismiss();
                        ToastUtil.showToast(baseBean.getMessage());
                        if ("0000".equals(baseBean.getCode())) {
                            DialogUtil.showOneBtnNoTitleDialog(activity, baseBean.getMessage(), "知道了", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    activity.isOff();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }else if("400003".equals(baseBean.getCode())){
                            DialogUtil.showOneBtnNoTitleDialog(activity, baseBean.getMessage(), "知道了", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Each lifecycle override below only calls super and then passes the event to the analytics
     * fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Visibility hints are passed on the same way as hidden changes.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
