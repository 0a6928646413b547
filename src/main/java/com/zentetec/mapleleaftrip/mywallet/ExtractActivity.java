/*
 * Shows a withdrawal screen for the amount passed in the launching intent and submits the
 * withdrawal when the user confirms twice. onCreate reads the "AccountMoney" and "GiveMoney"
 * extras and the stored user id, then fills four text views with the amount. Tapping tv_extract
 * shows the bottom panel and iv_close hides it. The panel's tv_yes opens a confirmation dialog,
 * and only that dialog's own yes button calls getMyWithDrawRecordData. The request sends uid and
 * money, and on code "0000" it returns result 1001 to the caller and closes the screen.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtractActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sum_2)
    TextView tvSum2;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Shown when the withdrawal request starts and dismissed in both onNext and onError, so it
     * never outlives the request.
     */
    private Loadingdialog loadingdialog;
    /**
     * Built on the first confirm tap and reused afterwards, so its buttons and text are set up
     * only once.
     */
    RandomRentIntroDialog randomRentIntroDialog;
    /**
     * accountMoney is both displayed and sent as "money"; giveMoney only appears in the dialog
     * text; uid is an empty string when login_pref has no user_id.
     */
    String accountMoney,uid,giveMoney;
    private Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract);
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // getStringExtra returns null when an extra is absent, and the concatenations below then
        // render the text "null" rather than failing.
        accountMoney = getIntent().getStringExtra("AccountMoney");
        giveMoney = getIntent().getStringExtra("GiveMoney");
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        uid = sp.getString("user_id", "");
        tvSum.setText(""+accountMoney);
        tvSum2.setText(accountMoney+"元");
        tvYes.setText("确认提现"+accountMoney+"元");
        tvUsable.setText("可提现金额：¥"+accountMoney);
    }

    /**
     * The first call creates the dialog, wires both buttons and sets the intro text; later calls
     * only show it again. The giveMoney text is therefore fixed at the first show.
     */
    private void dialogShow() {
        if (randomRentIntroDialog == null) {
            randomRentIntroDialog = new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_extract);
            TextView tvDialogIntro = randomRentIntroDialog.findViewById(R.id.tv_dialog_intro);
            // The dialog's "no" button only closes the dialog and leaves the bottom panel as it
            // is.
            randomRentIntroDialog.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // This tv_yes lives inside the dialog layout, not the activity's tv_yes; it closes the
            // dialog and then starts the network request.
            randomRentIntroDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    randomRentIntroDialog.dismiss();
                    getMyWithDrawRecordData();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            randomRentIntroDialog.setCanceledOnTouchOutside(true);
            tvDialogIntro.setText("亲爱的用户，提现后您将失去¥" + giveMoney + "补贴金额哦～");
            randomRentIntroDialog.show();
            // Non-cancelable is reapplied after every show, in both branches.
            randomRentIntroDialog.setCancelable(false);
        } else {
            randomRentIntroDialog.show();
            randomRentIntroDialog.setCancelable(false);
        }
    }
    /**
     * Click routing for the four views wired by the generated binding, which debounces rapid
     * repeat taps.
     */
    @OnClick({R.id.btn_back, R.id.iv_close, R.id.tv_extract, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_close:
                llBottom.setVisibility(View.GONE);
                break;
            case R.id.tv_extract:
                llBottom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yes:
                dialogShow();
                break;
        }
    }
    /**
     * Posts the withdrawal for the current user. The response is delivered on the main thread so
     * the dialog and toast calls are made on the UI thread.
     */
    private void getMyWithDrawRecordData() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        // The amount is sent exactly as the extra string, with no parsing or validation.
        map.put("money", accountMoney);
        Observable observable = ApiManager.getInstence().getDailyService(ExtractActivity.this).MyWithDrawRecord(map);
        subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every failure, including HTTP errors, shows the same network message. An
                        // HttpException additionally has its error body logged.
                        loadingdialog.dismiss();
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) { //HttpException是从上面回调过来的，属于已知异常
                            HttpException httpException = (HttpException) e;
                            // string() reads and consumes the error body, so it can be read only
                            // once.
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        // The server message is shown for every response code. Only "0000" ends
                        // the screen; any other code leaves the user on the page to retry.
                        ToastUtil.showToast(freeModel.getMessage());
                        if ("0000".equals(freeModel.getCode())){//0000:请求成功
                            // The caller receives result code 1001 with extra type "1" as the
                            // signal that the withdrawal succeeded.
                            setResult(1001,new Intent().putExtra("type","1"));
                            finish();//结束当前页面
                        }
                    }
                });
    }

}
