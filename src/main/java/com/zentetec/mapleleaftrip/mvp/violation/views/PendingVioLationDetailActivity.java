/*
 * Shows one pending traffic violation and lets the user choose between handling it themselves and
 * handing it to the other processing route. onCreate reads the violation id and processing mode
 * from the launching Intent, binds the layout, sets up click handlers and fetches the violation
 * detail. The detail is bound to the layout through data binding. Clicking either option posts the
 * same id to a server endpoint, and a success code opens the matching follow-up screen and closes
 * this one. All three requests share one Subscription field, which onDestroy cancels.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.databinding.ActivityViolationdetailBinding;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PendingVioLationDetailActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout ll_sel;
    RelativeLayout rlSelf;
    RelativeLayout rlFy;
    Loadingdialog loadingdialog;
    ViolationDetailBean violationDetailBean;
    ActivityViolationdetailBinding violationdetailBinding;
    /**
     * Violation id from the Intent extra "violation_id". It is sent as "CarVio_id" in every
     * request here and passed on to the follow-up screen.
     */
    String violation_id;
    /**
     * Processing mode from the Intent. It is -1 when the extra is missing.
     */
    int wz_process_mode;
    /**
     * Holds only the most recently started request. Each request method overwrites it, so
     * onDestroy cancels just that last one.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        violation_id = getIntent().getStringExtra("violation_id");
        wz_process_mode = getIntent().getIntExtra("wz_process_mode", -1);
        // The layout must be set before initViews, because initViews looks up its views with
        // findViewById. The Intent extras are read first because initViews branches on
        // wz_process_mode.
        violationdetailBinding = DataBindingUtil.setContentView(PendingVioLationDetailActivity.this, R.layout.activity_violationdetail);
        initViews();
        getViolationDetail();
    }

    @Override
    protected void onDestroy() {
        // Cancels a request that is still running, so its callbacks do not dismiss the dialog or
        // write to the binding of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PendingVioLationDetailActivity.this, ViolationRuleActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlSelf = (RelativeLayout) findViewById(R.id.rl_self);
        rlFy = (RelativeLayout) findViewById(R.id.rl_fy);
        rlFy.setOnClickListener(this);
        rlSelf.setOnClickListener(this);
        ll_sel = (LinearLayout) findViewById(R.id.ll_sel);
        // Mode 0 shows the option row and mode 3 hides it. Any other value, including the default
        // -1, keeps whatever visibility the layout declares.
        switch (wz_process_mode) {
            case 0:
                ll_sel.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_sel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows the loading dialog and requests the detail on an IO thread. The result is delivered on
     * the main thread, where the callbacks touch the views and the dialog.
     */
    private void getViolationDetail() {
        loadingdialog.show();
        Map<String, String> paramtMap = new HashMap<>();
        paramtMap.put("CarVio_id", violation_id);
        subscription = ApiManager.getInstence().getDailyService(PendingVioLationDetailActivity.this).getViolationDetail(paramtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ViolationDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, network or HTTP, shows the same toast and closes the
                        // dialog. Only an HttpException carries a server response whose error body
                        // can be logged.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // string() reads the whole error body in one pass, so it can be
                                // consumed only once.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ViolationDetailBean violationDetailBean) {
                        loadingdialog.dismiss();
                        // Only the code "0000" counts as success. Any other code shows the
                        // server's message and leaves the layout unbound.
                        if ("0000".equals(violationDetailBean.getCode())) {
                            // Keeps the loaded bean on the activity as well as handing it to the
                            // binding, which fills the layout fields.
                            PendingVioLationDetailActivity.this.violationDetailBean = violationDetailBean;
                            violationdetailBinding.setViolationDetailBean(violationDetailBean);
                        } else {
                            ToastUtil.showToast(violationDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Shared handler for the two option rows. The view id picks which request to send.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_self:
                dealByOneself();
                break;
            case R.id.rl_fy:
                dealByFY();
                break;
        }
        // Analytics tracking runs after the dispatch for every click, including ids that match
        // neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tells the server the user will handle the violation themselves. On success it opens the
     * self-handling screen with the same violation id.
     */
    private void dealByOneself() {
        loadingdialog.show();
        Map<String, String> paramtMap = new HashMap<>();
        paramtMap.put("CarVio_id", violation_id);
        subscription = ApiManager.getInstence().getDailyService(PendingVioLationDetailActivity.this).dealByOneself(paramtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                        loadingdialog.dismiss();
                        if ("0000".equals(baseBean.getCode())) {
                            Intent intent = new Intent(PendingVioLationDetailActivity.this, PendingViolationDetailSelfActivity.class);
                            intent.putExtra("violation_id", violation_id);
                            startActivity(intent);
                            // Finishing removes this choice screen from the back stack, so going
                            // back from the next screen does not offer the choice again.
                            finish();
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });

    }

    /**
     * Same flow as dealByOneself, but it calls the dealByFY endpoint and opens
     * PendingViolationDetailFYActivity on success.
     */
    private void dealByFY() {
        loadingdialog.show();
        Map<String, String> paramtMap = new HashMap<>();
        paramtMap.put("CarVio_id", violation_id);
        subscription = ApiManager.getInstence().getDailyService(PendingVioLationDetailActivity.this).dealByFY(paramtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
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
                        loadingdialog.dismiss();
                        if ("0000".equals(baseBean.getCode())) {
                            Intent intent = new Intent(PendingVioLationDetailActivity.this, PendingViolationDetailFYActivity.class);
                            intent.putExtra("violation_id", violation_id);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }
}
