package com.zentetec.mapleleaftrip.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zentetec.mapleleaftrip.adapter.SedYhqAdapter;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.event.EventBannerSed;
import com.zentetec.mapleleaftrip.event.EventWebLoginRefresh;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.syUtils.ConfigUtils;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.BindAndUnBoundUtils;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PullToRevealNestedScrollView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends Fragment {


    SharedPreferences loginPreferences;
    private View view;
    private Loadingdialog loadingdialog;
    Activity activity_dl;
    private Subscription subscription;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.rl_list_yhq)
    RecyclerView rl_list_yhq;
    @BindView(R.id.sl_main)
    PullToRevealNestedScrollView slMain;

    private SedYhqAdapter sedYhqAdapter;

    private List<String> imageUrl = new ArrayList<>();


    private boolean isSedOpen = false;

    private List<MyCouponsBean.DataBean> dataList = new ArrayList<>();
    int isListType ;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBannerSed(EventBannerSed event) {
        // Fetches banners only while no image URLs are held, so repeated events do not refetch.
        if (imageUrl == null || imageUrl.size() == 0) {
            getBannerSedRk(event.getName());
        }
    }
    /**
     * Starts the one-key login. Listeners are registered before openLoginAuth so no callback from
     * the auth page is missed.
     */
    private void openLoginActivity(int isListType) {

        // Without accepted agreements only the agreement dialog shows. Nothing is stored and the
        // loading dialog never opens.
        if (!AppUtils.isAgreement(getActivity())) {
            AppUtils.showDialogCenter(getActivity(),0);
            return;
        }
        this.isListType = isListType;
        loadingdialog.show();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getActivity()));


        //设置登录Activity生命周期监听
        OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
            @Override
            public void onActivityCreated(Activity activity) {
                // Kept so the protocol dialog opens on the SDK's auth page rather than on this
                // fragment's activity. It stays null until the SDK reports the page as created.
                activity_dl = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });



        //设置授权页回调监听
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int _code, int action, String result) {

                // The protocol dialog is raised only for code 3 with action 0; every other action
                // is ignored.
                if (_code == 3) {
                    if (action == 0) {
                        //获得授权页协议 名字和地址

                        String s = OneKeyLoginManager.getInstance().getOperatorInfo(getActivity());

                        Log.e("-----", s);
                        String url = "";
                        String xyname = "";
                        // When operator info is null or empty, the dialog gets empty strings for
                        // both name and url.
                        if (s != null && !s.equals("")) {
                            Gson gson = new Gson();
                            Map<String, String> map = gson.fromJson(s, new TypeToken<Map<String, String>>() {
                            }.getType());

                            if (map != null) {
                                xyname = map.get("protocolName");
                                url = map.get("protocolUrl");
                            }
                        }


                        Log.e("-----", url + "----" + xyname);


                        // Uses the captured auth page activity, so this must only run after
                        // onActivityCreated has set activity_dl.
                        DialogUtil.showLoginDialog(activity_dl, xyname, url, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The privacy checkbox is ticked before the click is simulated, so
                                // confirming the dialog goes straight into the one-key login.
                                OneKeyLoginManager.getInstance().setCheckBoxValue(true);      //设置隐私栏复选框状态
                                OneKeyLoginManager.getInstance().performLoginClick();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                }
            }
        });

        //拉起授权页面
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String result) {
                        // Dismissal is guarded because the dialog may already be gone. The result
                        // is logged on every path.
                        try {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }catch (Exception e){
                            Log.e("nyx", result + "");
                        }finally {
                            Log.e("nyx", result + "");
                        }
                        //_code==1000为拉起授权页成功

                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        // Any code other than 1000 means the auth page failed to open, and the
                        // user is sent to the password login screen.
                        if (1000 == code) {
                            Log.e("VVV", "拉起授权页成功：" + " _code==" + code + "   _result==" + result);
                        } else {
                            //拉起授权页失败
                            Log.e("VVV", "拉起授权页失败：" + " _code==" + code + "   _result==" + result);
                            // Closes the auth page and drops every listener registered above
                            // before falling back to LoginActivity, so no SDK callback fires
                            // afterwards. The next openLoginActivity call registers them again.
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("from", "MainActivity");
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                        }

                    }
                },
                new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {
                        // the result may carry the login token, so only the code is logged
                        try {
                            if (loadingdialog != null && loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }catch (Exception e){
                            Log.e("nyx", code + "");
                        }finally {
                            Log.e("nyx", code + "");
                        }
                        // The user closed the auth page, so it is torn down without opening
                        // LoginActivity.
                        if (1011 == code) {//用户点击授权页的关闭返回
                            Log.e("VVV", "用户点击授权页返回：" + " _code==" + code + "   _result==" + result);
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();
                        } else if (1000 == code) {
                            Log.e("VVV", "用户点击登录获取token成功：" + " _code==" + code);
                            long time = System.currentTimeMillis();
                            startResultActivity(code, result, time);

                        } else {
                            // Any other failure to get a token falls back to LoginActivity before
                            // the auth page is closed.
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("from", "MainActivity");
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                            //用户点击登录获取token失败
                            Log.e("VVV", "用户点击登录获取token失败：" + " _code==" + code + "   _result==" + result);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            OneKeyLoginManager.getInstance().removeAllListener();
                        }

                    }
                }
        );
    }

    private void startResultActivity(int ruleCode, String data, long time) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
        String result = data;
        // Only 1000 and 2000 lead to a token request; any other code does nothing beyond hiding
        // the loading view.
        if (1000 == ruleCode || 2000 == ruleCode) {

            Long tokenTime = time;
            String token = "";
            try {
                // optString yields "" when the JSON has no token key, and the request still goes
                // out with that empty token. Input that is not JSON skips the request entirely.
                result = new JSONObject(data).optString("token");
                Log.e("nyx", "token received");
                token = result;
                getMobileQuery(token);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("nyx", "token parse failed");
            }
        }
    }

    /**
     * Exchanges the one-key token for a login. The fields that are not used are sent as empty
     * strings.
     */
    public void getMobileQuery(String token) {

        BurialPointUtils.fyCarPageClick("0066");

        Map<String, String> map = new HashMap<>();
        map.put("flag", "2");
        map.put("token", token);
        map.put("clientIp", "");
        map.put("encryptType", "");
        map.put("outId", "");
        map.put("distinctId", "");
        map.put("source", "0");


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).getMobileQuery(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Login>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                        // Only HTTP errors have a body to log. All failures then fall through to
                        // the same auth page teardown.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                String s11 = body.string();
                                Log.e("debug00", s11);

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }

                        // The auth page is torn down the same way on error and on success, so it
                        // never outlives the request.
                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();
                    }

                    @Override
                    public void onNext(Login login) {

                        OneKeyLoginManager.getInstance().setLoadingVisibility(false);         //移除loading
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                        OneKeyLoginManager.getInstance().removeAllListener();


                        // This service reports success as "200", while the coupon list in getData
                        // uses "0000".
                        if ("200".equals(login.getCode())) {

                            ToastUtil.showToast("登录成功");

                            SharedPreferences.Editor editor = loginPreferences.edit();
                            editor.putString("user_id", login.getData().getUser_id() + "");
                            // Stored with the "Bearer " prefix, for example "abc" becomes "Bearer
                            // abc". Anything reading signToken gets the prefixed form.
                            editor.putString("signToken", "Bearer " + login.getData().getSignToken());
                            // A null login token leaves any earlier stored value in place.
                            if (login.getData().getLoginToken() != null) {
                                editor.putString("user_token_login", login.getData().getLoginToken());
                            }
                            // android_id is written only when missing or empty, so an existing
                            // value is never replaced.
                            if (loginPreferences.getString("android_id", "") == null || loginPreferences.getString("android_id", "").equals("")) {
                                editor.putString("android_id", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                            }
                            editor.putString("user_tel", login.getData().getMobile());
                            editor.putString("first_login", "1");
                            // commit() writes synchronously, so the binding and the refresh event
                            // below already see the new user_id and tokens.
                            editor.commit();

                            MyApplication.setJgType(false);
                            Map<String, String> map = new HashMap<>();
                            map.put("channel", "1");
                            map.put("remarks", "");
                            map.put("userId", login.getData().getUser_id() + "");
                            AnalysisUtil.openAppRecord(getActivity(), map);

                            //登陆之后绑定设备
                            BindAndUnBoundUtils.loginBinding(getActivity());


                            // Lets subscribers refresh now that the login data is saved.
                            EventBus.getDefault().post(new EventWebLoginRefresh(1));


                        } else {

                            ToastUtil.showToast(login.getMessage());

                        }



                    }
                });
    }

    private void intentWxQB() {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        String user_id = loginPreferences.getString("user_id", "");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // uniqueId takes md_id and falls back to android_id only when md_id is empty. With md_id
        // "" and android_id "x1", uniqueId=x1. Values go in as stored, including the space in
        // "Bearer ".
        req.path = "pages/couponPackage/pages/list/index?uid=" + user_id + "&paysource=3&uniqueId=" +
                ((loginPreferences.getString("md_id", "").equals("") ? loginPreferences.getString("android_id", "") : loginPreferences.getString("md_id", "")) + "&user_token=" + loginPreferences.getString("signToken", "") );


        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private void getData() {

        // Reads "login_pref" directly instead of using the field, so it does not depend on the
        // field having been assigned.
        SharedPreferences loginPreferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String user_id = loginPreferences.getString("user_id", "");
        // Without a stored user_id no request is made and the list keeps what it last showed.
        if (user_id.equals("")) return;

        Map<String, String> map = new HashMap<>();
        map.put("uid", user_id + "");
        // Only the first page of up to 10 coupons is requested.
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        map.put("IsUse", "0");


        subscription = ApiManager.getInstence().getDailyService(getActivity()).myCouponsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyCouponsBean>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are swallowed, so the list and the empty view stay as they
                        // were.
                        boolean isHttpError = e instanceof HttpException;
                    }

                    @Override
                    public void onNext(MyCouponsBean myCouponsBean) {

                        if ("0000".equals(myCouponsBean.getCode())) {


                            // The list is replaced, not appended to, so repeated loads never
                            // duplicate coupons.
                            dataList.clear();
                            dataList.addAll(myCouponsBean.getData());

                            sedYhqAdapter.notifyDataSetChanged();
                            // An empty result shows the no-data view in place of the list.
                            if(dataList.size() == 0){
                                ll_no_data.setVisibility(View.VISIBLE);
                                rl_list_yhq.setVisibility(View.GONE);

                            }else{

                                ll_no_data.setVisibility(View.GONE);
                                rl_list_yhq.setVisibility(View.VISIBLE);

                            }

                        } else {

                            ToastUtil.showToast(myCouponsBean.getMessage());
                        }


                    }
                });
    }

    /**
     * intentActivity runs before the second floor is closed.
     */
    public void closeSed() {

        intentActivity();
        slMain.closeSecondFloor(); //关闭

    }

    public boolean isSedOpen() {
        return isSedOpen;
    }
}
