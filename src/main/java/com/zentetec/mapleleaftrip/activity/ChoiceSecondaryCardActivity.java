/*
 * Shows two lists of packages from one endpoint and lets the user pick one from the first list.
 * `getData` is called with type 1 to fill the first list and with type 2 to fill the second, and a
 * radio group switches which panel is visible. Tapping an item in the first list posts an
 * `EventCk` with that item's fields on the default EventBus and closes the screen.
 * `getPurchaseNotes` fetches two base URLs that the detail and rule taps use to open
 * `WebActivity`. `init` must run before `getData`, because the requests read the intent extras,
 * `userId` and the loading dialog that `init` sets up.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zentetec.mapleleaftrip.adapter.ChoiceSecondaryCardAdapter;
import com.zentetec.mapleleaftrip.adapter.ChoiceSecondaryCardNoAdapter;
import com.zentetec.mapleleaftrip.event.EventCk;
import com.zentetec.mapleleaftrip.model.CenterCarPackageBean;
import com.zentetec.mapleleaftrip.model.H5UrlBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * Both lists are loaded once in `onCreate`; the only later reload is the reload button on a list's
 * error view.
 */
public class ChoiceSecondaryCardActivity extends BaseActivity {

    @BindView(R.id.n_refreshLayout)
    SmartRefreshLayout nRefreshLayout;
    @BindView(R.id.jin_ri)
    RadioButton jinRi;
    @BindView(R.id.ming_ri)
    RadioButton mingRi;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.n_recyclerview_right)
    RecyclerView nRecyclerviewRight;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.ll_c_k_use)
    LinearLayout llCKUse;
    @BindView(R.id.ll_c_n_use)
    LinearLayout llCNUse;
    @BindView(R.id.ll_k_use)
    LinearLayout llKUse;
    @BindView(R.id.ll_n_use)
    LinearLayout llNUse;
    @BindView(R.id.ll_v_ke)
    LinearLayout llVKe;
    @BindView(R.id.ll_v_no)
    LinearLayout llVNo;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    /**
     * Backs the first list's RecyclerView with `kUnusedBeanList`; its item listener is the only
     * path that returns a choice.
     */
    private ChoiceSecondaryCardAdapter kChoiceRedPacketAdapter;
    /**
     * Backs the second list with `nUnusedBeanList`; its items open a detail page and cannot be
     * chosen.
     */
    private ChoiceSecondaryCardNoAdapter nChoiceRedPacketAdapter;
    /**
     * Holds only the most recent request, because each call to `getData` or `getPurchaseNotes`
     * replaces it.
     */
    private Subscription subscription;
    /**
     * Wraps the layout with id `refreshLayout` and swaps the first list's content for an error or
     * empty layout.
     */
    public StatusView statusView;
    public StatusView statusViewNo;

    /**
     * One dialog is shared by both `getData` calls, so the first response to arrive dismisses it
     * while the other request may still be running.
     */
    Loadingdialog loadingdialog;

    String pickupCity;
    String userId;
    String pickupDistributType;
    String pickupCarTime;//取车时间
    String returnCarTime;//还车时间
    String productId;//产品Id

    /**
     * Stays -1 when the extra is absent, and `getData` then leaves `insureEnum` out of the
     * request.
     */
    int insureEnum;//保险id

    /**
     * The adapters keep the list instances created in `init`, so these lists must be changed in
     * place and never reassigned after that.
     */
    private List<CenterCarPackageBean.CarPackageBean> kUnusedBeanList = new ArrayList<>();
    private List<CenterCarPackageBean.NoCarPackageBean> nUnusedBeanList = new ArrayList<>();

    /**
     * Stays empty until `getPurchaseNotes` succeeds; the click handlers check for null or empty
     * and do nothing until then.
     */
    String ckH5Url = "";
    String ckH5UrlHx = "";

    /**
     * `ButterKnife.bind` must come before `init`, since `init` uses the bound RecyclerViews. The
     * URL request and both list requests then run at the same time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_secondary_card);

        ButterKnife.bind(this);

        init();
        initListener();
        getPurchaseNotes();
        // Type 1 fills the first list and type 2 fills the second; each call sends its type as
        // `isAvailable`.
        getData(1);
        getData(2);


    }


    private void init() {

        // The same error and empty layouts serve both lists; each StatusView gets its own
        // listeners so a reload affects only its own list.
        statusView = StatusView.init(this, R.id.refreshLayout);
        statusView.setErrorView(R.layout.layout_net_error);
        statusView.setEmptyView(R.layout.layout_myorder_empty);

        statusView.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tv_reload = (TextView) holder.getView(R.id.tv_reload);
                tv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list is cleared before reloading because `onNext` appends with
                        // `addAll`; without the clear, items returned again would appear twice.
                        kUnusedBeanList.clear();
                        getData(1);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
        statusView.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                // Replaces the default empty-order image and texts with a generic "no data"
                // message and hides the bottom text.
                ImageView img = (ImageView) holder.getView(R.id.iv_no_order);
                img.setImageResource(R.drawable.ic_no);
                TextView tvTop = (TextView) holder.getView(R.id.tv_no_order_top);
                TextView tvTop2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                TextView tvBot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tvTop.setText("暂无数据");
                tvTop2.setText("这里空空如也");
                tvBot.setVisibility(View.GONE);
            }
        });

        // Wraps the layout with id `n_refreshLayout` for the second list, set up the same way as
        // the first.
        statusViewNo = StatusView.init(this, R.id.n_refreshLayout);
        statusViewNo.setErrorView(R.layout.layout_net_error);
        statusViewNo.setEmptyView(R.layout.layout_myorder_empty);

        statusViewNo.setOnErrorViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                TextView tv_reload = (TextView) holder.getView(R.id.tv_reload);
                tv_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears only the second list, for the same append reason as the first
                        // list's reload.
                        nUnusedBeanList.clear();
                        getData(2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        });
        statusViewNo.setOnEmptyViewConvertListener(new StatusViewConvertListener() {
            @Override
            public void onConvert(ViewHolder holder) {
                ImageView img = (ImageView) holder.getView(R.id.iv_no_order);
                img.setImageResource(R.drawable.ic_no);
                TextView tvTop = (TextView) holder.getView(R.id.tv_no_order_top);
                TextView tvTop2 = (TextView) holder.getView(R.id.tv_no_order_top_2);
                TextView tvBot = (TextView) holder.getView(R.id.tv_no_order_bot);
                tvTop.setText("暂无数据");
                tvTop2.setText("这里空空如也");
                tvBot.setVisibility(View.GONE);
            }
        });

        // The -1 default is the marker that `getData` checks before sending `insureEnum`.
        insureEnum = getIntent().getIntExtra("insureEnum", -1);
        pickupDistributType = getIntent().getStringExtra("pickupDistributType");
        pickupCarTime = getIntent().getStringExtra("pickupCarTime");
        returnCarTime = getIntent().getStringExtra("returnCarTime");
        productId = getIntent().getStringExtra("productId");
        pickupCity = getIntent().getStringExtra("pickupCity");
        // `userId` becomes the empty string when no login id is stored, and it is still sent in
        // requests and detail URLs.
        SharedPreferences spl = getSharedPreferences("login_pref", MODE_PRIVATE);
        userId = spl.getString("user_id", "");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);

        // These fresh lists replace the field initialisers and become the instances the adapters
        // below hold, so any clear or addAll must target these lists.
        kUnusedBeanList = new ArrayList<>();
        nUnusedBeanList = new ArrayList<>();


        kChoiceRedPacketAdapter = new ChoiceSecondaryCardAdapter(this, kUnusedBeanList);
        nChoiceRedPacketAdapter = new ChoiceSecondaryCardNoAdapter(this, nUnusedBeanList);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        nRecyclerviewRight.setLayoutManager(new LinearLayoutManager(this));

        recyclerviewRight.setAdapter(kChoiceRedPacketAdapter);
        nRecyclerviewRight.setAdapter(nChoiceRedPacketAdapter);

        // Positions come from the adapter and index straight into `kUnusedBeanList`, which must
        // match what the adapter displays.
        kChoiceRedPacketAdapter.setOnItemClickLitener(new ChoiceSecondaryCardAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The choice goes back through EventBus, not an activity result, so a receiver
                // must be registered before this screen opens. `finish` right after means only one
                // item can be picked per visit.
                EventBus.getDefault().post(new EventCk(
                        kUnusedBeanList.get(position).getCommodityId(),
                        kUnusedBeanList.get(position).getPacketName(),
                        kUnusedBeanList.get(position).getInsuranceName(),
                        kUnusedBeanList.get(position).getUseQuantity(),
                        kUnusedBeanList.get(position).getReductionAmount(),
                        kUnusedBeanList.get(position).getPurchaseChannels()
                ));
                finish();
            }

            @Override
            public void onItemDetailClick(View view, int position) {
                // With the base URL not yet loaded, the tap is ignored instead of opening a page
                // with no address.
                if (ckH5Url != null) {
                    if (!ckH5Url.equals("")) {
                        Intent intent = new Intent(ChoiceSecondaryCardActivity.this, WebActivity.class);
                        intent.putExtra("title", "次卡详情");
                        // The query is built by plain concatenation. For a base B, user U, card
                        // commodity C, name N, remaining R and commodity M it gives
                        // B?uid=U&itemId=C&title=N&quantity=formatted R&cardId=M.
                        intent.putExtra("url", ckH5Url+"?uid="+userId+"&itemId=" + kUnusedBeanList.get(position).getCardCommodityId()
                                + "&title=" + kUnusedBeanList.get(position).getPacketName()
                                + "&quantity="+CommonUtils.formatMoney(kUnusedBeanList.get(position).getRemainingQuantity())
                                + "&cardId=" + kUnusedBeanList.get(position).getCommodityId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemWHClick(View view, int position) {
                // Uses the second URL from `getPurchaseNotes` and is skipped the same way while
                // that URL is still empty.
                if (ckH5UrlHx != null) {
                    if (!ckH5UrlHx.equals("")) {
                        Intent intent = new Intent(ChoiceSecondaryCardActivity.this, WebActivity.class);
                        intent.putExtra("title", "核销规则");
                        // Gives B?pId=C&cardId=M, where C is the card commodity id and M is the
                        // commodity id; no user id is added.
                        intent.putExtra("url",
                                ckH5UrlHx +
                                        "?pId=" + kUnusedBeanList.get(position).getCardCommodityId()
                                        + "&cardId=" + kUnusedBeanList.get(position).getCommodityId()
                        );
                        startActivity(intent);
                    }
                }

            }
        });


        // Items in the second list only open the detail page with the same query layout and never
        // post `EventCk`.
        nChoiceRedPacketAdapter.setOnItemClickLitener(new ChoiceSecondaryCardNoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ckH5Url != null) {
                    if (!ckH5Url.equals("")) {
                        Intent intent = new Intent(ChoiceSecondaryCardActivity.this, WebActivity.class);
                        intent.putExtra("title", "次卡详情");
                        intent.putExtra("url", ckH5Url+"?uid="+userId+"&itemId=" + nUnusedBeanList.get(position).getCardCommodityId()
                                + "&title=" + nUnusedBeanList.get(position).getPacketName()
                                + "&quantity="+CommonUtils.formatMoney(nUnusedBeanList.get(position).getRemainingQuantity())
                                + "&cardId=" + nUnusedBeanList.get(position).getCommodityId());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Only `btn_back` has an action; a tap on `tv_title` reaches only the tracking call below.
     */
    @OnClick({R.id.btn_back, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * `type` is sent as `isAvailable` and also decides which list and StatusView the response
     * updates. Results are appended, so callers clear the list first when reloading.
     */
    private void getData(final int type) {
        loadingdialog.show();
        final Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // The "" prefix turns a missing extra into the text "null" here and for `pickupCity`,
        // while the other string fields are put as Java null.
        map.put("pickupDistributType", "" + pickupDistributType);
        map.put("pickupCarTime", pickupCarTime);
        map.put("returnCarTime", returnCarTime);
        map.put("isAvailable", type + "");
        map.put("productId", productId);
        map.put("pickupCity", "" + pickupCity);
        // `insureEnum` is only added when the intent supplied it.
        if (insureEnum != -1)
            map.put("insureEnum", "" + insureEnum);

        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // lists and views are changed.
        subscription = ApiManager.getInstence().getDailyService(this).getCenterCarPackage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CenterCarPackageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("debug00", e.toString());
                        // The error view appears only if that list is still empty, so items
                        // already shown stay visible after a failed reload.
                        if (type == 1) {
                            if (kUnusedBeanList.size() == 0)
                                statusView.showErrorView();
                        } else {
                            if (nUnusedBeanList.size() == 0)
                                statusViewNo.showErrorView();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        // For HTTP errors the response's error body is read once and logged for
                        // debugging.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CenterCarPackageBean bean) {
                        if (loadingdialog.isShowing())
                            loadingdialog.dismiss();
                        // "0000" is the success code; any other code is treated as a failure and
                        // its message is shown.
                        if ("0000".equals(bean.getCode())) {
                            if (type == 1) {
                                // An empty or null result clears the list. Otherwise the new items
                                // are appended to what is already there.
                                if (bean.getCarPackage() == null || bean.getCarPackage().size() == 0) {
                                    kUnusedBeanList.clear();
                                } else {
                                    kUnusedBeanList.addAll(bean.getCarPackage());
                                    kChoiceRedPacketAdapter.notifyDataSetChanged();
                                }
                                // The StatusView state is chosen from the list size after the
                                // update, so an empty list shows the empty layout.
                                if (kUnusedBeanList.size() == 0)
                                    statusView.showEmptyView();
                                else
                                    statusView.showContentView();
                            } else {
                                if (bean.getNoCarPackage() == null || bean.getNoCarPackage().size() == 0) {
                                    nUnusedBeanList.clear();
                                } else {
                                    nUnusedBeanList.addAll(bean.getNoCarPackage());
                                    nChoiceRedPacketAdapter.notifyDataSetChanged();
                                }
                                if (nUnusedBeanList.size() == 0)
                                    statusViewNo.showEmptyView();
                                else
                                    statusViewNo.showContentView();
                                nChoiceRedPacketAdapter.notifyDataSetChanged();

                            }
                        } else {
                            if (kUnusedBeanList.size() == 0)
                                statusView.showErrorView();
                            if (nUnusedBeanList.size() == 0)
                                statusViewNo.showErrorView();
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Checking `jin_ri` shows the first list's panel and checking `ming_ri` shows the second. The
     * `ll_v_*` views use INVISIBLE and keep their space, while the `ll_*_use` panels use GONE and
     * collapse.
     */
    public void initListener() {
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.jin_ri:
                        llVKe.setVisibility(View.VISIBLE);
                        llVNo.setVisibility(View.INVISIBLE);
                        llKUse.setVisibility(View.VISIBLE);
                        llNUse.setVisibility(View.GONE);
                        break;
                    case R.id.ming_ri:
                        llVKe.setVisibility(View.INVISIBLE);
                        llVNo.setVisibility(View.VISIBLE);
                        llKUse.setVisibility(View.GONE);
                        llNUse.setVisibility(View.VISIBLE);
                        break;
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });

        // Pull-to-refresh and load-more are turned off on both layouts, so scrolling never starts
        // a new request.
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableLoadMore(false);

        nRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        nRefreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        nRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        nRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        nRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * 获取购买须知h5连接
     */
    private void getPurchaseNotes() {
        // A failure only logs the error body, with no toast. Both URLs then stay empty, and the
        // detail and rule taps do nothing for the rest of this visit.
        subscription = ApiManager.getInstence().getDailyService(this).GetPurchaseNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<H5UrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                    }

                    @Override
                    public void onNext(H5UrlBean bean) {
                        if ("0000".equals(bean.getCode())) {
                            // On success both URLs are stored, and taps made after this point open
                            // pages.
                            ckH5Url = bean.getResultUrl();
                            ckH5UrlHx = bean.getHXresultUrl();
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Records a page-view event with the code "0100" each time the screen comes to the
        // foreground, including when the user returns from `WebActivity`.
        BurialPointUtils.fyCarPageView("0100", this);
    }
}
