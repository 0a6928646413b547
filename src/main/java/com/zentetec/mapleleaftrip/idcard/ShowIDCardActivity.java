/*
 * Shows a user's uploaded identity card or driving licence as read from the server. onCreate binds
 * the views, shows a loading dialog and, depending on the "type" extra, runs one of two queries.
 * Each query fetches the record for the user_id kept in the login_pref preferences and fills the
 * name, number, expiry and photo views on the main thread. The approvalStatus extra decides,
 * through isApprovalStatus, whether the photo areas, the expiry field and the text inputs accept
 * interaction; only the licence query applies it. The query's subscription and the dialog are held
 * in fields so onDestroy can cancel and close them.
 */
package com.zentetec.mapleleaftrip.idcard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.model.UserIdCardBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowIDCardActivity extends BaseActivity {
    /**
     * Taken from the intent. 0, which is also the default when the extra is absent, locks the
     * shown fields; any other value unlocks them.
     */
    private int approvalStatus;
    /**
     * Holds the latest request, which onDestroy cancels so that no callback touches the views of a
     * destroyed screen.
     */
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_idcard_front)
    LinearLayout ivIdcardFront;
    @BindView(R.id.iv_idcard_front_img)
    ImageView ivIdcardFrontImg;
    @BindView(R.id.iv_idcard_back)
    LinearLayout ivIdcardBack;
    @BindView(R.id.iv_idcard_back_img)
    ImageView ivIdcardBackImg;
    @BindView(R.id.iv_drivecard_take)
    LinearLayout ivDrivecardTake;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_cardnum)
    EditText tvCardnum;
    @BindView(R.id.tv_expirydate)
    TextView tvExpirydate;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_drive_card)
    ImageView ivDriveCard;
    @BindView(R.id.drive_card_ll)
    LinearLayout driveCardLl;
    @BindView(R.id.id_card_ll)
    LinearLayout idCardLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_idcard);
        ButterKnife.bind(this);
        // Read before the request starts, because the licence callbacks call isApprovalStatus,
        // which depends on this value.
        approvalStatus = getIntent().getIntExtra("approvalStatus", 0);
        // Shown here and dismissed by whichever callback of the request runs, so the user waits
        // until the query finishes or fails.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog.show();
        // Comparing against the constant first means a missing extra (null) does not throw and
        // selects the identity-card branch.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            //2 为驾驶执照，其余为身份证
            getDriverCardData();
        } else {
            getData();
        }
    }

    /**
     * 根据审批状态设置是否可修改
     */
    public void isApprovalStatus() {
        // Status 0 locks the identity photo areas, the expiry field and both inputs, and any other
        // status turns them all back on. The identity views change even when only the licence
        // section is visible.
        if (approvalStatus == 0) {
            ivIdcardFront.setClickable(false);
            ivIdcardFrontImg.setClickable(false);
            ivIdcardBack.setClickable(false);
            ivIdcardBackImg.setClickable(false);
            tvExpirydate.setClickable(false);
            isEdit(false, tvName);/*设置EditText只读*/
            isEdit(false, tvCardnum);/*设置EditText只读*/
        } else {
            ivIdcardFront.setClickable(true);
            ivIdcardFrontImg.setClickable(true);
            ivIdcardBack.setClickable(true);
            ivIdcardBackImg.setClickable(true);
            tvExpirydate.setClickable(true);
            isEdit(true, tvName);
            isEdit(true, tvCardnum);
        }
    }

    /*设置软键盘可以编辑*/
    private void compile() {
        isEdit(true, tvCardnum);
        isEdit(true, tvName);
    }

    /*设置软键盘不可以编辑*/
    private void noCompile() {
        isEdit(false, tvCardnum);
        isEdit(false, tvName);
    }

    /*时间选择*/
    private void compileTime() {
        tvExpirydate.setClickable(true);
    }

    /*时间不可选择*/
    private void noCompileTime() {
        tvExpirydate.setClickable(false);
    }

    /*根据传进来的第一个参数:boolean flag 使edittext是否可编辑*/
    private void isEdit(boolean flag, EditText editText) {
        // In both branches setFilters replaces every filter the view already had, including any
        // length limit set in the layout.
        if (flag) {
            // 设置 此EditText 可编辑
            editText.setFocusable(true);                         //设置输入框可聚集
            editText.setFocusableInTouchMode(true);              // 设置触摸聚焦
            // A filter that returns null accepts each edit unchanged, so this one leaves input
            // free.
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            return null;
                        }
                    }
            });
        } else {
            // 设置 此EditText 不可编辑
            editText.setFocusable(false);                       //设置输入框不可聚集
            editText.setFocusableInTouchMode(false);           //设置失去触摸聚焦
            // Blocks edits. For a deletion the source is empty and the filter returns the text
            // being removed, so that text stays; for an insertion it returns an empty string, so
            // nothing is added. Example: deleting the last character of "12345" gives dstart 4 and
            // dend 5 and returns "5", leaving "12345"; typing "6" at the cursor returns "" and
            // nothing is inserted.
            editText.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end,
                                                   Spanned dest, int dstart, int dend) {
                            if (source.length() < 1)
                                return dest.subSequence(dstart, dend);
                            return "";
                        }
                    }
            });
        }
    }

    /**
     * Bound to the back button in the layout; closing the screen then leads to the cleanup in
     * onDestroy.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a request that is still in flight from delivering results to the
        // views of a finished activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // An open dialog is closed here so it is not left attached to the destroyed window.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * 查询身份证信息接口
     */
    private void getData() {
        titleTv.setText("证件上传");
        idCardLl.setVisibility(View.VISIBLE);
        driveCardLl.setVisibility(View.GONE);
        // A missing user_id is sent as an empty string rather than being left out.
        final SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        // The request runs on an IO thread and its callbacks run on the main thread, which the
        // view updates inside them require.
        subscription = ApiManager.getInstence().getDailyService(ShowIDCardActivity.this).searchUserIdCardInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors carry a response body to log; errorBody().string()
                        // reads it once and may throw IOException, which is caught here.
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        // The offline notice appears only when no network is available; other
                        // failures end silently once the dialog closes.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean userIdCardBean) {
                        loadingdialog.dismiss();
                        // "0000" marks success; any other code shows the server's message and
                        // leaves the views as they were.
                        if ("0000".equals(userIdCardBean.getCode())) {
                            // Glide loads both photo URLs asynchronously into the image views,
                            // with the requests tied to this activity's lifecycle.
                            Glide.with(ShowIDCardActivity.this).load(userIdCardBean.getIdCardPhotoFront()).into(ivIdcardFrontImg);
                            Glide.with(ShowIDCardActivity.this).load(userIdCardBean.getIdCardPhotoBack()).into(ivIdcardBackImg);
                            if ("".equals(userIdCardBean.getCnName())) {
                                tvName.setText("");
                            } else {
                                tvName.setText(userIdCardBean.getCnName());
                            }
                            if ("".equals(userIdCardBean.getIdCardAccount())) {
                                tvCardnum.setText("");
                            } else {
                                tvCardnum.setText(userIdCardBean.getIdCardAccount());
                            }
                            if ("".equals(userIdCardBean.getIdCardDate())) {
                                tvExpirydate.setText("");
                            } else {
                                tvExpirydate.setText(userIdCardBean.getIdCardDate());
                            }
                        } else {
                            ToastUtil.showToast(userIdCardBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询驾驶执照接口
     */
    private void getDriverCardData() {
        // Same flow as getData, but it uses the licence query, shows the licence section and loads
        // a single photo.
        titleTv.setText("驾驶资格认证");
        idCardLl.setVisibility(View.GONE);
        driveCardLl.setVisibility(View.VISIBLE);
        final SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("user_id", ""));
        subscription = ApiManager.getInstence().getDailyService(ShowIDCardActivity.this).searchUserDriverCard(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserIdCardBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The lock state is applied even on failure, so with status 0 the fields
                        // stay read-only although no data arrived.
                        isApprovalStatus();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                                // The error's message is shown only when the body was read without
                                // an IOException.
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(UserIdCardBean userIdCardBean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(userIdCardBean.getCode())) {
                            // Only the licence photo is loaded; the identity photo views are left
                            // empty in this mode.
                            Glide.with(ShowIDCardActivity.this).load(userIdCardBean.getDriverPhoto()).into(ivDriveCard);
                            if ("".equals(userIdCardBean.getCnName())) {
                                tvName.setText("");
                            } else {
                                tvName.setText(userIdCardBean.getCnName());
                            }
                            if ("".equals(userIdCardBean.getDriverAccount())) {
                                tvCardnum.setText("");
                            } else {
                                tvCardnum.setText(userIdCardBean.getDriverAccount());
                            }
                            if ("".equals(userIdCardBean.getDriverDate())) {
                                tvExpirydate.setText("");
                            } else {
                                tvExpirydate.setText(userIdCardBean.getDriverDate());
                            }
                        } else {
                            ToastUtil.showToast(userIdCardBean.getMessage());
                        }
                        // Runs after the fields are filled and for every response code. The
                        // locking filter installed for status 0 also applies to setText, so
                        // filling the fields after this call would blank them.
                        isApprovalStatus();
                    }
                });
    }
}
