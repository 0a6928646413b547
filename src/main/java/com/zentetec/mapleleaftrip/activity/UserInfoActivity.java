/*
 * Shows the signed-in user's profile and document status, and routes each row to the screen for
 * entering or viewing it. onResume calls getUserMsg every time the screen returns to the front.
 * The response is stored in myData, which the click handlers and dialog buttons then read. A
 * server code of "993" clears the stored login and sets is993, after which every row click only
 * shows a toast. The email dialog validates input and sends it through addEmail, which reloads the
 * profile on success. Network requests run on the IO scheduler, and their results come back on the
 * main thread.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.idcard.ManualEntryShowActivity;
import com.zentetec.mapleleaftrip.model.PutCardModel;
import com.zentetec.mapleleaftrip.model.UserMessage;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.NumUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.CenterFullDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RandomRentIntroDialog;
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

public class UserInfoActivity extends BaseActivity {
    /**
     * Stays 0 until a profile response carries code "993"; it is then set to 993 and never reset,
     * so from then on every row click only shows a toast.
     */
    private int is993;
    /**
     * Shared by getUserMsg and addEmail, so it holds whichever request was started last; onDestroy
     * cancels that one if it is still running.
     */
    private Subscription subscription;
    @BindView(R.id.tv_no_order_top) TextView tvNoOrderTop;
    /**
     * Retry button on the no-network panel; it re-runs the same profile request that onResume
     * starts.
     */
    @OnClick(R.id.tv_reload) public void reload(View v){
        getUserMsg();
    }
    @BindView(R.id.tv_no_order_top_2) TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot) TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order) RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_wifi) RelativeLayout llNoWifi;
    @BindView(R.id.tv_reload) TextView tvReload;
    @BindView(R.id.ll_no_data) FrameLayout llNoData;
    @BindView(R.id.tv_no_wifi) TextView tvNoWifi;
    @BindView(R.id.iv_no_order) ImageView ivNoOrder;
    @BindView(R.id.iv_progress_percent) ImageView ivProgressPercent;
    @BindView(R.id.iv_bg_progress) ImageView ivBgProgress;
    private static final String TAG="UserInfoActivity";
    @OnClick(R.id.iv_back) public void back(View v){finish();}
    @BindView(R.id.user_head_iv) ImageView userHeadIv;
    @BindView(R.id.tv_id_status) TextView tvIdStatus;
    @BindView(R.id.tv_drive_status) TextView realStatus;
    @BindView(R.id.iv_id_right_arrow) ImageView ivIdRightArrow;
    @BindView(R.id.iv_drive_right_arrow) ImageView ivDriveRightArrow;

    @BindView(R.id.tv_progress_status) TextView tvProgressStatus;

    @BindView(R.id.tv_tel) TextView tvTel;
    @BindView(R.id.tv_email_status) TextView tvEmailStatus;
    @BindView(R.id.tv_contact_status) TextView tvContactStatus;
    /**
     * The handlers read myData, which is assigned only in a successful ("0000") profile response.
     */
    @OnClick({R.id.rl_tocheck_id, R.id.rl_tocheck_drive, R.id.rl_email, R.id.tv_contact_status})
    public void toCheckDrive(View view){
        // An account the server answered with "993" gets a toast in place of any navigation.
        if (993==is993){
            ToastUtil.showToast("该账户已注销");
        }else {
            switch (view.getId()){
                case R.id.rl_tocheck_id:
                    // A non-empty front ID photo means the ID card is already on file, so the
                    // viewer opens with type "1". Otherwise IDCardActivity opens to enter it,
                    // prefilled with the name and card number from the profile.
                    if (myData.getData().getIdCardPhotoFront()!=null&&!myData.getData().getIdCardPhotoFront().equals("")){
                        Intent intent1=new Intent(UserInfoActivity.this, ManualEntryShowActivity.class);
                        intent1.putExtra("approvalStatus",myData.getData().getApprovalStatus());
                        intent1.putExtra("type","1");
                        intent1.putExtra("status",myData.getData().getDrivericenseNum());
                        startActivity(intent1);
                    }else {
                        Intent intent=new Intent(UserInfoActivity.this, IDCardActivity.class);
                        intent.putExtra("approvalStatus",myData.getData().getApprovalStatus());
                        intent.putExtra("userName",myData.getData().getCnName());
                        intent.putExtra("cardNum",myData.getData().getIdCardAccount());
                        intent.putExtra("status",myData.getData().getIDCardNum());
                        startActivity(intent);
                    }

                    break;
                case R.id.rl_tocheck_drive:
                    // The driver's licence row first requires the front ID photo to be an image
                    // URL, as judged by CommonUtils.isImgUrl. If it is not, the user is sent to ID
                    // entry with the same extras as the ID row.
                    if (!CommonUtils.isImgUrl(myData.getData().getIdCardPhotoFront())){
                        Intent intent=new Intent(UserInfoActivity.this, IDCardActivity.class);
                        intent.putExtra("approvalStatus",myData.getData().getApprovalStatus());
                        intent.putExtra("userName",myData.getData().getCnName());
                        intent.putExtra("cardNum",myData.getData().getIdCardAccount());
                        intent.putExtra("status",myData.getData().getIDCardNum());
                        startActivity(intent);
                    }else {
                        // With the ID in place, a non-empty driver photo opens the viewer with
                        // type "2" and the driver type. Without a photo, dialogShow lets the user
                        // pick one of two licence entry screens.
                        if (myData.getData().getDriverPhoto()!=null&&!myData.getData().getDriverPhoto().equals("")){
                            Intent intent1=new Intent(UserInfoActivity.this, ManualEntryShowActivity.class);
                            intent1.putExtra("approvalStatus",myData.getData().getDriveApprovalStatus());
                            intent1.putExtra("type","2");
                            intent1.putExtra("DriverType",myData.getData().getDriverType());
                            intent1.putExtra("status",myData.getData().getDrivericenseNum());
                            startActivity(intent1);
                            break;
                        }else {
                            dialogShow();
                        }
                    }

                    break;

                case R.id.rl_email:
                    String email=tvEmailStatus.getText().toString();
                    // The email row shows the placeholder text when the profile has no mailbox. In
                    // that case the dialog opens empty, in add mode; otherwise it is prefilled
                    // with the current address, in edit mode.
                    if ("去完善".equals(email)){
                        showDialogCenter("");
                    }else {
                        showDialogCenter(tvEmailStatus.getText().toString());
                    }
                    break;
                case R.id.tv_contact_status:
                    startActivity(new Intent(this,MyContactActivity.class));
                    break;
                    default:break;
            }
        }

    }

    RandomRentIntroDialog randomRentIntroDialog;
    /**
     * Builds a fresh dialog on each call, holding a cancel button and two choices. One choice
     * opens DriveCardActivity and the other NewDriveCardActivity. Both receive the same four
     * extras from myData, and each button dismisses the dialog before navigating.
     */
    private void dialogShow(){
        randomRentIntroDialog=new RandomRentIntroDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_select);
        TextView tv_jz=(TextView) randomRentIntroDialog.findViewById(R.id.tv_jz);
        TextView tv_jz_dz=(TextView) randomRentIntroDialog.findViewById(R.id.tv_jz_dz);
        TextView tv_cancel=(TextView) randomRentIntroDialog.findViewById(R.id.tv_cancel);
        // Besides dismissing, every dialog listener in this class also calls the auto-track helper
        // with the clicked view.
        randomRentIntroDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomRentIntroDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_jz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomRentIntroDialog.dismiss();
                Intent intent=new Intent(UserInfoActivity.this, DriveCardActivity.class);
                intent.putExtra("approvalStatus",myData.getData().getDriveApprovalStatus());
                intent.putExtra("userName",myData.getData().getCnName());
                intent.putExtra("cardNum",myData.getData().getIdCardAccount());
                intent.putExtra("status",myData.getData().getDrivericenseNum());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tv_jz_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomRentIntroDialog.dismiss();
                Intent intent1=new Intent(UserInfoActivity.this, NewDriveCardActivity.class);
                intent1.putExtra("approvalStatus",myData.getData().getDriveApprovalStatus());
                intent1.putExtra("userName",myData.getData().getCnName());
                intent1.putExtra("cardNum",myData.getData().getIdCardAccount());
                intent1.putExtra("status",myData.getData().getDrivericenseNum());
                startActivity(intent1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        randomRentIntroDialog.show();
    }

    /**
     * Created in onCreate and shown at the start of getUserMsg. Each getUserMsg callback dismisses
     * it only if it is still showing, so a second dismiss does no harm.
     */
    private Loadingdialog loadingdialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, because it looks up the @BindView fields
        // and @OnClick targets in the inflated layout.
        setContentView(R.layout.activity_user_info);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        loadingdialog=new Loadingdialog(this,R.style.loading_dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The driver status text is cleared before each reload. The profile is fetched again on
        // every resume, so changes made on the entry screens show up when the user comes back.
        realStatus.setText("");
        getUserMsg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
    UserMessage myData;
    /**
     * Reads the user id from the login preferences and requests the profile. It then fills each
     * row from the response or shows the error panel. Both onResume and the retry button call it,
     * and addEmail also calls it after a successful update.
     */
    private void getUserMsg(){
        if (loadingdialog!=null){
            loadingdialog.show();
        }
        SharedPreferences preferences=getSharedPreferences("login_pref",MODE_PRIVATE);
        Map<String,String> maps= new HashMap<>();
        // A missing "user_id" is sent as an empty string rather than skipping the request.
        maps.put("uid",preferences.getString("user_id",""));
        // The request subscribes on the IO scheduler, and the callbacks run on the main thread,
        // where they can touch the views directly.
        subscription= ApiManager.getInstence().getDailyService(this)
                .userMsg(maps)
                .subscribeOn(Schedulers.io())              //IO中起订阅
                .observeOn(AndroidSchedulers.mainThread())  //UI线程中处理
                .subscribe(new Subscriber<UserMessage>() {
                    @Override
                    public void onCompleted() {
                        if (loadingdialog!=null&&loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingdialog!=null&&loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        // For an HTTP error status, the error body is read and logged. An
                        // IOException while reading it is only printed.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        // The offline toast appears only when the device reports no network; other
                        // failures show just the panel.
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())){
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }
                    @Override
                    public void onNext(final UserMessage myData) {
                        if (loadingdialog!=null&&loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                        // "0000" means success, "993" ends the session, and any other code shows
                        // the error panel with the server's message.
                        if ("0000".equals(myData.getCode())){
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                            // Saved on the activity so that the click handlers and dialog buttons
                            // can read the latest profile.
                            UserInfoActivity.this.myData=myData;
                            // The avatar view always gets the bundled default image; no user image
                            // URL is loaded here.
                            Glide.with(UserInfoActivity.this).
                                    load(R.drawable.image_default_avatar).error(R.drawable.image_default_avatar).into(userHeadIv);
                            // The ID row is green with the OK arrow when the ID account string is
                            // non-empty. For null or empty it is red with the plain arrow.
                            if (myData.getData().getIdCardAccount()!=null&&!myData.getData().getIdCardAccount().equals("")){
                                tvIdStatus.setText("已上传");
                                ivIdRightArrow.setImageResource(R.drawable.icon_ok_arrow);
                                tvIdStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_78C39A));
                            }else {
                                tvIdStatus.setText("未上传");
                                ivIdRightArrow.setImageResource(R.drawable.icon_right_arrow);
                                tvIdStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_FF5757));
                            }

                            // The driver row follows the same rule as the ID row, using the driver
                            // account string.
                            if (myData.getData().getDriverAccount()!=null&&!myData.getData().getDriverAccount().equals("")){
                                realStatus.setText("已上传");
                                ivDriveRightArrow.setImageResource(R.drawable.icon_ok_arrow);
                                realStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_78C39A));
                            }else {
                                realStatus.setText("未上传");
                                ivDriveRightArrow.setImageResource(R.drawable.icon_right_arrow);
                                realStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_FF5757));
                            }

                           tvTel.setText(NumUtil.maskTelNum(myData.getData().getTelphones()));

                            // An empty mailbox shows the placeholder text, which the email click
                            // handler checks for to decide between add and edit mode.
                            if(myData.getData().getMailbox()!=null&&!"".equals(myData.getData().getMailbox())){
                                tvEmailStatus.setText(myData.getData().getMailbox());
                            }else {
                                tvEmailStatus.setText("去完善");
                            }


                            // The emergency contact number is masked the same way as the phone
                            // number; when absent, the placeholder is shown.
                            if (myData.getData().getWorryTel()!=null&&!"".equals(myData.getData().getWorryTel())){
                                tvContactStatus.setText(NumUtil.maskTelNum(myData.getData().getWorryTel()));
                            }else {
                                tvContactStatus.setText("去完善");
                            }


                            setProgressWidth(myData.getData().getCertificatProgress());
                        }else if ("993".equals(myData.getCode())){
                            BindAndUnBoundUtils.loginBindingRelieve(UserInfoActivity.this);
                            SharedPreferences spf = getSharedPreferences("login_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = spf.edit();
                            editor.remove("user_id");
                            editor.remove("user_tel");
                            editor.remove("first_login");
                            // commit writes the preference changes synchronously before the method
                            // goes on.
                            editor.commit();
                            ToastUtil.showToast(myData.getMessage());
                            is993=993;
                            tvIdStatus.setText("未上传");
                            realStatus.setText("未上传");
                            tvEmailStatus.setText("去完善");
                            tvContactStatus.setText("去完善");
                            ivIdRightArrow.setImageResource(R.drawable.icon_right_arrow);
                            ivDriveRightArrow.setImageResource(R.drawable.icon_right_arrow);
                            tvIdStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_FF5757));
                            realStatus.setTextColor(ContextCompat.getColor(UserInfoActivity.this,R.color.c_FF5757));
                        }else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(myData.getMessage());
                        }
                    }
                });
    }

    private CenterFullDialog centerFullDialog;
    /**
     * Builds a new email dialog on each call. An empty argument gives the add title; any other
     * value is prefilled with the edit title. Cancel and the close icon only dismiss the dialog,
     * while tapping outside or pressing back also cancels it.
     */
    private void showDialogCenter(String email) {

        centerFullDialog = new CenterFullDialog(this, R.style.SelectChangeCarDialog, R.layout.dialog_enter_email);
        TextView dialog_title_tv = (TextView) centerFullDialog.findViewById(R.id.dialog_title_tv);
        final EditText editText=(EditText)centerFullDialog.findViewById(R.id.dialog_detail_et);
        editText.setText(email);
        if (email.isEmpty()){
            dialog_title_tv.setText("添加邮箱");
        }else {
            dialog_title_tv.setText("修改邮箱");
        }
        centerFullDialog.findViewById(R.id.dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerFullDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The dialog stays open on empty or badly formed input and shows a toast. Valid input goes
        // to addEmail, which closes the dialog only when the server answers "0000".
        centerFullDialog.findViewById(R.id.dialog_commit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().toString().isEmpty()){
                    ToastUtil.showToast("请输入邮箱");
                }else if(!isEmail(editText.getText().toString())){
                    ToastUtil.showToast("邮箱格式不正确");
                }else {
                    addEmail(editText.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        centerFullDialog.findViewById(R.id.dialog_cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerFullDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This listener makes only the tracking call.
        centerFullDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        centerFullDialog.setCancelable(true);
        centerFullDialog.setCanceledOnTouchOutside(true);
        centerFullDialog.show();
    }

    /**
     * 判断是否是邮箱
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
        return strEmail.matches(strPattern);
    }

    /**
     * Sets the percentage label and resizes the progress view to the given share of the background
     * bar's current size.
     */
    private void setProgressWidth(int progress) {
        // Below 100 the bar switches to the "n" drawable; at 100 or more it keeps the background
        // it already has.
        if (progress < 100) {
            Drawable img = getResources().getDrawable( R.drawable.bg_me_progress_bar_n);
            ivProgressPercent.setBackground(img);
        }
        String show_progress = "已上传 " + progress + "%";
        tvProgressStatus.setText(show_progress);
        // The result uses integer arithmetic and truncates. With a 301 px background and progress
        // 45: 301 * 45 = 13545, and 13545 / 100 = 135 px. The height is copied from the background
        // as it is.
        int width = (ivBgProgress.getWidth() * progress) / 100;
        int heigh = ivBgProgress.getHeight();

        ViewGroup.LayoutParams layoutParams = ivProgressPercent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = heigh;
        ivProgressPercent.setLayoutParams(layoutParams);
    }

/**
 * 添加邮箱
 */
    private void addEmail(String email){
        // Sends the user id, read the same way as in getUserMsg, together with the new address
        // under "uMailbox".
        SharedPreferences preferences=getSharedPreferences("login_pref",MODE_PRIVATE);
        Map<String,String> maps= new HashMap<>();
        maps.put("uid",preferences.getString("user_id",""));
        maps.put("uMailbox",email);
        // Overwrites the shared subscription field, so onDestroy now cancels this update rather
        // than the earlier profile request.
        subscription= ApiManager.getInstence().getDailyService(this)
                .userMailboxModify(maps)
                .subscribeOn(Schedulers.io())              //IO中起订阅
                .observeOn(AndroidSchedulers.mainThread())  //UI线程中处理
                .subscribe(new Subscriber<PutCardModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00",body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())){
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }
                    @Override
                    public void onNext(final PutCardModel myData) {
                        // On success the dialog closes and the profile is requested again, so the
                        // email row shows the saved address.
                        if ("0000".equals(myData.getCode())){
                            centerFullDialog.dismiss();
                            getUserMsg();
                            ToastUtil.showToast(myData.getMessage());
                        }else {
                            // Any other code leaves the dialog open, with its text, and shows the
                            // server message.
                            ToastUtil.showToast(myData.getMessage());
                        }
                    }
                });
    }
}
