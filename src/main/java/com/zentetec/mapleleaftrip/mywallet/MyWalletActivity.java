/*
 * Shows the signed-in user's wallet balances and recharge packages, and runs a recharge payment
 * through WeChat Pay or Alipay. onCreate binds the views, reads the user id and calls
 * getMyWalletData. That response fills dataBeans, the rules and terms URLs and dataLists, and
 * initView then renders the four amounts. Tapping a package or the recharge button opens
 * DialogShow, which shares dataLists and selectedRechargeId with both list adapters and holds the
 * chosen payment way in payWay and the terms check in status. Confirming calls
 * PleasedBuyRecordOrder, which passes the server's order to wxpay or aliPay; on success both paths
 * refresh or finish depending on the launching intent's "status" extra.
 */
package com.zentetec.mapleleaftrip.mywallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.alipay.PayResult;
import com.zentetec.mapleleaftrip.coupons.activity.MyCouponsActivity;
import com.zentetec.mapleleaftrip.event.EventHomeClose;
import com.zentetec.mapleleaftrip.event.EventMyQbSx;
import com.zentetec.mapleleaftrip.event.EventPayToRecharge;
import com.zentetec.mapleleaftrip.model.RandomPayBean;
import com.zentetec.mapleleaftrip.mywallet.adapter.NewRechargeAdapter;
import com.zentetec.mapleleaftrip.mywallet.adapter.NewRechargeDialogAdapter;
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.redpacket.RedPacketActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnimationsContainer;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CalcUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.SpaceItemDecoration;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.valuecard.ValueCardActivity;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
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

