/*
 * Screen where the user types an email address and submits it to the server. onCreate inflates the
 * layout, binds the views, prefills the field from the "email" extra, and then attaches a watcher
 * that switches the commit button's background between two drawables as the field goes empty or
 * non-empty. Tapping commit with text calls addEmail. That method sends the stored user id and the
 * address through userMailboxModify on an IO thread and handles the reply on the main thread. On
 * code "0000" it posts EventFinishActivityInfo and finishes; otherwise it shows the server's
 * message.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.PutCardModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新增邮箱
 */
public class MailBoxActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are only usable after that call.
     */
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_yx)
    EditText etYx;
    @BindView(R.id.center_ll)
    LinearLayout centerLl;

    /**
     * Holds the Subscription of the latest addEmail request; each submit replaces the previous
     * reference.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_box);
        // Must come after setContentView, because the binding searches the window's decor view for
        // these ids.
        ButterKnife.bind(this);
        // When no "email" extra is passed, the field is left empty for new input.
        if (getIntent().getStringExtra("email") != null) {
            etYx.setText(getIntent().getStringExtra("email"));
        }
        // The watcher is attached after the prefill, so the prefilled text does not trigger a
        // background change; the button keeps its layout background until the first edit.
        setEditText(etYx);
    }

    @OnClick({R.id.btn_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_commit:
                // Only a zero-length field is rejected here; text such as "  " is not empty and is
                // sent as typed.
                if (etYx.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请输入邮箱");
                } else {
                    addEmail(etYx.getText().toString());
                }
                break;
            default:
                break;
        }


        // Runs after the switch for every click, including back, so each tap is reported to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void addEmail(String uMailbox) {
        // The user id comes from the "login_pref" preferences; if it was never stored, an empty
        // string is sent as uid.
        SharedPreferences userInfo = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", userInfo.getString("user_id", ""));
        map.put("uMailbox", uMailbox);
        // The request runs on an IO thread, and results are delivered on the main thread so onNext
        // can show toasts and call finish().
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .userMailboxModify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PutCardModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP errors, the raw error body is only logged; reading it with
                        // string() can throw IOException, which is caught here.
                        if (e instanceof HttpException) {     //  HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The user sees a toast only when the device is offline; other failures
                        // end silently after logging.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(PutCardModel model) {
                        // "0000" is the only code treated as success; the event is posted before
                        // finish() so subscribers learn the email was saved.
                        if ("0000".equals(model.getCode())) {
                            EventBus.getDefault().post(new EventFinishActivityInfo(true, "MailBoxActivity"));
                            finish();
                        } else {
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, including when the user returns to this screen from
        // another activity.
        BurialPointUtils.fyCarPageView("0029", this);
    }

    /**
     * 文本监听事件
     *
     * @param et_sms
     */
    private void setEditText(EditText et_sms) {
        et_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; the button stays clickable, and empty input is
                // still caught by the check in onClick.
                if (!"".equals(etYx.getText().toString())) {
                    btnCommit.setBackground(getResources().getDrawable(R.drawable.image_bg_an));
                } else {
                    btnCommit.setBackground(getResources().getDrawable(R.drawable.bg_hui_an));
                }
            }
        });
    }

}
