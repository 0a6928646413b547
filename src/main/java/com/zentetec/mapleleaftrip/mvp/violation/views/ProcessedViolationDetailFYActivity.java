/*
 * Shows the details of a processed violation for the id passed in the launching intent. onCreate
 * reads the id and a showType flag and starts the detail request. The request runs on an IO
 * thread, and its result arrives on the main thread. A success response is handed to data binding,
 * a failure code shows the server message, and an HTTP error only logs the error body. The loading
 * dialog is shown before the request and dismissed on either outcome. onDestroy drops the pending
 * subscription and the dialog.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.databinding.ActivityProvdfyBinding;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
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

public class ProcessedViolationDetailFYActivity extends BaseMvpActivity {
    ActivityProvdfyBinding activityProvdfyBinding;
    Loadingdialog loadingdialog;
    /**
     * Held so onDestroy can cancel a request that is still in flight.
     */
    private Subscription subscription;
    String violation_id;
    ImageView iv_type;
    boolean showType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityProvdfyBinding = DataBindingUtil.setContentView(this, R.layout.activity_provdfy);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        violation_id=getIntent().getStringExtra("violation_id");
        // Defaults to false when the caller sends no showType extra, which hides the type icon.
        showType=getIntent().getBooleanExtra("showType",false);
        initView();
        //获取违章详情
        getViolationDetail();

        // Opens the violation rules screen and reports the tap to the analytics helper after
        // starting it.
        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              startActivity(new Intent(ProcessedViolationDetailFYActivity.this,ViolationRuleActivity.class));
                                                              SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                          }
                                                      }
        );
        iv_type = findViewById(R.id.iv_type);
        // The type icon is visible only when showType is true; otherwise it is GONE and takes no
        // layout space.
        iv_type.setVisibility(showType?View.VISIBLE:View.GONE);

    }



    private void getViolationDetail() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        // The server expects the id under the key CarVio_id. If the intent had no id, a null value
        // is sent.
        params.put("CarVio_id", violation_id);

        // The network call runs on an IO thread, and results are observed on the main thread so
        // the callbacks can touch views and the dialog.
        subscription = ApiManager.getInstence().getDailyService(this)
                .getViolationDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ViolationDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // Reading the body as a string can throw IOException, which is
                                // caught and printed.
                                String str = body.string();
                                Log.e("debug00", str);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ViolationDetailBean violationDetailBean) {
                        loadingdialog.dismiss();
                        // "0000" is the success code. Calling equals on the literal avoids a crash
                        // when the response code is null.
                        if ("0000".equals(violationDetailBean.getCode())){

                            // Data binding fills the layout from the bean, so no views are set
                            // here by hand.
                            activityProvdfyBinding.setViolationDetailBean2(violationDetailBean);

                        }
                        else {
                            ToastUtil.showToast(violationDetailBean.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext or onError from running against a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog != null) {
            // Dismissing here covers a destroy that happens while the request is still showing the
            // dialog.
            loadingdialog.dismiss();
        }
        super.onDestroy();
    }
}
