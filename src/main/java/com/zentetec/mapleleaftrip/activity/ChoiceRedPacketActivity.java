/*
 * Lets the user pick discount red packets for an order and sends the choice back over EventBus.
 * The intent supplies the ids chosen earlier, their total, and the prices from which init() works
 * out the cap on how much can be deducted. Two paged lists are loaded through SelectRedEnvelope:
 * usable packets (status 0) in one tab and unusable ones (status 1) in the other. Tapping a usable
 * packet changes the selection, the count and the running total, and once the total reaches the
 * cap every unselected packet is locked. Tapping tvRule caps the total, posts the ids and total,
 * and closes the screen.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.ChoiceRedPacketAdapter;
import com.zentetec.mapleleaftrip.event.EventRedPacket;
import com.zentetec.mapleleaftrip.model.RedPacketChoiceBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.shehuan.statusview.StatusView;
import com.shehuan.statusview.StatusViewConvertListener;
import com.shehuan.statusview.ViewHolder;

import java.io.IOException;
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

/**
 * Holds both lists' paging state, the selected ids and total, and the cap. The item click handler
 * and both network callbacks read and write these fields on the main thread.
 */
public class ChoiceRedPacketActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.jin_ri)
    RadioButton jinRi;
    @BindView(R.id.ming_ri)
    RadioButton mingRi;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.n_recyclerview_right)
    RecyclerView nRecyclerviewRight;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_j)
    TextView tv_j;
    @BindView(R.id.tv_l)
    TextView tv_l;
    @BindView(R.id.tv_X)
    TextView tv_X;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_k_use)
    LinearLayout llKUse;
    @BindView(R.id.n_refreshLayout)
    SmartRefreshLayout nRefreshLayout;
    @BindView(R.id.ll_n_use)
    LinearLayout llNUse;
    @BindView(R.id.ll_v_ke)
    LinearLayout llVKe;
    @BindView(R.id.ll_v_no)
    LinearLayout llVNo;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;
    /**
     * Overlays on refreshLayout and n_refreshLayout that swap between content, empty and error
     * views for each list.
     */
    public StatusView statusView;
    public StatusView statusViewNo;
    /**
     * Shown only by getData(), and dismissed in both of its callbacks.
     */
    Loadingdialog loadingdialog;


    /**
     * 1-based page index for the usable list. Load-more raises it, and a failed load steps it
     * back.
     */
    private int page = 1;
    /**
     * 1-based page index for the unusable list, handled the same way as page.
     */
    private int npage = 1;
    /**
     * Shared by both requests and sent as a string.
     */
    private int pageSize = 10;

    /**
     * The usable list loader assigns subscription; the unusable list loader assigns noSubscription.
     */
    private Subscription subscription;
    private Subscription noSubscription;

    /**
     * Cap on the amount the chosen packets may deduct, worked out in init(). The running total is
     * compared against it to decide when to lock unselected packets.
     */
    private double redMaxMoney;
    /**
     * Running sum of cutPrice over the selected packets, seeded from the intent. It can go above
     * redMaxMoney, and is only capped when shown and when posted.
     */
    private double newRedMoney;
    private String startTime;
    private String endTime;
    private String uid;
    /**
     * Sent as totalMoney in both requests, and used with originalPrices to lower the cap.
     */
    private double originalPrice;
    private double originalPrices;
    private String useDay;
    private String shopTakeSettings;
    private String availablecityName;
    private String availableproductID;

    /**
     * Adapters for the usable and unusable lists. Only the usable one gets an item click listener.
     */
    private ChoiceRedPacketAdapter kChoiceRedPacketAdapter;
    private ChoiceRedPacketAdapter nChoiceRedPacketAdapter;
    /**
     * Usable packets gathered across all loaded pages. isYz marks a selected packet, and isUse 0
     * marks one the click handler will act on.
     */
    private List<RedPacketChoiceBean.DataBean.UnusedBean> kUnusedBeanList = new ArrayList<>();
    /**
     * Unusable packets gathered across pages. Each one is set to isUse 1 before it is added.
     */
    private List<RedPacketChoiceBean.DataBean.UnusedBean> nUnusedBeanList = new ArrayList<>();
    /**
     * Selected coupon ids as decimal strings, matched with ""+getCouponId(). Taps edit it, and
     * tvRule posts it.
     */
    private List<String> listRedId = new ArrayList<>();
    /**
     * Read from the same extra as listRedId. Used only to build the RedPackageId parameter of the
     * usable-list request, and never edited here.
     */
    private List<String> listRedIdCc = new ArrayList<>();

    /**
     * Seeded from listRedId's size only when the passed total is nonzero, and then changed by one
     * on each select or deselect.
     */
    int selectedCount = 0;//选中的红包数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_red_packet);
        WindowUtils.DarkTitle(this);
        // Views must be bound before init() touches them, and init() must build the adapters
        // before initListener() attaches the item listener to them.
        ButterKnife.bind(this);
        init();
        initListener();
        // Both loads run after init(), because they read uid, the times and the filters that
        // init() takes from the intent.
        getData();
        getNoData();
        //埋点
        BurialPointUtils.fyCarPageView("0102",this);
    }

    /**
     * Sets up the status overlays, reads the intent, works out redMaxMoney, fills the header
     * texts, and wires the lists to their adapters.
     */
    private void init() {
        // Wraps refreshLayout so that the usable list can be swapped for the error or empty
        // layout.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_myorder_empty);

        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tvReload = (TextView) holder.getView(R.id.tv_reload);
                tvReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry starts again from page 1 with an emptied list, so the reply fills
                        // the list afresh instead of being appended.
                        page = 1;
                        kUnusedBeanList.clear();
                        getData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        // Swaps in the red packet image and a single line of text, and hides the two other text
        // views of the shared empty layout.
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_no_order);
                imageView.setImageResource(R.drawable.ic_no_red_packet);
                TextView tv_top = (TextView) holder.getView(R.id.tv_no_order_top);
                tv_top.setText("暂时没有数据哦~");
                TextView tv_top_2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                tv_top_2.setVisibility(View.GONE);
                TextView tv_bot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tv_bot.setVisibility(View.GONE);
            }
        });

        // Same error and empty setup for the unusable list. Its retry resets npage and calls
        // getNoData().
        statusViewNo = StatusView.init(this, R.id.n_refreshLayout);
        statusViewNo.setErrorView(R.layout.layout_net_error);
        statusViewNo.setEmptyView(R.layout.layout_myorder_empty);

        statusViewNo.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tvReload = (TextView) holder.getView(R.id.tv_reload);
                tvReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        npage = 1;
                        nUnusedBeanList.clear();
                        getNoData();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        statusViewNo.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_no_order);
                imageView.setImageResource(R.drawable.ic_no_red_packet);
                TextView tv_top = (TextView) holder.getView(R.id.tv_no_order_top);
                tv_top.setText("暂时没有数据哦~");
                TextView tv_top_2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                tv_top_2.setVisibility(View.GONE);
                TextView tv_bot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tv_bot.setVisibility(View.GONE);
            }
        });
        // Both fields come from the "listRedId" extra. Either may be null if the extra is absent.
        listRedId = getIntent().getStringArrayListExtra("listRedId");
        listRedIdCc = getIntent().getStringArrayListExtra("listRedId");
        redMaxMoney = getIntent().getDoubleExtra("redMaxMoney", 0);
        newRedMoney = getIntent().getDoubleExtra("newRedMoney", 0);



        // The passed total and count are shown only when the total is nonzero. With a zero total,
        // selectedCount stays 0 even if ids were passed.
        if(newRedMoney!=0){
            tv_j.setText(""+ CommonUtils.formatMoney(newRedMoney));
            if(listRedId!=null&&listRedId.size()>0){
                selectedCount = listRedId.size();
                tvP.setText("已选"+selectedCount+"个红包");
            }
        }

        originalPrice = getIntent().getDoubleExtra("originalPrice", 0);
        originalPrices = getIntent().getDoubleExtra("originalPrices", 0);
        Log.e("--=",redMaxMoney+"-----"+newRedMoney+"-----"+originalPrices+"------"+originalPrice);

        // The cap is lowered to the smaller prices. For example, with redMaxMoney 50,
        // originalPrice 30, originalPrices 0, no "type" extra and newRedMoney 20, the cap first
        // becomes 30 and then 20, because 20 < 30.
        if (originalPrice < redMaxMoney) {
            redMaxMoney = originalPrice;
            if(originalPrices!=0){
                if (originalPrices < originalPrice) {
                    redMaxMoney = originalPrices;
                }
            }else {
                // With no "type" extra, the passed total can lower the cap further. With a "type"
                // extra, the cap is set to originalPrices, which is 0 on this branch.
                if(getIntent().getStringExtra("type")==null){
                    if (newRedMoney!=0&&newRedMoney<redMaxMoney){
                        redMaxMoney = newRedMoney;
                    }
                }else{
                    redMaxMoney = originalPrices;
                }
            }
        } else {
            // Here originalPrice is at least the cap, so only originalPrices or the passed total
            // can lower it. For example, cap 50 with originalPrices 40 gives 40.
            if(originalPrices!=0){
                if (originalPrices < redMaxMoney) {
                    redMaxMoney = originalPrices;
                }
            }else {
                if(getIntent().getStringExtra("type")==null){
                    if (newRedMoney!=0&&newRedMoney<redMaxMoney){
                        redMaxMoney = newRedMoney;
                    }
                }else{
                    redMaxMoney = originalPrices;
                }
            }
        }
        // Any nonzero hbType overrides all of the above and makes the cap 0.
        if(getIntent().getIntExtra("hbType",0)!= 0){
            redMaxMoney = 0;
        }
        // Both header texts show the cap as it stands after every adjustment above.
        tv_X.setText("红包可叠加使用，本单最高可抵扣" + CommonUtils.formatMoney(redMaxMoney) + "元租金");
        tv_l.setText("元/" + CommonUtils.formatMoney(redMaxMoney) + "元");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        useDay = getIntent().getStringExtra("useDay");
        shopTakeSettings = getIntent().getStringExtra("shopTakeSettings");
        availablecityName = getIntent().getStringExtra("availablecityName");
        availableproductID = getIntent().getStringExtra("availableproductID");

        // Reads the user id from the login_pref preferences, with an empty string if none is
        // stored.
        uid = getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // Fresh lists are made just before the adapters are built from them. The loaders then add
        // to these same list objects and call notifyDataSetChanged.
        kUnusedBeanList = new ArrayList<>();
        nUnusedBeanList = new ArrayList<>();
        kChoiceRedPacketAdapter = new ChoiceRedPacketAdapter(this, kUnusedBeanList);
        nChoiceRedPacketAdapter = new ChoiceRedPacketAdapter(this, nUnusedBeanList);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        nRecyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRight.setAdapter(kChoiceRedPacketAdapter);
        nRecyclerviewRight.setAdapter(nChoiceRedPacketAdapter);

    }

    /**
     * Wires the tab switch, the tvRule action, load-more on both lists, and selection on the
     * usable list.
     */
    public void initListener() {
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The usable tab shows its list, the bottom bar and the cap text. The other tab
                // hides them and shows the unusable list.
                if (checkedId == R.id.jin_ri) {
                    llVKe.setVisibility(View.VISIBLE);
                    llVNo.setVisibility(View.INVISIBLE);
                    llKUse.setVisibility(View.VISIBLE);
                    llBot.setVisibility(View.VISIBLE);
                    tv_X.setVisibility(View.VISIBLE);
                    llNUse.setVisibility(View.GONE);
                } else if (checkedId == R.id.ming_ri) {
                    llVKe.setVisibility(View.INVISIBLE);
                    llVNo.setVisibility(View.VISIBLE);
                    llKUse.setVisibility(View.GONE);
                    llBot.setVisibility(View.GONE);
                    tv_X.setVisibility(View.GONE);
                    llNUse.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        // Acts as the confirm action: it posts the chosen ids and total, then closes the screen.
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted total never goes above the cap. For example, a total of 35 with a cap
                // of 30 posts 30.
                if (newRedMoney > redMaxMoney) {
                    newRedMoney = redMaxMoney;
                }
                EventBus.getDefault().post(new EventRedPacket(listRedId, newRedMoney));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Pull-to-refresh and auto load-more are off, so more pages load only when the user drags
        // up.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//启用越界拖动（仿苹果效果）
        // The refresh listener only ends the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ChoiceRedPacketActivity.this.refreshLayout.finishRefresh(true);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request. finishLoadMore runs right away,
                // without waiting for the reply.
                page++;
                getData();
                refreshLayout.finishLoadMore(true);
            }
        });

        nRefreshLayout.setEnableRefresh(false);
        nRefreshLayout.setEnableAutoLoadMore(false);
        nRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        nRefreshLayout.setEnableOverScrollDrag(false);//启用越界拖动（仿苹果效果）
        nRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ChoiceRedPacketActivity.this.nRefreshLayout.finishRefresh(true);

            }
        });

        // Same manual paging for the unusable list, using npage and getNoData().
        nRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                npage++;
                getNoData();
                refreshLayout.finishLoadMore(true);
            }
        });


        kChoiceRedPacketAdapter.setOnItemClickLitener(new ChoiceRedPacketAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on locked packets (isUse not 0) do nothing.
                if (kUnusedBeanList.get(position).getIsUse() == 0) {

                    // A tap on a packet that is already selected deselects it. Otherwise the tap
                    // selects it.
                    if (kUnusedBeanList.get(position).isYz()) {
                        selectedCount--;
                        tvP.setText("已选"+selectedCount+"个红包");

                        kUnusedBeanList.get(position).setYz(false);

                        // On deselect, the total is rebuilt as the larger of two counts: the
                        // cutPrice sum over the selected items loaded in kUnusedBeanList, and the
                        // total less this packet. The first misses packets chosen before that lie
                        // on pages not loaded yet; the second falls short when the total passed in
                        // was capped at redMaxMoney.
                        double lessThis = newRedMoney - kUnusedBeanList.get(position).getCutPrice();
                        newRedMoney = 0;
                        for (int i = 0; i < kUnusedBeanList.size(); i++) {
                            if (kUnusedBeanList.get(i).isYz()) {
                                newRedMoney = newRedMoney + kUnusedBeanList.get(i).getCutPrice();
                            }
                        }
                        newRedMoney = Math.max(newRedMoney, lessThis);
                        // The shown amount is capped at redMaxMoney, but newRedMoney keeps the
                        // uncapped sum.
                        tv_j.setVisibility(View.VISIBLE);
                        if (newRedMoney > redMaxMoney) {
                            tv_j.setText("" + CommonUtils.formatMoney(redMaxMoney));
                        } else {
                            tv_j.setText("" + CommonUtils.formatMoney(newRedMoney));
                        }
                        if (newRedMoney == 0) {
                            tv_j.setVisibility(View.VISIBLE);
                        }


                        // Removes this packet's id from the selection by matching its string form.
                        for (int i = 0; i < listRedId.size(); i++) {
                            if (listRedId.get(i).equals("" + kUnusedBeanList.get(position).getCouponId())) {
                                listRedId.remove(i);
                            }
                        }

                        // If the total still reaches the cap, every loaded packet is locked and
                        // then only those in listRedId are unlocked. Otherwise every loaded packet
                        // is unlocked.
                        if (redMaxMoney == newRedMoney || newRedMoney > redMaxMoney) {

                            for (int i = 0; i < kUnusedBeanList.size(); i++) {
                                kUnusedBeanList.get(i).setIsUse(1);
                            }
                            for (int j = 0; j < kUnusedBeanList.size(); j++) {
                                for (int i = 0; i < listRedId.size(); i++) {
                                    if (listRedId.get(i).equals("" + kUnusedBeanList.get(j).getCouponId())) {
                                        kUnusedBeanList.get(j).setIsUse(0);
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < kUnusedBeanList.size(); i++) {
                                kUnusedBeanList.get(i).setIsUse(0);
                            }
                        }
                    } else {
                        // Selecting adds cutPrice with no cap check. For example, a total of 25, a
                        // cap of 30 and a cutPrice of 10 give 35, which is shown as 30, and every
                        // unselected packet is locked.
                        selectedCount++;
                        tvP.setText("已选"+selectedCount+"个红包");
                        newRedMoney = newRedMoney + kUnusedBeanList.get(position).getCutPrice();


                        kUnusedBeanList.get(position).setYz(true);
                        // Stored as a string so that the deselect and loader comparisons, which
                        // use ""+getCouponId(), match it.
                        listRedId.add("" + kUnusedBeanList.get(position).getCouponId());
                        tv_j.setVisibility(View.VISIBLE);
                        if (newRedMoney > redMaxMoney) {
                            tv_j.setText("" + CommonUtils.formatMoney(redMaxMoney));
                        } else {
                            tv_j.setText("" + CommonUtils.formatMoney(newRedMoney));
                        }
                        if (newRedMoney == 0) {
                            tv_j.setVisibility(View.VISIBLE);
                        }

                        // This branch only locks packets when the cap is reached. It has no branch
                        // that unlocks them.
                        if (redMaxMoney == newRedMoney || newRedMoney > redMaxMoney) {
                            for (int i = 0; i < kUnusedBeanList.size(); i++) {
                                kUnusedBeanList.get(i).setIsUse(1);
                            }
                            for (int j = 0; j < kUnusedBeanList.size(); j++) {
                                for (int i = 0; i < listRedId.size(); i++) {
                                    if (listRedId.get(i).equals("" + kUnusedBeanList.get(j).getCouponId())) {
                                        kUnusedBeanList.get(j).setIsUse(0);
                                    }
                                }
                            }
                        }
                    }
                    // One refresh after any accepted tap updates both the locked and selected
                    // states in the list.
                    kChoiceRedPacketAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }


    /**
     * Requests page `page` of usable packets and appends the reply to kUnusedBeanList. It marks
     * packets as selected from listRedId and locks them when the total already reaches the cap.
     */
    private void getData() {
        loadingdialog.show();
        Map pMap = new HashMap();
        pMap.put("uid", uid);
        pMap.put("totalMoney", "" + originalPrice);
        pMap.put("startTime", startTime);
        pMap.put("endTime", endTime);
        pMap.put("useDay", useDay);
        // pageIndex and status are put as ints, while the other numbers are sent as strings.
        pMap.put("pageIndex", page);
        pMap.put("pageSize", "" + pageSize);
        pMap.put("ShopTakeSettings", shopTakeSettings);
        pMap.put("AvailablecityName", availablecityName);
        pMap.put("AvailableproductID", availableproductID);
        pMap.put("status", 0);

        // Joins the ids with commas. For example, ["12","34"] gives "12,34", and an empty list
        // gives "".
        StringBuilder idStr = new StringBuilder();
        for (int i = 0; i < listRedIdCc.size(); i++) {
            if (idStr.length() > 0) {
                idStr.append(",");
            }
            idStr.append(listRedIdCc.get(i));
        }

        pMap.put("RedPackageId", idStr.toString());

        // Each call replaces the field, so onDestroy cancels only the most recent usable-list
        // request.
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .SelectRedEnvelope(pMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedPacketChoiceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With nothing loaded yet, the error view with its retry is shown.
                        // Otherwise the page number is stepped back so that the next load-more
                        // asks for the same page.
                        if (kUnusedBeanList.size() == 0) {
                            statusView.showErrorView();
                        } else {
                            page--;
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // For HTTP errors, the server's error body is logged.
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RedPacketChoiceBean data) {
                        if (loadingdialog.isShowing()) loadingdialog.dismiss();
                        // Only the code "0000" counts as success. Any other code shows the
                        // server's message.
                        if ("0000".equals(data.getCode())) {
                            // Both tab labels take their counts from this usable-list reply.
                            jinRi.setText("可用红包 " + data.getData().getUnusedCount());
                            mingRi.setText("不可用红包 " + data.getData().getPastdueCount());
                            if (data.getData().getUnused() != null) {
                                if (data.getData().getUnused().size() != 0) {
                                    // When the total already meets or exceeds the cap, each new
                                    // packet is locked on arrival, except those whose ids are
                                    // selected, which are unlocked and marked as selected.
                                    if((newRedMoney>redMaxMoney)||newRedMoney==redMaxMoney){
                                        //超了则不选择
                                        for (int i = 0; i < data.getData().getUnused().size(); i++) {
                                            RedPacketChoiceBean.DataBean.UnusedBean item = data.getData().getUnused().get(i);
                                            item.setIsUse(1);
                                            kUnusedBeanList.add(item);
                                            for (int j = 0; j < listRedId.size(); j++) {
                                                if(listRedId.get(j).equals(""+item.getCouponId())){
                                                    item.setIsUse(0);
                                                    item.setYz(true);
                                                }
                                            }
                                        }
                                    }else{
                                        // Below the cap, the packets are appended unlocked, and
                                        // the whole list, earlier pages included, is scanned again
                                        // to mark selected ids.
                                        kUnusedBeanList.addAll(data.getData().getUnused());
                                        for (int j = 0; j < kUnusedBeanList.size(); j++) {
                                            for (int i = 0; i < listRedId.size(); i++) {
                                                if (listRedId.get(i).equals("" + kUnusedBeanList.get(j).getCouponId())) {
                                                    kUnusedBeanList.get(j).setYz(true);
                                                }
                                            }
                                        }
                                    }
                                    kChoiceRedPacketAdapter.notifyDataSetChanged();
                                }
                            }
                            // An empty list after a successful reply shows the empty view, whether
                            // the reply had no items or a null list.
                            if (kUnusedBeanList.size() == 0) {
                                statusView.showEmptyView();
                            } else {
                                statusView.showContentView();
                            }
                        } else {
                            if (kUnusedBeanList.size() == 0) {
                                statusView.showErrorView();
                            } else {
                                // Unlike onError, this steps back only above page 1.
                                if (page > 1) page--;
                            }
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads one page of unusable packets with status 0 replaced by 1. No loading dialog is shown.
     * On failure, npage is stepped back as getData() steps back page, so the next load-more asks
     * for the failed page again.
     */
    private void getNoData() {
        Map pMap = new HashMap();
        pMap.put("uid", uid);
        pMap.put("totalMoney", "" + originalPrice);
        pMap.put("startTime", startTime);
        pMap.put("endTime", endTime);
        pMap.put("useDay", useDay);
        pMap.put("pageIndex", npage);
        pMap.put("pageSize", "" + pageSize);
        pMap.put("ShopTakeSettings", shopTakeSettings);
        pMap.put("AvailablecityName", availablecityName);
        pMap.put("AvailableproductID", availableproductID);
        // The only request difference from getData() besides paging: status 1 and no RedPackageId
        // parameter.
        pMap.put("status", 1);


        // Replaced on each call, so onDestroy cancels only the most recent unusable-list request.
        noSubscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .SelectRedEnvelope(pMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RedPacketChoiceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure this shows no toast, unlike getData(). It only swaps in the
                        // error view or steps npage back.
                        if (nUnusedBeanList.size() == 0) {
                            statusViewNo.showErrorView();
                        } else {
                            npage--;
                        }
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            ResponseBody responseBody = httpException.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(RedPacketChoiceBean data) {
                        if ("0000".equals(data.getCode())) {
                            if (data.getData().getUnused() != null) {
                                if (data.getData().getUnused().size() != 0) {
                                    // Each unusable packet is locked before it is added, so none
                                    // is treated as selectable.
                                    for (int i = 0; i < data.getData().getUnused().size(); i++) {
                                        data.getData().getUnused().get(i).setIsUse(1);
                                        nUnusedBeanList.add(data.getData().getUnused().get(i));
                                    }
                                    nChoiceRedPacketAdapter.notifyDataSetChanged();
                                }
                            }
                            // The empty and content views are chosen from the whole list, not from
                            // this page alone.
                            if (nUnusedBeanList.size() == 0) {
                                statusViewNo.showEmptyView();
                            } else {
                                statusViewNo.showContentView();
                            }
                        } else {
                            if (nUnusedBeanList.size() == 0) {
                                statusViewNo.showErrorView();
                            } else if (npage > 1) {
                                npage--;
                            }
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down before the subscriptions are cancelled.
        super.onDestroy();
        // Both loaders' subscriptions are cancelled here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (noSubscription != null && !noSubscription.isUnsubscribed()) {
            noSubscription.unsubscribe();
        }
    }
}
