/*
 * Shows a processed violation that the user handled themselves, including its photos. onCreate
 * reads the violation id and showType from the intent. It runs initView to find the photo
 * container, type icon and rules link, then requests the detail on an IO thread. On a success
 * code, the bean goes to data binding, and each photo URL in the response becomes a
 * ViolationPicView appended to the container. Tapping a photo opens ShowImageActivity with that
 * image. Any request error shows a network-unavailable toast, and an HTTP error also logs its
 * body. onDestroy cancels the pending request.
 */
package com.zentetec.mapleleaftrip.mvp.violation.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ShowImageActivity;
import com.zentetec.mapleleaftrip.databinding.ActivityProvdselfBinding;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.violation.model.bean.ViolationDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.ViolationPicView;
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

public class ProcessedViolationDetailSelfActivity extends BaseMvpActivity {
    ActivityProvdselfBinding activityProvdselfBinding;
    Loadingdialog loadingdialog;
    /**
     * Kept so onDestroy can unsubscribe a request still in progress.
     */
    private Subscription subscription;
    String violation_id;
    /**
     * Holds the ll_imgs container that receives one view per photo.
     */
    LinearLayout ll_content;
    ViolationDetailBean violationDetailBean;
    ImageView iv_type;
    boolean showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityProvdselfBinding = DataBindingUtil.setContentView(this, R.layout.activity_provdself);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        violation_id=getIntent().getStringExtra("violation_id");
        showType=getIntent().getBooleanExtra("showType",false);
        // Must run before getViolationDetail, because onNext adds photo views to ll_content, which
        // is looked up here.
        initView();
        //获取违章详情
        getViolationDetail();

    }

    @Override
    public void initView() {
        // The base setup runs first, then this screen's views are looked up.
        super.initView();
        ll_content = (LinearLayout) findViewById(R.id.ll_imgs);
        iv_type = findViewById(R.id.iv_type);
        // The type icon is shown only when the caller passed showType as true; the default is
        // false.
        iv_type.setVisibility(showType?View.VISIBLE:View.GONE);
        // Opens the rules screen, then records the tap with the analytics helper.
        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View v) {
                                                              startActivity(new Intent(ProcessedViolationDetailSelfActivity.this,ViolationRuleActivity.class));
                                                              SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                          }
                                                      }
        );
    }

    private void getViolationDetail() {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        // The id is sent under the server's CarVio_id key.
        params.put("CarVio_id", violation_id);

        // IO thread for the call, main thread for the callbacks, so views and the dialog can be
        // changed in them.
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
                        // Unlike a failure code, any thrown error shows the same network message
                        // before the dialog closes.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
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
                        // Only the "0000" code counts as success. A null code falls through to the
                        // message toast.
                        if ("0000".equals(violationDetailBean.getCode())){

                            activityProvdselfBinding.setViolationDetailBean2(violationDetailBean);

                            // Each photo in the list adds one view, in list order. An empty list
                            // adds no views.
                            for (int i = 0; i < violationDetailBean.getData().getXq_CarVioPhoto().size(); i++) {
                                // The index i is given to the view and returned through toClick,
                                // so each tap can find its own photo.
                                ViolationPicView view=new ViolationPicView(ProcessedViolationDetailSelfActivity.this, violationDetailBean.getData().getXq_CarVioPhoto().get(i), i, new ViolationPicView.toClick() {
                                    @Override
                                    public void toClick(int i) {
                                        Intent intent = new Intent(ProcessedViolationDetailSelfActivity.this, ShowImageActivity.class);
                                        // Reads from the response bean passed to onNext, not the
                                        // activity field of the same name. For example, tapping
                                        // the view built at index 2 sends the third photo.
                                        intent.putExtra("img", violationDetailBean.getData().getXq_CarVioPhoto().get(i));
                                        startActivity(intent);
                                    }
                                });
                                // creat() returns the view that is appended to the container.
                                // Photos from an earlier response stay in the container, because
                                // nothing clears it first.
                                ll_content.addView(view.creat());

                            }
                        }
                        else {
                            ToastUtil.showToast(violationDetailBean.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late response from adding views to a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
