/*
 * Lets the user pick a coupon for an order. The order details arrive as intent extras, and getData
 * posts them to the coupon service with the stored user id and a page number. The reply fills two
 * lists: coupons that can be used and coupons that cannot. Tapping a usable coupon marks it, posts
 * an EventSelectCoupons carrying its fields on the default EventBus and closes the screen, while
 * the bsy_tv button posts an empty event instead. The page counter, both lists and the per-item
 * isC and isB flags are shared by the adapters, the click handlers and the network callbacks,
 * which all run on the main thread.
 */
package com.zentetec.mapleleaftrip.coupons.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.coupons.event.EventSelectCoupons;
import com.zentetec.mapleleaftrip.coupons.model.SelectCouponsBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectCouponActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.bsy_tv)
    TextView bsyTv;
    @BindView(R.id.can_use_tv)
    TextView canUseTv;
    @BindView(R.id.can_use_lv)
    MyListView canUseLv;
    @BindView(R.id.un_use_tv)
    TextView unUseTv;
    @BindView(R.id.un_use_lv)
    MyListView unUseLv;
    @BindView(R.id.slv)
    ScrollView slv;
    private RefreshLayout mRefreshLayout;
    CommonAdapter commonAdapter1;
    CommonAdapter commonAdapter2;
    /**
     * Coupons shown under the unusable header, filled from the reply's getPastdue() list and
     * backing commonAdapter2.
     */
    ArrayList<SelectCouponsBean.DataBean.UnusedBean> unusedBeansList = new ArrayList<>();
    /**
     * Coupons shown under the usable header, filled from getUnused() and backing commonAdapter1; a
     * tap on canUseLv indexes straight into this list by row position, so its order must match the
     * adapter's rows.
     */
    ArrayList<SelectCouponsBean.DataBean.UnusedBean> usedBeansList = new ArrayList<>();
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    /**
     * Page index sent to the service, starting at 1. Load-more raises it before fetching, and a
     * failed fetch with rows already on screen lowers it again, so if page 2 fails the next
     * load-more asks for page 2 again.
     */
    private int page = 1;
    private Subscription subscription;
    private Loadingdialog loadingdialog;
    /**
     * Totals from the last good reply, kept as text for the two section headers.
     */
    private String unusedCount;
    private String pastdueCount;
    /**
     * Id of the coupon chosen earlier, from the "lastId" extra; it is sent as CouponId and is used
     * to mark that coupon as selected again once the rows arrive.
     */
    private String lastSelectId;
    /**
     * Order details from the intent, passed on to the service with each page request.
     */
    private  String  originalPrice ,startTime ,endTime ,useDay;
    private String shopTakeSettings, availablecityName, availableproductID;

    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        // Resets to the first page and drops all rows so the reply rebuilds both lists from
        // scratch.
        page = 1;
        usedBeansList.clear();
        unusedBeansList.clear();
        getData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
        // A missing extra stays null here.
        lastSelectId=getIntent().getStringExtra("lastId");
        originalPrice = getIntent().getStringExtra("originalPrice");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        useDay = getIntent().getStringExtra("useDay");


        shopTakeSettings = getIntent().getStringExtra("shopTakeSettings");
        availablecityName = getIntent().getStringExtra("availablecityName");
        availableproductID = getIntent().getStringExtra("availableproductID");

        ButterKnife.bind(this);
        // The list area stays hidden until a reply with at least one coupon arrives.
        slv.setVisibility(View.GONE);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        // The request starts before the adapters below exist. This works because the reply is
        // delivered through the main thread's message queue, so onNext can only run after onCreate
        // has returned and both adapters are set.
        getData();

        // Adapter for usable coupons; each row shows a check mark driven by isC and a rules text
        // that opens and closes with isB.
        commonAdapter1 = new CommonAdapter<SelectCouponsBean.DataBean.UnusedBean>(this, usedBeansList, R.layout.item_my_coupons_2) {
            @Override
            public void convert(ViewHolder holder, SelectCouponsBean.DataBean.UnusedBean item) {
                View cb = holder.getView(R.id.cb);
                cb.setVisibility(View.VISIBLE);
                cb.setSelected(item.isC);
                RelativeLayout rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
                TextView coupons_rules_details_tv = (TextView) holder.getView(R.id.coupons_rules_details_tv);
                TextView coupons_use_rules_tv = (TextView) holder.getView(R.id.coupons_use_rules_tv);
                TextView coupons_use_status_tv = (TextView) holder.getView(R.id.coupons_use_status_tv);
                TextView coupons_num_symbol_tv = (TextView) holder.getView(R.id.coupons_num_symbol_tv);
                TextView coupons_num_tv = (TextView) holder.getView(R.id.coupons_num_tv);
                TextView coupons_time_tv = (TextView) holder.getView(R.id.coupons_time_tv);
                TextView coupons_type_tv = (TextView) holder.getView(R.id.coupons_type_tv);
                coupons_type_tv.setText(item.getCouponName());
                coupons_time_tv.setText("有效期至" + item.getEndTime());
                // Types 0 and 2 show a money amount, formatted from getCutPrice() by
                // CommonUtils.formatMoney; every other type shows the discount text.
                if (item.getCouponType() == 0||2==item.getCouponType()) {
                    coupons_num_tv.setText(CommonUtils.formatMoney(item.getCutPrice()));
                    coupons_num_symbol_tv.setText("元");
                } else {
                    coupons_num_tv.setText(item.getDiscount());
                    coupons_num_symbol_tv.setText("折");
                }
                // getIsUse() picks the status badge, and 0, 1 and 2 each get their own text and
                // colours; any other value leaves the badge as the reused row last had it.
                if (item.getIsUse() == 0) {
                    coupons_use_status_tv.setText("未使用");
                    coupons_use_status_tv.setBackground(getResources().getDrawable(R.drawable.angle_yellow_2_2));
                    coupons_use_status_tv.setTextColor(getResources().getColor(R.color.c_DF9C47));
                } else if (item.getIsUse() == 1) {
                    coupons_use_status_tv.setText("已使用");
                    coupons_use_status_tv.setBackground(getResources().getDrawable(R.drawable.angle_grey_2));
                    coupons_use_status_tv.setTextColor(getResources().getColor(R.color.c_999999));
                } else if (item.getIsUse() == 2) {
                    coupons_use_status_tv.setText("不可用");
                    coupons_use_status_tv.setBackground(getResources().getDrawable(R.drawable.angle_grey_2));
                    coupons_use_status_tv.setTextColor(getResources().getColor(R.color.c_999999));
                }
                rl_bg.setBackground(getResources().getDrawable(R.drawable.bg_top_yellow_6));
                coupons_rules_details_tv.setText(item.getRemarks());
                coupons_use_rules_tv.setSelected(item.isB);
                if (item.isB) {
                    coupons_rules_details_tv.setVisibility(View.VISIBLE);
                } else {
                    coupons_rules_details_tv.setVisibility(View.GONE);
                }
                // The listener is set on every bind so it captures the current item, since a row
                // view may be reused for another coupon. The toggle flips isB and redraws, which
                // opens or closes the rules text.
                coupons_use_rules_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.isB = !item.isB;
                        notifyDataSetChanged();
                    }
                });

            }
        };
        canUseLv.setAdapter(commonAdapter1);
        canUseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every check before marking the tapped row, so at most one coupon is
                // marked at a time.
                for (int i = 0; i< usedBeansList.size(); i++){
                    usedBeansList.get(i).isC=false;
                }
                usedBeansList.get(position).isC=true;
                // Sends the chosen coupon's name, type, id, cut price, discount, limits, price and
                // isCarProject flag to EventBus subscribers before the screen closes.
                EventBus.getDefault().post(new EventSelectCoupons(usedBeansList.get(position).getCouponName(),
                        usedBeansList.get(position).getCouponType(),usedBeansList.get(position).getCouponId(),
                        usedBeansList.get(position).getCutPrice(),usedBeansList.get(position).getDiscount(),
                        usedBeansList.get(position).getCouponLimits(),usedBeansList.get(position).getCouponPrice(),
                usedBeansList.get(position).isCarProject()));
                commonAdapter1.notifyDataSetChanged();
                finish();
            }
        });
        // Adapter for coupons that cannot be used: same row layout but with a grey background,
        // always the unusable status text and no check mark.
        commonAdapter2 = new CommonAdapter<SelectCouponsBean.DataBean.UnusedBean>(this, unusedBeansList, R.layout.item_my_coupons_2) {
            @Override
            public void convert(ViewHolder holder, SelectCouponsBean.DataBean.UnusedBean item) {
                RelativeLayout rl_bg = (RelativeLayout) holder.getView(R.id.rl_bg);
                TextView coupons_rules_details_tv = (TextView) holder.getView(R.id.coupons_rules_details_tv);
                TextView coupons_use_rules_tv = (TextView) holder.getView(R.id.coupons_use_rules_tv);
                TextView coupons_use_status_tv = (TextView) holder.getView(R.id.coupons_use_status_tv);
                TextView coupons_num_symbol_tv = (TextView) holder.getView(R.id.coupons_num_symbol_tv);
                TextView coupons_num_tv = (TextView) holder.getView(R.id.coupons_num_tv);
                TextView coupons_time_tv = (TextView) holder.getView(R.id.coupons_time_tv);
                TextView coupons_type_tv = (TextView) holder.getView(R.id.coupons_type_tv);
                coupons_type_tv.setText(item.getCouponName());
                coupons_time_tv.setText("有效期至" + item.getEndTime());
                // Here only type 0 shows the money amount; every other type, 2 included, shows the
                // discount text.
                if (item.getCouponType() == 0) {
                    coupons_num_tv.setText(CommonUtils.formatMoney(item.getCutPrice()));
                    coupons_num_symbol_tv.setText("元");
                } else {
                    coupons_num_tv.setText(item.getDiscount());
                    coupons_num_symbol_tv.setText("折");
                }
                rl_bg.setBackground(getResources().getDrawable(R.drawable.bg_top_grey_6));
                coupons_use_status_tv.setText("不可用");
                coupons_use_status_tv.setBackground(getResources().getDrawable(R.drawable.angle_grey_2));
                coupons_use_status_tv.setTextColor(getResources().getColor(R.color.c_999999));
                coupons_rules_details_tv.setText(item.getRemarks());

                coupons_use_rules_tv.setSelected(item.isB);
                if (item.isB) {
                    coupons_rules_details_tv.setVisibility(View.VISIBLE);
                } else {
                    coupons_rules_details_tv.setVisibility(View.GONE);
                }
                coupons_use_rules_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.isB = !item.isB;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        unUseLv.setAdapter(commonAdapter2);
        // Rows in the unusable list do nothing when tapped.
        unUseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


        mRefreshLayout = findViewById(R.id.refreshLayout);
        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only closes its indicator after a 1000 ms delay, without calling
                // getData.
                mRefreshLayout.finishRefresh(1000);
            }
        });
        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page. The indicator is closed at once, before the reply
                // arrives, and the new rows appear when onNext appends them.
                page++;
                getData();
                refreshlayout.finishLoadMore(true);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not touch the views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // A dialog still showing when its activity is destroyed would leak its window.
        if (loadingdialog != null && loadingdialog.isShowing()) {
            loadingdialog.dismiss();
        }
    }

    /**
     * Builds the query from the intent extras and the stored user id, then posts it with the
     * current page and a page size of 20. Each call shows the loading dialog, which onNext,
     * onError or onCompleted dismiss.
     */
    private void getData() {
        loadingdialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // An empty id is sent when no user id is stored.
        String uid = sharedPreferences.getString("user_id", "");
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("CouponId", lastSelectId);
        map.put("totalMoney",originalPrice);
        // Concatenating with "" turns a null extra into the text "null" instead of a null value;
        // CouponId, totalMoney and Renewal are put as they are and may be null.
        map.put("startTime", ""+startTime);
        map.put("endTime", "" +endTime);
        map.put("useDay", "" +useDay);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + 20);
        map.put("Renewal", getIntent().getStringExtra("Renewal"));
        map.put("ShopTakeSettings", ""+shopTakeSettings);
        map.put("AvailablecityName", ""+availablecityName);
        map.put("AvailableproductID", ""+availableproductID);

        Log.e("nyx",""+map);
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can change views directly.
        subscription = ApiManager.getInstence().getDailyService(SelectCouponActivity.this).
                selectCouponsList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectCouponsBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // With nothing on screen yet, the network-error panel is shown. With rows
                        // already loaded, only the page counter is rolled back, so those rows stay
                        // visible.
                        if (usedBeansList.size() == 0 && unusedBeansList.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        } else {
                            page--;
                        }

                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // For HTTP errors the error body is read and logged; reading it can throw
                        // IOException, which is caught and logged.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response()
                                    .errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(ex));
                            }

                        }
                    }

                    @Override
                    public void onNext(SelectCouponsBean s) {
                        if (loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Only the "0000" code fills the lists; any other code goes to the branch
                        // at the end.
                        if ("0000".equals(s.getCode())) {
                            unusedCount = "" + s.getData().getUnusedCount();
                            pastdueCount = "" + s.getData().getPastdueCount();
                            // Both totals at zero shows the empty-result panel; otherwise the list
                            // area is shown and both panels are hidden.
                            if (s.getData().getPastdueCount() == 0 && s.getData().getUnusedCount() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                                slv.setVisibility(View.GONE);
                            } else {
                                slv.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.GONE);
                            }

                            // A zero usable total hides only the header, and the list keeps
                            // whatever rows it already had.
                            if (s.getData().getUnusedCount() == 0) {
                                canUseTv.setVisibility(View.GONE);
                            } else {
                                canUseTv.setVisibility(View.VISIBLE);
                                canUseTv.setText("可用优惠券(" + unusedCount + ")");
                                // The first page replaces rows instead of appending, so the first
                                // load or a reload never shows duplicates.
                                if (page == 1) {
                                    usedBeansList.clear();
                                }
                                usedBeansList.addAll(s.getData().getUnused());
                                try {
                                    // Marks the coupon chosen earlier by setting isC on the first
                                    // row whose id equals lastSelectId. A row with a null id would
                                    // throw here; the exception is caught, so the list is still
                                    // redrawn.
                                    if (!TextUtils.isEmpty(lastSelectId)) {
                                        for (int i = 0; i< usedBeansList.size(); i++){
                                            if (usedBeansList.get(i).getCouponId().equals(lastSelectId)){
                                                usedBeansList.get(i).isC=true;
                                                break;
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                commonAdapter1.notifyDataSetChanged();

                            }
                            // The unusable list follows the same header and first-page rules,
                            // without any selection.
                            if (s.getData().getPastdueCount() == 0) {
                                unUseTv.setVisibility(View.GONE);
                            } else {
                                unUseTv.setVisibility(View.VISIBLE);
                                unUseTv.setText("不可用优惠券(" + pastdueCount + ")");
                                if (page == 1) {
                                    unusedBeansList.clear();
                                }
                                unusedBeansList.addAll(s.getData().getPastdue());
                                commonAdapter2.notifyDataSetChanged();
                            }


                        } else {
                            // Failure code: same empty-screen or page rollback rule as onError.
                            // The scroll view is hidden only with the empty screen.
                            ToastUtil.showToast(s.getMessage());
                            if (usedBeansList.size() == 0 && unusedBeansList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                slv.setVisibility(View.GONE);
                            } else {
                                page--;
                            }
                        }
                    }
                });

    }

    /**
     * bsy_tv posts an EventSelectCoupons built with no arguments and then closes; the back button
     * closes without posting.
     */
    @OnClick({R.id.bsy_tv, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bsy_tv:
                EventBus.getDefault().post(new EventSelectCoupons());
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view with a fixed code each time the screen comes back to the front.
        BurialPointUtils.fyCarPageView("0101",this);
    }
}
