/*
 * Lets a logged-in user close their account. onCreate reads the phone number, user id and
 * signToken from the "login_pref" preferences and loads the instruction items and the notice URL.
 * The logout button only proceeds once the agreement box (yue) is ticked and a confirm dialog is
 * accepted; isCanCancellation then asks the server whether closing is allowed. Code "0000" opens
 * the verification-code dialog, where a successful SMS request stores sessionId for logout to send
 * with the typed code; any other code opens the failure dialog. A successful logout asks the
 * server to clear the token, removes the local login keys and shows the success dialog.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import com.zentetec.mapleleaftrip.activity.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.ShowTextActivity;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.fybean.LogoutInstructionsBean;
import com.zentetec.mapleleaftrip.fymodel.LogoutModel;
import com.zentetec.mapleleaftrip.fyobserve.BaseObserve;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.VersionUtil;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.LogoutContentView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * State is shared across the flow: phoneNumber and userId are read once in onCreate, url is set
 * when the instructions load, and sessionId is set only after an SMS request succeeds.
 */
public class FYLogoutActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qe)
    TextView tv_qe;
    private String phoneNumber;
    SharedPreferences loginPreferences;
    private LogoutModel logoutModel;
    /**
     * The verification-code dialog; showDialogCenter creates a new one on each call, and logout
     * dismisses it on success.
     */
    CenterFullDialog showDialog;
    /**
     * Holds "ASP.NET_SessionId=" plus the id from the SMS response; it stays null until a send
     * succeeds.
     */
    private String sessionId;
    private String userId;
    private Loadingdialog loadingdialog;
    /**
     * Agreement checkbox state: 0 means unticked and 1 means ticked. ll_yue toggles it, and the
     * logout button checks it.
     */
    private int yue = 0;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.tv_show_notice)
    TextView tv_show_notice;
    @BindView(R.id.clear_content_ll)
    LinearLayout clearContentLl;
    CenterFullSDialog agreementDialog;
    /**
     * Notice page address from the instructions response; while it is null or empty, tapping the
     * notice shows a toast instead of opening a page.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fy_logout);
        ButterKnife.bind(this);

        tvTitle.setText("注销账号");

        // Missing keys fall back to empty strings rather than null, so later string concatenation
        // and map values never see null from here.
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        phoneNumber = loginPreferences.getString("user_tel", "");

        tv_qe.setText("手机号" + NumUtil.maskTelNum(phoneNumber)
                + "账号注销后，将无法使用此账号登录星河出行，以下信息将被清空且无法找回");
        userId = loginPreferences.getString("user_id", "");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        logoutModel = new LogoutModel(this);
        // Must run after loadingdialog and logoutModel are built, because logoutInstructions uses
        // both; the response fills clearContentLl and sets url.
        logoutInstructions(loginPreferences.getString("signToken", ""));

        tv_show_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both null (not loaded yet) and empty count as having no page to show.
                if (url != null && !url.equals("")) {
                    Intent intent = new Intent(FYLogoutActivity.this, ShowTextActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "账户注销重要提醒");
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("无法查看");
                }
            }
        });
        // Reports a page-view event for this screen with the code shown.
        BurialPointUtils.fyCarPageView("0037",this);
    }


    /**
     * Flips the checkbox: 1 becomes 0 with the normal image, and any other value becomes 1 with
     * the pressed image.
     */
    @OnClick(R.id.ll_yue)
    public void ll_yue(View view) {
        if (yue == 1) {
            yue = 0;
            iv_yue.setImageResource(R.drawable.cb_normal);
        } else {
            yue = 1;
            iv_yue.setImageResource(R.drawable.cb_pressed);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_logout:
                // Nothing is logged out here. Confirming only triggers the server-side eligibility
                // check, which decides whether the code dialog appears.
                if (yue == 0) {
                    ToastUtil.showToast("请阅读并同意《账户注销重要提醒》");
                } else {
                    DialogUtil.showTwoBtnNoTitleDialog(this, "注销当前账号？",
                            "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            },
                            "确定注销", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isCanCancellation();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then appends one LogoutContentView per message item to
     * clearContentLl in list order and keeps the cancellation URL for the notice link.
     */
    private void logoutInstructions(String signToken) {
        if (loadingdialog != null)
            loadingdialog.show();
       logoutModel.logoutInstructions(signToken)
                .subscribe(new BaseObserve<LogoutInstructionsBean>() {
                    @Override
                    public void next(LogoutInstructionsBean logoutInstructionsBean) {
                        // next, onError and onComplete all dismiss the loading dialog. The
                        // isShowing check makes a second dismiss a no-op.
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Views are appended, not replaced; a message list of three items adds
                        // three rows below anything already in the container.
                        for (int i = 0; i < logoutInstructionsBean.getMessage().size(); i++) {
                            clearContentLl.addView(new LogoutContentView(FYLogoutActivity.this, logoutInstructionsBean.getMessage().get(i)).creat());
                        }
                        url = logoutInstructionsBean.getCancellation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for phoneNumber. On success it shows the prompt, stores the session
     * cookie and starts the countdown on send_btn. On error it re-enables the button with the
     * resend label so the user can try again.
     */
    private void sendCancellationNum(TextView prompt_tv, Button send_btn) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> pamars = new HashMap<>();
        pamars.put("mobile", "" + phoneNumber);
        logoutModel.sendingSMSPub(pamars, loginPreferences.getString("signToken", ""))
                .subscribe(new BaseObserve<CheckNum>() {
                    @Override
                    public void next(CheckNum checkNum) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        prompt_tv.setVisibility(View.VISIBLE);
                        // For example, a session id of abc gives "ASP.NET_SessionId=abc", which
                        // logout later passes to LogoutModel.logout together with the code.
                        sessionId = "ASP.NET_SessionId=" + checkNum.getSessionId();
                        send_btn.setEnabled(false);
                        startCountDownTime(send_btn);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        send_btn.setEnabled(true);
                        send_btn.setText("重新发送");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Builds a fresh verification dialog and wires its controls. The prompt stays hidden until an
     * SMS request succeeds, and the text watcher enables commit only when the field holds exactly
     * six characters.
     */
    private void showDialogCenter() {
        showDialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_send_verification_code, false);
        TextView prompt_tv = showDialog.findViewById(R.id.dialog_prompt_tv);
        EditText verification_code_et = showDialog.findViewById(R.id.dialog_verification_code_et);
        Button send_btn = showDialog.findViewById(R.id.dialog_send_btn);
        Button commit_btn = showDialog.findViewById(R.id.dialog_commit_btn);
        View cancel_btn = showDialog.findViewById(R.id.dialog_cancel_btn);

        send_btn.setText("发送验证码");
        send_btn.setEnabled(true);
        prompt_tv.setText("已向" + NumUtil.maskTelNum(phoneNumber) + "发送短信验证码");
        prompt_tv.setVisibility(View.GONE);

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCancellationNum(prompt_tv, send_btn);
                startCountDownTime(send_btn);
                // Disabling the button at once stops repeated taps while the SMS request is in
                // flight.
                send_btn.setEnabled(false);
            }
        });

        verification_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Five or seven characters disable commit, and exactly six
                // enable it.
                if (verification_code_et.getText().toString().length() == 6) {
                    commit_btn.setEnabled(true);
                } else {
                    commit_btn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field's text as is; the watcher above keeps commit enabled only at
                // length six.
                logout(verification_code_et.getText().toString());
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.dismiss();
            }
        });

        // Setting a listener makes these container views clickable, so taps on them are consumed
        // and do nothing.
        showDialog.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        showDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The back key and outside taps do not close this dialog. Only cancel_btn or a successful
        // logout dismisses it.
        showDialog.setCancelable(false);
        showDialog.setCanceledOnTouchOutside(false);
        showDialog.show();
    }

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the whole seconds left: 42500 ms
     * divided by 1000 truncates to "42S". When it finishes, it restores the resend label and
     * enables the button.
     */
    private void startCountDownTime(Button btn_check_num) {
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_check_num.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                btn_check_num.setText("重新发送");
                btn_check_num.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if a request is still showing it when the screen is destroyed.
        if (loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * Sends userId and the code along with the signToken and the SMS sessionId. On success it
     * reads the token before touching preferences, requests its clearing, releases bindings, tells
     * SettingActivity to finish, closes the code dialog, removes the login keys and shows the
     * success dialog.
     */
    private void logout(String code) {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        Map<String, String> pamars = new HashMap<>();
        pamars.put("user_id", "" + userId);
        pamars.put("code", code);
        logoutModel.logout(loginPreferences.getString("signToken", ""), sessionId, pamars)
                .subscribe(new BaseObserve<BaseBean>() {
                    @Override
                    public void next(BaseBean baseBean) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The token is read again from preferences here, and signToken is not
                        // among the keys removed below.
                        SharedPreferences sp = FYLogoutActivity.this.getSharedPreferences("login_pref", MODE_PRIVATE);
                        String token = sp.getString("signToken", "");
                        clearToken(token);
                        BindAndUnBoundUtils.loginBindingRelieve(FYLogoutActivity.this);
                        // Posts a finish event naming SettingActivity on the default EventBus, for
                        // whichever screen subscribes to it.
                        EventBus.getDefault().post(new EventFinishActivityInfo(true, "SettingActivity"));
                        showDialog.dismiss();
                        // Only user_id, user_tel and first_login are removed. commit writes
                        // synchronously, so the keys are gone before the success dialog appears.
                        SharedPreferences.Editor editor = sp.edit();
                        editor.remove("user_id");
                        editor.remove("user_tel");
                        editor.remove("first_login");
                        editor.commit();
                        // 1 selects the success variant, where the message argument is not shown.
                        showZxDialog(1,"");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Shows a message dialog that neither the back key nor outside taps can close. Its back button
     * releases bindings, removes the same three login keys as logout, then closes the dialog and
     * the activity.
     */
    private void showPromptDialog() {
        CenterFullDialog dialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_message, false);
        View back_btn = dialog.findViewById(R.id.dialog_back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindAndUnBoundUtils.loginBindingRelieve(FYLogoutActivity.this);
                SharedPreferences.Editor editor = getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
                editor.remove("user_id");
                editor.remove("user_tel");
                editor.remove("first_login");
                editor.commit();
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private Subscription subscription;

    /**
     * Asks the server whether the stored user_id may close the account. The call runs on the io
     * scheduler and delivers results on the main thread, so the callbacks can show dialogs
     * directly.
     */
    public void isCanCancellation() {
        if (loadingdialog != null) {
            loadingdialog.show();
        }
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", sp.getString("user_id", "") + "");
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .isLogoutCheck(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only HTTP errors reach the user: the error body is logged and the
                        // exception message is shown as a toast. If reading the body throws, the
                        // toast is skipped too. Other errors only close the loading dialog.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // "0000" continues to code verification; any other code shows the failure
                        // dialog with the server's message.
                        if (baseBean.code.equals("0000")) {
                            showDialogCenter();
                        } else {
                            showZxDialog(0, baseBean.getMessage());
                        }
                    }
                });
    }


    /**
     * zx 0 builds the failure variant, showing message and a call-support button. Any other value
     * builds the success variant, where both the close icon and the OK button dismiss the dialog
     * and finish the activity.
     */
    public void showZxDialog(int zx, String message) {
        agreementDialog = new CenterFullSDialog(this, R.style.AgreementSDialog, R.layout.dialog_zx_true_false, false);
        TextView tvTitle = agreementDialog.findViewById(R.id.tv_title);
        TextView tv_content = agreementDialog.findViewById(R.id.tv_content);
        ImageView iv_image = agreementDialog.findViewById(R.id.iv_image);
        ImageView iv_bank = agreementDialog.findViewById(R.id.iv_bank);
        TextView tvOk = agreementDialog.findViewById(R.id.tv_ok);
        iv_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementDialog != null && agreementDialog.isShowing()) {
                    // In the failure variant the close icon only dismisses the dialog, leaving the
                    // user on this screen.
                    if (zx == 0) {
                        agreementDialog.dismiss();
                    } else {
                        agreementDialog.dismiss();
                        finish();
                    }

                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreementDialog != null && agreementDialog.isShowing()) {
                    if (zx == 0) {
                        // The failure dialog is left open while the dialer launches, so it is
                        // still there when the user comes back.
                        goPhone("4000000000");
                    } else {
                        agreementDialog.dismiss();
                        finish();
                    }

                }
            }
        });
        if (zx == 0) {
            iv_image.setImageResource(R.drawable.image_zx_false);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(message);
            tvOk.setText("拨打客服电话");
            tvTitle.setText("注销失败");
        } else {
            iv_image.setImageResource(R.drawable.image_zx_true);
            tv_content.setVisibility(View.GONE);
            tvTitle.setText("注销成功");
            tvOk.setText("返回首页");
        }

        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private void goPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Builds a JSON object with the login state, a platform label and the app version name. An
     * empty user_id gives is_login false, and any other value gives true.
     */
    private void Scgg() {
        try {
            JSONObject jsonObject = new JSONObject();
            SharedPreferences preferences = getSharedPreferences("login_pref", MODE_PRIVATE);
            String user_id = preferences.getString("user_id", "");
            if ("".equals(user_id)) {
                jsonObject.put("is_login", false);
            } else {
                jsonObject.put("is_login", true);
            }
            jsonObject.put("business_platform", "安卓");
            jsonObject.put("Application_version", VersionUtil.getAppVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to drop the given token. The callbacks ignore success and only log HTTP
     * error bodies, and the caller does not wait for the result. The subscription goes into the
     * same field that isCanCancellation uses, replacing the earlier one.
     */
    public void clearToken(String token) {
        Map<String, String> param = new HashMap<>();
        param.put("TokenId", token);
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .clearToken(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                    }
                });
    }
}
