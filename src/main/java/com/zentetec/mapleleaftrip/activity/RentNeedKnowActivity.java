/*
 * Shows a screen with three tappable rows: back closes it, while the charge-rule and
 * booking-notice rows both fetch the agreement texts from the server and open ShowTextActivity
 * with a title and the matching URL. Each fetch runs on an IO thread, delivers its result on the
 * main thread, and keeps the shared loading dialog up until onNext or onError. The latest
 * request's Subscription is stored in a field so onDestroy can cancel it if it is still running.
 * The click handler relies on onCreate having bound the views and built the dialog first.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentNeedKnowActivity extends BaseActivity {

    /**
     * Holds the subscription of the most recent agreement request; each tap on either row replaces
     * it.
     */
    private Subscription subscription;
    /**
     * Created once in onCreate and shared by both request paths; each path shows it before
     * subscribing and dismisses it in onNext or onError.
     */
    private Loadingdialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_know);
        WindowUtils.DarkTitle(this);
        // Binding attaches the @OnClick wiring, so no click can reach onViewClicked before this
        // runs.
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(RentNeedKnowActivity.this, R.style.loading_dialog);
    }

    /**
     * Dispatches by view id; only the three ids listed in the annotation are routed here.
     */
    @OnClick({R.id.btn_back, R.id.rl_charge_rule, R.id.rl_pre})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_charge_rule:
                // Shown before subscribing so the dialog is visible for the whole time the
                // IO-thread request runs.
                loadingdialog.show();
                // Both rows call the same getAgreements endpoint; the response carries both texts
                // and each branch reads its own field.
                subscription = ApiManager.getInstence().getDailyService(this)
                        .getAgreements()
                        .subscribeOn(Schedulers.io())//请求在新的子线程中执行
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                        .subscribe(new Subscriber<AgreementModel>() {
                            // Nothing happens on completion because onNext and onError already
                            // close the dialog.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The same toast is shown for every failure, including HTTP error
                                // statuses, not only lost connectivity.
                                ToastUtil.showToast("当前网络不可用，请稍后再试");
                                // For HTTP errors the error body is read and logged; reading it
                                // can throw IOException, which is caught and printed.
                                if (e instanceof HttpException) {
                                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                    try {
                                        Log.e("debug00", responseBody.string());
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // The isShowing check avoids dismissing a dialog that is already
                                // closed.
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                            }

                            @Override
                            public void onNext(AgreementModel baseModel) {
                                // Dismissed first so the dialog closes whether or not the response
                                // code matches.
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // Only a response code of "0000" opens the text screen; any other
                                // code just closes the dialog with no message, and the literal on
                                // the left keeps a null code from throwing.
                                if ("0000".equals(baseModel.getCode())) {
                                    Log.e("=====",baseModel.getShoufei_agreement());
                                    // ShowTextActivity receives a "title" extra and a "url" extra;
                                    // here the url is the shoufei agreement value from the
                                    // response.
                                    Intent intent = new Intent(RentNeedKnowActivity.this, ShowTextActivity.class);
                                    intent.putExtra("title", "收费规则");
                                    intent.putExtra("url", baseModel.getShoufei_agreement());
                                    startActivity(intent);
                                }
                            }
                        });
                break;
            case R.id.rl_pre:
                // Mirrors the charge-rule branch and differs only in the title and in reading
                // getYuding_agreement.
                loadingdialog.show();
                subscription = ApiManager.getInstence().getDailyService(this)
                        .getAgreements()
                        .subscribeOn(Schedulers.io())//请求在新的子线程中执行
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                        .subscribe(new Subscriber<AgreementModel>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showToast("当前网络不可用，请稍后再试");
                                if (e instanceof HttpException) {
                                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                    try {
                                        Log.e("debug00", responseBody.string());
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                            }

                            @Override
                            public void onNext(AgreementModel baseModel) {
                                if (loadingdialog.isShowing()) {
                                    loadingdialog.dismiss();
                                }
                                // Same rule as the charge-rule branch: any code other than "0000"
                                // opens nothing.
                                if ("0000".equals(baseModel.getCode())) {
                                    Intent intent = new Intent(RentNeedKnowActivity.this, ShowTextActivity.class);
                                    intent.putExtra("title", "预定须知");
                                    intent.putExtra("url", baseModel.getYuding_agreement());
                                    startActivity(intent);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where neither row was tapped, and the isUnsubscribed
        // check skips a request that already finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
