/*
 * Shows the detail of a violation after the user has chosen the route that opens this screen.
 * onCreate binds the layout, reads the violation id from the Intent and starts a request for the
 * detail. A success code binds the result into the layout, and any other code shows the server's
 * message. onDestroy cancels the request if it is still running.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.databinding.ActivityPendvdfyBinding;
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

public class PendingViolationDetailFYActivity extends BaseMvpActivity {

    ActivityPendvdfyBinding activityPendvdfyBinding;
    ViolationDetailBean violationDetailBean;
    Loadingdialog loadingdialog;
    String violation_id;
    private Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first because initView and the later findViewById calls need the
        // content view in place.
        activityPendvdfyBinding = DataBindingUtil.setContentView(this, R.layout.activity_pendvdfy);
        // The id comes from the "violation_id" extra that the choice screen puts into the Intent.
        violation_id=getIntent().getStringExtra("violation_id");
        loadingdialog=new Loadingdialog(this,R.style.loading_dialog);
        initView();
        getViolationDetail();

        // Opens the violation rules screen. This listener is attached after initView and after the
        // request has started.
        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PendingViolationDetailFYActivity.this, ViolationRuleActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Shows the loading dialog and fetches the detail on an IO thread. The callbacks run on the
     * main thread, so they can update the dialog and the binding.
     */
    private void getViolationDetail() {
        loadingdialog.show();
        Map<String,String> paramtMap=new HashMap<>();
        paramtMap.put("CarVio_id",violation_id);
        subscription = ApiManager.getInstence().getDailyService(PendingViolationDetailFYActivity.this).getViolationDetail(paramtMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ViolationDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the same toast. The body of an HTTP error is also
                        // logged.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if(e instanceof HttpException){
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ViolationDetailBean violationDetailBean2) {
                        loadingdialog.dismiss();
                        // "0000" is the only success code. The bean is passed to the binding as
                        // the layout variable violationDetailBean2.
                        if("0000".equals(violationDetailBean2.getCode())){
                            activityPendvdfyBinding.setViolationDetailBean2(violationDetailBean2);
                        }else {
                            ToastUtil.showToast(violationDetailBean2.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending detail request so that its callbacks never reach this activity after
        // it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
