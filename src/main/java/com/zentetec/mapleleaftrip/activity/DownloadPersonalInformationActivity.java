/*
 * Screen where a user enters a receiving address and asks the server to send their personal
 * information to it. onCreate binds the views and prepares a loading dialog. A text watcher
 * changes the ok button's background with the input's emptiness. Pressing ok with non-empty text
 * calls UserMessageDownload, which posts the stored user id and the address and closes the screen
 * on a success code. onDestroy cancels any pending request and hides the dialog.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadPersonalInformationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.et_mailbox)
    EditText etMailbox;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * The pending request, kept so onDestroy can cancel it if the screen closes first.
     */
    private Subscription subscription;
    /**
     * Shown while the request runs and dismissed in both onNext and onError.
     */
    Loadingdialog loadingdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_personal_information);
        WindowUtils.DarkTitle(this);
        // Binding must follow setContentView so the annotated fields resolve; setEditText then
        // uses etMailbox and tvOk, so it must come after.
        ButterKnife.bind(this);
        loadingdialog=new Loadingdialog(this,R.style.loading_dialog);
        setEditText();
    }

    private void setEditText() {
        etMailbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the exactly empty string counts as empty. Whitespace-only input switches to
                // the filled background and also passes the check in onViewClicked.
                if (!"".equals(etMailbox.getText().toString())){
                    tvOk.setBackground(getResources().getDrawable(R.drawable.bg_gradually_yellow_4_3));
                }else {
                    tvOk.setBackground(getResources().getDrawable(R.drawable.bg_gradually_yellow_4_70));
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_ok:
                // With empty input the press does nothing: no request is sent and no message is
                // shown.
                if (!"".equals(etMailbox.getText().toString())) {
                    UserMessageDownload();
                }
                break;
        }
    }

    private void UserMessageDownload() {
        loadingdialog.show();
        // A missing user_id yields an empty string, which is still passed through AESUtils.getAES
        // and sent.
        SharedPreferences sp = getSharedPreferences("login_pref", 0);
        Map<String, String> map = new HashMap<>();
        map.put("uid", AESUtils.getAES(sp.getString("user_id", "") + ""));//用户id
        map.put("receiveAddress", AESUtils.getAES(etMailbox.getText().toString() + ""));
        // The request is made on the io scheduler and its result is delivered on the main thread,
        // so the dialog, toast and finish in the callbacks run on the UI thread.
        subscription = ApiManager.getInstence().getDailyService(DownloadPersonalInformationActivity.this).UserMessageDownload(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Only HTTP errors have their response body logged. Other failures just
                        // close the dialog with no message to the user.
                        if (e instanceof HttpException) {    //HTTP错误
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        loadingdialog.dismiss();
                        // "0000" is treated as success: a fixed toast is shown and the screen
                        // closes. Any other code shows the server's message and leaves the screen
                        // open for another try.
                        if (baseBean.getCode().equals("0000")) {
                            ToastUtil.showToast("发送成功");
                            finish();
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0038",this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks that would otherwise touch the dialog and call finish on a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
        super.onDestroy();
    }
}
