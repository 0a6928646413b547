/*
 * Shows an invoice menu with three entries, each opening its own invoice screen, plus a back
 * button, and records analytics for page views and clicks. It registers with the default EventBus
 * in onCreate and unregisters in onDestroy, so while it is alive an EventBillResult of type 1
 * closes it on the main thread.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventBillResult;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeInvoiceActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rl_open_invoice)
    RelativeLayout rlOpenInvoice;
    @BindView(R.id.rl_history_invoice)
    RelativeLayout rlHistoryInvoice;
    @BindView(R.id.rl_my_invoice_title)
    RelativeLayout rlMyInvoiceTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_invoice);
        WindowUtils.DarkTitle(this);
        // Binding must follow setContentView, because the annotated views are found in the
        // inflated layout.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBillResult eventResult){
        // Any other result type is ignored and leaves the screen open.
        if (eventResult.getType()==1){
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.rl_history_invoice, R.id.rl_my_invoice_title, R.id.rl_open_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_open_invoice://开票申请
                // Each of the three entries records the same page code after starting its screen;
                // back records nothing here.
                startActivity(new Intent(this,SureOrderToInvoiceActivity.class));
                BurialPointUtils.fyCarPageClick("0054");
                break;
            case R.id.rl_history_invoice://开票历史
                startActivity(new Intent(this,InvoiceHistoryActivity.class));
                BurialPointUtils.fyCarPageClick("0054");
                break;
            case R.id.rl_my_invoice_title://我的发票抬头
                startActivity(new Intent(this,InvoiceHeadActivity.class));
                BurialPointUtils.fyCarPageClick("0054");
                break;


        }
        // Runs after the switch for every bound id, back included, so each click is also reported
        // to SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged in onResume, so coming back from any invoice screen records another page view.
        BurialPointUtils.fyCarPageView("0054", this);
    }
}
