/*
 * Edits the invoice's company details. It prefills address, phone, bank, bank account and remark
 * fields from the launching Intent's extras. On confirmation it returns the trimmed values to the
 * caller under the same extra keys, with result code 1001. onCreate sets the layout, binds views,
 * then runs init, which reads the extras, labels the confirm button by the "type" extra and
 * installs the back and touch handlers. The back button finishes without setting a result.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * @Description 企业发票
 */
public class ApplyInvoiceCompanyActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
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
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Intent intent;

    /**
     * These hold the values passed in by the caller. Only non-empty ones are copied into the
     * inputs.
     */
    private String companyAddress,companyPhone,companyBanks,companyBanksNumber,remarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_invoice_company);
        WindowUtils.DarkTitle(this);
        // Binding must follow setContentView, since views are looked up in the window. It must
        // also come before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        intent = getIntent();
        companyAddress = intent.getStringExtra("companyAddress");
        companyPhone = intent.getStringExtra("companyPhone");
        companyBanks = intent.getStringExtra("companyBanks");
        companyBanksNumber = intent.getStringExtra("companyBanksNumber");
        remarks = intent.getStringExtra("remarks");

        // Only "1000" and "1001" change the button label. Any other type value keeps the label the
        // layout gives it.
        if (intent.getStringExtra("type").equals("1000")){
            tvOk.setText("申请发票");
        }else if (intent.getStringExtra("type").equals("1001")){
            tvOk.setText("确认");
        }

        // Null and empty extras are both skipped, so the field keeps its layout default. The same
        // check repeats for each of the five fields.
        if (companyAddress!=null&&!companyAddress.equals("")){
            etCompanyAddress.setText(companyAddress);
        }

        if (companyPhone!=null&&!companyPhone.equals("")){
            etCompanyPhone.setText(companyPhone);
        }

        if (companyBanks!=null&&!companyBanks.equals("")){
            etCompanyBankAddress.setText(companyBanks);
        }

        if (companyBanksNumber!=null&&!companyBanksNumber.equals("")){
            etCompanyBankNumber.setText(companyBanksNumber);
        }

        if (remarks!=null&&!remarks.equals("")){
            etRemark.setText(remarks);
        }

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen without calling setResult, so the caller receives a
                // cancelled result and no data.
                finish();
              // Reports the click to the SensorsData auto-track helper after finish is requested.
              SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //解决edittext嵌套scrollview滑动，以下两个方法
        etCompanyAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the EditText still handles it
                // and scrolls its own text. The disallow request passes up through every ancestor,
                // including the enclosing scroll view.
                return false;
            }
        });
        etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    @OnClick(R.id.tv_ok)
    public void onClick() {
        // The keys match those read in init, so the caller can pass the returned values straight
        // back to reopen this screen prefilled. For example, "  12 Main St " is returned as "12
        // Main St". A blank field returns "", which init would then skip.
        Intent intent = new Intent();
        intent.putExtra("companyAddress",etCompanyAddress.getText().toString().trim());
        intent.putExtra("companyPhone",etCompanyPhone.getText().toString().trim());
        intent.putExtra("companyBanks",etCompanyBankAddress.getText().toString().trim());
        intent.putExtra("companyBanksNumber",etCompanyBankNumber.getText().toString().trim());
        intent.putExtra("remarks",etRemark.getText().toString().trim());
        // The result code is 1001 rather than RESULT_OK, so the caller must check for this value
        // when handling the activity result.
        setResult(1001,intent);
        finish();
    }
}