/**
 * Wallet screen; the fields below are injected by ButterKnife.bind in onCreate, so none of them
 * may be used before that call.
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.sl_main)
    NestedScrollView sl_main;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;
    @BindView(R.id.tv_extract)
    TextView tvExtract;
    @BindView(R.id.tv_extract_2)
    TextView tvExtract2;
    @BindView(R.id.rl_red_packet)
    LinearLayout rlRedPacket;
    @BindView(R.id.rl_yhj)
    LinearLayout rlYhj;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv_value_card)
    TextView tvValueCard;
    @BindView(R.id.ll_value_card)
    LinearLayout llValueCard;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.rlv_cz)
    RecyclerView rlv_cz;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvo)
    TextView  tvo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_unfold)
    LinearLayout     rlUnfold;
    @BindView(R.id.red_dq)
    TextView         red_dq;
    @BindView(R.id.ll_tc)
    LinearLayout  ll_tc;

   /**
    * Used only by go, to buzz alongside the shake shown when the terms box is unchecked.
    */
   private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Fetched once here so that go can call vibrate on it later without looking the service up
        // again.
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // Must run before the padding below: titleTrans lets content draw under a transparent
        // status bar, and the padding keeps the header from sitting beneath it.
        titleTrans();
        // Registers the EventMyQbSx and EventHomeClose subscribers; onDestroy unregisters, so each
        // registration is paired with one teardown.
        EventBus.getDefault().register(this);//注册EventBus
        // The top padding equals the status bar height in pixels, so rl1's content starts just
        // below the bar that titleTrans made see-through.
        rl1.setPadding(0, getStatusBarHeight(), 0, 0);
        // One typeface loaded from assets is shared by the four amount views, so the balances and
        // the value-card total use the same font.
        Typeface fontType = Typeface.createFromAsset(getAssets(), "fonts/Barlow-Medium.ttf");
        tvResidue.setTypeface(fontType);
        tvValueCard.setTypeface(fontType);
        tvExtract.setTypeface(fontType);
        tvSubsidy.setTypeface(fontType);
        // uid falls back to an empty string when no "user_id" is stored, and that value is still
        // sent with every wallet and order request.
        SharedPreferences shared_view = getSharedPreferences("login_pref", Activity.MODE_PRIVATE);
        uid = shared_view.getString("user_id", "");
        // The dialog must exist before getMyWalletData runs, because that method and both request
        // callbacks call show and dismiss on it.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        loadingdialog.show();
        // The adapter is given dataLists itself, so getMyWalletData can clear and refill that list
        // and then notify the adapter. The dialog adapter shares the same list.
        newRechargeAdapter = new NewRechargeAdapter(this, dataLists);
        rlv_cz.setLayoutManager(new LinearLayoutManager(this));
        rlv_cz.setAdapter(newRechargeAdapter);
        // Turning off nested scrolling lets the list move with the enclosing NestedScrollView
        // instead of scrolling on its own.
        rlv_cz.setNestedScrollingEnabled(false);//禁止滑动
        newRechargeAdapter.setOnItemClickLitener(new NewRechargeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            // The recharge button in a row opens the payment dialog preselected on that package.
            // Example: tapping row 2 whose id is "7" calls DialogShow("7"), so the dialog marks
            // that package and shows its price. The loop then leaves only row 2 flagged, and the
            // notify redraws this list.
            @Override
            public void onCz(View view, int position) {
                // The id is joined with "" to pass it as a String, whatever type getId returns.
                DialogShow(dataLists.get(position).getId() + "");
                for (int i = 0; i < dataLists.size(); i++) {
                    dataLists.get(i).setType(false);
                }
                dataLists.get(position).setType(true);//设置为选中状态
                selectedRechargeId = dataLists.get(position).getId();
                newRechargeAdapter.notifyDataSetChanged();
            }
        });
        getMyWalletData();
    }

    /**
     * Id of the signed-in user, read from the "login_pref" preferences in onCreate.
     */
    String uid;
    AnimationsContainer.FramesSequenceAnimation animation;
    /**
     * True while the amounts are shown; the eye button sets it false and replaces each amount with
     * "****".
     */
    boolean eyeType = true;
    private Loadingdialog loadingdialog;
    private NewRechargeAdapter newRechargeAdapter;


    /**
     * Fills the four amount views from dataBeans, which must already hold a response. For each
     * amount, null shows "0", and a value that CommonUtils.formatMoney cannot handle (it throws)
     * is shown raw. While the amounts are hidden the views keep "****". Called from
     * getMyWalletData after each successful load.
     */
    private void initView() {
        if (eyeType) {
            if (dataBeans.getData().getTotalAccountMoney() != null) {
                try {
                    tvResidue.setText(CommonUtils.formatMoney(dataBeans.getData().getTotalAccountMoney()));
                } catch (Exception e) {
                    tvResidue.setText(dataBeans.getData().getTotalAccountMoney());
                }
            } else {
                tvResidue.setText("0");
            }
            if (dataBeans.getData().getAccountMoney() != null) {
                try {
                    tvExtract.setText(CommonUtils.formatMoney(dataBeans.getData().getAccountMoney()));
                } catch (Exception e) {
                    tvExtract.setText(dataBeans.getData().getAccountMoney());
                }
            } else {
                tvExtract.setText("0");
            }
            if (dataBeans.getData().getGiveMoney() != null) {
                try {
                    tvSubsidy.setText(CommonUtils.formatMoney(dataBeans.getData().getGiveMoney()));
                } catch (Exception e) {
                    tvSubsidy.setText(dataBeans.getData().getGiveMoney());
                }
            } else {
                tvSubsidy.setText("0");
            }
            if (dataBeans.getData().getVipTotalAccountMoney() != null) {
                try {
                    tvValueCard.setText(CommonUtils.formatMoney(dataBeans.getData().getVipTotalAccountMoney()));
                } catch (Exception e) {
                    tvValueCard.setText(dataBeans.getData().getVipTotalAccountMoney());
                }
            } else {
                tvValueCard.setText("0");
            }
        }
        // Reports whatever text the views currently hold, so a load that happens while the amounts
        // are hidden sends "****" for all four.
        ScMyWalletClick(tvResidue.getText().toString(),tvValueCard.getText().toString(),
                tvExtract.getText().toString(),tvSubsidy.getText().toString());
        // The expiry badge shows only when the expire message is non-null and not empty; an empty
        // string hides it just as null does.
        if (dataBeans.getData().getExpireMsg() !=null && !dataBeans.getData().getExpireMsg().equals("")){
            red_dq.setVisibility(View.VISIBLE);
            }else{
            red_dq.setVisibility(View.GONE);
        }
    }

    /**
     * Single click handler for the ids listed in the annotation; each case either opens another
     * screen, toggles masking, reloads or opens the payment dialog.
     */
    @OnClick({R.id.tv_reload, R.id.tv_detail, R.id.tvo, R.id.btn_back, R.id.iv_eye,R.id.tv_extract_2,R.id.ll_value_card
            ,R.id.rl_yhj,R.id.rl_red_packet, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                getMyWalletData();
                break;
            case R.id.tvo:
                // The rules page opens only when the load supplied a non-empty URL, but the click
                // is tracked in either case.
                if (cardsrules != null && !cardsrules.equals("")) {
                    Intent intent1 = new Intent(MyWalletActivity.this, WebActivity.class);
                    intent1.putExtra("url", cardsrules);
                    intent1.putExtra("title", "兑换绑定规则");
                    startActivity(intent1);
                }
                BurialPointUtils.fyCarPageClick("0044");
                break;
            case R.id.tv_detail:
                // The shared intent field is reused here and in the cases below; each case
                // overwrites it before use.
                intent = new Intent(MyWalletActivity.this, MoneyDetailActivity.class);
                startActivity(intent); //余额明细
                ScConsumptionDetailClick();
                BurialPointUtils.fyCarPageClick("0044");
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_eye:
                // Hiding only swaps in "****" and the closed-eye icon. Showing repeats initView's
                // per-amount rules (null to "0", raw text if formatting throws), so it needs
                // dataBeans from a successful load.
                if (eyeType) {
                    eyeType = false;
                    tvResidue.setText("****");
                    tvExtract.setText("****");
                    tvSubsidy.setText("****");
                    tvValueCard.setText("****");
                    ivEye.setImageResource(R.drawable.ic_eye_off);
                } else {
                    eyeType = true;
                    if (dataBeans.getData().getTotalAccountMoney() != null) {
                        try {
                            tvResidue.setText(CommonUtils.formatMoney(dataBeans.getData().getTotalAccountMoney()));
                        } catch (Exception e) {
                            tvResidue.setText(dataBeans.getData().getTotalAccountMoney());
                        }
                    } else {
                        tvResidue.setText("0");
                    }
                    if (dataBeans.getData().getAccountMoney() != null) {
                        try {
                            tvExtract.setText(CommonUtils.formatMoney(dataBeans.getData().getAccountMoney()));
                        } catch (Exception e) {
                            tvExtract.setText(dataBeans.getData().getAccountMoney());
                        }
                    } else {
                        tvExtract.setText("0");
                    }
                    if (dataBeans.getData().getGiveMoney() != null) {
                        try {
                            tvSubsidy.setText(CommonUtils.formatMoney(dataBeans.getData().getGiveMoney()));
                        } catch (Exception e) {
                            tvSubsidy.setText(dataBeans.getData().getGiveMoney());
                        }
                    } else {
                        tvSubsidy.setText("0");
                    }
                    if (dataBeans.getData().getVipTotalAccountMoney() != null) {
                        try {
                            tvValueCard.setText(CommonUtils.formatMoney(dataBeans.getData().getVipTotalAccountMoney()));
                        } catch (Exception e) {
                            tvValueCard.setText(dataBeans.getData().getVipTotalAccountMoney());
                        }
                    } else {
                        tvValueCard.setText("0");
                    }
                    ivEye.setImageResource(R.drawable.ic_eye_on);
                }
                break;
            case R.id.tv_extract_2:
                // The amounts go as Strings built by concatenation, so a null amount arrives as
                // the text "null". Request code 102 lets onActivityResult reload when this screen
                // reports a change.
                intent = new Intent(MyWalletActivity.this, ExtractActivity.class);
                intent.putExtra("AccountMoney", dataBeans.getData().getAccountMoney() + "");
                intent.putExtra("GiveMoney", dataBeans.getData().getGiveMoney() + "");
                startActivityForResult(intent, 102);
                break;
            case R.id.ll_value_card:
                // Request code 104 pairs with the reload branch in onActivityResult; the expire
                // message goes along with the total, also as text.
                intent = new Intent(MyWalletActivity.this, ValueCardActivity.class);
                intent.putExtra("VipTotalAccountMoney", dataBeans.getData().getVipTotalAccountMoney() + "");
                intent.putExtra("dqText",dataBeans.getData().getExpireMsg()+"");
                startActivityForResult(intent, 104);
                BurialPointUtils.fyCarPageClick("0044");
                break;
            case R.id.rl_yhj:
                intent = new Intent(MyWalletActivity.this, MyCouponsActivity.class);
                startActivity(intent);
                BurialPointUtils.fyCarPageClick("0044");
                break;
            case R.id.rl_red_packet:
                intent = new Intent(MyWalletActivity.this, RedPacketActivity.class);
                // Request code 103 pairs with the branch in onActivityResult that closes this
                // screen and posts EventHomeClose.
                startActivityForResult(intent, 103);
                BurialPointUtils.fyCarPageClick("0044");
                break;
            case R.id.tv_recharge:
                // An empty id makes DialogShow preselect the first package instead of a specific
                // one.
                DialogShow("");
                BurialPointUtils.fyCarPageClick("0044");
                break;
        }
    }

    /**
     * Message.what tag that MyHandler checks to recognise an Alipay result posted from the payment
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Shared by several click cases; it holds only the intent built most recently.
     */
    Intent intent;


    /**
     * Rules page URL from the last successful load's getWalletHtml, opened by the tvo click.
     */
    private String cardsrules;
    /**
     * Last successful wallet response. initView, the eye toggle and the screen launches read it,
     * and getMyWalletData replaces it only when the code is "0000".
     */
    MyWalletBean dataBeans;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 1001) {
            // For result 1001 the returned intent and its "type" extra must be present, because
            // equals is called on the extra directly.
            if (data.getStringExtra("type").equals("1")) {
                getMyWalletData();
            }
        } else if (requestCode == 102 && resultCode == 1001) {
            if (data.getStringExtra("type").equals("1")) {
                getMyWalletData();
            }
        } else if (requestCode == 104 && resultCode == 1001) {
            if (data.getStringExtra("type").equals("1")) {
                getMyWalletData();
            }
        } else if (requestCode == 103 && resultCode == 1003) {
            // Posted before finish so the EventHomeClose subscribers, this one included while
            // still registered, can close their screens too.
            EventBus.getDefault().post(new EventHomeClose());//消息总线发送信息
            finish();
        }
    }

    /**
     * Holds only the most recent request; each new request overwrites it, so onDestroy can cancel
     * only the latest one.
     */
    private Subscription subscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unsubscribing stops a pending response from reaching callbacks that touch this destroyed
        // screen's views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Loads the wallet for uid on an io thread and handles the result on the main thread. An error
     * shows a toast and the no-data layout, hides the content and logs the HTTP error body. A
     * response shows the content and applies the data only when its code is "0000"; any other code
     * shows the no-data layout and the server message.
     */
    private void getMyWalletData() {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        subscription = ApiManager.getInstence().getDailyService(this).getMyWalletData(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        llNoData.setVisibility(View.VISIBLE);
                        sl_main.setVisibility(View.GONE);
                        // Only HttpException carries a server response, so only then is the error
                        // body read; its stream can be read once, and a read failure is printed.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(MyWalletBean dataBeans) {
                        llNoData.setVisibility(View.GONE);
                        sl_main.setVisibility(View.VISIBLE);
                        loadingdialog.dismiss();
                        // A non-"0000" code leaves dataBeans, the URLs and the list as they were,
                        // so the screen keeps the last successful values.
                        if ("0000".equals(dataBeans.getCode())) {
                            cardsrules = dataBeans.getWalletHtml();
                            pleased_contractUrl = dataBeans.getRecharge_clause();
                            // Assigned before initView because initView reads the field rather
                            // than this parameter.
                            MyWalletActivity.this.dataBeans = dataBeans;
                            initView();
                            // Clearing before addAll replaces the packages instead of appending,
                            // so repeated reloads never duplicate rows.
                            dataLists.clear();
                            dataLists.addAll(dataBeans.getRechargeData());
                            newRechargeAdapter.notifyDataSetChanged();
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(dataBeans.getMessage());
                        }
                    }
                });
    }

    //我的钱包 / 充值/立即支付
    private void PleasedBuyRecordOrder(String id, String paytype) {
        // Creates a recharge order for package id with paytype "1" or "2" and starts the matching
        // payment. "1" calls wxpay with the server's wxmodel fields; any other value calls aliPay
        // with the returned order string. The payment dialog closes only when the code is "0000",
        // so on any other code it stays open with the server message shown.
        loadingdialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("id", id);
        map.put("paytype", paytype);
        subscription = ApiManager.getInstence().getDailyService(this).WalletRechargeOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RandomPayBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext on success, so the loader is dismissed from both
                        // places; dismissing an already closed dialog leaves it closed.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RandomPayBean bean) {
                        loadingdialog.dismiss();
                        if ("0000".equals(bean.getCode())) {
                            payWxAliDialog.dismiss();
                            if (paytype.equals("1")) {
                                wxpay(bean.getWxmodel().getTimestamp(), bean.getWxmodel().getSign(), bean.getWxmodel().getPrepay_id()
                                        , bean.getWxmodel().getMch_id(), bean.getWxmodel().getAppid()
                                        , bean.getWxmodel().getNonce_str(), bean.getWxmodel().getPackageX());
                            } else {
                                aliPay(bean.getAlipay());
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    int selectedIndex = -1;
    /**
     * Recharge packages from the last successful load, shared by the page adapter and each dialog
     * adapter. The per-item type flag marks the single selected package.
     */
    List<MyWalletBean.RechargeDataBean> dataLists = new ArrayList<>();
    /**
     * Terms page URL from the response's recharge_clause, opened from the dialog's terms link.
     */
    String pleased_contractUrl;
    /**
     * 1 picks WeChat Pay and 2 picks Alipay. DialogShow resets it to 2, and it is sent as the
     * paytype string, so 1 becomes "1".
     */
    int payWay = 2;
    PayWxAliDialog payWxAliDialog;
    /**
     * Id of the package the confirm button will pay for; every selection path writes it, and it
     * keeps the last value when the list is empty.
     */
    private String selectedRechargeId = "";

    /**
     * Terms agreement for the open dialog: 0 means unchecked, 1 means checked. DialogShow resets
     * it to 0, so it is asked again each time.
     */
    int status = 0;

    /**
     * Builds a new payment dialog on each call and wires its views. A non-empty id selects the
     * matching package and clears the others. A null or empty id selects the first package. With
     * an empty list nothing is selected and the confirm label keeps its layout text.
     */
    private void DialogShow(String id) {
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_wx_ali_pay_new, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        LinearLayout ll_all = payWxAliDialog.findViewById(R.id.ll_all);
        TextView tv_ok = payWxAliDialog.findViewById(R.id.tv_ok);
        RecyclerView rl_ta_can = payWxAliDialog.findViewById(R.id.rl_ta_can);
        LinearLayout ll_dou_dong = payWxAliDialog.findViewById(R.id.ll_dou_dong);
        TextView     pleased_contractView = payWxAliDialog.findViewById(R.id.tv_pleased_contractUrl);
                     pleased_contractView.setText("《 云途出行充值服务条款》");
        if (id != null) {
            if (!id.equals("")) {
                // If no package has this id, every flag is cleared and the confirm label is not
                // updated.
                for (int i = 0; i < dataLists.size(); i++) {
                    if (dataLists.get(i).getId().equals(id)) {
                        selectedRechargeId = dataLists.get(i).getId();
                        dataLists.get(i).setType(true);
                        try {
                            tv_ok.setText("确认支付 (" + "\u00A5" + CalcUtils.isIntAndDouble(Double.parseDouble(dataLists.get(i).getRechargeMoney())) + ")");
                        } catch (Exception e) {
                            tv_ok.setText("确认支付 (" + "\u00A5" + dataLists.get(i).getRechargeMoney() + ")");
                        }
                    } else {
                        dataLists.get(i).setType(false);
                    }
                }
            } else {
                for (int i = 0; i < dataLists.size(); i++) {
                    dataLists.get(i).setType(false);
                }
                if (dataLists.size() > 0) {
                    dataLists.get(0).setType(true);//设置为选中状态
                    selectedRechargeId = dataLists.get(0).getId();
                    try {
                        tv_ok.setText("确认支付 (" + "\u00A5" + CalcUtils.isIntAndDouble(Double.parseDouble(dataLists.get(0).getRechargeMoney())) + ")");
                    } catch (Exception e) {
                        tv_ok.setText("确认支付 (" + "\u00A5" + dataLists.get(0).getRechargeMoney() + ")");
                    }
                }
            }
        } else {
            for (int i = 0; i < dataLists.size(); i++) {
                dataLists.get(i).setType(false);
            }
            if (dataLists.size() > 0) {
                dataLists.get(0).setType(true);//设置为选中状态
                selectedRechargeId = dataLists.get(0).getId();
                try {
                    tv_ok.setText("确认支付 (" + "\u00A5" + CalcUtils.isIntAndDouble(Double.parseDouble(dataLists.get(0).getRechargeMoney())) + ")");
                } catch (Exception e) {
                    tv_ok.setText("确认支付 (" + "\u00A5" + dataLists.get(0).getRechargeMoney() + ")");
                }
            }
        }
        ImageView iv_close = payWxAliDialog.findViewById(R.id.iv_close);
        ImageView iv_tiaokuan = payWxAliDialog.findViewById(R.id.iv_tiaokuan);
        ImageView wx_pay_iv = payWxAliDialog.findViewById(R.id.wx_pay_iv);
        ImageView ali_pay_iv = payWxAliDialog.findViewById(R.id.ali_pay_iv);
        NewRechargeDialogAdapter newRechargeDialogAdapter = new NewRechargeDialogAdapter(this, dataLists);
        // Two-column vertical grid. The dialog view is newly inflated per call, so the spacing
        // decoration is added once per list and does not stack.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        rl_ta_can.setNestedScrollingEnabled(false);//禁止滑动
        rl_ta_can.setLayoutManager(layoutManager);
        rl_ta_can.addItemDecoration(new SpaceItemDecoration(30, 20));
        rl_ta_can.setAdapter(newRechargeDialogAdapter);
        newRechargeDialogAdapter.setOnItemClickLitener(new NewRechargeDialogAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // -1 is RecyclerView.NO_POSITION, sent when the tapped row no longer has an
                // adapter position; indexing dataLists with it would throw.
                if (position == -1) {
                    return;
                }
                // Clearing every flag first keeps exactly one package selected. The page adapter
                // shares these flags but redraws them only the next time it binds.
                for (int i = 0; i < dataLists.size(); i++) {
                    dataLists.get(i).setType(false);
                }
                dataLists.get(position).setType(true);//设置为选中状态
                selectedRechargeId = dataLists.get(position).getId();

                try {
                    tv_ok.setText("确认支付 (" + "\u00A5" + CalcUtils.isIntAndDouble(Double.parseDouble(dataLists.get(position).getRechargeMoney())) + ")");
                } catch (Exception e) {
                    tv_ok.setText("确认支付 (" + "\u00A5" + dataLists.get(position).getRechargeMoney() + ")");
                }
                newRechargeDialogAdapter.notifyDataSetChanged();
            }
        });

        // Each dialog opens with Alipay selected and the terms unchecked, no matter what the
        // previous dialog held.
        wx_pay_iv.setSelected(false);
        ali_pay_iv.setSelected(true);
        payWay = 2;
        status = 0;
        // Toggles between the two states, and the checkbox image follows status.
        iv_tiaokuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    iv_tiaokuan.setSelected(true);
                    status = 1;
                } else {
                    status = 0;
                    iv_tiaokuan.setSelected(false);
                }
                // Each listener ends by passing its view to the analytics auto-track helper so the
                // click is recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pleased_contractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(MyWalletActivity.this, WebActivity.class);
                intent1.putExtra("url", pleased_contractUrl);
                intent1.putExtra("title", " 云途出行充值服务条款");
                startActivity(intent1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This listener only records the tap; it does not change selection or close the dialog.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement the order is not placed; the user gets a toast and the terms
                // row shakes. Example: with payWay 1 and status 1 the order is requested with
                // paytype "1", which leads to wxpay.
                if (status == 0) {
                    ToastUtil.showToast("请阅读并同意《 云途出行充值服务条款》");
                    go(ll_dou_dong);
                } else {
                    PleasedBuyRecordOrder(selectedRechargeId, payWay + "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The two payment icons act as a radio pair: selecting one clears the other and sets
        // payWay.
        wx_pay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 1;
                wx_pay_iv.setSelected(true);
                ali_pay_iv.setSelected(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ali_pay_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay = 2;
                wx_pay_iv.setSelected(false);
                ali_pay_iv.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping outside or pressing back closes the dialog without placing an order.
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 微信支付
     */
    private void wxpay(String timestamp, String sign, String prepay_id, String mch_id, String appid, String nonce_str, String packageX) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(timestamp);
        info.setSign(sign);
        info.setPrepayId(prepay_id);
        info.setPartnerid(mch_id);
        info.setAppid(appid);
        info.setNonceStr(nonce_str);
        info.setPackageValue(packageX);
        EasyPay.pay(wxPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                if (getIntent().getStringExtra("status") == null) {
                    getMyWalletData();
                    EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                } else if (getIntent().getStringExtra("status").equals("PayActivity")) {
                    EventBus.getDefault().post(new EventPayToRecharge("PayActivity"));
                    finish();
                } else if (getIntent().getStringExtra("status").equals("ReletPayActivity")) {
                    EventBus.getDefault().post(new EventPayToRecharge("ReletPayActivity"));
                    finish();
                } else if (getIntent().getStringExtra("status").equals("DaiZhiFuXPayActivity")) {
                    EventBus.getDefault().post(new EventPayToRecharge("DaiZhiFuXPayActivity"));
                    finish();
                } else if (getIntent().getStringExtra("status").equals("PersonalCenterActivity")) {
                    EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                    getMyWalletData();
                }
            }

            @Override
            public void failed(int i, String s) {
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("支付失败");
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyWalletActivity.this);
                // 调用支付宝支付
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("orderInfo b ", orderInfo);
                // obtainMessage reuses a pooled Message that already targets myHandler.
                Message msg = myHandler.obtainMessage();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created while this activity is constructed on the main thread, so the handler posts to the
     * main looper.
     */
    @SuppressLint("HandlerLeak") private MyHandler myHandler = new MyHandler(this);

    /**
     * Holds the activity only through a WeakReference. Once the activity is gone, the payment
     * result is dropped instead of acting on it.
     */
    private class MyHandler extends Handler {
        private WeakReference<MyWalletActivity> mWeakReference;

        public MyHandler(MyWalletActivity activity) {
            mWeakReference = new WeakReference<MyWalletActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyWalletActivity myWalletActivity = mWeakReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    if (myWalletActivity == null) {
                        break;
                    }
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("nyx ", "resultInfo  " + resultInfo);
                    Log.e("nyx ", "resultStatus  " + resultStatus);
                    // Maps the Alipay status string to a local code; any string not listed stays
                    // -1. Example: "6001" becomes 1 and is ignored silently; "4000" becomes 2 and
                    // is only logged; only "9000", which becomes 0, refreshes or closes the
                    // screen.
                    int type = -1;
                    switch (resultStatus) {
                        case "9000":
                            type = 0;
                            break;
                        case "6001":
                            type = 1;
                            break;
                        case "4000":
                            type = 2;
                            break;
                        case "8000":
                            type = 3;
                            break;
                        case "5000":
                            type = 4;
                            break;
                        case "6002":
                            type = 5;
                            break;
                        case "6004":
                            type = 6;
                            break;
                    }
                    switch (type) {
                        // Same routing by the "status" extra as wxpay's success callback, so both
                        // payment methods end the same way.
                        case 0:
                            if (getIntent().getStringExtra("status") == null) {
                                getMyWalletData();
                                EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                            } else if (getIntent().getStringExtra("status").equals("PayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("PayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("ReletPayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("ReletPayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("DaiZhiFuXPayActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("DaiZhiFuXPayActivity"));
                                finish();
                            } else if (getIntent().getStringExtra("status").equals("PersonalCenterActivity")) {
                                EventBus.getDefault().post(new EventPayToRecharge("PersonalCenterActivity"));
                                getMyWalletData();
                            }
                            break;
                        case 1:
                            break;
                        default:
                            Log.e("payResult", "payResult  " + resultStatus);
                            break;
                    }
                    break;
            }
        }

    }

    /**
     * Reloads the wallet when EventMyQbSx is posted; with POSTING mode this runs on the thread
     * that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventMyQbSx(EventMyQbSx event) {
        getMyWalletData();
    }

    /**
     * Shakes the given view with the shack_dd animation and vibrates for 200 ms. Used to point at
     * the unchecked terms row.
     */
    public void go(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(MyWalletActivity.this, R.anim.shack_dd));
        vibrator.vibrate(200);
    }

    /**
     * Closes this screen when EventHomeClose is posted, including the one this activity posts
     * itself after the red-packet screen returns 1003.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void EventHomeClose(EventHomeClose event) {
        finish();
    }

    /**
     * On API 21 and above, drops the translucent flags and lays content out under a transparent
     * status bar. The action bar is hidden on every version. onCreate pads the header to
     * compensate.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //取消设置透明状态栏和导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Reads the system "status_bar_height" dimension in pixels; onCreate uses it as the header's
     * top padding.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Sends a MyWalletClick analytics event with the four amounts as displayed text. A
     * JSONException while building the properties is printed and the event is not sent.
     */
    private void ScMyWalletClick(String accountBalance, String storedValueCard, String rechargeBalance,
                                 String rechargeGiftAmount) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("account_balance", accountBalance);
            properties.put("stored_value_card", storedValueCard);
            properties.put("recharge_balance", rechargeBalance);
            properties.put("recharge_gift_amount", rechargeGiftAmount);
            SensorsDataAPI.sharedInstance().track("MyWalletClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a ConsumptionDetailClick analytics event naming the wallet as the source; called when
     * the balance detail screen is opened.
     */
    private void ScConsumptionDetailClick() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("forward_view_source", "我的钱包");
            SensorsDataAPI.sharedInstance().track("ConsumptionDetailClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        // Runs on each return to the foreground, so the page view is tracked every time, not only
        // on first open.
        super.onResume();
        BurialPointUtils.fyCarPageView("0044",this);
    }
}
