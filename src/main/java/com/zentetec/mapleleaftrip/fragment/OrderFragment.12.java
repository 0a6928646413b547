package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LoginActivity;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyAllAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyBfAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderZmMyQBmAdapter;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order screen fragment. It builds the deposit detail and relief-result dialogs, requests
 * deposit-free authorisation, and runs the one-key login flow with a fallback to LoginActivity.
 */
public class OrderFragment extends Fragment {

    private Subscription subscription;
    private Loadingdialog loadingdialog;
    private SharedPreferences loginPreferences;
    private String SesameSeed;
    OrderDetailsBottomDialog detailsBottomDialogZmMy;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    CheckOrderDetailsBottomDialog detailsBottomDialogMoreYJ;
    Activity activity_dl;
    private int typeMd;
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private String blindboxkeyId;

    /**
     * Blind-box variant of the deposit-free authorisation request. The caller shows the loading
     * dialog, and both onNext and onError dismiss it.
     */
    public void getAuthInfoMH(String id,String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("OrderKey_Id", id);
        params.put("UserKey_Id", uid);
        params.put("VersionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).UsesesamefreeChargeThreeBlindBox(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    // Nothing happens here because onNext and onError already dismiss the loading
                    // dialog.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            // The error body can be read only once, so it is consumed here just
                            // for the log.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel aliPayModel) {
                        loadingdialog.dismiss();
                        // Only code "0000" goes on to authV2 with the returned data. Any other
                        // code shows the server message and stops.
                        if ("0000".equals(aliPayModel.getCode())) {
                            authV2(aliPayModel.getData());

                        } else {
                            ToastUtil.showToast(aliPayModel.getMessage());
                        }
                    }
                });
    }

    private void DialogShowZmMy(OrderJXZListBean.DataBean dataBean) {
        detailsBottomDialogZmMy = new OrderDetailsBottomDialog(
                getActivity(), R.layout.dialog_my_yj_xq, R.style.SelectChangeCarDialog);
        detailsBottomDialogZmMy.show();
        ImageView iv_back = detailsBottomDialogZmMy.findViewById(R.id.iv_back);
        TextView tv_zc_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_yj);
        TextView tv_zc_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_zc_wz);
        TextView tv_wz_wz = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_wz);
        TextView tv_wz_yj = detailsBottomDialogZmMy.findViewById(R.id.tv_wz_yj);
        LinearLayout ll_bg_my = detailsBottomDialogZmMy.findViewById(R.id.ll_bg_my);
        LinearLayout ll_bot = detailsBottomDialogZmMy.findViewById(R.id.ll_bot);
        TextView tv_all_cash = detailsBottomDialogZmMy.findViewById(R.id.tv_all_cash);
        TextView tv_vip_jm = detailsBottomDialogZmMy.findViewById(R.id.tv_vip_jm);
        TextView tv_zm = detailsBottomDialogZmMy.findViewById(R.id.tv_zm);
        // When SesameSeed is null, the layout's own text stays in place.
        if (SesameSeed != null) {
            tv_zm.setText("芝麻信用≥" + SesameSeed + "分有机会享受免押");
        }
        // A missing member relief counts as "0", so the total below equals the full deposit sum.
        String MemberReliefAmount = dataBean.getTotalMemberRelief() == null ? "0" : dataBean.getTotalMemberRelief() + "";
        ll_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // These three fields are overwritten each time the dialog opens, so they always hold the
        // last order shown.
        CutCarDeposit = new BigDecimal(MemberReliefAmount);
        // The deposit values are parsed from their string form, so they must be numeric. Unlike
        // the relief amount, they have no null fallback, and BigDecimal throws
        // NumberFormatException on anything else.
        String MemberDepositV = dataBean.getCarCarDeposit() + "";
        CarDeposit = new BigDecimal(MemberDepositV);
        String SesameDepositV = dataBean.getCarRegulationsDeposit() + "";
        RegulationsDeposit = new BigDecimal(SesameDepositV);

        tv_zc_yj.setText("¥" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "(可退)");
        tv_wz_yj.setText("¥" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "(可退)");
        tv_zc_wz.setText("取车时支付" + CommonUtils.formatMoney(CarDeposit.doubleValue()) + "元车辆押金，若无车损，还车时退还押金");
        tv_wz_wz.setText("还车时解冻" + CommonUtils.formatMoney(RegulationsDeposit.doubleValue()) + "元违章押金，若无违章，会在还车后30天左右退还押金");
        tv_vip_jm.setText("会员已减免 ¥" + CommonUtils.formatMoney(CutCarDeposit.doubleValue()));
        // Amount due is car deposit plus violation deposit minus member relief. For example, 3000
        // + 2000 - 500 shows ¥4500. With no relief the amount is the plain sum, because a null
        // relief became "0" above.
        tv_all_cash.setText("¥" + CommonUtils.formatMoney(CarDeposit.add(RegulationsDeposit).subtract(CutCarDeposit).doubleValue()));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogZmMy.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_bg_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingdialog.show();
                // Set before dismiss() so the dismiss listener sees 1 and skips the page-view
                // point for this path; it resets the flag to 0, so later dismissals by back,
                // outside touch or iv_back still record it.
                typeMd = 1;
                detailsBottomDialogZmMy.dismiss();
                // Null, "" and "0" all mean no blind box, so the plain authorisation request is
                // used. Any other id goes to the blind-box variant. getServiceInfos applies the
                // same rule.
                if (blindboxkeyId == null || blindboxkeyId.equals("") || blindboxkeyId.equals("0")) {
                    getAuthInfo(dataBean.getId(), loginPreferences.getString("user_id", ""));
                } else {
                    getAuthInfoMH(dataBean.getId(), loginPreferences.getString("user_id", ""));
                }
                ScZhimaDepositfreeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Back and an outside touch both close this dialog, and those dismissals reach the
        // listener with typeMd still 0.
        detailsBottomDialogZmMy.setCancelable(true);
        detailsBottomDialogZmMy.setCanceledOnTouchOutside(true);
        detailsBottomDialogZmMy.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only a dismissal not caused by the deposit-free button records this page view,
                // and the flag is cleared so the next dismissal starts from 0.
                if (typeMd != 1)
                    BurialPointUtils.fyCarPageView("0009", getActivity());
                typeMd = 0;
            }
        });
    }

    /**
     * i == 1 shows the full-relief copy, i == 2 the partial-relief copy, and any other value the
     * failure copy. The matching bean must already have been stored by a successful
     * getServiceInfos call. After a non-"0000" reply the fields keep their earlier values, or stay
     * null if none arrived yet.
     */
    private void detailsBottomDialogMore(int i) {
        detailsBottomDialogMoreYJ = new CheckOrderDetailsBottomDialog(
                getActivity(), R.layout.dialog_check_order_zm_bottom, R.style.SelectChangeCarDialog);
        detailsBottomDialogMoreYJ.show();

        TextView tv_title = detailsBottomDialogMoreYJ.findViewById(R.id.tv_title);
        TextView tv_text = detailsBottomDialogMoreYJ.findViewById(R.id.tv_text);
        TextView tv_ok = detailsBottomDialogMoreYJ.findViewById(R.id.tv_ok);
        MyListView lv_text = detailsBottomDialogMoreYJ.findViewById(R.id.lv_text);

        if (i == 1) {
            tv_title.setText("押金双免成功");
            tv_text.setText(FreeDepositSuccess.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyAllAdapter(getActivity(), FreeDepositSuccess.getReliefSuccessCopy()));
        } else if (i == 2) {
            tv_title.setText("押金部分减免成功");
            tv_text.setText(PartialReliefOK.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyBfAdapter(getActivity(), PartialReliefOK.getReliefSuccessCopy()));
        } else {
            tv_title.setText("押金减免失败");
            tv_text.setText(inevitablyCopywritingBean.getCopywritingDetails());
            lv_text.setAdapter(new CheckOrderZmMyQBmAdapter(getActivity(), inevitablyCopywritingBean.getReliefSuccessCopy()));
        }
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsBottomDialogMoreYJ.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Neither back nor an outside touch closes this dialog, so tv_ok is the only way out.
        detailsBottomDialogMoreYJ.setCancelable(false);
        detailsBottomDialogMoreYJ.setCanceledOnTouchOutside(false);
    }

    /**
     * Loads the relief copy beans used by detailsBottomDialogMore. The caller shows the loading
     * dialog.
     */
    private void getServiceInfos(String mhteam, String pid, String oid) {
        Log.e("-----","1");
        Map<String, String> params = new HashMap<>();
        // Sends either productId or blindBoxId, never both, chosen by the same no-blind-box rule
        // as the deposit-free button.
        if (mhteam == null || mhteam.equals("") || mhteam.equals("0")) {
            params.put("productId", pid);
        } else {
            params.put("blindBoxId", mhteam);
        }
        params.put("uid", loginPreferences.getString("user_id", ""));
        params.put("oid", oid);
        params.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(getActivity()).enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    // RxJava calls only one of onCompleted or onError, so the loading dialog is
                    // dismissed in both.
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                        Log.e("-----", new Gson().toJson(enjoyment));
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                        } else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                    }
                });
    }

    /**
     * 神策 进行芝麻免押Click
     */
    private void ScZhimaDepositfreeClick() {
        JSONObject jsonObject = new JSONObject();
    }

    private String product_id;
    private String product_city;
    private String product_name;
    String order_status;
    private String fStartTime;
    private String xOverTime;
    String cost_detail;

    /**
     * 神策 进入我的行程页面View
     */
    private void ScMyJourneysView(String total_order_number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("total_order_number", total_order_number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 进入订单详情Click
     */
    private void ScOrderDetailInfoClick(String order_status, String pickTime, String returnTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_status", order_status);
            jsonObject.put("pick_time", pickTime);
            jsonObject.put("return_time", returnTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 进行更多订单Click
     */
    private void ScMoreOrderOperationsClick(String orderId, String orderStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            jsonObject.put("order_status", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策 取消订单Click
     */
    private void ScCancelOrderClick(String orderId, String pickLocation, String returnLocation) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", orderId);
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("order_status", order_status);
            jsonObject.put("cancel_pickup_time_interval", DateUtil.getTimeC(fStartTime));
            jsonObject.put("pick_time", fStartTime);
            jsonObject.put("return_time", xOverTime);
            jsonObject.put("pick_location", pickLocation);
            jsonObject.put("return_location", returnLocation);
            jsonObject.put("cost_detail", cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private View view;

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and
        // getDimensionPixelSize(0) then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    BigDecimal CutCarDeposit;
    BigDecimal CarDeposit;
    BigDecimal RegulationsDeposit;



    /**
     * Starts one-key login. If the auth page fails to open, or login returns any code other than
     * 1000 or 1011, LoginActivity opens instead.
     */
    private void openLoginActivity() {
        // Returns before the loading dialog is shown, so a refused agreement leaves no spinner
        // behind.
        if (!AppUtils.isAgreement(getActivity())) {
            AppUtils.showDialogCenter(getActivity(), 0);
            return;
        }
        loadingdialog.show();
        // The theme and all listeners are set before openLoginAuth, so the callbacks of this
        // session reach them.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity()));
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                // The auth page's own activity is kept because the protocol dialog below must be
                // shown over that page, not over this fragment's activity.
                activity_dl = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int cmd, int result, String str) {
                // Reacts to this single cmd/result pair only; every other action callback is
                // ignored.
                if (cmd == 3 && result == 0) {
                    ScCarListFilterSureClick(false);
                    String opelatorInfo = OneKeyLoginManager.getInstance().getOperatorInfo(getActivity());
                    Log.e("-----", opelatorInfo);
                    String ProtocolName = "";
                    String ProtocolUrl = "";
                    // With null or empty operator info, both protocol values stay "". Gson can
                    // return null for the text "null", hence the map check. A missing key yields
                    // null.
                    if (opelatorInfo != null && !opelatorInfo.equals("")) {
                        Map<String, String> map = new Gson().fromJson(opelatorInfo, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (map != null) {
                            ProtocolName = map.get("protocolName");
                            ProtocolUrl = map.get("protocolUrl");
                        }
                    }
                    Log.e("-----", ProtocolUrl + "----" + ProtocolName);
                    DialogUtil.showLoginDialog(activity_dl, ProtocolName, ProtocolUrl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The box is ticked before the login click is performed, so the login
                            // goes ahead as if the user had ticked it.
                            OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                            OneKeyLoginManager.getInstance().performLoginClick();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        });
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // The dismiss is guarded and any exception is swallowed, so the status handling
                // below always runs.
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + result);
                } finally {
                    Log.e("nyx", result + "");
                }
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                if (1000 == code) {//拉起授权页成功
                    Log.e("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {//拉起授权页失败
                    Log.e("VVV", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    // Closes the auth page and drops the listeners set above before falling back
                    // to the regular LoginActivity. This method registers the listeners again on
                    // each call.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // the result carries the login token on success, so only the code is logged here
                try {
                    if (loadingdialog != null && loadingdialog.isShowing()) {
                        loadingdialog.dismiss();
                    }
                } catch (Exception e) {
                    Log.e("nyx", "" + code);
                } finally {
                    Log.e("nyx", code + "");
                }
                if (1011 == code) {
                    //点击返回，用户取消登录
                    Log.e("VVV", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                } else if (1000 == code) {// 点击登录获取token
                    Log.e("VVV", "用户点击登录获取token成功： _code==" + code);
                    // The start time is taken just before handing the result on, so
                    // startResultActivity measures from here.
                    long startTime = System.currentTimeMillis();
                    startResultActivity(code, result, startTime);
                } else {
                    // Any code other than 1000 or 1011 falls back to the regular LoginActivity and
                    // then tears down the one-key session.
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("from", "");

                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());

                    Log.e("VVV", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                }
            }
        });
    }

}
