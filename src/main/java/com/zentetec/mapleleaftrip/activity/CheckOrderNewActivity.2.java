package com.zentetec.mapleleaftrip.activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CheckOrderCancelAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderMemberEquityAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderOfflineAdapter;
import com.zentetec.mapleleaftrip.adapter.CheckOrderServiceListAdapter;
import com.zentetec.mapleleaftrip.model.AgreementModel;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CheckOrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckOrderNewActivity extends BaseActivity {

    private String g_getCircleId = "";
    private String g_backCircleId = "";
    private String g_getCircleCity = "";
    private String g_backCircleCity = "";

    private long days;

    private List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans =new ArrayList<>();
    private double allBlackLabelPrice =0.00;
    private int yue = 0;
    private String fStartTime;
    private String fEndTime;
    private int type = 0;

    @BindView(R.id.iv_bzgz)
    ImageView iv_bzgz;

    @BindView(R.id.iv_yue)
    ImageView iv_yue;

    @BindView(R.id.iv_zcyj)
    ImageView iv_zcyj;

    @BindView(R.id.ll_main_bg)
    LinearLayout ll_main_bg;

    @BindView(R.id.tv_pay_text)
    TextView tv_pay_text;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.recycler_service)
    RecyclerView serviceRecycler;
    @BindView(R.id.tv_get_back_service_price)
    TextView tvGetBackServicePrice;

    @BindView(R.id.tv_charge)
    TextView tvCharge;

    @BindView(R.id.tv_noworry_price_gray)
    TextView tvNoworryPriceGray;

    @BindView(R.id.tv_noworry_price)
    TextView tvNoworryPrice;

    @BindView(R.id.tv_old_all_cash)
    TextView tv_old_all_cash;

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    @BindView(R.id.ll_yh_xz)
    LinearLayout ll_yh_xz;

    @BindView(R.id.ll_label)
    LinearLayout ll_label;

    @BindView(R.id.tv_mh_ts)
    TextView tv_mh_ts;

    @BindView(R.id.ll_tc)
    LinearLayout ll_tc;

    @BindView(R.id.rv_cancel)
    RecyclerView rv_cancel;

    @BindView(R.id.rv_offline)
    RecyclerView rv_offline;

    @BindView(R.id.rl_hy_qy)
    RecyclerView rl_hy_qy;

    @BindView(R.id.rl_to_pay)
    RelativeLayout rl_to_pay;

    private Vibrator vibrator;
    private CheckOrderCancelAdapter checkOrderCancelAdapter;
    private CheckOrderOfflineAdapter checkOrderOfflineAdapter;
    private CheckOrderMemberEquityAdapter checkOrderMemberEquityAdapter;

    Loadingdialog loadingdialog;

    private String productId;

    private List<ProductDetail.ProductDetailsBean.CancelOrderBean> cancelOrderBeanList = new ArrayList<>();
    private List<ProductDetail.ProductDetailsBean.RentalDepositBean.OfflineDepositBean.OfflineInfoBean> offlineInfoBeanArrayList = new ArrayList<>();
    private Subscription subscription;

    private CheckOrderServiceListAdapter checkOrderServiceAdapter;
    private Double payMoney;
    private Double serviceMoney;
    private double originalPrice;
    private Enjoyment data;
    private Enjoyment.PartialReliefOKBean PartialReliefOK;
    private Enjoyment.FreeDepositSuccessBean FreeDepositSuccess;
    private Enjoyment.InevitablyCopywritingBean inevitablyCopywritingBean;
    List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> DepositList = new ArrayList<>();

    private List<Enjoyment.NewDateBean> dataLists = new ArrayList<>();

    private List<Integer> selectPosion = new ArrayList<>();

    private String insuranceType;
    private String insuranceTypeName;
    private String insuranceExplain;

    private double carPriceAll;
    private Double nightPay;

    // Loads the service list once the activity is set up
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getServiceInfo();
        }
    };

    double ydPrice;

    CheckOrderDetailsBottomDialog detailsBottomDialogSm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order_new);
        // type defaults to 0 when the extra is absent. It decides the discount row, the rule link
        // and which order check runs after loading.
        type = getIntent().getIntExtra("type",0);
        g_getCircleId = getIntent().getStringExtra("getCircleId");
        g_backCircleId = getIntent().getStringExtra("backCircleId");
        g_getCircleCity = getIntent().getStringExtra("getCircleCity");
        g_backCircleCity = getIntent().getStringExtra("backCircleCity");
        titleTrans();
        ButterKnife.bind(this);
        // A stocked-out car disables the pay button and greys it out; otherwise the button is
        // re-enabled with the normal background.
        boolean stock = getIntent().getBooleanExtra("stockoutType",false);
        if(stock){
            //已租满
            tv_pay_text.setText("已租满");
            rl_to_pay.setClickable(false);
            rl_to_pay.setEnabled(false);
            rl_to_pay.setBackgroundResource(R.drawable.bg_my_order_button_hui_or_6);
        }else {
            rl_to_pay.setClickable(true);
            rl_to_pay.setEnabled(true);
            tv_pay_text.setText("去支付");
            rl_to_pay.setBackgroundResource(R.drawable.bg_my_order_button_or_6);
        }

        // Strike-through marks the pre-discount total.
        tv_old_all_cash.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Top padding by the status bar height keeps the content from sitting under the status
        // bar.
        ll_main_bg.setPadding(0, getStatusBarHeight(), 0, 0);
        // Registered here and unregistered in onDestroy; the two must stay paired.
        EventBus.getDefault().register(this);
        // The balance option starts unchecked, and yue is set to 0 to match the image.
        iv_yue.setImageResource(R.drawable.image_cb_yue_false);
        yue = 0;
        loadingdialog = new Loadingdialog(this,R.style.loading_dialog);
        fStartTime = getIntent().getStringExtra("get_time");
        fEndTime = getIntent().getStringExtra("back_time");
        // Both times must use the "yyyy-MM-dd HH:mm" pattern; days drives every service fee on
        // this page.
        days = DateFormatUtils.dateDiff(fStartTime, fEndTime, "yyyy-MM-dd HH:mm");
        tvDay.setText(days + "");
        iv_bzgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingdialog.show();
                subscription = ApiManager.getInstence().getDailyService(CheckOrderNewActivity.this).
                        getAgreements().subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AgreementModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if(loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(AgreementModel agreementModel) {
                        if(loadingdialog.isShowing()){
                            loadingdialog.dismiss();
                        }
                        // Only code "0000" opens the rule page; any other code just closes the
                        // loading dialog.
                        if("0000".equals(agreementModel.getCode())) {
                            Intent intent = new Intent(CheckOrderNewActivity.this, WebActivity.class);
                            intent.putExtra("title", "保障规则说明");
                            // Type 1 opens the rule URL as returned, other types append the
                            // product id as a ProId query.
                            if (type == 1) {
                                intent.putExtra("url", agreementModel.getEquityDescription());
                            }else {
                                intent.putExtra("url", agreementModel.getEquityDescription()+"?ProId="+productId);
                            }
                            startActivity(intent);

                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_zcyj.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              detailsBottomDialogSm();
              SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
        if(type == 0) {
            ll_label.setVisibility(View.VISIBLE);
            tv_mh_ts.setVisibility(View.GONE);
            ll_yh_xz.setVisibility(View.VISIBLE);
        }else {
            ll_label.setVisibility(View.GONE);
            tv_mh_ts.setVisibility(View.VISIBLE);
            ll_yh_xz.setVisibility(View.GONE);
        }
        initRecycler();
        getUserMsg();
        // The message is handled on the main looper after onCreate returns, so getServiceInfo runs
        // once the views and adapters exist.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0004",this);
    }

    private void initRecycler(){
        checkOrderCancelAdapter = new CheckOrderCancelAdapter(this, cancelOrderBeanList);
        // A single-column grid lays the items out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_cancel.setLayoutManager(gridLayoutManager);
        rv_cancel.setAdapter(checkOrderCancelAdapter);
        // Nested scrolling is off so these lists scroll with the outer page instead of on their
        // own.
        rv_cancel.setNestedScrollingEnabled(false);

        checkOrderOfflineAdapter = new CheckOrderOfflineAdapter(this, offlineInfoBeanArrayList);
        GridLayoutManager gridLayoutManagerOffline = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        rv_offline.setLayoutManager(gridLayoutManagerOffline);
        rv_offline.setAdapter(checkOrderOfflineAdapter);
        rv_offline.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Member benefits scroll sideways in one row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_hy_qy.setLayoutManager(linearLayoutManager);
        checkOrderMemberEquityAdapter = new CheckOrderMemberEquityAdapter(this, listBeans);
        rl_hy_qy.setAdapter(checkOrderMemberEquityAdapter);

        checkOrderServiceAdapter = new CheckOrderServiceListAdapter(this,dataLists,selectPosion);
        Log.e("-00-",dataLists.size()+"----");
        // Services start as a three-column grid; getServiceInfo swaps in a horizontal list when
        // more than three come back.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        serviceRecycler.setLayoutManager(gridLayoutManager3);
        serviceRecycler.setAdapter(checkOrderServiceAdapter);
        serviceRecycler.setNestedScrollingEnabled(false);

        checkOrderServiceAdapter.setOnItemClickLitener(new CheckOrderServiceListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 cannot be picked by a click; it is only reached by clicking the
                // current choice again.
                if(position==0){

                return;
            }
            // Items whose type is 1 ignore clicks. The loop below then sets every item to type 0,
            // so after any accepted click no item is blocked.
            if(data.getNewDate().get(position).getType()==1) {
                return;
            }
                // Clicking the selected item again falls back to the first one
                if(selectPosion.size()>0){
                    if(position == selectPosion.get(0)){
                        selectPosion.add(0,0);
                    }else
                        selectPosion.add(0,position);
                }
                Log.e("-00-","997");
                for(int i = 0;i<data.getNewDate().size();i++){
                    Enjoyment.NewDateBean enjoymentBean1 = data.getNewDate().get(i);
                    enjoymentBean1.setType(0);
                }
                checkOrderServiceAdapter.notifyDataSetChanged();

                insuranceType = data.getNewDate().get(selectPosion.get(0)).getInsuranceType()+"";
                insuranceTypeName = data.getNewDate().get(selectPosion.get(0)).getInsuranceName();
                insuranceExplain = data.getNewDate().get(selectPosion.get(0)).getServiceExplain();
                // When serviceMoney already equals the chosen item's daily price times days, the
                // price fields and the discount are left as they are.
                if(serviceMoney==mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days)){
                    return;
                }
                // Service fee is the daily price times the rental days, e.g. 50 per day over 3
                // days gives 150.
                serviceMoney = mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days);
                tvNoworryPriceGray.setText(fm(data.getNewDate().get(selectPosion.get(0)).getServiceMoney())+"x\ufe0f"+days+"=");
                tvNoworryPrice.setText(mul(data.getNewDate().get(selectPosion.get(0)).getServiceMoney(), days) + "");
                // The order total adds the car price, the night fee, the two amounts already shown
                // in tvCharge and tvGetBackServicePrice, the service fee, the member label price
                // and ydPrice. Both text views must hold plain numbers, or parseDouble throws
                // NumberFormatException.
                payMoney = carPriceAll + nightPay + Double.parseDouble(tvCharge.getText().toString())+
                        Double.parseDouble(tvGetBackServicePrice.getText().toString()) + serviceMoney+allBlackLabelPrice+ydPrice;
                // new BigDecimal(double) keeps the exact binary value, so rounding half up to two
                // places turns a sum such as 0.30000000000000004 into 0.30.
                BigDecimal b = new BigDecimal(payMoney);
                originalPrice = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                // Type 0 recalculates the best discount for the new total. Other types drop any
                // discount and show the rounded total as it is.
                if(type == 0) {
                    getMaxYh(1);
                }else {
                    cleanYh();
                    tvPayMoney.setText(CommonUtils.formatMoney(originalPrice)+"");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 10000 is passed back as 10000 and closes this page, whatever
        // resultCode is.
        if(requestCode == 10000){
            setResult(10000);
            finish();
        }
    }

    private void getServiceInfo(){
        loadingdialog.show();
        Log.e("-00-",""+getIntent().getStringExtra("product_id"));
        Map<String,String> params = new HashMap<>();
        // A blind-box order sends blindBoxId in place of productId; the request never carries
        // both.
        if(getIntent().getStringExtra("blindboxid")==null) {
            params.put("productId", getIntent().getStringExtra("product_id"));
        }else {
            params.put("blindBoxId", getIntent().getStringExtra("blindboxid"));
        }
        // A user with no stored id is sent as an empty uid.
        params.put("uid", getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", ""));
        params.put("versionDistinction", "1");
        subscription = ApiManager.getInstence().getDailyService(this).
                enjoymentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Enjoyment>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if(loadingdialog!=null&&loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(Enjoyment enjoyment) {
                            Log.e("-00-","2");
                        // Only code "0000" fills the page; any other code shows the server message
                        // and leaves the data unset.
                        if ("0000".equals(enjoyment.getCode())) {
                            PartialReliefOK = enjoyment.getPartialReliefOK();
                            FreeDepositSuccess = enjoyment.getFreeDepositSuccess();
                            inevitablyCopywritingBean = enjoyment.getInevitablyCopywriting();
                            data = enjoyment;

                            if(enjoyment.getDepositList()!=null){
                                // Deposit entries are appended, so a second successful load would
                                // add them again.
                                DepositList.addAll(enjoyment.getDepositList());
                            }
                            if(data.getNewDate().size()>3){
                                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CheckOrderNewActivity.this,LinearLayoutManager.HORIZONTAL,false);
                                serviceRecycler.setLayoutManager(linearLayoutManager1);
                            }
                                // Type 0 runs the normal order check; other types hide ll_tc and
                                // run the blind-box check.
                                if(type == 0) {
                                    getOrderCheck();
                                }else {
                                    ll_tc.setVisibility(View.GONE);
                                    getOrderCheckBox();
                                }
                            }else {
                            ToastUtil.showToast(enjoyment.getMessage());
                        }
                        }
                });
    }
}
