/*
 * Shows the user's verification status screen: on create and on each resume it requests the user's
 * profile, stores the returned document counts, per-type status list, name, number and mailbox in
 * fields, and paints the status label of each row from them. Row taps read those same fields to
 * choose the next screen, so before the first successful reply (counts still -1) the identity and
 * driver rows ignore taps. A bottom dialog lists further identity types from the stored status
 * list and opens a web page for the chosen type. An EventBus event, subscribed between onCreate
 * and onDestroy, triggers another profile request.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.event.EventFinishActivityInfo;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthenticationCenterActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ll_main_bg)
    LinearLayout llMainBg;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rl_sfz)
    RelativeLayout rlSfz;
    @BindView(R.id.rl_jsz)
    RelativeLayout rlJsz;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.rl_qt)
    RelativeLayout rl_qt;
    @BindView(R.id.rl_yx)
    RelativeLayout rlYx;
    @BindView(R.id.rl_lxr)
    RelativeLayout rlLxr;
    @BindView(R.id.tv_lxr_type)
    TextView tvLxrType;
    @BindView(R.id.tv_yx_type)
    TextView tvYxType;
    @BindView(R.id.tv_jsz_type)
    TextView tvJszType;
    @BindView(R.id.tv_sfz_type)
    TextView tvSfzType;
    /**
     * Holds the latest profile request; each getUserMsg call overwrites it with the new
     * subscription.
     */
    private Subscription subscription;
    /**
     * Per-identity-type status entries from the last reply with code "0000"; null until then. Read
     * by the identity and driver row taps and by every dialog row.
     */
    List<UserMessage.DataBean.IdCardStatusList> idCardStatusList;
    SharedPreferences loginPreferences;
    /**
     * userName and cardNum come from the profile reply and are only sent as extras when the driver
     * row opens the recognition screen through the non-zero identity-count path.
     */
    private String userName;
    private String cardNum;
    /**
     * -1 means no successful profile reply yet; otherwise holds the server's identity count, whose
     * values 2, 1 and anything else choose the label text in onNext.
     */
    private int iDCardNum = -1;
    /**
     * Same scheme as iDCardNum but for the driver row; both are assigned in the same onNext, so
     * once iDCardNum leaves -1 this does too.
     */
    private int drivericenseNum = -1;
    /**
     * Set by a dialog row just before that row builds its web page address, so it always matches
     * the row tapped.
     */
    private String IDType = "";
    /**
     * Only assigned when the reply carries a non-empty mailbox, so an empty mailbox in a later
     * reply leaves the earlier value here; passed to MailBoxActivity.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_center);
        // Binding must run before llMainBg, rl_qt or any label is touched below.
        ButterKnife.bind(this);

        // Sends a page-view event with an empty property object to the analytics SDK.
        ScAuthenticationCenterPageView();

        // Without this registration isFinishActivity never receives events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // titleTrans lets the layout draw under a transparent status bar, which is why llMainBg
        // then gets top padding equal to the status bar height.
        titleTrans();
        //状态栏高度适配
        llMainBg.setPadding(0, getStatusBarHeight(), 0, 0);

        // rl_qt is wired by hand instead of through @OnClick; onNext only makes it visible when
        // the identity count is neither 1 nor 2.
        rl_qt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogShowDXZ();
            }
        });
        // First profile request; onResume, which runs right after onCreate, sends another one.
        getUserMsg();
    }

    /**
     * Dispatches the five bound rows; rl_qt is not in this list because it has its own listener.
     */
    @OnClick({R.id.btn_back, R.id.rl_sfz, R.id.rl_yx, R.id.rl_lxr, R.id.rl_jsz})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_sfz:
                // No profile reply yet, so there is no count to decide the screen with; the tap is
                // ignored.
                if (iDCardNum == -1) {
                    return;
                }
                // 已完成其他证件认证时不再进入二代身份证认证
                if (iDCardNum == 0 && idCardStatusList != null) {
                    // Any entry with a non-zero status blocks this row: for a list with one entry
                    // of status 2 the toast shows and no screen opens.
                    for (int i = 0; i < idCardStatusList.size(); i++) {
                        if (idCardStatusList.get(i).getIdCardStatus() != 0) {
                            ToastUtil.showToast("已完成其他身份证件认证");
                            return;
                        }
                    }
                }
                // A count of 0 opens the recognition screen and reports false to analytics; any
                // other count (1 or 2) opens the completion screen and reports true.
                if (iDCardNum == 0) {
                    ScIdcardAuthenticationClick(false);
                    startActivity(new Intent(this, DistinguishIDCardActivity.class));
                } else {
                    ScIdcardAuthenticationClick(true);
                    startActivity(new Intent(this, CompleteIDCardActivity.class));
                }
                break;

            case R.id.rl_jsz:
                // Driver row: with no reply yet the tap is ignored.
                if (iDCardNum == -1) {
                    return;
                } else if (iDCardNum == 0) {
                    // With no identity count, the driver row still opens if some entry has a
                    // non-zero status and a type other than 4, e.g. a list holding type 2 with
                    // status 1 and a driver count of 0 opens DistinguishDriverActivity, without
                    // name or number extras.
                    if (idCardStatusList != null) {
                        for (int i = 0; i < idCardStatusList.size(); i++) {
                            if (idCardStatusList.get(i).getIdCardStatus() != 0 && idCardStatusList.get(i).getIdentityType() != 4) {
                                if (drivericenseNum == 0) {
                                    startActivity(new Intent(this, DistinguishDriverActivity.class));
                                } else {
                                    startActivity(new Intent(this, CompleteDriverActivity.class));
                                }
                                return;
                            }
                        }
                    }
                    // Reached when the list is null, empty or has no qualifying entry; the user is
                    // asked to verify identity first.
                    ToastUtil.showToast("请您先进行身份认证");
                    return;
                } else if (drivericenseNum == -1) {
                    return;
                } else if (drivericenseNum == 0) {
                    // Forwards the name and number from the profile so the driver recognition
                    // screen receives them.
                    Intent intent1 = new Intent(this, DistinguishDriverActivity.class);
                    intent1.putExtra("userName", userName);
                    intent1.putExtra("cardNum", cardNum);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(this, CompleteDriverActivity.class));
                }
                break;
            case R.id.rl_lxr:
                // The contact and mailbox rows open regardless of the loaded counts.
                startActivity(new Intent(this, MyContactActivity.class));
                break;
            case R.id.rl_yx:
                Intent intent1 = new Intent(this, MailBoxActivity.class);
                intent1.putExtra("email", email);
                startActivity(intent1);
                break;


        }
    }


    /**
     * Sends the stored user_id (empty string if none) as uid; the request runs on the io scheduler
     * and results arrive on the main thread, which lets onNext touch views directly.
     */
    private void getUserMsg() {
        SharedPreferences LoginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginPreferences.getString("user_id", ""));
        subscription = ApiManager.getInstence()
                .getDailyService(this)
                .userMsg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are handled, by logging the error body; other failures
                        // leave the fields and labels as they were.
                        if (e instanceof HttpException) { //HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserMessage info) {
                        SharedPreferences LoginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                        // Fields are updated before the labels so later taps see the new counts
                        // and list.
                        if ("0000".equals(info.getCode())) {
                            idCardStatusList = info.getData().getIdCardStatusList();
                            userName = info.getData().getCnName();
                            cardNum = info.getData().getIdCardAccount();
                            iDCardNum = info.getData().getIDCardNumNew();
                            drivericenseNum = info.getData().getDrivericenseNumNew();


                            // Count 2 and 1 each hide the other-documents row; any other value
                            // (including 0) shows it, so the dialog can only be opened while the
                            // identity count is neither 1 nor 2.
                            if (info.getData().getIDCardNumNew() == 2) {
                                tvSfzType.setText("已上传");
                                tvSfzType.setTextColor(Color.parseColor("#A3A3A3"));
                                rl_qt.setVisibility(View.GONE);
                            } else if (info.getData().getIDCardNumNew() == 1) {
                                tvSfzType.setText("待完善");
                                tvSfzType.setTextColor(Color.parseColor("#291EC0"));
                                rl_qt.setVisibility(View.GONE);
                            } else {
                                tvSfzType.setText("去认证");
                                tvSfzType.setTextColor(Color.parseColor("#291EC0"));
                                rl_qt.setVisibility(View.VISIBLE);
                            }

                            // Driver label uses the same 2 / 1 / other mapping as the identity
                            // label, with #A3A3A3 only for 2.
                            if (info.getData().getDrivericenseNumNew() == 2) {
                                tvJszType.setText("已上传");
                                tvJszType.setTextColor(Color.parseColor("#A3A3A3"));
                            } else if (info.getData().getDrivericenseNumNew() == 1) {
                                tvJszType.setText("待完善");
                                tvJszType.setTextColor(Color.parseColor("#291EC0"));
                            } else {
                                tvJszType.setText("去认证");
                                tvJszType.setTextColor(Color.parseColor("#291EC0"));
                            }

                            // Contact label depends only on whether the emergency phone is null or
                            // empty.
                            if (info.getData().getWorryTel() == null || info.getData().getWorryTel().equals("")) {
                                tvLxrType.setText("去完善");
                                tvLxrType.setTextColor(Color.parseColor("#291EC0"));
                            } else {
                                tvLxrType.setText("已完成");
                                tvLxrType.setTextColor(Color.parseColor("#A3A3A3"));
                            }

                            // Null and empty mailbox are treated alike.
                            if (info.getData().getMailbox() == null || info.getData().getMailbox().equals("")) {
                                tvYxType.setText("去完善");
                                tvYxType.setTextColor(Color.parseColor("#291EC0"));
                            } else {
                                email = info.getData().getMailbox();
                                tvYxType.setText("已设置");
                                tvYxType.setTextColor(Color.parseColor("#A3A3A3"));
                            }

                        } else if ("993".equals(info.getCode())) {

                        } else {
                            // Any code other than "0000" and "993" shows the server's message;
                            // "993" is ignored.
                            ToastUtil.showToast(info.getMessage());
                        }
                    }
                });
    }

    /**
     * POSTING runs this on the poster's thread, which is acceptable because getUserMsg itself
     * switches to io and back to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void isFinishActivity(EventFinishActivityInfo eventInfo) {
        getUserMsg();
    }


    //状态栏透明
    public void titleTrans() {
        // Transparent status bar setup needs API 21+; older devices keep the default bar but the
        // top padding is still applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //隐藏ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 获取系统状态栏高度
     *
     * @return mStatusHeight
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform dimension by name; if it were absent the id would be 0 and
        // getDimensionPixelSize would throw Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int mStatusHeight = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + mStatusHeight);
        return mStatusHeight;
    }

    private void ScAuthenticationCenterPageView() {
        JSONObject sensorsdata = new JSONObject();
        SensorsDataAPI.sharedInstance().track("AuthenticationCenterPageView", sensorsdata);
    }

    /**
     * 身份认证入口
     */
    private void ScIdcardAuthenticationClick(boolean isAuthentication) {
        // JSONObject.put declares a checked JSONException, so the call is wrapped and failures are
        // only printed.
        try {
            JSONObject sensorsdata = new JSONObject();
            sensorsdata.put("is_authentication", isAuthentication);
            SensorsDataAPI.sharedInstance().track("IdcardAuthenticationClick", sensorsdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on each return from a sub screen so finished steps show their new status.
        getUserMsg();
        BurialPointUtils.fyCarPageView("0021", this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 其他证件认证的底部弹窗
     */
    OrderDetailsBottomDialog detailsBottomDialogXz;

    /**
     * Builds a fresh dialog on every call, shows it, then reads its four rows and four status
     * labels.
     */
    private void DialogShowDXZ() {
        //创建dialog
        detailsBottomDialogXz = new OrderDetailsBottomDialog(this, R.layout.dialog_me_rz_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogXz.show();
        RelativeLayout rl_qt_ga = detailsBottomDialogXz.findViewById(R.id.rl_qt_ga);
        RelativeLayout rl_qt_tw = detailsBottomDialogXz.findViewById(R.id.rl_qt_tw);
        RelativeLayout rl_qt_wgr = detailsBottomDialogXz.findViewById(R.id.rl_qt_wgr);
        RelativeLayout rl_qt_ls = detailsBottomDialogXz.findViewById(R.id.rl_qt_ls);
        TextView tv_ga_type = detailsBottomDialogXz.findViewById(R.id.tv_ga_type);
        TextView tv_tw_type = detailsBottomDialogXz.findViewById(R.id.tv_tw_type);
        TextView tv_wgr_type = detailsBottomDialogXz.findViewById(R.id.tv_wgr_type);
        TextView tv_jsz_ls_type = detailsBottomDialogXz.findViewById(R.id.tv_jsz_ls_type);

        // With no status list the dialog stays open with its default labels and no row listeners,
        // and the cancel settings below are not applied.
        if (idCardStatusList == null || idCardStatusList.size() == 0) {
            return;
        }
        // Types 2, 3 and 1 each own a label; status 0 only recolours it, while status 1, 2 or 3
        // also hides the other two of these labels. Example: type 3 with status 2 sets its label
        // to #A3A3A3 and hides the type 2 and type 1 labels. A status outside 0 to 3 sets the text
        // but keeps the layout colour.
        for (int i = 0; i < idCardStatusList.size(); i++) {
            if (idCardStatusList.get(i).getIdentityType() == 2) {
                tv_ga_type.setText(idCardStatusList.get(i).getIdCardStatusName());
                if (idCardStatusList.get(i).getIdCardStatus() == 0) {
                    tv_ga_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 1) {
                    tv_ga_type.setTextColor(Color.parseColor("#291EC0"));
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);
                } else if (idCardStatusList.get(i).getIdCardStatus() == 2) {
                    tv_ga_type.setTextColor(Color.parseColor("#A3A3A3"));
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);
                } else if (idCardStatusList.get(i).getIdCardStatus() == 3) {
                    tv_ga_type.setTextColor(Color.parseColor("#FF4F24"));
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);

                }

            } else if (idCardStatusList.get(i).getIdentityType() == 3) {
                tv_tw_type.setText(idCardStatusList.get(i).getIdCardStatusName());
                if (idCardStatusList.get(i).getIdCardStatus() == 0) {
                    tv_tw_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 1) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);
                    tv_tw_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 2) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);
                    tv_tw_type.setTextColor(Color.parseColor("#A3A3A3"));

                } else if (idCardStatusList.get(i).getIdCardStatus() == 3) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_wgr_type.setVisibility(View.GONE);
                    tv_tw_type.setTextColor(Color.parseColor("#FF4F24"));

                }

            } else if (idCardStatusList.get(i).getIdentityType() == 1) {
                tv_wgr_type.setText(idCardStatusList.get(i).getIdCardStatusName());
                if (idCardStatusList.get(i).getIdCardStatus() == 0) {
                    tv_wgr_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 1) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 2) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setTextColor(Color.parseColor("#A3A3A3"));

                } else if (idCardStatusList.get(i).getIdCardStatus() == 3) {
                    tv_ga_type.setVisibility(View.GONE);
                    tv_tw_type.setVisibility(View.GONE);
                    tv_wgr_type.setTextColor(Color.parseColor("#FF4F24"));

                }

            } else if (idCardStatusList.get(i).getIdentityType() == 4) {
                tv_jsz_ls_type.setText(idCardStatusList.get(i).getIdCardStatusName());
                if (idCardStatusList.get(i).getIdCardStatus() == 0) {
                    tv_jsz_ls_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 1) {
                    tv_jsz_ls_type.setTextColor(Color.parseColor("#291EC0"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 2) {
                    tv_jsz_ls_type.setTextColor(Color.parseColor("#A3A3A3"));
                } else if (idCardStatusList.get(i).getIdCardStatus() == 3) {
                    tv_jsz_ls_type.setTextColor(Color.parseColor("#FF4F24"));
                }
                // The type 4 label is hidden whenever the driver count is not 0, the same
                // condition under which its row does nothing.
                if (drivericenseNum != 0) {
                    tv_jsz_ls_type.setVisibility(View.GONE);
                }
            }

        }
        // The listeners capture this local and read user_id when tapped, not when the dialog
        // opens.
        SharedPreferences loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        rl_qt_ga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 row: if another type (not 4, not 2) already has a non-zero status the tap
                // does nothing and the dialog stays open; e.g. a list holding type 1 with status 2
                // blocks it.
                if (idCardStatusList != null) {
                    for (int i = 0; i < idCardStatusList.size(); i++) {
                        if (idCardStatusList.get(i).getIdCardStatus() != 0 && idCardStatusList.get(i).getIdentityType() != 4 && idCardStatusList.get(i).getIdentityType() != 2) {
                            return;
                        }
                    }
                }


                // The page address is built from IDType and the stored user id, the web screen is
                // started, then the dialog is dismissed.
                IDType = "2";
                Intent intent = new Intent(AuthenticationCenterActivity.this, LongRentWebActivity.class);
                intent.putExtra("title", "身份认证");
                intent.putExtra("activityType", "1");
                intent.putExtra("url", "https://h5.carhire.example/authentication?IDType=" + IDType + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent);

                detailsBottomDialogXz.dismiss();
            }
        });

        rl_qt_tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 row applies the same rule, exempting types 4 and 3.
                if (idCardStatusList != null) {
                    for (int i = 0; i < idCardStatusList.size(); i++) {
                        if (idCardStatusList.get(i).getIdCardStatus() != 0 && idCardStatusList.get(i).getIdentityType() != 4 && idCardStatusList.get(i).getIdentityType() != 3) {
                            return;
                        }
                    }
                }

                IDType = "3";
                Intent intent = new Intent(AuthenticationCenterActivity.this, LongRentWebActivity.class);
                intent.putExtra("title", "身份认证");
                intent.putExtra("activityType", "1");
                intent.putExtra("url", "https://h5.carhire.example/authentication?IDType=" + IDType + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent);


                detailsBottomDialogXz.dismiss();
            }
        });

        rl_qt_wgr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 row applies the same rule, exempting types 4 and 1.
                if (idCardStatusList != null) {
                    for (int i = 0; i < idCardStatusList.size(); i++) {
                        if (idCardStatusList.get(i).getIdCardStatus() != 0 && idCardStatusList.get(i).getIdentityType() != 4 && idCardStatusList.get(i).getIdentityType() != 1) {
                            return;
                        }
                    }
                }

                IDType = "1";
                Intent intent = new Intent(AuthenticationCenterActivity.this, LongRentWebActivity.class);
                intent.putExtra("title", "身份认证");
                intent.putExtra("activityType", "1");
                intent.putExtra("url", "https://h5.carhire.example/authentication?IDType=" + IDType + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                startActivity(intent);


                detailsBottomDialogXz.dismiss();
            }
        });

        rl_qt_ls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type 4 row only acts while the driver count is 0; otherwise taps are ignored
                // and the dialog stays open.
                if (drivericenseNum == 0) {
                    boolean xin = false;
                    // xin becomes true if any entry, of any type including 4, has a non-zero
                    // status; e.g. a list where every status is 0 shows the toast and returns.
                    if (idCardStatusList != null) {
                        for (int i = 0; i < idCardStatusList.size(); i++) {
                            if (idCardStatusList.get(i).getIdCardStatus() != 0) {
                                xin = true;
                            }
                        }
                    }

                    if (!xin) {
                        ToastUtil.showToast("请先完成非二代身份信息认证");
                        return;
                    }

                    IDType = "4";
                    Intent intent = new Intent(AuthenticationCenterActivity.this, LongRentWebActivity.class);
                    intent.putExtra("title", "驾照认证");
                    intent.putExtra("activityType", "1");
                    intent.putExtra("url", "https://h5.carhire.example/authentication?IDType=" + IDType + "&ADTAG=app&uid=" + loginPreferences.getString("user_id", ""));
                    startActivity(intent);
                    detailsBottomDialogXz.dismiss();
                }


            }
        });
        //设置触摸弹窗外围可关闭弹窗
        detailsBottomDialogXz.setCancelable(true);
        // Outside touches and back close the dialog; these lines run only when the status list was
        // non-empty.
        detailsBottomDialogXz.setCanceledOnTouchOutside(true);
    }
}
