/*
 * Result page after an invoice request. The "source" extra chooses the title and message ("1" for
 * reissue, anything else for apply) and the page-view id recorded in onResume. Each button posts
 * an EventBillResult code and closes the page: 3 for the top back button, 1 for OK and 2 for the
 * lower back button. Only the apply flow also opens the invoice history.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import org.greenrobot.eventbus.EventBus;

public class BillResultActivity extends BaseActivity {
    /* source：1 重开发票；2 申请发票 */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Filled from the intent in onCreate and read again by the click handler and onResume.
     */
    String source = "";
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_result);
        WindowUtils.DarkTitle(this);
        // Binding runs after setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        source = getIntent().getStringExtra("source");
        // Any value other than "1" gets the apply-for-invoice texts.
        if (source.equals("1")) {
            tvTitle.setText("重开发票");
            tvContent.setText("您提交的请求将由人工审核，时间有可能较长\n审核通过后，该发票将作废，对应订单将可以被重新\n选择并提交开票");
        } else {
            tvTitle.setText("申请发票");
            tvContent.setText("您的发票预计在24小时内开出，请注意查收\n您可以前往已开发票中查看开票进度");
        }

    }

    @OnClick({R.id.btn_back, R.id.tv_ok, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                EventBus.getDefault().post(new EventBillResult(3));
                finish();
                break;
            case R.id.tv_ok:
                EventBus.getDefault().post(new EventBillResult(1));
                BurialPointUtils.fyCarPageClick("0057");
                finish();
                break;
            case R.id.tv_back:
                EventBus.getDefault().post(new EventBillResult(2));
                // Only the apply flow ("2") opens the invoice history before this page closes.
                if (source.equals("2")) {
                    startActivity(new Intent(this, InvoiceHistoryActivity.class));
                }
                BurialPointUtils.fyCarPageClick("0057");
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view id follows the same split as the texts in onCreate.
        if (source.equals("1")) {
            BurialPointUtils.fyCarPageView("0114", this);
        } else {
            BurialPointUtils.fyCarPageView("0057", this);
        }
    }

}
